/*
 * Robolectric tests of the main screen and the simplified/traditional text conversion, on a
 * 360x640 dp xhdpi screen with native graphics so icons can be drawn and sampled. One local HTTP
 * config server is shared by the whole class, and every test starts the host and then builds
 * MainActivity through launch(). The tests check the title, tab texts and tab icon tints, the
 * double-back exit and its time window, and when the rating dialog appears. The convert type on
 * ReadSettingManager is set before launch whenever a test expects converted titles.
 */
package com.solvonex.novel;

import static com.solvonex.novel.TestHost.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.util.StringUtils;

import com.google.android.material.tabs.TabLayout;
import com.solvonex.novel.model.local.ReadSettingManager;
import com.solvonex.novel.ui.activity.MainActivity;
import com.solvonex.novel.wuxia02.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import configserver.ReappServer;

/** The start (main screen, tabs, exit, rating) and the simplified/traditional conversion. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    /**
     * Shared by every test: it is started before the first one and stopped after the last.
     */
    private static HttpServer configServer;

    /** The config stand-in serves before the app is created, as the start command brings it up. */
    @BeforeClass
    public static void serveConfig() throws Exception {
        // The path is relative to the directory the tests run from, and the first test reads the
        // same file again to check the toolbar badge.
        configServer = ReappServer.start(38517, Paths.get("stubs/configserver/reapp.json"));
    }

    @AfterClass
    public static void stopConfig() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        configServer.stop(0);
    }

    @Before
    public void setUp() {
        // Runs before each test, so each activity that is built finds Picasso ready.
        TestHost.start();
    }

    private ActivityController<MainActivity> launch() {
        // setup() takes the activity through create, start, resume and visible; idle(500) then
        // advances the paused main looper by 500 ms so posted and delayed work runs.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(500);
        return controller;
    }

    private static String[] tabTitles(MainActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tab_tl_indicator);
        String[] titles = new String[tabs.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            // String.valueOf turns a tab without text into "null", which fails the array
            // comparison.
            titles[i] = String.valueOf(tabs.getTabAt(i).getText());
        }
        return titles;
    }

    /** The colour the tab's icon is painted in, read from its centre pixel. */
    private static int iconColor(TabLayout.Tab tab) {
        Drawable icon = tab.getIcon();
        // The icon is scaled to 48x48 and its centre pixel is sampled, so the tint is only read
        // correctly where the icon is opaque at its middle.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, 48, 48);
        icon.draw(new Canvas(bitmap));
        return bitmap.getPixel(24, 24);
    }

    private static void resume(ActivityController<MainActivity> controller) {
        // Each pause and resume pair counts as one more resume: launch gives the first, so the
        // first call here is the second.
        controller.pause().resume();
        idle(100);
    }

    @Test
    public void start_mainScreenShowsTitleTabsAndLeavesOnDoubleBack() throws Exception {
        MainActivity activity = launch().get();
        // The selected tab's icon is tinted primary, the others normal; the sampled pixels are
        // compared to these two values.
        int primary = ContextCompat.getColor(activity, R.color.colorPrimary);
        int normal = ContextCompat.getColor(activity, R.color.tab_text_normal);

        assertEquals("武侠小说", activity.getSupportActionBar().getTitle().toString());
        assertNotNull(activity.toolbar);
        assertArrayEquals(new String[]{"书架", "书城", "我的"}, tabTitles(activity));
        TabLayout tabs = activity.tabLayout;
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(primary, iconColor(tabs.getTabAt(0)));
        assertEquals(normal, iconColor(tabs.getTabAt(1)));
        assertNotNull(activity.findViewById(R.id.fl_banner_container));
        // The config fetched at start reaches the toolbar badge: one of the served apps
        TestHost.waitFor(() -> activity.floatingView.bean != null);
        String served = new String(Files.readAllBytes(Paths.get("stubs/configserver/reapp.json")), StandardCharsets.UTF_8);
        // Only checks that the badge's package is one of the quoted strings in the served JSON, so
        // any app the server lists passes.
        assertTrue(served.contains("\"" + activity.floatingView.bean.getPkg() + "\""));

        // Clicking the tab's view selects it; idle(300) lets the pager and the tint change settle.
        tabs.getTabAt(2).view.performClick();
        idle(300);
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(normal, iconColor(tabs.getTabAt(0)));
        assertEquals(primary, iconColor(tabs.getTabAt(2)));

        activity.onBackPressed();
        // The first back shows only the toast, and the activity stays.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void conversion_traditionalTypeShowsTraditionalTitles() {
        // Set before launch so the title and tabs are converted when they are first set.
        ReadSettingManager.getInstance().setConvertType(3);
        MainActivity activity = launch().get();

        assertEquals("武俠小說", activity.getSupportActionBar().getTitle().toString());
        assertArrayEquals(new String[]{"書架", "書城", "我的"}, tabTitles(activity));
        // Type 7 turns traditional text simplified; any other type leaves it
        ReadSettingManager.getInstance().setConvertType(7);
        // Under type 7, 書, 與, 開, 閱 and 讀 become simplified, while the simplified 书 already in the
        // input stays.
        assertEquals("书架与书城，开始阅读", StringUtils.convert("書架與书城，開始閱讀"));
        ReadSettingManager.getInstance().setConvertType(0);
        assertEquals("書架与书城", StringUtils.convert("書架与书城"));
    }

    @Test
    public void exitWindow_closesAfterTwoSeconds() {
        MainActivity activity = launch().get();
        activity.onBackPressed();
        // Moves the looper clock 2.1 s, past the 2 s window, so the next back only shows the toast
        // again and a third back is needed.
        idle(2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingPrompt_fromThirdResumeUntilActedOn() {
        ActivityController<MainActivity> controller = launch();
        resume(controller);
        // After two resumes no dialog is shown yet.
        assertNull(ShadowDialog.getLatestDialog());

        resume(controller);
        // The third resume shows the prompt.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        // "Later" only closes it: the next resume asks again.
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        // Clears the recorded latest dialog, so the next check only sees a dialog shown after this
        // point.
        ShadowDialog.reset();
        resume(controller);
        dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.solvonex.novel.wuxia02", store.getDataString());
        // "Rate" opens the Play Store page and stores five_stars_encourage as true, and after that
        // no later resume asks again.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(controller.get()).getBoolean("five_stars_encourage", false));
        ShadowDialog.reset();
        resume(controller);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void convert_textWithoutTableEntryStaysAsItIs() {
        ReadSettingManager.getInstance().setConvertType(3);
        // Under type 3, text with no table entry (Latin letters, digits, punctuation) comes back
        // as it is; empty input stays empty and null gives null.
        assertEquals("我的 abc 123！", StringUtils.convert("我的 abc 123！"));
        assertEquals("", StringUtils.convert(""));
        assertNull(StringUtils.convert(null));
    }
}
