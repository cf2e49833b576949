// Stand-in for the Mobile Ads SDK's future callback (zzhcv).
package com.google.android.gms.internal.ads;

public interface zzhcv {
    void zza(Throwable error);

    void zzb(Object result);
}
