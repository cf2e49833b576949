// Stand-in for the Mobile Ads SDK's AdLoadCallback (com.google.android.gms.ads.AdLoadCallback).
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
