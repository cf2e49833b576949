/*
 * Counts started activities to detect each return of the app to the foreground. On the process
 * start event it either shows a cached app open ad on the current activity or requests a new one.
 * The activity callbacks update currentActivity, startedCount and foregroundHandled, which onStart
 * reads. adEnabled gates both showing and loading.
 */
package com.solvonex.novel.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solvonex.novel.App;

import java.util.Date;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.appopen.AppOpenAd;

import adcallback.AppOpenContentCallback;
import adcallback.AppOpenLoadCallback;

/** Loads app open ads and shows one when the app comes back to the foreground. */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * The latest activity passed to onActivityStarted or onActivityResumed; ads are shown on it.
     */
    public Activity currentActivity;
    public final App app;

    public AppOpenAd appOpenAd = null;
    public long loadTime = 0;
    public boolean isLoading = false;

    /**
     * Static, so every instance shares this value; onStart will not show an ad while it is true.
     */
    public static boolean isShowingAd = false;
    public int startedCount = 0;
    /**
     * Set by the first onStart of a foreground period and cleared when startedCount passes through
     * zero, so each foreground period gets at most one show or load attempt.
     */
    public boolean foregroundHandled = false;
    public volatile boolean adEnabled = false;
    public int retryCount = 0;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public long lastHiddenTime = 0;

    /**
     * Each instance registers for both activity callbacks and process lifecycle events, so every
     * created instance receives every event.
     */
    public AppOpenManager(App app) {
        this.app = app;
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart(LifecycleOwner owner) {
        // Ignores the event if no started activity has been counted yet or if this foreground
        // period was already handled.
        if (startedCount <= 0 || foregroundHandled) return;
        foregroundHandled = true;

        // 广告关闭不展示
        if (!adEnabled) return;

        // While lastHiddenTime is still 0 the difference is the whole epoch time, so the
        // one-minute (60000 ms) check passes. A value set 30 seconds ago returns early.
        long elapsedTime = System.currentTimeMillis() - lastHiddenTime;
        if (elapsedTime < 60000) {
            return;
        }

        if (!isShowingAd && isAdAvailable()) {
            AppOpenContentCallback fullScreenContentCallback = new AppOpenContentCallback(this, 0);
            this.appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            if (currentActivity != null) {
                this.appOpenAd.show(currentActivity);
            } else {
                isShowingAd = false;
            }
        } else if (!isLoading && !isAdAvailable()) {
            this.loadAd();
        }
    }

    public final void loadAd() {
        // 广告关闭不拉取
        if (!adEnabled) return;
        // 防止二次拉取
        if (isAdAvailable() || isLoading) {
            return;
        }
        // Set before the asynchronous load starts, so a second call during the request returns
        // early.
        isLoading = true;
        AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);
        String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        AppOpenAd.load(this.app, adUnitId, request, loadCallback);
    }


    public final boolean isAdAvailable() {
        // 1000 * 3600 * 4 = 14,400,000 ms, four hours. An ad loaded 3 hours ago counts as
        // available; one loaded 5 hours ago does not.
        boolean dateDifference = (new Date().getTime()) - this.loadTime < (1000 * 3600 * 4);
        return (this.appOpenAd != null) && dateDifference;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Clears the reference only for the activity being destroyed, so a newer activity already
        // recorded stays current.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
        // The step up from zero starts a new foreground period. For example, with A and B started
        // (count 2), stopping A leaves 1 and does not re-arm onStart.
        if (startedCount == 0) {
            foregroundHandled = false;
        }
        startedCount++;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            foregroundHandled = false;
        }
    }
}
