// Stand-in for the Mobile Ads SDK's RewardedAd (com.google.android.gms.ads.rewarded.RewardedAd): a load succeeds at once; a show reports shown, the reward, then dismissed, at once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import bindings.Binding;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    public FullScreenContentCallback contentCallback;
    public Binding paidEventListener;

    public final void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public final void setOnPaidEventListener(Binding listener) {
        paidEventListener = listener;
    }

    /**
     * Runs every callback at once and always grants the reward, while the SDK shows a full-screen
     * ad and calls back later.
     */
    public final void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (contentCallback != null) {
            contentCallback.onAdShowedFullScreenContent();
        }
        if (paidEventListener != null) {
            paidEventListener.onPaidEvent(new AdValue(0, "USD"));
        }
        rewardListener.onUserEarnedReward(new RewardItem(1, "reward"));
        if (contentCallback != null) {
            contentCallback.onAdDismissedFullScreenContent();
        }
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        callback.onAdLoaded(new RewardedAd());
    }
}
