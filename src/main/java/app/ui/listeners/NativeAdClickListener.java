/*
 * Click handler for the native ad screen. Action 0 starts a native ad load and moves the task to
 * the background with a slide animation. Any other action shows a rewarded ad, taken from the
 * screen's pendingAd or, if that is empty, from the ad cached on the App instance. When neither
 * has an ad, a Toast is shown and a new App load is started.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import app.callback.FullScreenAdCallback;
import app.reward.StandardDatabase;
import app.util.StringUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.solvonex.novel.App;
import com.solvonex.novel.ui.activity.NativeAdActivity;
import com.solvonex.novel.wuxia02.R;

public final class NativeAdClickListener implements View.OnClickListener {
    public final int action;
    public final NativeAdActivity activity;

    public NativeAdClickListener(NativeAdActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RewardedAd cachedAd;
        int action = this.action;
        NativeAdActivity nativeAdActivity = this.activity;
        switch (action) {
            case 0:
                int position = NativeAdActivity.DEFAULT_POSITION;
                nativeAdActivity.loadNativeAd();
                // moveTaskToBack(true) puts the whole task behind others instead of finishing the
                // activity. The transition set right after replaces the default animation.
                nativeAdActivity.moveTaskToBack(true);
                nativeAdActivity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                return;
            default:
                if (nativeAdActivity.pendingAd == null) {
                    // Take the ad cached by the application, leaving none behind.
                    App app = App.instance;
                    // The read and the clear happen under the App's lock, so other code that locks
                    // on the App sees them as one step and two takers cannot both get the same ad.
                    synchronized (app) {
                        cachedAd = app.cachedAd;
                        app.cachedAd = null;
                    }
                    nativeAdActivity.pendingAd = cachedAd;
                }
                RewardedAd pendingAd = nativeAdActivity.pendingAd;
                if (pendingAd == null) {
                    Toast.makeText(nativeAdActivity, StringUtils.convertText("广告还在加载中，请稍后再试"), 0).show();
                    App.instance.loadAd();
                    return;
                } else {
                    pendingAd.setFullScreenContentCallback(new FullScreenAdCallback(nativeAdActivity, 1));
                    nativeAdActivity.loading = false;
                    nativeAdActivity.pendingAd.show(nativeAdActivity, new StandardDatabase(nativeAdActivity));
                    return;
                }
        }
    }
}
