// Stand-in for the Mobile Ads SDK's AdLoader (com.google.android.gms.ads.AdLoader): a load succeeds at once with an empty native ad.
package o2;

import com.google.android.gms.ads.nativead.NativeAd;

public final class f_2 {
    public final v2.f0_2 client;

    public f_2(v2.f0_2 client) {
        this.client = client;
    }

    // loadAd
    public final void a(h_2 request) {
        if (client.nativeAdListener != null) {
            client.nativeAdListener.listener.onNativeAdLoaded(new NativeAd());
        }
    }
}
