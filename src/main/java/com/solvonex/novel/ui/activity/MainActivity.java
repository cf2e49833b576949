/*
 * Main tabbed screen. initViews fills the ViewPager with three fragments and their converted
 * titles, gives each tab a tinted icon, and builds a banner AdView inside a container that starts
 * hidden. onResume counts entries in the default SharedPreferences to decide when to show the
 * rating dialog, and resumes the banner, requesting a new one through loadBannerAd once
 * adShowCounter reaches 5. onPause and onDestroy pause and destroy that same banner, and onDestroy
 * also clears every message queued on handler. Leaving takes two back presses: the first shows a
 * toast and sets backPressedOnce, and a later press while the flag is set uses the default back
 * handling.
 */
package com.solvonex.novel.ui.activity;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ads.AdPlacement;
import app.callback.CompletionBinding;
import app.home.tabs.BookShelfFragment;
import app.home.tabs.BookshelfFragment;
import app.home.tabs.MineFragment;
import app.ui.base.BaseTabActivity;
import app.ui.base.TabColorListener;
import app.ui.base.TabPagerAdapter;
import app.ui.listeners.AdLoadListener;
import app.ui.listeners.MainActivityRunnable;
import app.util.HtmlUtils;
import app.util.StringUtils;

import com.google.android.material.tabs.TabLayout;
import com.solvonex.novel.App;
import com.solvonex.novel.wuxia02.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseTabActivity {
    public static final int DEFAULT_POSITION = 0;
    /**
     * 广告加载视图
     */
    public AdView bannerAdView;
    public FrameLayout bannerContainer;

    /**
     * fragment集合
     */
    public final ArrayList fragments = new ArrayList<>();

    /**
     * Set by the first back press in onBackPressed; while it is true, the next press falls through
     * to the default back handling.
     */
    public boolean backPressedOnce = false;
    /**
     * Checked in onResume: at 5 or more it is reset to 0 and a new banner request is made.
     */
    public int adShowCounter = 0;
    /**
     * Bound to the main looper; onDestroy removes all of its callbacks and messages at once.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Requests a new banner into the existing bannerAdView, and does nothing before initViews has
     * created it. The listener is set before loadAd, so the result of this request reaches
     * AdLoadListener.
     */
    public final void loadBannerAd() {
        AdView banner = bannerAdView;
        if (banner == null) return;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        banner.setAdListener(new AdLoadListener(this, 0));
        banner.loadAd(adRequest);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 5星好评逻辑
        int enterCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("five_stars_enter_time", 0) + 1;
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("five_stars_enter_time", enterCount).commit();
        enterCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("five_stars_enter_time", 0);
        int maxEnterTime = PreferenceManager.getDefaultSharedPreferences(this).getInt("five_stars_enter_time_max", 2);
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("five_stars_encourage", false) && enterCount > maxEnterTime) {
            HtmlUtils.showRatingDialog(this);
        }

        // 横幅广告展示逻辑
        if (bannerAdView != null) {
            // Resume runs on every return to the screen, but a new request is made only when
            // adShowCounter has reached 5, and the counter restarts from 0 before that request.
            bannerAdView.resume();
            if (adShowCounter >= 5) {
                adShowCounter = 0;
                loadBannerAd();
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_base_tab;
    }

    @Override
    public final void initViews() {
        // tab布局
        tabLayout = findViewById(R.id.tab_tl_indicator);
        // Both views are required; if either is missing the whole tab setup is skipped, but the
        // banner setup at the end of this method still runs.
        viewPager = findViewById(R.id.tab_vp);
        if (tabLayout != null && viewPager != null) {
            // 初始化Fragment
            BookshelfFragment bookshelfFragment = new BookshelfFragment();
            BookShelfFragment bookShelfFragment = new BookShelfFragment();
            MineFragment mineFragment = new MineFragment();
            // Tab order follows insertion order: positions 0, 1 and 2 hold these three fragments,
            // and titles and icons are matched to them by index.
            fragments.add(bookshelfFragment);
            fragments.add(bookShelfFragment);
            fragments.add(mineFragment);
            fragmentList = fragments;
            // 初始化Fragment标题
            String[] pager_title = getResources().getStringArray(R.array.nb_fragment_title);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < pager_title.length; i++) {
                // Each title from the resource array passes through StringUtils.convert, the same
                // call used for the toolbar title.
                String tranString = StringUtils.convert(pager_title[i]);
                titles.add(tranString);
            }
            titleList = titles;
            if (fragmentList != null) {
                if (fragmentList.isEmpty() || titleList.isEmpty()) {
                    Log.e("i", "checkParamsIsRight: fragmentList or titleList is empty, skip tab setup");
                } else {
                // Pages and titles must pair one to one, so on a mismatch both lists are cut to
                // the shorter length. Example: 3 fragments and 2 titles give min 2, so the third
                // fragment gets no tab. subList returns views backed by the original lists.
                if (fragmentList.size() != titleList.size()) {
                    int min = Math.min(fragmentList.size(), titleList.size());
                    Log.e("i", "checkParamsIsRight: fragment/title size mismatch (" + fragmentList.size() + " vs " + titleList.size() + "), truncated to " + min);
                    fragmentList = fragmentList.subList(0, min);
                    titleList = titleList.subList(0, min);
                }
                // 再次校验大小
                if (fragmentList.size() >= 0) {

            // fragment的ViewPager适配器
            TabPagerAdapter mTabPagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
            viewPager.setAdapter(mTabPagerAdapter);
            // A limit of 3 keeps up to three pages on each side of the current one attached, so
            // with three tabs no fragment is torn down when switching.
            viewPager.setOffscreenPageLimit(3);
            tabLayout.setupWithViewPager(viewPager);
            hostActivity = this;
            // 使用 XML 中定义的图标数组
            TypedArray normalIcons = getResources().obtainTypedArray(R.array.tab_icons_normal);
            int[] normal = new int[normalIcons.length()];
            for (int i = 0; i < normalIcons.length(); i++) {
                normal[i] = normalIcons.getResourceId(i, 0);
            }
            normalIcons.recycle();
            normalIconIds = normal;
            TypedArray selectIcons = getResources().obtainTypedArray(R.array.tab_icons_select);
            int[] select = new int[selectIcons.length()];
            for (int i = 0; i < selectIcons.length(); i++) {
                select[i] = selectIcons.getResourceId(i, 0);
            }
            selectIcons.recycle();
            selectIconIds = select;
            
            // 使用应用的主色调
            int colorPrimary = ContextCompat.getColor(this, R.color.colorPrimary);
            int colorTextNormal = ContextCompat.getColor(this, R.color.tab_text_normal);
            // 为每个 Tab 设置图标
            int count = Math.min(tabLayout.getTabCount(), Math.min(normalIconIds.length, selectIconIds.length));
            for (int i = 0; i < count; i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    // 保持 Tab 与位置绑定
                    tab.setTag(i);
                    // 计算当前是否选中，决定使用哪张图
                    TabLayout parent = tab.parent;
                    // Selection is read from the owning TabLayout, so a detached tab is rejected
                    // with an exception instead of being styled.
                    if (parent == null) {
                        throw new IllegalArgumentException("Tab not attached to a TabLayout");
                    }
                    int selectedPosition = parent.getSelectedTabPosition();
                    // A tab counts as selected only when the layout has a valid selection at this
                    // tab's position; this decides both the icon and its tint.
                    boolean isSelected = selectedPosition != TabLayout.Tab.INVALID_POSITION && selectedPosition == tab.getPosition();
                    // 与当前状态保持一致的色值
                    int iconRes = isSelected ? selectIconIds[i] : normalIconIds[i];
                    int textColor = isSelected ? colorPrimary : colorTextNormal;
                    Drawable d = ContextCompat.getDrawable(this, iconRes);
                    if (d != null) {
                        // mutate gives this drawable its own state, so the color filter does not
                        // spread to other drawables loaded from the same resource. SRC_IN keeps
                        // the icon's shape and paints it entirely in the chosen color. A null
                        // drawable reaches setIcon unchanged, leaving that tab without an icon.
                        d = d.mutate();
                        d.setColorFilter(textColor, android.graphics.PorterDuff.Mode.SRC_IN);
                    }
                    // 刷新 TabView 显示
                    tab.setIcon(d);
                }
            }
            
            // 设置Tab选中监听器
            TabColorListener colorListener = new TabColorListener(this, colorPrimary, colorTextNormal);
            // Later selection changes go to TabColorListener, which receives the same two colors
            // used for the initial styling above.
            tabLayout.addOnTabSelectedListener(colorListener);
                }
                }
            } else {
                Log.e("i", "checkParamsIsRight: fragmentList or titleList is null, skip tab setup");
            }
        }
        // 初始化横幅广告
        bannerContainer = findViewById(R.id.fl_banner_container);
        // 默认隐藏
        bannerContainer.setVisibility(View.GONE);
        // The banner is built in code and placed in the container, which stays GONE here. This
        // part runs whether or not the tabs were set up, so fl_banner_container must exist in the
        // layout. Paid events are passed to CompletionBinding under AdPlacement.BANNER_MAIN with
        // the same unit id.
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        bannerContainer.addView(bannerAdView);
        bannerAdView.setAdSize(App.instance.getAdSize());
        bannerAdView.setOnPaidEventListener(new CompletionBinding(
                AdPlacement.BANNER_MAIN,
                "ca-app-pub-0000000000000000/0000000000"));
        App.instance.postTask(new MainActivityRunnable(this, 1));
    }

    @Override
    public final void setupToolbar(Toolbar toolbar) {
        // As the root screen it shows no up arrow, and the app name goes through
        // StringUtils.convert like the tab titles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        String title = StringUtils.convert(getResources().getString(R.string.app_name));
        getSupportActionBar().setTitle(title);
    }

    @Override
    public final void onBackPressed() {
        // The first press posts MainActivityRunnable with code 0 to run 2000 ms later on
        // viewPager's queue, sets the flag and shows the exit hint. Any press while the flag is
        // true goes to the default handling, which closes the screen.
        if (!backPressedOnce) {
            //该runnable方法会在2000毫秒后执行
            viewPager.postDelayed(new MainActivityRunnable(this, 0), 2000);
            backPressedOnce = true;
            Toast.makeText(this, StringUtils.getString(R.string.toast_exit_tips), Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // 清理Handler消息，避免内存泄漏
        handler.removeCallbacksAndMessages(null);
        if (bannerAdView != null) {
            // The AdView is destroyed before super.onDestroy, whenever initViews has built it.
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The banner is paused on every pause and resumed in onResume, so it does not refresh
        // while the screen is hidden.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }
}
