// Stand-in for the Mobile Ads SDK's wrapper of a NativeAd.OnNativeAdLoadedListener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class zzbzi {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public zzbzi(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
