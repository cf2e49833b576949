package app.reward;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.solvonex.novel.ui.activity.NativeAdActivity;

/**
 * The reward of the video watched from NativeAdActivity: it sets the screen's flag `loading`, which
 * the show clears first, so that the screen closes when the video does.
 */
public final class StandardDatabase implements OnUserEarnedRewardListener {
    public final NativeAdActivity activity;

    public StandardDatabase(NativeAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        Log.d("NativeAdActivity", "User earned reward: " + reward.getAmount() + " " + reward.getType());
        activity.loading = true;
    }
}
