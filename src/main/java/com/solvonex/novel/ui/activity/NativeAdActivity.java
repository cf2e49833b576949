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
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbzi;
import androidx.core.view.WindowCompat;
import com.solvonex.novel.App;
import com.solvonex.novel.wuxia02.R;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.listeners.ConsentAndNativeAdListener;

import app.ui.listeners.SystemBarsPaddingListener;

import k3.c_2;

import o2.e_2;
import o2.f_2;
import o2.g_2;
import o2.h_2;
import o2.y_2;
import o2.z_2;

import v2.f0_2;
import v2.j3_2;

public class NativeAdActivity extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    public Button keepReadButton;
    public Button watchVideoButton;
    public NativeAd nativeAd;
    public c_2 pendingAd;
    public int exitCount = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean loading = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_native_ad);
        View rootView = findViewById(android.R.id.content);
        if (rootView != null) {
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsPaddingListener());
        }
        keepReadButton = findViewById(R.id.btn_keep_read);
        watchVideoButton = findViewById(R.id.btn_watch_video);
        keepReadButton.setOnClickListener(new NativeAdClickListener(this, 0));
        watchVideoButton.setOnClickListener(new NativeAdClickListener(this, 1));
        // A native ad is requested here and again on every back press.
        loadNativeAd();
        // 优先消费切前台传递的广告
        synchronized (App.instance) {
            c_2 ad = App.instance.cachedAd;
            App.instance.cachedAd = null;
            pendingAd = ad;
        }
        if (pendingAd == null) {
            App.instance.preloadAd();
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // 广告尚未取得时再次尝试获取
        if (this.pendingAd == null) {
            synchronized (App.instance) {
                c_2 ad = App.instance.cachedAd;
                App.instance.cachedAd = null;
                pendingAd = ad;
            }
            if (pendingAd == null) {
                App.instance.preloadAd();
            }
        }
    }

    public final void loadNativeAd() {
        e_2 builder = new e_2(this, "ca-app-pub-0000000000000000/1111111111");
        f0_2 loaderClient = builder.b;
        ConsentAndNativeAdListener loadedListener = new ConsentAndNativeAdListener(this);
        try {
            // A RemoteException is only logged, and loading goes on without this listener or these
            // options.
            loaderClient.zzm(new zzbzi(loadedListener));
        } catch (RemoteException e) {
            a3.l_2.f("Failed to add google native ad listener", e);
        }
        y_2 videoOptionsBuilder = new y_2();
        videoOptionsBuilder.a = true;
        z_2 videoOptions = new z_2(videoOptionsBuilder);
        try {
            loaderClient.zzj(new zzbmk(4, false, -1, false, 1, new j3_2(videoOptions), false, 0, 0, false, 0));
        } catch (RemoteException e) {
            a3.l_2.f("Failed to specify native ad options", e);
        }
        builder.b(new AdLoadListener(this, 1));
        f_2 adLoader = builder.a();
        g_2 requestBuilder = new g_2();
        adLoader.a(new h_2(requestBuilder));
    }

    @Override
    public final void onDestroy() {
        if (nativeAd != null) {
            // The ad is destroyed and queued handler work is dropped before the activity's own
            // teardown.
            nativeAd.destroy();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // 监听返回键
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled, and repeats from holding the key go
        // to super. The task is moved to the back rather than finished, so this activity stays
        // alive.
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
