// Stand-in for the Mobile Ads SDK's NativeAdView (com.google.android.gms.ads.nativead.NativeAdView).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.zzbmz;

public final class NativeAdView extends FrameLayout {
    // the media view delegate
    public zzbmz e;
    // the ad this view shows
    public NativeAd nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
    }
}
