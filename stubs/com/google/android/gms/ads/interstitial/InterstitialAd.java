// Stand-in for the Mobile Ads SDK's InterstitialAd (com.google.android.gms.ads.interstitial.InterstitialAd): a load succeeds at once; a show reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdRequest;

public final class InterstitialAd {
    public FullScreenContentCallback contentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }

    public final void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public final void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onAdShowedFullScreenContent();
            contentCallback.onAdDismissedFullScreenContent();
        }
    }
}
