package app.reward;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.solvonex.novel.ui.activity.NativeAdActivity;

/**
 * The reward of the video watched from NativeAdActivity.
 */
public final class StandardDatabase implements OnUserEarnedRewardListener {
    public StandardDatabase(NativeAdActivity activity) {
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        Log.d("NativeAdActivity", "User earned reward: " + reward.getAmount() + " " + reward.getType());
    }
}
