// Stand-in for the Mobile Ads SDK's RewardedAdLoadCallback (com.google.android.gms.ads.rewarded.RewardedAdLoadCallback).
package rewarded;

import aderror.AdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdError error) {
    }
}
