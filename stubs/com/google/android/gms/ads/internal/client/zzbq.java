// Stand-in for the Mobile Ads SDK's internal AdLoader builder client (zzbq).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbzi;

public final class zzbq {
    public zzbzi nativeAdListener;

    // forNativeAd
    public final void zzm(zzbzi listener) throws RemoteException {
        nativeAdListener = listener;
    }

    // withNativeAdOptions
    public final void zzj(zzbmk options) throws RemoteException {
    }
}
