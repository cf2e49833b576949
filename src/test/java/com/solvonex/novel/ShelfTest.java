/*
 * Robolectric tests that drive the main screen's bookshelf and mine tabs, the recommended-apps
 * screen and the remote app config, then pin the rules those screens depend on. setUp gives each
 * test a fresh App from TestHost.start. A test that starts a config HTTP server keeps it in the
 * server field, and tearDown stops it. The screen tests build activities and let their views
 * settle with the TestHost helpers pictures, idle and waitFor. They then click views and check the
 * started intents, the latest dialog and the repository contents. Recommended apps reach the App
 * either through ActionConsumer.accept, fed from the JSON stub, or from the config server serving
 * that same stub file.
 */
package com.solvonex.novel;

import static com.solvonex.novel.TestHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvonex.novel.model.bean.BookRecordBean;
import com.solvonex.novel.model.bean.CollBookBean;
import com.solvonex.novel.model.local.BookRepository;
import com.solvonex.novel.model.local.ReadSettingManager;
import com.solvonex.novel.ui.activity.MainActivity;
import com.solvonex.novel.ui.activity.MineAboutActivity;
import com.solvonex.novel.ui.activity.MineGuessActivity;
import com.solvonex.novel.ui.activity.MoreSettingActivity;
import com.solvonex.novel.ui.activity.ReadActivity;
import com.solvonex.novel.wuxia02.R;
import com.solvonex.novel.wx.WxReAppBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.home.tabs.BookshelfFragment;
import app.home.tabs.MineFragment;
import configserver.ReappServer;

/**
 * The bookshelf, the mine tab, the recommended apps and the remote config, then the rules
 * they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShelfTest {

    /**
     * The stub is read by servedApps and also handed to the config server in remoteConfig, so both
     * routes carry the same app list. The path is relative to the working directory of the test
     * run.
     */
    private static final Path REAPP_JSON = Paths.get("stubs/configserver/reapp.json");
    /**
     * Prefix of a store page link. Tests append a package name and compare the result with the
     * data string of the started intent.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private App app;
    private HttpServer server;

    @Before
    public void setUp() {
        // Each test gets its own App. Tests read the consent state, the recommended list, strings
        // and the package name from it.
        app = TestHost.start();
    }

    @After
    public void tearDown() {
        // Only remoteConfig starts a server. stop(0) releases the port at once, so a later test
        // can bind the same port again.
        if (server != null) {
            server.stop(0);
        }
    }

    // ---------- through the screens ----------

    @Test
    public void bookshelf() throws Exception {
        // setup() runs create, start and resume, so the fragments exist before they are looked up.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        pictures();
        BookshelfFragment shelf = fragment(main, BookshelfFragment.class);
        RecyclerView list = shelf.recyclerView.innerRecyclerView;

        // Nothing collected: the empty view shows, and its "add" leads to the book mall
        View add = list.findViewById(R.id.book_shelf_tv_add);
        assertTrue(add.isShown());
        assertNull(list.findViewById(R.id.tv_add_more));
        // Page 1 of the pager is where the add link leads. The pager is put back on page 0 so
        // later lookups in the shelf list find views that are showing.
        add.performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        main.viewPager.setCurrentItem(0);

        // Two books collected in the detail screen show with cover, title and the unread dot
        collect("1");
        collect("3");
        // Only book 3 is given a last-read time, so the ordering check below can tell the sort
        // apart from collection order.
        CollBookBean read3 = BookRepository.getInstance().getCollBook("3");
        read3.setLastRead("2024-02-01T10:00:00");
        BookRepository.getInstance().saveCollBook(read3);
        // The pause and resume cycle lets the shelf pick up the two books saved after it was
        // built; the size check depends on it.
        controller.pause().resume();
        pictures();
        assertEquals(2, shelf.adapter.books.size());
        // the most recently read first
        assertEquals("3", ((CollBookBean) shelf.adapter.books.get(0)).get_id());
        assertFalse(list.findViewById(R.id.book_shelf_tv_add).isShown());
        // The item is found by its title. The click below expects this title to belong to book 1.
        View first = itemShowing(list, "青锋录");
        assertNotNull(itemShowing(list, "剑影长歌"));
        assertTrue(first.findViewById(R.id.coll_book_iv_red_rot).isShown());
        assertEquals("暂未开始", text(first, R.id.coll_book_tv_chapter));
        assertNotNull(((android.widget.ImageView) first.findViewById(R.id.coll_book_iv_cover)).getDrawable());

        // A tap opens the reader with the collected book
        first.performClick();
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertTrue(read.getBooleanExtra("extra_is_collected", false));
        assertEquals("1", ((CollBookBean) read.getParcelableExtra("extra_coll_book")).get_id());

        // The footer leads to the book mall and to the recommended apps
        list.findViewById(R.id.tv_add_more).performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        main.viewPager.setCurrentItem(0);
        list.findViewById(R.id.tv_re_app).performClick();
        assertEquals(MineGuessActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A long press offers the menu; its delete, confirmed, removes book and record but not the cover file
        BookRecordBean record = new BookRecordBean();
        record.setBookId("1");
        record.setChapter(2);
        BookRepository.getInstance().saveBookRecord(record);
        // A real temporary file serves as the cover. The plain delete must leave it on disk,
        // unlike the checkbox delete in the last test.
        File cover = File.createTempFile("cover", ".png");
        // The cover path is set on the bean the adapter holds, found through shelfBook, not on a
        // repository copy.
        shelfBook(shelf, "1").setCover(cover.getPath());
        itemShowing(list, "青锋录").performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        assertEquals("删除", items.getAdapter().getItem(0));
        // Menu item 0 is delete. Clicking it opens a confirm dialog, which then becomes the latest
        // dialog.
        items.performItemClick(null, 0, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the delete finish before the repository and the adapter are checked.
        idle();
        assertNull(BookRepository.getInstance().getCollBook("1"));
        assertNull(BookRepository.getInstance().getBookRecord("1"));
        assertTrue(cover.exists());
        assertEquals(1, shelf.adapter.books.size());
        assertNull(itemShowing(list, "青锋录"));
        assertNotNull(itemShowing(list, "剑影长歌"));
    }

    @Test
    public void mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.viewPager.setCurrentItem(2);
        pictures();
        MineFragment mine = fragment(main, MineFragment.class);
        RecyclerView list = mine.recyclerView;
        // Privacy is listed only while consent requires privacy options
        boolean privacy = app.consentManager.consentInformation.b() == m5.d_2.REQUIRED;
        assertEquals(privacy ? 6 : 5, list.getAdapter().getItemCount());
        if (privacy) {
            assertEquals("隐私设置", text(row(list, 5), R.id.section_tv_name));
        }
        String[] names = {"语言设置", "给个好评", "分享给朋友", "关于我们", "猜你喜欢"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(list, i), R.id.section_tv_name));
        }

        // The icons come from MineType's ids, pinned to the built drawables
        assertEquals(R.drawable.ic_section_language, R$drawable.ic_section_language);
        assertNotNull(((android.widget.ImageView) row(list, 0).findViewById(R.id.section_iv_icon)).getDrawable());

        // Rating opens this app's store page
        row(list, 1).performClick();
        // The rating link ends with the running app's package name.
        assertEquals(STORE + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

        // Share sends a text with the app's name and link
        row(list, 2).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String shareText = share.getStringExtra(Intent.EXTRA_TEXT);
        // The share text is checked against a fixed package name rather than getPackageName, so
        // the two links are pinned to different packages.
        assertTrue(shareText.contains("武侠小说") && shareText.contains(STORE + "com.example.novel"));

        // About shows the app's name and version
        row(list, 3).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(MineAboutActivity.class.getName(), about.getComponent().getClassName());
        // The about intent is handed to a newly built activity, since Robolectric records started
        // intents but does not launch them.
        MineAboutActivity aboutActivity = Robolectric.buildActivity(MineAboutActivity.class, about).setup().get();
        assertEquals("关于我们", aboutActivity.getSupportActionBar().getTitle().toString());
        assertEquals("武侠小说", text(aboutActivity.getWindow().getDecorView(), R.id.about_tv_name));
        assertEquals("版本 1.0", text(aboutActivity.getWindow().getDecorView(), R.id.about_tv_version));

        // Guess-you-like opens the recommended apps
        row(list, 4).performClick();
        assertEquals(MineGuessActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Language: traditional chosen and confirmed switches the conversion and restarts the main screen
        row(list, 0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index 1 of the language list is the traditional option. The item click selects it, and
        // the positive button confirms.
        assertEquals("繁體中文", dialog.getListView().getAdapter().getItem(1));
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After the traditional choice the stored convert type is 3. The simplified choice further
        // down gives 7.
        assertEquals(3, ReadSettingManager.getInstance().getConvertType());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // assertEquals compares the whole flag set, so the restart intent must carry exactly these
        // two flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        // The screens show the traditional resource texts
        assertTrue(shows(openDetail("1").getWindow().getDecorView(), "章節數", "類型", "狀態", "看過這本書的人還在看"));
        assertTrue(shows(Robolectric.buildActivity(MoreSettingActivity.class).setup().get().getWindow().getDecorView(), "閱讀設置", "音量鍵翻頁", "全屏顯示", "簡繁轉換"));
        // The restarted main screen is built from the restart intent. Its language dialog's title
        // and button must also be traditional.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        restarted.viewPager.setCurrentItem(2);
        pictures();
        row(fragment(restarted, MineFragment.class).recyclerView, 0).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "選擇語言", "確定"));
        // Simplified brings the simplified texts back
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(7, ReadSettingManager.getInstance().getConvertType());
        // After switching back, a fresh detail screen must show the simplified texts again.
        assertTrue(shows(openDetail("1").getWindow().getDecorView(), "章节数", "看过这本书的人还在看"));
    }

    @Test
    public void recommendedApps() throws Exception {
        // Feeding the stub list straight to ActionConsumer skips the network. Idling lets any
        // registered listeners run before the screens are built.
        new ActionConsumer(app, 0).accept(servedApps());
        idle();

        // The guess screen lists the apps with a weight above 0, heaviest first
        MineGuessActivity guess = Robolectric.buildActivity(MineGuessActivity.class).setup().get();
        pictures();
        RecyclerView list = guess.recyclerView.innerRecyclerView;
        // The expected order is by descending weight. The stub holds six apps, and one is left out
        // for a weight not above 0, as the six-stored versus five-listed counts in remoteConfig
        // show.
        String[] names = {"仙侠小说", "唐诗宋词", "武侠小说精选", "推理小说", "历史演义"};
        assertEquals(names.length, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(list, i), R.id.tv_app_name));
        }
        assertNotNull(((android.widget.ImageView) row(list, 0).findViewById(R.id.iv_app_logo)).getDrawable());
        row(list, 0).performClick();
        assertEquals(STORE + "com.solvonex.novel.xianxia", shadowOf(guess).getNextStartedActivity().getDataString());

        // The toolbar badge shows one of them and opens its store page
        assertEquals(View.VISIBLE, guess.floatingView.getVisibility());
        // Which app the badge shows is not fixed. The test therefore reads it from the view and
        // checks only that its weight is above 0 and that a click opens its page.
        WxReAppBean shown = guess.floatingView.bean;
        assertTrue(shown.getWeight() > 0);
        guess.floatingView.performClick();
        assertEquals(STORE + shown.getPkg(), shadowOf(guess).getNextStartedActivity().getDataString());

        // The shelf tile shows one too, and a tap opens its store page
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        pictures();
        RecyclerView shelf = fragment(main, BookshelfFragment.class).recyclerView.innerRecyclerView;
        View tile = shelf.findViewById(R.id.reapp_tv_name);
        assertTrue(tile.isShown());
        String tileName = ((TextView) tile).getText().toString();
        WxReAppBean tileApp = null;
        // The tile shows only a name, so its bean is found by name in the App's list. If names
        // repeated, the last match would win.
        for (WxReAppBean bean : app.getReAppList()) {
            if (bean.getName().equals(tileName)) {
                tileApp = bean;
            }
        }
        assertTrue(tileApp.getWeight() > 0);
        ((View) tile.getParent()).performClick();
        assertEquals(STORE + tileApp.getPkg(), shadowOf(main).getNextStartedActivity().getDataString());
        // Its border animation stops when the shelf is left, and a new one starts when it comes
        // back (started again here, since under Robolectric it ends early)
        ValueAnimator border = fragment(main, BookshelfFragment.class).shelfHolder.colorAnimator;
        border.start();
        mainController.pause();
        assertFalse(border.isStarted());
        mainController.resume();
        idle(100);
        assertNotSame(border, fragment(main, BookshelfFragment.class).shelfHolder.colorAnimator);
    }

    @Test
    public void remoteConfig() throws Exception {
        server = ReappServer.start(configPort(), REAPP_JSON);
        // No config is stored at the start, so whatever the list shows later must come from the
        // server fetch.
        assertEquals("", prefs().getString("re_app_json", ""));

        // The guess screen fetches the config in the background and lists it once it is stored
        MineGuessActivity guess = Robolectric.buildActivity(MineGuessActivity.class).setup().get();
        RecyclerView list = guess.recyclerView.innerRecyclerView;
        // waitFor polls until the background fetch has been stored and the list shows five rows.
        // Six apps are stored, and one is filtered out by weight.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(6, app.getReAppList().size());
        assertEquals(View.VISIBLE, guess.floatingView.getVisibility());
        // The instanceof guard turns a first item that is not a bean into null, so the equality
        // fails instead of throwing a ClassCastException.
        assertEquals("仙侠小说", guess.adapter.items.get(0) instanceof WxReAppBean
                ? ((WxReAppBean) guess.adapter.items.get(0)).getName() : null);
    }

    // ---------- rules ----------

    @Test
    public void configIsStoredOnlyWhenItPassesTheChecks() throws Exception {
        // Each of the three bad lists below must be rejected, leaving nothing stored, the version
        // unchanged and the list empty. Only then is the full list accepted.
        List<WxReAppBean> apps = servedApps();
        int version = App.reAppVersion;

        // Fewer than five apps
        new ActionConsumer(app, 0).accept(new ArrayList<>(apps.subList(0, 4)));
        // An id the app does not know
        List<WxReAppBean> unknown = new ArrayList<>(apps);
        // An app with id 99 replaces the third entry; the rest stay valid.
        unknown.set(2, bean("{\"id\":\"99\",\"pkg\":\"com.example.x\",\"name\":\"x\",\"weight\":5}"));
        new ActionConsumer(app, 0).accept(unknown);
        // An app without a package
        List<WxReAppBean> noPkg = new ArrayList<>(apps);
        noPkg.set(0, bean("{\"id\":\"1\",\"name\":\"x\",\"weight\":5}"));
        new ActionConsumer(app, 0).accept(noPkg);
        assertEquals("", prefs().getString("re_app_json", ""));
        // App.reAppVersion is static and can carry over between tests, so each check is relative
        // to the value read at the start.
        assertEquals(version, App.reAppVersion);
        assertTrue(app.getReAppList().isEmpty());

        new ActionConsumer(app, 0).accept(apps);
        assertEquals(version + 1, App.reAppVersion);
        assertEquals(6, app.getReAppList().size());
        // The pkg at index 1 is the one that tops the weight-sorted guess list. The App list keeps
        // the served order; only the guess screen sorts.
        assertEquals("com.solvonex.novel.xianxia", app.getReAppList().get(1).getPkg());
    }

    @Test
    public void unchangedConfigIsStoredOnceAndListenersRunOnce() throws Exception {
        // A one-element array lets the lambda change the count, since a captured local must be
        // effectively final.
        int[] runs = {0};
        app.registerCallback(() -> runs[0]++);
        int version = App.reAppVersion;
        new ActionConsumer(app, 0).accept(servedApps());
        idle();
        // The same list a second time must not store again, bump the version or run the callback.
        new ActionConsumer(app, 0).accept(servedApps());
        idle();
        assertEquals(version + 1, App.reAppVersion);
        assertEquals(1, runs[0]);
    }

    @Test
    public void guessListDropsAppsWithoutWeightAndSortsByWeight() throws Exception {
        // The weights are 5, 0, 90, -3 and 20. Dropping 0 and -3 and sorting the rest leaves c
        // (90), e (20) and a (5), which gives "cea".
        new ActionConsumer(app, 0).accept(gson().fromJson("["
                + "{\"id\":\"1\",\"pkg\":\"a\",\"name\":\"a\",\"weight\":5},"
                + "{\"id\":\"2\",\"pkg\":\"b\",\"name\":\"b\",\"weight\":0},"
                + "{\"id\":\"3\",\"pkg\":\"c\",\"name\":\"c\",\"weight\":90},"
                + "{\"id\":\"4\",\"pkg\":\"d\",\"name\":\"d\",\"weight\":-3},"
                + "{\"id\":\"5\",\"pkg\":\"e\",\"name\":\"e\",\"weight\":20}]",
                new TypeToken<List<WxReAppBean>>() {}.getType()));
        MineGuessActivity guess = Robolectric.buildActivity(MineGuessActivity.class).setup().get();
        StringBuilder order = new StringBuilder();
        for (Object item : guess.adapter.items) {
            order.append(((WxReAppBean) item).getName());
        }
        assertEquals("cea", order.toString());
        // App keeps its own order
        assertEquals("a", app.getReAppList().get(0).getName());
    }

    @Test
    public void deleteWithTheCheckboxAlsoDeletesTheCoverAndRemoveGoesThroughTheEvent() throws Exception {
        collect("2");
        collect("3");
        collect("4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the shelf load the three collected books before items are looked up.
        idle();
        BookshelfFragment shelf = fragment(main, BookshelfFragment.class);
        RecyclerView list = shelf.recyclerView.innerRecyclerView;
        File cover = File.createTempFile("cover", ".png");
        shelfBook(shelf, "2").setCover(cover.getPath());
        BookRecordBean record = new BookRecordBean();
        record.setBookId("2");
        BookRepository.getInstance().saveBookRecord(record);

        // Delete with the checkbox ticked also deletes the cover file
        itemShowing(list, "江湖夜雨").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        ArrayList<View> box = new ArrayList<>();
        // The checkbox is found by its string resource text and then clicked to tick it.
        confirm.getWindow().getDecorView().findViewsWithText(box, app.getString(R.string.nb_book_delete_file), View.FIND_VIEWS_WITH_TEXT);
        box.get(0).performClick();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(cover.exists());
        assertNull(BookRepository.getInstance().getCollBook("2"));
        assertNull(BookRepository.getInstance().getBookRecord("2"));
        assertNull(itemShowing(list, "江湖夜雨"));
        // The progress dialog it showed is closed again
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Remove from the shelf: the event is handled on the main thread, with a progress dialog while the database works
        itemShowing(list, "剑影长歌").performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Menu item 1 removes the book from the shelf. Its work goes through an event, so waitFor
        // polls until the adapter is down to one book.
        assertEquals("移出书架", menu.getListView().getAdapter().getItem(1));
        menu.getListView().performItemClick(null, 1, 1);
        waitFor(() -> shelf.adapter.books.size() == 1);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());
        assertNull(BookRepository.getInstance().getCollBook("3"));
        assertNull(itemShowing(list, "剑影长歌"));

        // A removal the database fails closes its progress dialog and leaves the book shown
        BookRepository.getInstance().session.getDatabase().close();
        itemShowing(list, "断桥残雪").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed instanceof ProgressDialog);
        waitFor(() -> !failed.isShowing());
        assertNotNull(itemShowing(list, "断桥残雪"));
    }

    // ---------- helpers ----------

    /** Whether each text shows somewhere under the root. */
    private static boolean shows(View root, String... texts) {
        // Returns false at the first text with no match. With no texts given, it returns true.
        for (String text : texts) {
            ArrayList<View> found = new ArrayList<>();
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (found.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** The shelf's own bean of the collected book. */
    private static CollBookBean shelfBook(BookshelfFragment shelf, String bid) {
        // bid.equals is used, so a bean with a null id does not throw. An unknown bid fails with
        // an AssertionError carrying the id.
        for (Object book : shelf.adapter.books) {
            if (bid.equals(((CollBookBean) book).get_id())) {
                return (CollBookBean) book;
            }
        }
        throw new AssertionError(bid);
    }

    private List<WxReAppBean> servedApps() throws Exception {
        // Reads the same stub file the server serves. The TypeToken gives Gson the element type,
        // so the list holds WxReAppBean objects.
        String json = new String(Files.readAllBytes(REAPP_JSON), StandardCharsets.UTF_8);
        return gson().fromJson(json, new TypeToken<List<WxReAppBean>>() {}.getType());
    }

    /**
     * Parses one bean from a JSON object. Fields absent from the JSON, such as pkg in the noPkg
     * case, are left unset.
     */
    private static WxReAppBean bean(String json) {
        return gson().fromJson(json, WxReAppBean.class);
    }

    private static Gson gson() {
        // A new default Gson is created on each call.
        return new Gson();
    }

    private int configPort() {
        // The port comes from the app's config base URL, so the server listens where the app
        // fetches. Uri.getPort returns -1 when the URL names no port.
        return android.net.Uri.parse(app.getString(R.string.config_base_url)).getPort();
    }

    private android.content.SharedPreferences prefs() {
        // These are the default shared preferences, where the config JSON is stored under
        // re_app_json.
        return PreferenceManager.getDefaultSharedPreferences(app);
    }
}
