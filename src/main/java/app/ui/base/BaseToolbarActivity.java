/*
 * Activity base that builds a screen in a fixed order in onCreate. It sets up edge-to-edge layout,
 * inflates getLayoutId, and attaches an insets listener to the content view. It then reads
 * arguments and, if the layout has a toolbar, sets it up with an ad view at its end. Finally it
 * calls initViews, onSetupComplete and onLoadData. The ad view exists only when a toolbar was
 * found; resume loads an ad if none has been loaded yet and starts its animation, pause stops it,
 * and destroy releases it and unregisters the network listener.
 */
package app.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import app.ui.listeners.DeferredTask;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.ad.AdView;
import app.ui.sheet.ViewActionHandler;

import androidx.core.view.WindowCompat;
import app.ui.listeners.ViewClickListener;
import com.solvonex.novel.App;
import com.solvonex.novel.wuxia02.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

/**
 * 带 Toolbar + 浮动广告按钮的基类
 * - 负责 EdgeToEdge：给 android.R.id.content 设置 insets 监听
 * - 初始化 setupToolbar，并把 AdView 挂到 toolbar 上
 * - 统一生命周期：onResume/onPause/onDestroy 时管理广告动画
 */
public abstract class BaseToolbarActivity extends AppCompatActivity {

    public static final int NONE = 0;

    /**
     * Stays null when the layout has no R.id.toolbar view, and in that case floatingView is never
     * created.
     */
    public Toolbar toolbar;

    // 浮动广告自定义View
    public AdView floatingView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 提前强制沉浸式
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // 加载布局文件（交由子类提供layout）
        setContentView(getLayoutId());

        // 监听 android.R.id.content 的 insets
        final View content = findViewById(android.R.id.content);
        // The content view is looked up after setContentView, so the insets listener attaches to
        // the inflated hierarchy.
        if (content != null) {
            ViewCompat.setOnApplyWindowInsetsListener(content,
                    new ViewActionHandler(this, 5));
        }

        // 子类决定是否读取 Intent 参数等
        onInitArguments(savedInstanceState);

        // 拿到 Toolbar 并配置为 SupportActionBar 模式
        toolbar = findViewById(R.id.toolbar);
        // Everything in this branch, including the network listener registration, runs only when a
        // toolbar exists.
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowHomeEnabled(true);
            }

            // 自己接管导航点击
            toolbar.setNavigationOnClickListener(new ViewClickListener(this, 4));
            // 允许子类配置 toolbar 的颜色等
            setupToolbar(toolbar);
            // 构造自定义View并添加到toolbar中
            floatingView = new AdView(this);
            // 注册监听器
            App.networkMonitor.addListener(networkListener);
            // The ad view is a square of 40 dp. With a density of 2.625, 40 × 2.625 + 0.5 = 105.5,
            // which truncates to 105 px; the added 0.5 rounds to the nearest pixel.
            float density = getResources().getDisplayMetrics().density;
            int size = (int) (40.0F * density + 0.5F);
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(size, size);
            // Gravity.END | Gravity.CENTER_VERTICAL
            params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            // An 8 dp margin keeps the ad view away from the edge. At a density of 2.625 this
            // gives 21.5, truncated to 21 px.
            params.rightMargin = (int) (density * 8.0F + 0.5F);
            toolbar.addView(floatingView, params);
        }

        // 初始化控件、监听（由子类实现）
        initViews();
        // 视图准备完成（notifyDataSetChanged、动画等）
        onSetupComplete();
        // 加载数据
        onLoadData();
    }

    /**
     * Field initializers run during construction, before onCreate, so this listener is already
     * non-null when it is registered above even though it is declared below.
     */
    public final DeferredTask networkListener = new DeferredTask(this, 22);

    @Override
    public void onDestroy() {
        // 移除监听器
        App.networkMonitor.removeListener(networkListener);
        // 停止广告动画并释放
        if (null != floatingView) {
            // The animation is stopped before the reference is dropped, so no running animation is
            // left with the destroyed activity.
            floatingView.stopAnimation();
            floatingView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 恢复浮动广告或开始动画
        if (null != floatingView) {
            // 初始化数据
            if (null == floatingView.bean) {
                // An ad is requested only while bean is null, so later resumes reuse the loaded ad
                // instead of loading again.
                floatingView.loadAd();
            }
            // Restarted on every resume; this pairs with the stop in onPause.
            floatingView.startAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止浮动广告动画
        if (null != floatingView) {
            floatingView.stopAnimation();
        }
    }

    // ---- 子类需要实现/可选覆写的钩子 ----

    /** 提供 layout 资源ID */
    @LayoutRes public abstract int getLayoutId();

    /** 读取 Intent 参数、初始化数据模型等（可选） */
    public void onInitArguments(@Nullable Bundle savedInstanceState) {}

    /** 绑定控件、设置点击/监听等（可选，默认交给 onInitViews） */
    public void initViews() {
        // The default forwards to onInitViews, so a subclass may override either hook. Overriding
        // this one without calling super skips onInitViews.
        onInitViews();
    }

    /** 子类可用的另一个名字 */
    public void onInitViews() {}

    /** 配置 Toolbar（颜色、标题、菜单等） */
    public abstract void setupToolbar(Toolbar toolbar);

    /** 视图准备完成回调（如 notifyDataSetChanged） */
    public void onSetupComplete() {
        // Likewise forwards to initListeners unless a subclass overrides it without calling super.
        initListeners();
    }

    /** 设置监听（onSetupComplete 的另一个名字） */
    public void initListeners() {}

    /**
     * 加载数据
     */
    public void onLoadData() {}

}
