package e;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.consent_sdk.h3_2;
import com.solvonex.novel.ui.activity.NativeAdActivity;
import com.solvonex.novel.wuxia02.R;

import listeners.ViewOwnerListener;

import views.ViewOwner;

/**
 * Two listeners: code 24 ends the consent SDK's retried request when it fails
 * (owner h3_2); 28 keeps the native ad NativeAdActivity loaded and shows it in its NativeAdView (owner
 * NativeAdActivity).
 */
public final class o0_2 implements ViewOwnerListener, NativeAd.OnNativeAdLoadedListener {
    public final Object owner;

    public o0_2(Object owner, int code) {
        this.owner = owner;
    }

    @Override
    public final void onViewOwner(ViewOwner formError) {
        h3_2 info = (h3_2) owner;
        synchronized (info.e) {
            info.h = false;
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        NativeAdActivity activity = (NativeAdActivity) owner;
        // An ad that arrives after the screen is gone is released at once.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            ad.destroy();
            return;
        }
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = ad;
        ((NativeAdView) activity.findViewById(R.id.native_ad_view)).setNativeAd(ad);
    }
}
