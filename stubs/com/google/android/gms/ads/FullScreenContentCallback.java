// Stand-in for the Mobile Ads SDK's FullScreenContentCallback (com.google.android.gms.ads.FullScreenContentCallback).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
