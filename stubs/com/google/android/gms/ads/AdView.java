// Stand-in for the Mobile Ads SDK's banner AdView (com.google.android.gms.ads.AdView): a load succeeds at once, empty, worth nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import bindings.Binding;

public final class AdView extends FrameLayout {
    public AdSize adSize;
    public AdListener adListener;
    public Binding paidEventListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The unit id is dropped here, unlike in the SDK.
     */
    public final void setAdUnitId(String adUnitId) {
    }

    public final void setAdSize(AdSize size) {
        adSize = size;
    }

    public final AdSize getAdSize() {
        return adSize;
    }

    public final void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public final void setOnPaidEventListener(Binding listener) {
        paidEventListener = listener;
    }

    // Loaded, then the impression's paid event
    public final void loadAd(AdRequest request) {
        // Reports at once on the caller's thread, while the SDK loads asynchronously.
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        if (paidEventListener != null) {
            paidEventListener.onPaidEvent(new AdValue(0, "USD"));
        }
    }

    public final void destroy() {
    }

    public final void pause() {
    }

    public final void resume() {
    }
}
