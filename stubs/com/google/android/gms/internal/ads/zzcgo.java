// Stand-in for a Mobile Ads SDK internal receiver of zzaub values (zzcgo).
package com.google.android.gms.internal.ads;

public interface zzcgo {
    void zzd(zzaub value);
}
