package ads;

import android.app.Activity;
import android.content.Context;

import app.callback.FullScreenAdCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Holds one interstitial ad, shown when the reader is left. Without a loaded ad showAd only
 * starts a load for the next time.
 */
public final class InterstitialAdManager {
    public static InterstitialAdManager instance;

    public final Context context;
    public InterstitialAd interstitialAd;
    public boolean isLoading = false;
    /** Runs after the shown ad closes. */
    public Runnable afterClose;

    public InterstitialAdManager(Context context) {
        this.context = context;
    }

    public static synchronized InterstitialAdManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new InterstitialAdManager(activity.getApplicationContext());
            instance.loadAd();
        }
        return instance;
    }

    public final void loadAd() {
        if (interstitialAd != null || isLoading) return;
        isLoading = true;
        InterstitialAd.load(context, "ca-app-pub-0000000000000000/2222222222", new AdRequest(new AdRequest.Builder()), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                interstitialAd = (InterstitialAd) ad;
                isLoading = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                isLoading = false;
            }
        });
    }

    /**
     * Shows the loaded ad and returns true, afterClose then runs when it closes; returns false
     * when no ad is loaded.
     */
    public final boolean showAd(Activity activity, Runnable afterClose) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            loadAd();
            return false;
        }
        interstitialAd = null;
        this.afterClose = afterClose;
        ad.setFullScreenContentCallback(new FullScreenAdCallback(this, 2));
        ad.show(activity);
        return true;
    }

    public final void onAdClosed() {
        Runnable task = afterClose;
        afterClose = null;
        if (task != null) {
            task.run();
        }
        loadAd();
    }
}
