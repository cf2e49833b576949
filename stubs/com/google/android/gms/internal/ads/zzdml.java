// Stand-in for a Mobile Ads SDK internal ad-response listener (zzdml).
package com.google.android.gms.internal.ads;

public interface zzdml {
    void zza(Object adResponse);

    void zzb(String error);
}
