package app.ui.listeners;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.consent_sdk.h3_2;
import com.solvonex.novel.ui.activity.NativeAdActivity;
import com.solvonex.novel.wuxia02.R;

import listeners.ViewOwnerListener;

import views.ViewOwner;

/**
 * Two listeners: with the consent information as owner it ends the consent SDK's retried request
 * when it fails; with NativeAdActivity as owner it keeps the native ad the screen loaded and shows it
 * in its NativeAdView.
 */
public final class ConsentAndNativeAdListener implements ViewOwnerListener, NativeAd.OnNativeAdLoadedListener {
    public final Object owner;

    public ConsentAndNativeAdListener(Object owner) {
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
