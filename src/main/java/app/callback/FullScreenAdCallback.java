package app.callback;

import ads.InterstitialAdManager;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.solvonex.novel.App;
import com.solvonex.novel.ad.AppOpenManager;
import com.solvonex.novel.ui.activity.NativeAdActivity;

/**
 * Full-screen ad events, with the owner chosen by code: 0 is the AppOpenManager's app-open ad,
 * 1 the rewarded ad shown from NativeAdActivity, 2 the InterstitialAdManager's interstitial.
 */
public class FullScreenAdCallback extends FullScreenContentCallback {
    public final int code;
    public final Object owner;

    public FullScreenAdCallback(Object owner, int code) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        if (code == 0) {
            AppOpenManager.isShowingAd = true;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (code) {
            case 0: {
                // The ad is used up: the next one is loaded, and the minute before another shows
                // starts now.
                AppOpenManager manager = (AppOpenManager) owner;
                manager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                manager.lastHiddenTime = System.currentTimeMillis();
                manager.loadAd();
                return;
            }
            case 1: {
                // The three minutes before the next native-ad screen start now; once the reward is
                // earned (StandardDatabase sets loading) the screen closes and the reader shows again.
                NativeAdActivity activity = (NativeAdActivity) owner;
                activity.pendingAd = null;
                App.instance.lastAdShownTime = System.currentTimeMillis();
                App.instance.preloadAd();
                if (activity.loading) {
                    activity.finish();
                }
                return;
            }
            default:
                ((InterstitialAdManager) owner).onAdClosed();
        }
    }
}
