// Stand-in for the Mobile Ads SDK's overlay event (zzgsv): a code and an id.
package com.google.android.gms.internal.ads;

public interface zzgsv {
    int zza();

    String zzb();
}
