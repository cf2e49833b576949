// Stand-in for the Mobile Ads SDK's AppOpenAd (com.google.android.gms.ads.appopen.AppOpenAd): a load succeeds at once; a show reports shown, then dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

public final class AppOpenAd {
    public FullScreenContentCallback contentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        callback.onAdLoaded(new AppOpenAd());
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
