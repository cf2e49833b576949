package com.solvonex.novel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.ui.listeners.DeferredTask;

import com.google.android.gms.ads.AdSize;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvonex.novel.ad.AppOpenManager;
import com.solvonex.novel.wx.WxReAppBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.consent.ConsentManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * The application. Holds the shared handlers, the re-app listeners that AppInitTask mode 2 runs,
 * the tasks waiting for ads/consent to be ready, and the ad state shared by the screens.
 */
public class App extends Application {

    public static App instance;
    public static App appContext;
    /** Looks up recommended apps by package (AdView). */
    public static App adStore;
    public static NetworkMonitor networkMonitor;
    /** Bumped each time a new re-app list is stored. */
    public static int reAppVersion = 0;

    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final Handler retryHandler = new Handler(Looper.getMainLooper());

    /** Re-app change listeners; AppInitTask mode 2 runs every entry. Also its own lock. */
    public final List<Runnable> pendingTasks = new ArrayList<>();
    /** Tasks queued until ads and consent are ready. */
    public final List<Runnable> readyTasks = new ArrayList<>();
    public boolean adsReady = false;

    // ---- ads and consent ----
    public ConsentManager consentManager;
    public boolean skipConsent = false;
    public boolean consentStarted = false;
    public boolean isLoadingRewardedAd = false;
    public int rewardedRetryCount = 0;
    /** The rewarded ad held for NativeAdActivity; taken and cleared under the App lock. */
    public RewardedAd cachedAd;
    public long lastAdShownTime = 0;
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
        adStore = this;
        networkMonitor = new NetworkMonitor(this);
        // The toolbar badges listen through the monitor, so a new re-app config reaches them too.
        registerCallback(networkMonitor);
        consentManager = new ConsentManager(this);
        registerActivityLifecycleCallbacks(new AdLoadLifecycleCallbacks(this));
        appOpenManager = new AppOpenManager(this);
        new Thread(new AppInitTask(this, 0)).start();
        new Thread(new AppInitTask(this, 1)).start();
    }

    // ---- run when ads/consent are ready ----

    /** Runs the task now when ads are ready, else once they are. */
    public void runOnReady(Runnable task) {
        synchronized (readyTasks) {
            if (!adsReady) {
                readyTasks.add(task);
                return;
            }
        }
        uiHandler.post(task);
    }

    public void runWhenReady(Runnable task) {
        runOnReady(task);
    }

    public void runAfterAdsInit(Runnable task) {
        runOnReady(task);
    }

    public void postTask(Runnable task) {
        runOnReady(task);
    }

    /** Called once consent is gathered: ads may load from now on. */
    public void onAdsReady() {
        List<Runnable> tasks;
        synchronized (readyTasks) {
            if (adsReady) return;
            adsReady = true;
            tasks = new ArrayList<>(readyTasks);
            readyTasks.clear();
        }
        for (Runnable task : tasks) {
            uiHandler.post(task);
        }
    }

    // ---- re-app change listeners ----

    public void registerCallback(Runnable callback) {
        synchronized (pendingTasks) {
            pendingTasks.add(callback);
        }
    }

    public void unregisterCallback(Runnable callback) {
        synchronized (pendingTasks) {
            pendingTasks.remove(callback);
        }
    }

    public void addStateListener(DeferredTask listener) {
        registerCallback(listener);
    }

    public void removeStateListener(DeferredTask listener) {
        unregisterCallback(listener);
    }

    // ---- recommended apps ----

    public final Random random = new Random();

    /** Non-null when the id is a known app: the drawable id of its logo, applogo + id. */
    public static Object lookupApp(String id) {
        int logo = instance.getResources().getIdentifier("applogo" + id, "drawable", instance.getPackageName());
        return logo == 0 ? null : logo;
    }

    /** One listed app other than pkg, picked at random by weight; null when there is none. */
    public WxReAppBean getReAppBean(String pkg) {
        List<WxReAppBean> apps = new ArrayList<>();
        int total = 0;
        for (WxReAppBean bean : getReAppList()) {
            if (bean != null && bean.getWeight() > 0 && !bean.getPkg().equals(pkg)) {
                apps.add(bean);
                total += bean.getWeight();
            }
        }
        int pick = total == 0 ? 0 : random.nextInt(total);
        for (WxReAppBean bean : apps) {
            pick -= bean.getWeight();
            if (pick < 0) {
                return bean;
            }
        }
        return null;
    }

    public WxReAppBean getAppState(String pkg) {
        return getReAppBean(pkg);
    }

    public WxReAppBean find(String pkg) {
        return getReAppBean(pkg);
    }

    /** The apps of the last config ActionConsumer stored (pref re_app_json); empty before one. */
    public List<WxReAppBean> getReAppList() {
        String json = PreferenceManager.getDefaultSharedPreferences(this).getString("re_app_json", "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<WxReAppBean>>() {}.getType());
    }

    // ---- ads ----

    public AdSize getAdSize() {
        return AdSize.BANNER;
    }

    public AdSize getBannerAdSize() {
        return getAdSize();
    }

    /** Consent is gathered: the app-open ad is enabled and every ad may load. */
    public void startAds() {
        appOpenManager.adEnabled = true;
        onAdsReady();
        appOpenManager.loadAd();
        loadAd();
    }

    /** Loads the rewarded ad held for NativeAdActivity, unless one is held or loading. */
    public void loadAd() {
        synchronized (this) {
            if (!adsReady || cachedAd != null || isLoadingRewardedAd) return;
            isLoadingRewardedAd = true;
        }
        RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest(new AdRequest.Builder()), new RewardedAdRetryCallback(this));
    }

    public void preloadAd() {
        loadAd();
    }

    public void loadNativeAd() {
        loadAd();
    }
}
