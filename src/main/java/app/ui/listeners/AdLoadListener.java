/*
 * Reports ad load results back to one of four host screens, chosen by action: 0 is the main
 * screen, 1 the native ad screen, 2 the reader, and any other value the book detail screen (action
 * 3 on success). A failure hides the banner where the host has one and schedules another load with
 * exponential back-off, allowing up to five retries per host. The retry count is kept in a field
 * on that host. A success resets that count and shows the banner again. Each cast relies on the
 * action matching the type of activity passed in.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.solvonex.novel.ui.activity.MainActivity;
import com.solvonex.novel.ui.activity.NativeAdActivity;
import com.solvonex.novel.ui.activity.ReadActivity;
import com.solvonex.novel.ui.activity.WxBookDetailActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadListener extends AdListener {
    public final int action;
    public final AppCompatActivity activity;

    public AdLoadListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        String message = error.message;
        String domain = error.domain;
        int code = error.code;
        int action = this.action;
        AppCompatActivity host = this.activity;
        switch (action) {
            case 0: {
                MainActivity mainActivity = (MainActivity) host;
                View view = mainActivity.bannerContainer;
                if (view != null) {
                    view.setVisibility(8);
                }
                // The count is a field on MainActivity rather than on this listener, so it
                // outlives this instance and is reset to 0 in onAdLoaded.
                int retries = mainActivity.adShowCounter;
                if (retries < 5) {
                    // Worked numbers: counts 0 to 4 become 1 to 5, which gives delays of 2, 4, 8,
                    // 16 and 32 seconds; a sixth failure schedules nothing.
                    int nextRetry = retries + 1;
                    mainActivity.adShowCounter = nextRetry;
                    // Exponential back-off before the next load attempt.
                    long delay = (long) (Math.pow(2.0d, nextRetry) * 1000.0d);
                    // Each host posts a DeferredTask that holds this listener and a host-specific
                    // code, on that host's own handler.
                    mainActivity.handler.postDelayed(new DeferredTask(this, 16), delay);
                    return;
                }
                return;
            }
            case 1: {
                int position = NativeAdActivity.DEFAULT_POSITION;
                String.format("NativeAd onAdFailedToLoad - domain: %s, code: %d, message: %s", domain, Integer.valueOf(code), message);
                NativeAdActivity nativeAdActivity = (NativeAdActivity) host;
                // The native ad screen uses the same back-off, counted in exitCount; no view is
                // hidden on this path.
                int retries = nativeAdActivity.exitCount;
                if (retries < 5) {
                    int nextRetry = retries + 1;
                    nativeAdActivity.exitCount = nextRetry;
                    long delay = (long) (Math.pow(2.0d, nextRetry) * 1000.0d);
                    nativeAdActivity.handler.postDelayed(new DeferredTask(this, 18), delay);
                    return;
                }
                return;
            }
            case 2: {
                ReadActivity readActivity = (ReadActivity) host;
                // Reader retries are counted in adShowCount and posted on uiHandler, and the
                // banner view is left untouched.
                int retries = readActivity.adShowCount;
                if (retries < 5) {
                    int nextRetry = retries + 1;
                    readActivity.adShowCount = nextRetry;
                    long delay = (long) (Math.pow(2.0d, nextRetry) * 1000.0d);
                    readActivity.uiHandler.postDelayed(new DeferredTask(this, 19), delay);
                    return;
                }
                return;
            }
            // Any action other than 0 to 2 is cast to the book detail screen. This branch also
            // logs the error's code, domain and message, and logs again once all five retries are
            // used.
            default: {
                WxBookDetailActivity wxBookDetailActivity = (WxBookDetailActivity) host;
                View view = wxBookDetailActivity.bannerContainer;
                if (view != null) {
                    view.setVisibility(8);
                }
                int state = WxBookDetailActivity.DEFAULT_STATE;
                Log.e("WxBookDetailActivity", "Banner ad onAdFailedToLoad: code=" + code + ", domain=" + domain + ", msg=" + message);
                int retries = wxBookDetailActivity.resumeCount;
                if (retries < 5) {
                    int nextRetry = retries + 1;
                    wxBookDetailActivity.resumeCount = nextRetry;
                    long delay = (long) (Math.pow(2.0d, nextRetry) * 1000.0d);
                    wxBookDetailActivity.handler.postDelayed(new DeferredTask(this, 20), delay);
                    return;
                }
                Log.e("WxBookDetailActivity", "Banner ad exhausted all 5 retries");
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        int action = this.action;
        AppCompatActivity host = this.activity;
        // Resetting the counter means a later failure starts back at a 2-second delay. Action 1,
        // and any action above 3, falls through to the base AdListener.
        switch (action) {
            case 0: {
                MainActivity mainActivity = (MainActivity) host;
                mainActivity.adShowCounter = 0;
                View view = mainActivity.bannerContainer;
                // Visibility 0 is VISIBLE, which undoes the 8 (GONE) set when a load fails.
                if (view != null) {
                    view.setVisibility(0);
                    return;
                }
                return;
            }
            case 1:
            default:
                super.onAdLoaded();
                return;
            case 2:
                ((ReadActivity) host).adShowCount = 0;
                return;
            case 3: {
                WxBookDetailActivity wxBookDetailActivity = (WxBookDetailActivity) host;
                wxBookDetailActivity.resumeCount = 0;
                View view = wxBookDetailActivity.bannerContainer;
                if (view != null) {
                    view.setVisibility(0);
                }
                int state = WxBookDetailActivity.DEFAULT_STATE;
                wxBookDetailActivity.adView.getAdSize();
                return;
            }
        }
    }
}
