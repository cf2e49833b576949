package app.ui.listeners;

import app.ad.AdViewTask;
import app.home.tabs.MineFragment;
import app.ui.base.BaseToolbarActivity;

import com.solvonex.novel.RewardedAdRetryCallback;
import com.solvonex.novel.ui.activity.MainActivity;
import com.solvonex.novel.ui.activity.MineGuessActivity;
import com.solvonex.novel.ui.activity.NativeAdActivity;
import com.solvonex.novel.ui.activity.ReadActivity;
import com.solvonex.novel.ui.activity.WxBookDetailActivity;
import com.solvonex.novel.widget.refresh.ScrollRefreshRecyclerView;

/**
 * Runs one deferred task, chosen by code: 13 reloads the rewarded ad, 16/18/19/20 retry the banner
 * or native ad of the listener's host, 17 refreshes the guess list, 22 reloads the toolbar badge,
 * 23 rebuilds the mine sections, 24 refreshes the shelf list's state.
 */
public final class DeferredTask implements Runnable {
    public final int code;
    public final Object owner;

    public DeferredTask(Object owner, int code) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (code) {
            case 13:
                ((RewardedAdRetryCallback) owner).app.loadAd();
                return;
            case 16:
                ((MainActivity) ((AdLoadListener) owner).activity).loadBannerAd();
                return;
            case 17:
                ((MineGuessActivity) owner).loadGuessList();
                return;
            case 18:
                ((NativeAdActivity) ((AdLoadListener) owner).activity).loadNativeAd();
                return;
            case 19:
                ((ReadActivity) ((AdLoadListener) owner).activity).loadBannerAd();
                return;
            case 20:
                ((WxBookDetailActivity) ((AdLoadListener) owner).activity).loadAd();
                return;
            case 22: {
                // Network back or new re-app config: the badge picks its app again.
                BaseToolbarActivity activity = (BaseToolbarActivity) owner;
                if (activity.floatingView != null) {
                    new AdViewTask(activity.floatingView, 1).run();
                }
                return;
            }
            case 23: {
                MineFragment fragment = (MineFragment) owner;
                fragment.adapter.setItems(fragment.buildSections());
                return;
            }
            default:
                ((ScrollRefreshRecyclerView) owner).refreshState();
        }
    }
}
