// Stand-in for the Mobile Ads SDK's RewardedAd under its plain name; the ad itself is k3.c_2. A load succeeds at once.
package rewarded;

import android.content.Context;

import o2.h_2;

public final class RewardedAd extends k3.c_2 {
    public static void load(Context context, String adUnitId, h_2 request, RewardedAdLoadCallback callback) {
        callback.onAdLoaded(new RewardedAd());
    }
}
