// Stand-in for a Mobile Ads SDK internal callback interface (zzatw).
package com.google.android.gms.internal.ads;

public interface zzatw {
    void zza(zzaub value);
}
