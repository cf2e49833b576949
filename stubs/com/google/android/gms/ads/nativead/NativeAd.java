// Stand-in for the Mobile Ads SDK's NativeAd (com.google.android.gms.ads.nativead.NativeAd): an empty ad.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
