// Stand-in for the Mobile Ads SDK's internal AdLoader builder client (zzbq).
package v2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbzi;

public final class f0_2 {
    public zzbzi nativeAdListener;

    // forNativeAd
    public final void zzm(zzbzi listener) throws RemoteException {
        nativeAdListener = listener;
    }

    // withNativeAdOptions
    public final void zzj(zzbmk options) throws RemoteException {
    }
}
