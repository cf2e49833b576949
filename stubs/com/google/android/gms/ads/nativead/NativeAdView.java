// Stand-in for the Mobile Ads SDK's NativeAdView (com.google.android.gms.ads.nativead.NativeAdView).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.zzbmz;

public final class NativeAdView extends FrameLayout {
    // the media view delegate
    public zzbmz e;

    public NativeAdView(Context context) {
        super(context);
    }
}
