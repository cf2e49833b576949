/*
 * Keeps a loaded app-open ad in the shared AppOpenManager fields, with its load time, and clears
 * the loading flag and the retry count. A failed load schedules manager.loadAd on the manager's
 * main handler with exponential back-off. After five retries the counter resets, so a later load
 * starts the sequence over.
 */
package adcallback;

import com.solvonex.novel.ad.AppOpenManager;

import java.util.Date;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Keeps a loaded app-open ad with its load time; a failed load is retried with back-off, at most
 * five times.
 */
public final class AppOpenLoadCallback extends AdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        manager.appOpenAd = (AppOpenAd) ad;
        manager.loadTime = new Date().getTime();
        manager.isLoading = false;
        manager.retryCount = 0;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        manager.isLoading = false;
        if (manager.retryCount < 5) {
            manager.retryCount++;
            // The counter is already incremented here, so retries 1 to 5 wait 2, 4, 8, 16 and 32
            // seconds.
            long delay = (long) (Math.pow(2, manager.retryCount) * 1000);
            manager.mainHandler.postDelayed(manager::loadAd, delay);
        } else {
            manager.retryCount = 0;
        }
    }
}
