/*
 * Handles rewarded ad loads for App. A failure clears the cached ad and loading flag and schedules
 * a retry on the retry handler after a growing delay. A success caches the ad, attaches a
 * paid-event listener and resets the retry count.
 */
package com.solvonex.novel;

import com.google.android.gms.ads.LoadAdError;

import ads.AdFormat;

import app.callback.CompletionBinding;
import app.ui.listeners.DeferredTask;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdRetryCallback extends RewardedAdLoadCallback {

    public final App app;

    public RewardedAdRetryCallback(App app) {
        this.app = app;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        app.cachedAd = null;
        app.isLoadingRewardedAd = false;

        // Retry with exponential back-off, at most five times.
        if (app.rewardedRetryCount < 5) {
            app.rewardedRetryCount++;
            // The count rises before the delay is computed: the first retry waits 2000 ms, then
            // 4000, 8000, 16000 and 32000; a sixth failure resets the count to 0 and schedules
            // nothing.
            long delay = (long) (Math.pow(2, app.rewardedRetryCount) * 1000);
            app.retryHandler.postDelayed(new DeferredTask(this, 13), delay);
        } else {
            app.rewardedRetryCount = 0;
        }
    }

    @Override
    public final void onAdLoaded(Object loaded) {
        RewardedAd ad = (RewardedAd) loaded;
        app.cachedAd = ad;
        ad.setOnPaidEventListener(new CompletionBinding(AdFormat.REWARDED, "ca-app-pub-0000000000000000/0000000000"));
        app.isLoadingRewardedAd = false;
        app.rewardedRetryCount = 0;
    }
}
