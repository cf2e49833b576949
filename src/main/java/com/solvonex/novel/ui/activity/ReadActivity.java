/*
 * Runs the reading screen for one book. onInitArguments takes the book from the launching intent.
 * onInitViews then finds the views, builds the page loader once from the saved settings and the
 * book's stored reading record, and sets up the banner, the battery/time receiver, brightness and
 * the wake lock. onLoadData reads the chapter catalogue from a per-book JSON cache file, hands it
 * to the loader and opens the current chapter. The lifecycle methods pair up: the wake lock and
 * the menu-hide timer are started in onResume and stopped in onPause, and the brightness observer
 * is registered in onStart and removed in onStop. Exiting goes through showAddToShelfDialog or
 * exitReading, may show an interstitial first, and ends in finishWithResult, which returns the
 * collected flag to the caller.
 */
package com.solvonex.novel.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import ads.AdPlacement;
import ads.InterstitialAdManager;
import animation.ScrollPageAnim;
import app.adapter.ChapterListAdapter;
import app.ui.base.BasePresenter;
import app.ui.base.BasePresenterActivity;
import app.ui.base.PresenterHost;
import brightness.BrightnessObserver;
import brightness.BrightnessUtils;
import callback.PageTouchListener;
import common.LogUtils;
import common.StorageConstants;
import dialog.ReadFragment;
import json.JsonFileHelper;
import app.ui.listeners.AdLoadListener;
import app.ui.listeners.ChapterItemClickListener;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.ReadActivityRunnable;
import app.ui.listeners.ReadBackPressedCallback;
import app.ui.listeners.ReadClickListener;
import app.ui.listeners.ReadDismissListener;
import app.ui.listeners.SeekBarListener;
import loader.BookPageLoader;
import loader.CategoryBean;
import loader.PageInfo;
import loader.PageLoader;
import loader.ReadMode;
import presenter.ReadPresenter;
import app.callback.CompletionBinding;
import task.ReadTimerTask;
import app.util.StringUtils;
import app.theme.ThemeUtils;
import util.HtmlUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.solvonex.novel.App;
import com.solvonex.novel.model.bean.BookChapterBean;
import com.solvonex.novel.model.bean.BookRecordBean;
import com.solvonex.novel.model.bean.CollBookBean;
import com.solvonex.novel.model.local.BookRepository;
import com.solvonex.novel.model.local.ReadSettingManager;
import com.solvonex.novel.widget.page.PageView;
import com.solvonex.novel.wuxia02.R;

import app.ui.listeners.BatteryTimeReceiver;
import app.ui.listeners.ChapterListHandler;
import app.ui.listeners.ReadPageChangeListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;

public class ReadActivity extends BasePresenterActivity implements PresenterHost {

    /**
     * Static and shared by every instance. While it is true, maybeShowNativeAd returns at once;
     * onInitArguments sets it back to true each time a reader is created.
     */
    public static boolean isLoadedFromRecord = true;

    /**
     * Taken from collBook in onInitArguments and used in onLoadData to build the catalogue file
     * path.
     */
    public String bookId;

    public DrawerLayout drawerLayout;
    public AppBarLayout topMenuAppBar;
    public TextView briefView;
    public PageView pageView;
    public TextView pageTipView;
    public LinearLayout bottomMenu;
    public TextView preChapterView;
    public SeekBar chapterProgressBar;
    public TextView nextChapterView;
    public TextView categoryView;
    public TextView nightModeView;
    public TextView settingView;
    public ListView categoryListView;

    /**
     * The same object as pageView.pageLoader once onInitViews has run. onDestroy sets it to null,
     * so code that runs after destroy must not use it.
     */
    public BookPageLoader readController;
    public CollBookBean collBook;

    public Animation slideTopInAnim;
    public Animation slideTopOutAnim;
    public Animation slideBottomInAnim;
    public Animation slideBottomOutAnim;
    public AdView bannerAdView;
    public FrameLayout bannerContainer;

    public ChapterListAdapter chapterAdapter;
    public ReadFragment settingDialog;
    public ReadBackPressedCallback backPressCallback;

    /**
     * Posted work is dropped with removeCallbacksAndMessages(null) in onDestroy, so none of it
     * runs after the loader is cleared.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Carries only hideMenuTask: posted in onResume, removed in onPause and onDestroy.
     */
    public final Handler hideMenuHandler = new Handler(Looper.getMainLooper());
    public final ReadTimerTask hideMenuTask = new ReadTimerTask(this, 6);
    /**
     * Any messages still queued on this handler are cleared in onDestroy, after super.onDestroy.
     */
    public final ChapterListHandler contentObserver = new ChapterListHandler(this);
    /**
     * Registered in onInitViews for battery changes and the once-a-minute time tick, and
     * unregistered in onDestroy.
     */
    public final BatteryTimeReceiver batteryReceiver = new BatteryTimeReceiver(this);
    public final BrightnessObserver brightnessObserver = new BrightnessObserver(this, new Handler(Looper.getMainLooper()));

    // 屏幕管理相关
    public PowerManager.WakeLock wakeLock;

    /**
     * onStart watches these three system settings so that brightness changes made outside the app
     * reach brightnessObserver.
     */
    public final Uri brightnessModeUri = Settings.System.getUriFor("screen_brightness_mode");
    public final Uri brightnessUri = Settings.System.getUriFor("screen_brightness");
    public final Uri autoBrightnessAdjUri = Settings.System.getUriFor("screen_auto_brightness_adj");
    /**
     * Only read and reset in this class: when onResume finds it at 5 or more, it sets it back to 0
     * and reloads the banner.
     */
    public int adShowCount = 0;
    /**
     * Sent back as "result_is_collected" by finishWithResult. onPause saves the reading record and
     * book data only while it is true.
     */
    public boolean isCollected = false;
    public boolean isNightMode = false;
    public boolean isFullScreen = false;
    /**
     * Keeps onStart and onStop from registering or unregistering the observer twice.
     */
    public boolean isBrightnessObserving = false;

    /**
     * Does nothing while isLoadedFromRecord is true, or while less than 180000 ms (3 minutes) have
     * passed since App.lastAdShownTime. For example, if the last ad was 200000 ms ago, a cached ad
     * opens NativeAdActivity with a fade transition, and no cached ad starts a load so that a
     * later call can find one.
     */
    public static void maybeShowNativeAd(ReadActivity activity) {
        if (!isLoadedFromRecord) {
            App app = App.instance;
            if (System.currentTimeMillis() - app.lastAdShownTime >= 180000) {
                App app2 = App.instance;
                boolean hasAd = false;
                // Only checks whether a cached ad exists, reading App.cachedAd while holding the
                // App instance's monitor; the ad itself is not taken here.
                synchronized (app2) {
                    if (app2.cachedAd != null) {
                        hasAd = true;
                    }
                }
                if (hasAd) {
                    Intent intent = new Intent(activity, NativeAdActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    App.instance.loadNativeAd();
                }
            }
        }
    }

    @Override
    public final void onInitArguments(Bundle bundle) {
        isLoadedFromRecord = true;
        // This extra is required: the next lines read collBook, so opening without
        // "extra_coll_book" fails here.
        this.collBook = getIntent().getParcelableExtra("extra_coll_book");
        this.isCollected = getIntent().getBooleanExtra("extra_is_collected", false);
        this.isNightMode = ReadSettingManager.getInstance().isNightMode();
        this.isFullScreen = ReadSettingManager.getInstance().isFullScreen();
        this.bookId = this.collBook.get_id();
        // Registered with this activity as lifecycle owner, so the callback receives back presses
        // only while the activity is at least started.
        this.backPressCallback = new ReadBackPressedCallback(this, true);
        this.getOnBackPressedDispatcher().addCallback(this, this.backPressCallback);
    }

    // ========== 生命周期重写 ==========

    @Override
    public final void onInitViews() {
        drawerLayout = findViewById(R.id.read_dl_slide);
        topMenuAppBar = findViewById(R.id.read_abl_top_menu);
        TextView topMenuCommunity = findViewById(R.id.read_tv_community);
        briefView = findViewById(R.id.read_tv_brief);
        pageView = findViewById(R.id.read_pv_page);
        pageTipView = findViewById(R.id.read_tv_page_tip);
        bottomMenu = findViewById(R.id.read_ll_bottom_menu);
        preChapterView = findViewById(R.id.read_tv_pre_chapter);
        chapterProgressBar = findViewById(R.id.read_sb_chapter_progress);
        nextChapterView = findViewById(R.id.read_tv_next_chapter);
        categoryView = findViewById(R.id.read_tv_category);
        nightModeView = findViewById(R.id.read_tv_night_mode);
        settingView = findViewById(R.id.read_tv_setting);
        categoryListView = findViewById(R.id.read_iv_category);

        // Must be assigned before applyBannerStyle, which returns without doing anything while the
        // container is null.
        bannerContainer = findViewById(R.id.fl_banner_container);

        // 配置Banner颜色
        applyBannerStyle();

        // The banner view is created and attached here, but no request is made here; loadBannerAd
        // does the loading.
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        bannerAdView.setAdSize(App.instance.getBannerAdSize());
        bannerContainer.addView(bannerAdView);

        // Paid events are reported under the reading-banner placement together with the same unit
        // id the view uses.
        bannerAdView.setOnPaidEventListener(new CompletionBinding(
                AdPlacement.BANNER_READ,
                "ca-app-pub-0000000000000000/0000000000"
        ));

        App.instance.runAfterAdsInit(new ReadActivityRunnable(this, 2));

        // 页面加载器尚未创建时在此初始化
        PageView view = pageView;
        CollBookBean book = this.collBook;
        BookPageLoader loader = view.pageLoader;
        // A loader that pageView already holds is reused; otherwise one is built here from
        // ReadSettingManager and installed on the view.
        if (loader == null) {
            BookPageLoader newLoader = new BookPageLoader();
            // status is 1 while the fields are being filled and becomes 5 once the book record is
            // attached further down.
            newLoader.status = 1;
            newLoader.isFirstOpen = true;
            newLoader.currentChapter = 0;
            newLoader.lastChapterPos = 0;
            newLoader.pageView = view;
            newLoader.context = view.getContext();
            newLoader.collBook = book;
            newLoader.chapterList = new ArrayList<>(1);
            newLoader.settingManager = ReadSettingManager.getInstance();
            newLoader.pageMode = newLoader.settingManager.getPageMode();
            newLoader.pageStyle = newLoader.settingManager.getPageStyle();
            newLoader.marginWidth = HtmlUtils.dpToPx(15);
            newLoader.marginHeight = HtmlUtils.dpToPx(28);
            newLoader.textSize = newLoader.settingManager.getTextSize();
            // The title is 4sp larger than the body text. On a display where 1sp is 2px and
            // textSize is 40, titleSize is 8 + 40 = 48, the line gaps are 20 and 24, and the
            // paragraph gaps are 40 and 48.
            int titleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4,
                    App.appContext.getResources().getDisplayMetrics()) + newLoader.textSize;
            newLoader.titleSize = titleSize;
            newLoader.textInterval = newLoader.textSize / 2;
            newLoader.titleInterval = titleSize / 2;
            newLoader.textPara = newLoader.textSize;
            newLoader.titlePara = titleSize;

            newLoader.tipPaint = new Paint();
            newLoader.tipPaint.setColor(newLoader.textColor);
            newLoader.tipPaint.setTextAlign(Paint.Align.LEFT);
            newLoader.tipPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                    App.appContext.getResources().getDisplayMetrics()));
            newLoader.tipPaint.setAntiAlias(true);
            newLoader.tipPaint.setSubpixelText(true);

            newLoader.textPaint = new TextPaint();
            newLoader.textPaint.setColor(newLoader.textColor);
            newLoader.textPaint.setTextSize(newLoader.textSize);
            newLoader.textPaint.setAntiAlias(true);

            newLoader.titlePaint = new TextPaint();
            newLoader.titlePaint.setColor(newLoader.textColor);
            newLoader.titlePaint.setTextSize(newLoader.titleSize);
            newLoader.titlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            newLoader.titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
            newLoader.titlePaint.setAntiAlias(true);

            newLoader.bgPaint = new Paint();
            newLoader.bgPaint.setColor(newLoader.bgColor);

            newLoader.batteryPaint = new Paint();
            newLoader.batteryPaint.setAntiAlias(true);
            newLoader.batteryPaint.setDither(true);

            newLoader.setNightMode(newLoader.settingManager.isNightMode());
            view.setPageMode(newLoader.pageMode);
            view.setBgColor(newLoader.bgColor);

            // A book with no stored record gets a fresh BookRecordBean, so it opens at whatever
            // chapter that bean reports by default.
            if ((newLoader.bookRecord = BookRepository.getInstance().getBookRecord(book.get_id())) == null) {
                newLoader.bookRecord = new BookRecordBean();
            }
            // currentChapter and lastChapterPos both start at the saved chapter index.
            newLoader.lastChapterPos = newLoader.currentChapter = newLoader.bookRecord.getChapter();
            newLoader.status = 5;
            view.pageLoader = newLoader;
            int width = view.viewWidth;
            // A view that has not been laid out has both sizes at 0, so the page area is only
            // prepared here when some size is already known.
            if (width != 0 || view.viewHeight != 0) {
                newLoader.prepareDisplay(width, view.viewHeight);
            }
            // Read back from the view so that readController always points at the loader the view
            // draws with.
            loader = view.pageLoader;
        }
        readController = loader;
        // Locking the drawer closed stops swipes from opening the chapter list; it can then only
        // be opened from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setFocusableInTouchMode(false);

        // The settings dialog gets the same loader, so style changes made there apply to the pages
        // on screen.
        settingDialog = new ReadFragment(this, R.style.ReadSettingDialog);
        settingDialog.listener = this;
        settingDialog.pageLoader = readController;

        chapterAdapter = new ChapterListAdapter();
        categoryListView.setAdapter(chapterAdapter);
        categoryListView.setFastScrollEnabled(true);
        updateNightModeView();

        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        batteryFilter.addAction(Intent.ACTION_TIME_TICK);

        registerReceiver(batteryReceiver, batteryFilter);

        // 设置亮度
        if (ReadSettingManager.getInstance().isBrightnessAuto()) {
            BrightnessUtils.setAutoBrightness(this);
        } else {
            BrightnessUtils.setBrightness(this, ReadSettingManager.getInstance().getBrightness());
        }
        // 初始化 WakeLock
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // Only created here. It is acquired in onResume with a timeout and released in onPause and
        // onDestroy.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "ireader:keep bright");

        // Queued on the page view's message queue, so it runs after onInitViews has returned.
        pageView.post(new ReadActivityRunnable(this, 0));

        // 顶部菜单留出状态栏高度
        Resources res = App.appContext.getResources();
        // The top menu is laid out under the status bar (see the flags in setupToolbar), so it is
        // padded down by the system status bar height. onWindowFocusChanged applies the same
        // padding again.
        int statusBarHeight = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        
        View topMenuContent = this.topMenuAppBar;
        topMenuContent.setPadding(0, statusBarHeight, 0, 0);

        updateBottomMenuMargin();
    }

    @Override
    public final void initListeners() {
        PageLoader loader = this.readController;
        // The listener is stored on the loader before any catalogue callback can use it.
        ReadPageChangeListener listener = loader.pageChangeListener = new ReadPageChangeListener(this);
        // If onLoadData has already prepared the catalogue, the finish callback is replayed here
        // so the UI still receives it; onLoadData notifies only a listener that already exists, so
        // either order works.
        if (loader.isChapterListPrepared) {
            listener.onCategoryFinish(loader.chapterList);
        }
        chapterProgressBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        pageView.setTouchListener(new PageTouchListener(this, 28));
        categoryListView.setOnItemClickListener(new ChapterItemClickListener(this));
        categoryView.setOnClickListener(new ReadClickListener(this, 0));
        settingView.setOnClickListener(new ReadClickListener(this, 1));
        preChapterView.setOnClickListener(new ReadClickListener(this, 2));
        nextChapterView.setOnClickListener(new ReadClickListener(this, 3));
        nightModeView.setOnClickListener(new ReadClickListener(this, 4));
        briefView.setOnClickListener(new ReadClickListener(this, 5));
        settingDialog.setOnDismissListener(new ReadDismissListener(this));
    }

    @Override
    public final void onLoadData() {
        (presenter = createPresenter()).view = this;

        String bookId = this.bookId;
        HashMap cache = JsonFileHelper.cache;
        // For book id "123" this resolves to BOOK_CACHE_PATH + "123/123.json".
        String filePath = StorageConstants.BOOK_CACHE_PATH + bookId + File.separator + bookId + ".json";

        // 读取本地章节目录文件
        JSONArray jsonArray = null;
        // A missing file, an IO error or a JSON error all leave jsonArray null; the two errors are
        // only logged.
        try {
            File file = new File(filePath);
            if (file.exists()) {
                StringBuilder content = new StringBuilder();
                try (FileInputStream stream = new FileInputStream(file);
                     BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // readLine drops the line breaks, which does not affect JSON parsing
                        // because whitespace between tokens is optional.
                        content.append(line);
                    }
                }
                jsonArray = new JSONArray(content.toString());
            }
        } catch (IOException ex) {
            Log.e("a", "getJsonFileData: IOException - " + ex.getMessage());
        } catch (JSONException ex) {
            Log.e("a", "getJsonFileData: JSONException - " + ex.getMessage());
        }

        List<BookChapterBean> chapters = null;
		// Only a non-empty array is parsed. chapters is assigned only after the whole loop
		// succeeds, so one bad entry throws JSONException and leaves chapters null.
		if (jsonArray != null && jsonArray.length() >= 1) {
			try {
				List<BookChapterBean> parsedChapters = new ArrayList<>();
				for (int index = 0; index < jsonArray.length(); index++) {
					BookChapterBean novelChapter = new BookChapterBean();
					JSONObject jsonObject = jsonArray.getJSONObject(index);

					// getString throws when either key is missing, which drops the entire
					// catalogue rather than just that entry.
					String chapterName = jsonObject.getString("ChapterName");
					String chapterId = jsonObject.getString("Chapter_ID");

					novelChapter.setBookId(bookId);
					novelChapter.setTitle(chapterName);
					novelChapter.setId(chapterId);

					parsedChapters.add(novelChapter);
				}
				chapters = parsedChapters;
			} catch (JSONException ex) {
				ex.printStackTrace();
			}
		}

		this.readController.collBook.setBookChapters(chapters);

        // 转换为分页加载器使用的目录
        PageLoader loader = this.readController;
        List<BookChapterBean> bookChapters = loader.collBook.getBookChapters();
        // Each chapter bean becomes a CategoryBean. start and end are not set by the parse above,
        // so they carry the bean's own values.
        List<CategoryBean> categories = new ArrayList<>(bookChapters.size());
        for (BookChapterBean bean : bookChapters) {
            CategoryBean category = new CategoryBean();
            category.bookId = bean.getBookId();
            category.chapterId = bean.getId();
            category.title = bean.getTitle();
            category.start = bean.getStart();
            category.end = bean.getEnd();
            categories.add(category);
        }
        loader.chapterList = categories;
        // Set before the listener is called, so an initListeners call that runs later sees the
        // flag and replays the callback.
        loader.isChapterListPrepared = true;
        ReadPageChangeListener listener = loader.pageChangeListener;
        if (listener != null) {
            listener.onCategoryFinish(categories);
        }
        // Runs only after chapterList has been replaced, so the chapter is opened against the new
        // catalogue.
        loader.openChapter();
    }

    @Override
    public final void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(collBook.getTitle());

        int version = Build.VERSION.SDK_INT;
        // Content is drawn under the status bar. Before API 35 the status bar is also made
        // transparent; from API 35 edge-to-edge is enforced and this colour call has no effect.
        ThemeUtils.applySystemUiVisibility(this, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (version < 35) {
            getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        }

        toolbar.setNavigationOnClickListener(new ReadClickListener(this, 6));
    }

    public final BasePresenter createPresenter() {
        return new ReadPresenter();
    }

    // ========== 业务方法 ==========

    @Override
    public final int getLayoutId() {
        return R.layout.activity_read;
    }

    /**
     * In night mode the banner uses the NIGHT style; otherwise it uses the saved page style.
     * bgColor and fontColor are colour resource ids resolved through ContextCompat.
     */
    public final void applyBannerStyle() {
        if (bannerContainer == null) return;

        ReadMode pageStyle = isNightMode ? ReadMode.NIGHT : ReadSettingManager.getInstance().getPageStyle();

        bannerContainer.setBackgroundColor(ContextCompat.getColor(this, pageStyle.bgColor));
        
        TextView bannerText = bannerContainer.findViewById(R.id.tv_banner_tip);
        if (bannerText != null) {
            bannerText.setText(StringUtils.convert(StringUtils.getString(R.string.tips_banner_reading)));
            int secondaryColor = ContextCompat.getColor(this, pageStyle.fontColor);
            bannerText.setTextColor(secondaryColor);
        }
    }

    /**
     * First dispatches a synthetic mouse hover-exit to the window's decor view. When animate is
     * false and the interstitial manager reports that it showed an ad, this method returns without
     * finishing, leaving that to the runnable given to the manager. Otherwise it finishes at once.
     */
    public final void exitReading(boolean animate) {
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                long eventTime = SystemClock.uptimeMillis();
                final MotionEvent obtain = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_HOVER_EXIT, 0.0f, 0.0f, 0);
                // 模拟鼠标悬停离开事件
                obtain.setSource(InputDevice.SOURCE_MOUSE);
                decorView.dispatchGenericMotionEvent(obtain);
                obtain.recycle();
            }
        }
        if (!animate && InterstitialAdManager.getInstance(this).showAd(this, new ReadActivityRunnable(this, 1))) {
            return;
        }

        finishWithResult();
    }

    /**
     * Always hides the status bar with immersive-sticky flags. In full-screen mode a second call
     * also asks for the navigation bar to be hidden.
     */
    public final void hideSystemBar() {
        // 隐藏状态栏，全屏模式下同时隐藏导航栏
        ThemeUtils.applySystemUiVisibility(this, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        if (isFullScreen) {
            ThemeUtils.applySystemUiVisibility(this, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * The bottom margin is 0 unless full screen is on. In full screen it is the system navigation
     * bar height, counted only when a navigation bar is shown; for example, a 48dp bar at 3x
     * density gives 144px.
     */
    public final void updateBottomMenuMargin() {
        int margin = 0;
        if (ReadSettingManager.getInstance().isFullScreen()) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) bottomMenu.getLayoutParams();
            Resources rs = App.appContext.getResources();
            int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            //获取NavigationBar的高度
            if (id > 0) {
                //判断nav是否显示，有些是不显示的，直接放回0
                Resources res = App.appContext.getResources();
                // Starts from the platform setting for whether the navigation bar is shown.
                int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
                boolean hasNav = resourceId > 0 && res.getBoolean(resourceId);

                //判断是不是模拟器
                try {
                    //反射调用
                    Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                    // The emulator property overrides that setting: "1" means hardware keys and no
                    // bar, and "0" forces a bar. Any reflection failure keeps the platform value.
                    String value = (String) systemPropertiesClass.getMethod("get", String.class).invoke(systemPropertiesClass, "qemu.hw.mainkeys");
                    if ("1".equals(value)) {
                        hasNav = false;
                    } else if ("0".equals(value)) {
                        hasNav = true;
                    }
                } catch (Exception ignored) {
                }

                if (hasNav) {
                    margin = rs.getDimensionPixelSize(id);
                }
            }
            lp.bottomMargin = margin;
            bottomMenu.setLayoutParams(lp);
        } else {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) bottomMenu.getLayoutParams();
            lp.bottomMargin = margin;
            bottomMenu.setLayoutParams(lp);
        }
    }

    public final void loadBannerAd() {
        if (bannerAdView == null) return;

        // 1. 构建请求
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        // 2. 设置监听器
        bannerAdView.setAdListener(new AdLoadListener(this, 2));

        // 3. 加载广告
        bannerAdView.loadAd(adRequest);
    }

    /**
     * The caller receives RESULT_OK with the collected flag.
     */
    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("result_is_collected", isCollected);
        setResult(RESULT_OK, intent);
        OnBackPressedCallback callback = backPressCallback;
        if (callback != null) {
            // The back callback is disabled first so that super.onBackPressed is not routed back
            // into it and the dispatcher falls through to the default finish.
            callback.setEnabled(false);
        }
        super.onBackPressed();
    }

    /**
     * 释放 WakeLock，允许屏幕熄灭
     */
    public final void releaseWakeLock() {
        // wakeLock is null until onInitViews creates it, so this method is a no-op before then.
        if (wakeLock == null) return;
        try {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (Throwable th) {
            new StringBuilder("release WakeLock error! ").append(th);
            int level = LogUtils.logLevel;
        }
    }

    /**
     * The prompt appears only for a loaded book that is not yet collected. In every other case the
     * screen exits through exitReading(false), which may show an interstitial.
     */
    public final void showAddToShelfDialog() {
        if (collBook != null && !isCollected) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            App app = App.appContext;
            builder.setTitle(StringUtils.convert("加入书架"));
            String msg = StringUtils.convert("喜欢本书就加入书架吧");
            builder.setMessage(msg);
            builder.setPositiveButton(StringUtils.getString(R.string.lang_dialog_ok), new DialogClickListener(this, 0));
            builder.setNegativeButton(StringUtils.getString(R.string.lang_dialog_cancel), new DialogClickListener(this, 1));
            builder.create().show();
        } else {
            exitReading(false);
        }
    }

    public final void toggleMenu(boolean isAnimate) {
        // The four animations are loaded on the first call and reused afterwards; the two
        // slide-out animations are shortened to 200 ms.
        if (slideTopInAnim == null) {
            slideTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
            slideTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
            slideBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
            slideBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
            slideTopOutAnim.setDuration(200);
            slideBottomOutAnim.setDuration(200);
        }
        // The top menu's visibility decides the direction: a visible menu hides both bars and the
        // page tip, and a hidden one slides both bars in.
        if (topMenuAppBar.getVisibility() == View.VISIBLE) {
            topMenuAppBar.startAnimation(slideTopOutAnim);
            bottomMenu.startAnimation(slideBottomOutAnim);
            topMenuAppBar.setVisibility(View.GONE);
            bottomMenu.setVisibility(View.GONE);
            pageTipView.setVisibility(View.GONE);
            // System bars are hidden again only when the caller passes true; the flag does not
            // affect the menu animation.
            if (isAnimate) {
                hideSystemBar();
            }
        } else {
            topMenuAppBar.setVisibility(View.VISIBLE);
            bottomMenu.setVisibility(View.VISIBLE);
            topMenuAppBar.startAnimation(slideTopInAnim);
            bottomMenu.startAnimation(slideBottomInAnim);

            View decorView = this.getWindow().getDecorView();
            // 显示 [状态栏]
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_FULLSCREEN);
            // 注意适配底部栏
            if (isFullScreen) {
                View decorView2 = getWindow().getDecorView();
                //noinspection deprecation
                decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    /**
     * The button shows the mode the user would switch to: in night mode it offers the morning
     * label and icon.
     */
    public final void updateNightModeView() {
        Drawable drawable;
        if (isNightMode) {
            nightModeView.setText(StringUtils.getString(R.string.nb_mode_morning));
            drawable = ContextCompat.getDrawable(this, R.drawable.ic_read_menu_morning);
        } else {
            nightModeView.setText(StringUtils.getString(R.string.nb_mode_night));
            drawable = ContextCompat.getDrawable(this, R.drawable.ic_read_menu_night);
        }
        nightModeView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    // ========== 事件处理 ==========

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Immersive flags are applied again on return from any activity, since the system bars may
        // have been shown there.
        ThemeUtils.applySystemUiVisibility(this, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // For request code 1 the full-screen setting is read again. The menu margin is recomputed
        // only when the setting changed, and then the navigation bar is hidden or its flags
        // cleared to match.
        if (requestCode == 1) {
            boolean isFullScreen2 = ReadSettingManager.getInstance().isFullScreen();
            if (isFullScreen != isFullScreen2) {
                isFullScreen = isFullScreen2;
                updateBottomMenuMargin();
            }
            if (isFullScreen) {
                ThemeUtils.applySystemUiVisibility(this, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else {
                View decorView = getWindow().getDecorView();
                //noinspection deprecation
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
            }
        }
    }

    @Override
    public final void onDestroy() {
        // 清理 WakeLock
        releaseWakeLock();

        // 清理 Handler
        uiHandler.removeCallbacksAndMessages(null);
        hideMenuHandler.removeCallbacks(hideMenuTask);
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }

        super.onDestroy();
        unregisterReceiver(batteryReceiver);
        contentObserver.removeCallbacksAndMessages(null);
        readController = null;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean isVolumeTurnPage = ReadSettingManager.getInstance().isVolumeTurnPage();
        // When volume paging is on, volume-down turns the page with argument 2 and volume-up with
        // argument 3. In scroll mode the method returns false and the key stays unconsumed; when
        // the setting is off the keys go to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (isVolumeTurnPage) {
                    PageView view = readController.pageView;
                    if (view.pageAnim instanceof ScrollPageAnim) {
                        return false;
                    }
                    view.turnPage(2);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (isVolumeTurnPage) {
                    PageView view = readController.pageView;
                    if (view.pageAnim instanceof ScrollPageAnim) {
                        return false;
                    }
                    view.turnPage(3);
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Releasing here means the screen may turn off while the reader is not in the foreground.
        releaseWakeLock(); // 暂停时释放 WakeLock
        hideMenuHandler.removeCallbacks(hideMenuTask);

        if (bannerAdView != null) {
            bannerAdView.pause();
        }

        // 已收藏的书籍才保存阅读记录
        if (isCollected) {
            final BookPageLoader controller = this.readController;
            if (!controller.chapterList.isEmpty()) {
                controller.bookRecord.setBookId(controller.collBook.get_id());
                controller.bookRecord.setChapter(controller.currentChapter);
                PageInfo page = controller.currentPage;
                if (page != null) {
                    controller.bookRecord.setPagePos(page.position);
                } else {
                    controller.bookRecord.setPagePos(0);
                }
                BookRepository.getInstance().saveBookRecord(controller.bookRecord);
            }

            // 存储书籍收藏信息

            CollBookBean bean = controller.collBook;
            // Book data is saved only when the catalogue is prepared and non-empty. The entry at
            // currentChapter gives the last-chapter title.
            if (bean != null && controller.isChapterListPrepared && !controller.chapterList.isEmpty()) {
                bean.setIsUpdate(false);

                // 更新最新章节
                List<CategoryBean> list = controller.chapterList;
                // currentChapter must be a valid index into chapterList; an empty list skips this.
                CategoryBean categoryBean = list.get(controller.currentChapter);
                bean.setLastChapter(categoryBean.title);

                // The last-read time uses local time in an ISO-like pattern with no time zone.
                bean.setLastRead(StringUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));

                // 收藏书籍
                BookRepository.getInstance().saveCollBook(bean);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // 保持屏幕常亮
        if (wakeLock != null) {
            try {
                if (!wakeLock.isHeld()) {
                    // The lock times out after 3 × 60 × 60 × 1000 = 10,800,000 ms, so it does not
                    // stay held past three hours even without a release.
                    wakeLock.acquire(3 * 60 * 60 * 1000L /*3 hours*/);
                }
            } catch (Throwable th) {
                new StringBuilder("acquire WakeLock error! ").append(th);
                int level = LogUtils.logLevel;
            }
        }

        // 屏幕唤醒计时
        hideMenuHandler.removeCallbacks(hideMenuTask);
        hideMenuHandler.postDelayed(hideMenuTask, 10 * 60 * 1000L);

        if (bannerAdView != null) {
            bannerAdView.resume();

            // The banner is requested again only once adShowCount has reached 5, and the count is
            // reset before the request.
            if (adShowCount >= 5) {
                adShowCount = 0;
                loadBannerAd();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // 注册观察者
        if (brightnessObserver != null) {
            try {
                if (!isBrightnessObserving) {
                    ContentResolver resolver = getContentResolver();

                    // Unregistering before registering means the observer is never subscribed
                    // twice to the same URIs.
                    resolver.unregisterContentObserver(brightnessObserver);

                    resolver.registerContentObserver(brightnessModeUri, false, brightnessObserver);
                    resolver.registerContentObserver(brightnessUri, false, brightnessObserver);
                    resolver.registerContentObserver(autoBrightnessAdjUri, false, brightnessObserver);

                    // The flag is set only after all three registrations succeed. An error is
                    // caught and leaves it false, so the next onStart tries again.
                    isBrightnessObserving = true;
                }
            } catch (Throwable th) {
                new StringBuilder("register mBrightObserver error! ").append(th);
                int level = LogUtils.logLevel;
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // 反注册观察者
        if (brightnessObserver != null) {
            try {
                if (isBrightnessObserving) {
                    ContentResolver resolver = getContentResolver();

                    resolver.unregisterContentObserver(brightnessObserver);

                    // Cleared only after a successful unregister, so a failed attempt is retried
                    // on the next onStop.
                    isBrightnessObserving = false;
                }
            } catch (Throwable th) {
                new StringBuilder("unregister BrightnessObserver error! ").append(th);
                int level = LogUtils.logLevel;
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        topMenuAppBar.getMeasuredHeight();

        // The status bar padding is reapplied whenever the window regains focus.
        if (hasFocus) {
            int statusBarHeight;
            View topMenuContent = topMenuAppBar;
            Resources res = App.appContext.getResources();
            int statusBarHeightId = res.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = res.getDimensionPixelSize(statusBarHeightId);
            topMenuContent.setPadding(0, statusBarHeight, 0, 0);
        }
    }
}
