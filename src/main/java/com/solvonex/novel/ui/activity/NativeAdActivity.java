/*
 * Screen that shows a native ad with a keep-reading button and a watch-video button, both handled
 * by NativeAdClickListener. onCreate lays the content out edge to edge, starts loadNativeAd and
 * moves any rewarded ad waiting in App.instance.cachedAd into pendingAd, asking App to preload one
 * when none is waiting. onResume repeats that hand-off while pendingAd is still null. The back key
 * starts another native ad load and sends the whole task to the background instead of closing the
 * screen. onDestroy releases nativeAd and clears handler.
 */
package com.solvonex.novel.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import app.ui.listeners.AdLoadListener;
import app.ui.listeners.NativeAdClickListener;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbzi;
import androidx.core.view.WindowCompat;
import com.solvonex.novel.App;
import com.solvonex.novel.wuxia02.R;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.listeners.ConsentAndNativeAdListener;

import app.ui.listeners.SystemBarsPaddingListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;

import adlog.AdLogger;

import com.google.android.gms.ads.internal.client.zzbq;
import com.google.android.gms.ads.internal.client.zzfl;

public class NativeAdActivity extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    public Button keepReadButton;
    public Button watchVideoButton;
    public NativeAd nativeAd;
    /**
     * Rewarded ad taken from App.instance.cachedAd. It stays null until one is available, and
     * while it is null onResume tries again.
     */
    public RewardedAd pendingAd;
    public int exitCount = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean loading = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With decor fitting turned off, the content draws under the system bars, so
        // SystemBarsPaddingListener is attached to the content root to handle the insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_native_ad);
        View rootView = findViewById(android.R.id.content);
        if (rootView != null) {
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsPaddingListener());
        }
        keepReadButton = findViewById(R.id.btn_keep_read);
        watchVideoButton = findViewById(R.id.btn_watch_video);
        // Both buttons share NativeAdClickListener and differ only in the code, 0 or 1, passed to
        // it.
        keepReadButton.setOnClickListener(new NativeAdClickListener(this, 0));
        watchVideoButton.setOnClickListener(new NativeAdClickListener(this, 1));
        loadNativeAd();
        // 优先消费切前台传递的广告
        synchronized (App.instance) {
            RewardedAd ad = App.instance.cachedAd;
            App.instance.cachedAd = null;
            pendingAd = ad;
        }
        if (pendingAd == null) {
            // With no cached ad, App is asked to preload one, so a later onResume may find it in
            // cachedAd.
            App.instance.preloadAd();
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // 广告尚未取得时再次尝试获取
        if (this.pendingAd == null) {
            synchronized (App.instance) {
                RewardedAd ad = App.instance.cachedAd;
                App.instance.cachedAd = null;
                pendingAd = ad;
            }
            if (pendingAd == null) {
                App.instance.preloadAd();
            }
        }
    }

    public final void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/1111111111");
        // The listener and the options are set directly on the builder's client. A RemoteException
        // from either call is logged with AdLogger, and the load still goes ahead without that
        // setting.
        zzbq loaderClient = builder.client;
        ConsentAndNativeAdListener loadedListener = new ConsentAndNativeAdListener(this);
        try {
            loaderClient.zzm(new zzbzi(loadedListener));
        } catch (RemoteException e) {
            AdLogger.error("Failed to add google native ad listener", e);
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video in the native ad starts muted; the options built from this builder are passed
        // inside zzbmk along with fixed values.
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            loaderClient.zzj(new zzbmk(4, false, -1, false, 1, new zzfl(videoOptions), false, 0, 0, false, 0));
        } catch (RemoteException e) {
            AdLogger.error("Failed to specify native ad options", e);
        }
        // Load events go to AdLoadListener with code 1, while the banner in MainActivity uses code
        // 0.
        builder.withAdListener(new AdLoadListener(this, 1));
        // Each call builds a new AdLoader and a new request, so every handled back press starts a
        // fresh native ad load.
        AdLoader adLoader = builder.build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        adLoader.loadAd(new AdRequest(requestBuilder));
    }

    @Override
    public final void onDestroy() {
        // Only the ad currently held in nativeAd is destroyed, before handler is cleared and
        // super.onDestroy runs.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // 监听返回键
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is handled here; held-key repeats, whose count is
        // above 0, and all other keys get the default handling. Returning true consumes the key so
        // the activity is not finished, and moveTaskToBack(true) moves the task whether or not
        // this is its root activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            loadNativeAd();
            // 返回桌面或其他应用，而不是阅读界面
            moveTaskToBack(true);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
