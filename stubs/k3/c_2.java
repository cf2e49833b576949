// Stand-in for the Mobile Ads SDK's RewardedAd (k3.c_2, also written rewarded.RewardedAd): a show reports shown, the reward, then dismissed, at once.
package k3;

import android.app.Activity;

import bindings.Binding;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class c_2 {
    public FullScreenContentCallback contentCallback;
    public Binding paidEventListener;

    public final void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public final void setOnPaidEventListener(Binding listener) {
        paidEventListener = listener;
    }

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
}
