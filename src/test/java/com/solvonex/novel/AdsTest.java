package com.solvonex.novel;

import static com.solvonex.novel.TestHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.solvonex.novel.ad.AppOpenManager;
import com.solvonex.novel.ui.activity.MainActivity;
import com.solvonex.novel.ui.activity.NativeAdActivity;
import com.solvonex.novel.ui.activity.ReadActivity;
import com.solvonex.novel.ui.activity.WxBookDetailActivity;
import com.solvonex.novel.wuxia02.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Queue;

import app.callback.FullScreenAdCallback;
import app.ui.listeners.AdLoadListener;

/**
 * Ads and consent on the stand-ins, driven through the screens, then the back-off, the
 * native-ad screen's 3-minute gate, the app-open ad's 4-hour expiry and the one consent request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdsTest {

    private App app;

    @Before
    public void setUp() {
        app = TestHost.start();
        // The app has been running a while: the clock is past the one-minute and three-minute marks.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
    }

    // ---------- through the screens ----------

    @Test
    public void adsAndConsent() {
        // The first screen asks for consent; once it is gathered the ads start and the banner shows
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        idle(500);
        MainActivity main = mainController.get();
        assertTrue(app.adsReady);
        assertEquals(View.VISIBLE, main.bannerContainer.getVisibility());
        assertNotNull(app.cachedAd);

        // The detail screen's banner
        Intent detailIntent = new Intent(app, WxBookDetailActivity.class).putExtra("extra_book", book("1"));
        ActivityController<WxBookDetailActivity> detailController = Robolectric.buildActivity(WxBookDetailActivity.class, detailIntent).setup();
        idle(500);
        WxBookDetailActivity detail = detailController.get();
        assertEquals(View.VISIBLE, detail.bannerContainer.getVisibility());

        // The reader, on a book put on the shelf: opening it shows no native-ad screen, a page turn does
        detail.chaseButton.performClick();
        waitForExtraction("1");
        ActivityController<ReadActivity> readerController = launchReader(readIntent(detail));
        ReadActivity reader = readerController.get();
        assertNull(shadowOf(reader).getNextStartedActivity());
        tapAt(reader.pageView, 0.9f, 0.5f);
        int page = reader.readController.currentPage.position;
        Intent nativeIntent = shadowOf(reader).getNextStartedActivity();
        assertEquals(NativeAdActivity.class.getName(), nativeIntent.getComponent().getClassName());
        readerController.pause().stop();

        // The native-ad screen shows the loaded ad in its NativeAdView and takes the held rewarded ad
        ActivityController<NativeAdActivity> nativeController = Robolectric.buildActivity(NativeAdActivity.class, nativeIntent).setup();
        idle(500);
        NativeAdActivity nativeAd = nativeController.get();
        NativeAdView adView = nativeAd.findViewById(R.id.native_ad_view);
        assertNotNull(nativeAd.nativeAd);
        assertSame(nativeAd.nativeAd, adView.nativeAd);
        assertNotNull(nativeAd.pendingAd);
        assertNull(app.cachedAd);
        // "Keep reading" loads the next native ad into the view
        NativeAd first = nativeAd.nativeAd;
        nativeAd.keepReadButton.performClick();
        assertNotSame(first, adView.nativeAd);
        assertSame(nativeAd.nativeAd, adView.nativeAd);
        // A video closed without a reward leaves the screen open
        new FullScreenAdCallback(nativeAd, 1).onAdDismissedFullScreenContent();
        assertFalse(nativeAd.isFinishing());

        // "Watch video": the reward is earned, the video closes, so does the screen
        long clicked = System.currentTimeMillis();
        nativeAd.watchVideoButton.performClick();
        assertNull(nativeAd.pendingAd);
        assertTrue(app.lastAdShownTime >= clicked && app.lastAdShownTime <= System.currentTimeMillis());
        assertTrue(nativeAd.isFinishing());
        // the next ad is loaded at once
        assertNotNull(app.cachedAd);
        nativeController.pause().stop().destroy();

        // The reader is on top again, on the same page; within three minutes a page turn opens no
        // native-ad screen
        readerController.restart().resume();
        assertEquals(page, reader.readController.currentPage.position);
        tapAt(reader.pageView, 0.9f, 0.5f);
        assertNull(shadowOf(reader).getNextStartedActivity());

        // Leaving the reader shows the interstitial, then the reader finishes
        reader.onBackPressed();
        idle(500);
        assertTrue(reader.isFinishing());

        // The app goes to the background and comes back: the app-open ad shows
        AppOpenManager appOpen = app.appOpenManager;
        assertNotNull(appOpen.appOpenAd);
        readerController.pause().stop();
        detailController.pause().stop();
        mainController.pause().stop();
        assertEquals(0, appOpen.startedCount);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        long back = System.currentTimeMillis();
        mainController.restart().resume();
        appOpen.onStart(ProcessLifecycleOwner.get());
        assertTrue(appOpen.lastHiddenTime >= back && appOpen.lastHiddenTime <= System.currentTimeMillis());
        assertFalse(AppOpenManager.isShowingAd);
        // the next app-open ad is loaded
        assertNotNull(appOpen.appOpenAd);
    }

    // ---------- rules ----------

    @Test
    public void failedLoadsBackOffAndRetryAtMostFiveTimes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        main.handler.removeCallbacksAndMessages(null);
        AdLoadListener listener = new AdLoadListener(main, 0);
        for (int i = 1; i <= 6; i++) {
            listener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            assertEquals(Math.min(i, 5), main.adShowCounter);
        }
        // Five retries, 2 to 32 seconds away; the sixth failure adds none
        assertEquals(View.GONE, main.bannerContainer.getVisibility());
        assertEquals(List.of(2000L, 4000L, 8000L, 16000L, 32000L), delays(main.handler));
        // The first retry loads the banner and the count starts over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, main.bannerContainer.getVisibility());
        assertEquals(0, main.adShowCounter);

        // The rewarded ad the same way; after the fifth retry the count resets
        app.retryHandler.removeCallbacksAndMessages(null);
        RewardedAdRetryCallback rewarded = new RewardedAdRetryCallback(app);
        for (int i = 1; i <= 6; i++) {
            rewarded.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            assertEquals(i <= 5 ? i : 0, app.rewardedRetryCount);
        }
        assertEquals(List.of(2000L, 4000L, 8000L, 16000L, 32000L), delays(app.retryHandler));
    }

    @Test
    public void nativeAdScreenOpensOnlyWithAnAdAndAfterThreeMinutes() {
        ReadActivity reader = read("1").get();
        ReadActivity.isLoadedFromRecord = false;
        assertNotNull(app.cachedAd);

        // Less than three minutes since the last ad: nothing
        app.lastAdShownTime = System.currentTimeMillis() - 179_999;
        ReadActivity.maybeShowNativeAd(reader);
        assertNull(shadowOf(reader).getNextStartedActivity());

        // Three minutes: the screen opens
        app.lastAdShownTime = System.currentTimeMillis() - 180_000;
        ReadActivity.maybeShowNativeAd(reader);
        assertEquals(NativeAdActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());

        // No ad held: no screen, but an ad is loaded for the next turn
        app.cachedAd = null;
        ReadActivity.maybeShowNativeAd(reader);
        assertNull(shadowOf(reader).getNextStartedActivity());
        assertNotNull(app.cachedAd);

        // Opening a book suppresses it again
        ReadActivity.isLoadedFromRecord = true;
        ReadActivity.maybeShowNativeAd(reader);
        assertNull(shadowOf(reader).getNextStartedActivity());
    }

    @Test
    public void appOpenAdExpiresAfterFourHours() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(500);
        AppOpenManager appOpen = app.appOpenManager;
        AppOpenAd expired = appOpen.appOpenAd;
        assertNotNull(expired);
        assertTrue(appOpen.isAdAvailable());

        // Loaded four hours ago: not shown on return to the foreground, a new one is loaded instead
        appOpen.loadTime = new Date().getTime() - 4 * 3600 * 1000;
        assertFalse(appOpen.isAdAvailable());
        controller.pause().stop();
        controller.restart().resume();
        appOpen.onStart(ProcessLifecycleOwner.get());
        assertEquals(0, appOpen.lastHiddenTime);
        assertNotSame(expired, appOpen.appOpenAd);
        assertTrue(appOpen.isAdAvailable());

        // The fresh one shows on the next return
        controller.pause().stop();
        long back = System.currentTimeMillis();
        controller.restart().resume();
        appOpen.onStart(ProcessLifecycleOwner.get());
        assertTrue(appOpen.lastHiddenTime >= back && appOpen.lastHiddenTime <= System.currentTimeMillis());
    }

    @Test
    public void consentIsAskedOnceAtTheFirstActivity() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).create();
        Queue<?> requests = (Queue<?>) app.consentManager.consentInformation.f.f.get();
        assertEquals(1, requests.size());
        assertTrue(app.consentStarted);
        // No ads before consent is gathered
        assertFalse(app.adsReady);
        assertNull(app.cachedAd);
        first.start().resume();
        idle(500);
        assertTrue(app.adsReady);
        assertNotNull(app.cachedAd);
        assertEquals(View.VISIBLE, first.get().bannerContainer.getVisibility());

        // Later activities ask no more
        Robolectric.buildActivity(MainActivity.class).setup();
        read("1");
        assertEquals(1, requests.size());
    }

    // ---------- helpers ----------

    /** How far ahead, in ms, the messages waiting on the handler are due, in order. */
    private static List<Long> delays(Handler handler) throws Exception {
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        Field next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        List<Long> delays = new ArrayList<>();
        Message message = (Message) head.get(handler.getLooper().getQueue());
        for (; message != null; message = (Message) next.get(message)) {
            if (message.getTarget() == handler) {
                delays.add(message.getWhen() - SystemClock.uptimeMillis());
            }
        }
        Collections.sort(delays);
        return delays;
    }
}
