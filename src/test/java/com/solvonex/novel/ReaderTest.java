/*
 * Robolectric tests for the reader screen and its more-settings screen, driven through taps,
 * swipes, key events and activity results on a 360x640dp xhdpi configuration, followed by checks
 * of the BookPageLoader rules: splitting chapters into pages, the first and last page of a book,
 * saving and restoring the reading record, and empty or absent chapter indexes. Each test reaches
 * the reader through TestHost helpers such as openDetail, readIntent, launchReader and read, then
 * inspects the state fields of the activity's readController directly rather than the screen.
 * Chapter texts are read from StorageConstants.BOOK_CACHE_PATH/<bid>/<chapter>.nb to compare
 * against what the loader paged. The private helpers synthesise swipes, draw frames so animations
 * finish, and count inked pixels against the page background.
 */
package com.solvonex.novel;

import static com.solvonex.novel.TestHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solvonex.novel.model.bean.BookRecordBean;
import com.solvonex.novel.model.local.BookRepository;
import com.solvonex.novel.model.local.ReadSettingManager;
import com.solvonex.novel.ui.activity.MoreSettingActivity;
import com.solvonex.novel.ui.activity.ReadActivity;
import com.solvonex.novel.ui.activity.WxBookDetailActivity;
import com.solvonex.novel.wuxia02.R;
import com.solvonex.novel.wx.WxBooksBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import common.StorageConstants;
import loader.BookPageLoader;
import loader.PageInfo;
import loader.PageLoader;
import loader.ReadMode;

/**
 * The reader and more settings, driven through the screens, then the paging,
 * book-edge, reading-record and chapter-index rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderTest {

    /**
     * Context returned by TestHost.start(); used to resolve colours.
     */
    private Context app;

    @Before
    public void setUp() {
        app = TestHost.start();
    }

    // ---------- through the screens ----------

    @Test
    public void reader() throws Exception {
        // A book of the mall: its detail screen's read button opens the reader
        WxBookDetailActivity detail = openDetail("1");
        // Extraction has to finish before the reader opens, or the chapter files would not be on
        // disk yet.
        waitForExtraction("1");
        Intent intent = readIntent(detail);
        assertEquals(ReadActivity.class.getName(), intent.getComponent().getClassName());

        ReadActivity activity = launchReader(intent).get();
        // readController is the reader's BookPageLoader; currentChapter, status, currentPages and
        // currentPage are read straight from it.
        BookPageLoader loader = activity.readController;
        // The first chapter's title and text on pages
        assertEquals(0, loader.currentChapter);
        assertEquals(PageLoader.STATUS_FINISH, loader.status);
        assertTrue(loader.currentPages.size() > 1);
        assertEquals("第一章 雾中客", loader.currentPage.lines.get(0));
        assertTrue(loader.currentPage.lines.size() > loader.currentPage.titleLines);
        // The view shows it: text drawn on the page background
        assertTrue(countInk(activity.pageView, loader.bgColor) > 1000);

        // A tap in the middle shows the menus, another hides them
        tapAt(activity.pageView, 0.5f, 0.5f);
        assertEquals(View.VISIBLE, activity.topMenuAppBar.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomMenu.getVisibility());
        tapAt(activity.pageView, 0.5f, 0.5f);
        assertEquals(View.GONE, activity.topMenuAppBar.getVisibility());

        // Tapping the right edge and swiping turn pages
        tapAt(activity.pageView, 0.9f, 0.5f);
        // position is the 0-based page index within the current chapter.
        assertEquals(1, loader.currentPage.position);
        // A swipe from 0.8 to 0.2 of the width goes forward one page; the reverse swipe goes back
        // one.
        swipe(activity.pageView, 0.8f, 0.2f);
        assertEquals(2, loader.currentPage.position);
        swipe(activity.pageView, 0.2f, 0.8f);
        assertEquals(1, loader.currentPage.position);

        // The seek bar jumps to a page
        tapAt(activity.pageView, 0.5f, 0.5f);
        SeekBar seekBar = activity.chapterProgressBar;
        // The seek bar's max is the last page index, so progress maps one-to-one onto page
        // positions.
        assertEquals(loader.currentPages.size() - 1, seekBar.getMax());
        seekBar.setProgress(seekBar.getMax());
        // Setting the progress does not jump on its own; the listener's onStopTrackingTouch is
        // invoked as a finger lift would.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(loader.currentPages.size() - 1, loader.currentPage.position);

        // Turning on from the last page crosses into the next chapter
        tapAt(activity.pageView, 0.5f, 0.5f);
        tapAt(activity.pageView, 0.9f, 0.5f);
        assertEquals(1, loader.currentChapter);
        // Crossing forward lands on page 0 of the next chapter.
        assertEquals(0, loader.currentPage.position);
        assertEquals("第二章 青石渡", loader.currentPage.title);

        // Previous and next chapter; next does nothing on the last one
        activity.nextChapterView.performClick();
        assertEquals(2, loader.currentChapter);
        activity.nextChapterView.performClick();
        assertEquals(2, loader.currentChapter);
        activity.preChapterView.performClick();
        assertEquals(1, loader.currentChapter);

        // The drawer lists the chapters with the current one marked, and jumps on tap
        activity.categoryView.performClick();
        // The drawer opens with an animation; drawing frames lets it finish before isDrawerOpen is
        // checked.
        render(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(activity.categoryListView));
        ListView list = activity.categoryListView;
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(1, activity.chapterAdapter.selectedPosition);
        // getView with a null convertView builds a fresh row; its selected state marks the current
        // chapter, index 1.
        TextView marked = (TextView) list.getAdapter().getView(1, null, list);
        assertTrue(marked.isSelected());
        assertEquals("第二章 青石渡", marked.getText().toString());
        // A click on row 0 jumps to chapter 0, page 0, and closes the drawer.
        list.performItemClick(null, 0, 0);
        render(activity);
        assertEquals(0, loader.currentChapter);
        assertEquals(0, loader.currentPage.position);
        assertFalse(activity.drawerLayout.isDrawerOpen(activity.categoryListView));

        // Night mode switches the colours and the button's text
        String nightText = activity.nightModeView.getText().toString();
        activity.nightModeView.performClick();
        assertTrue(loader.isNightMode);
        // pageView.bgColor becomes the resolved colour of ReadMode.NIGHT's background resource.
        assertEquals(ContextCompat.getColor(app, ReadMode.NIGHT.bgColor), activity.pageView.bgColor);
        assertFalse(nightText.equals(activity.nightModeView.getText().toString()));
        activity.nightModeView.performClick();
        assertFalse(loader.isNightMode);
        assertEquals(nightText, activity.nightModeView.getText().toString());

        // The brief opens the book's detail
        activity.briefView.performClick();
        Intent brief = shadowOf(activity).getNextStartedActivity();
        assertEquals(WxBookDetailActivity.class.getName(), brief.getComponent().getClassName());

        // Back on an uncollected book offers the shelf; yes puts it there
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("result_is_collected", false));
        assertNotNull(BookRepository.getInstance().getCollBook("1"));
    }

    @Test
    public void moreSettings() {
        ReadActivity activity = read("1").get();

        // The settings dialog: brightness by hand, then the system's
        tapAt(activity.pageView, 0.5f, 0.5f);
        activity.settingView.performClick();
        idle(500);
        Dialog dialog = activity.settingDialog;
        assertTrue(dialog.isShowing());
        SeekBar brightness = dialog.findViewById(R.id.read_setting_sb_brightness);
        // Progress 51 is stored as is; the window brightness of 0.2 the test expects equals
        // 51/255, checked within 0.01.
        brightness.setProgress(51);
        shadowOf(brightness).getOnSeekBarChangeListener().onStopTrackingTouch(brightness);
        assertEquals(51, ReadSettingManager.getInstance().getBrightness());
        assertEquals(0.2f, activity.getWindow().getAttributes().screenBrightness, 0.01f);
        dialog.findViewById(R.id.read_setting_cb_brightness_auto).performClick();
        assertTrue(ReadSettingManager.getInstance().isBrightnessAuto());
        // A negative screenBrightness, such as WindowManager's BRIGHTNESS_OVERRIDE_NONE (-1),
        // hands brightness back to the system.
        assertTrue(activity.getWindow().getAttributes().screenBrightness < 0);

        // A background style
        RecyclerView styles = dialog.findViewById(R.id.read_setting_rv_bg);
        // The dialog's list gets no layout pass here, so it is measured and laid out by hand to
        // create child views; child 1 is the BG_1 style.
        styles.measure(0, 0);
        styles.layout(0, 0, 1000, 200);
        styles.getChildAt(1).performClick();
        assertEquals(ReadMode.BG_1, ReadSettingManager.getInstance().getPageStyle());
        assertEquals(ContextCompat.getColor(app, ReadMode.BG_1.bgColor), activity.pageView.bgColor);

        // More settings, for result 1
        dialog.findViewById(R.id.read_setting_tv_more).performClick();
        // More settings is started for a result with request code 1 and is then built from that
        // same intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, forResult.requestCode);
        MoreSettingActivity more = Robolectric.buildActivity(MoreSettingActivity.class, forResult.intent).setup().get();
        // The volume switch is flipped and, if it started on, flipped back, so volume page turning
        // ends up on whatever was stored before.
        boolean volume = ReadSettingManager.getInstance().isVolumeTurnPage();
        more.findViewById(R.id.more_setting_rl_volume).performClick();
        assertEquals(!volume, ((SwitchCompat) more.findViewById(R.id.more_setting_sc_volume)).isChecked());
        if (volume) {
            more.findViewById(R.id.more_setting_rl_volume).performClick();
        }
        assertTrue(ReadSettingManager.getInstance().isVolumeTurnPage());
        more.findViewById(R.id.more_setting_rl_full_screen).performClick();
        // Full screen is only checked for agreement between the stored setting and its switch.
        assertTrue(ReadSettingManager.getInstance().isFullScreen() == ((SwitchCompat) more.findViewById(R.id.more_setting_sc_full_screen)).isChecked());
        Spinner spinner = more.findViewById(R.id.more_setting_sc_convert_type);
        // Spinner positions 1 and 0 store convert types 3 and 7; idle lets the selection listener
        // run.
        spinner.setSelection(1);
        idle(500);
        assertEquals(3, ReadSettingManager.getInstance().getConvertType());
        spinner.setSelection(0);
        idle(500);
        assertEquals(7, ReadSettingManager.getInstance().getConvertType());

        // Back in the reader the settings are read: volume keys turn pages
        dialog.dismiss();
        shadowOf(activity).receiveResult(forResult.intent, android.app.Activity.RESULT_OK, null);
        assertEquals(ReadSettingManager.getInstance().isFullScreen(), activity.isFullScreen);
        BookPageLoader loader = activity.readController;
        assertEquals(0, loader.currentPage.position);
        // With volume paging on, volume down goes forward one page and volume up back one, and
        // onKeyDown returns true for the consumed key.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(1, loader.currentPage.position);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(0, loader.currentPage.position);
    }

    // ---------- rules ----------

    @Test
    public void pagesLongAndShortChapters() throws Exception {
        ReadActivity activity = read("1").get();
        BookPageLoader loader = activity.readController;
        String text = readText("1", "第一章 雾中客");
        // The long chapter spreads over pages; together they hold the whole text, in order
        assertTrue(loader.currentPages.size() > 2);
        // Paging breaks lines again and may change indentation, so whitespace and U+3000 are
        // removed from both sides before the texts are compared.
        assertEquals(strip(text), strip(joinText(loader)));
        for (PageInfo page : loader.currentPages) {
            assertFalse(page.lines.isEmpty());
            assertTrue(page.lines.size() <= loader.visibleHeight / loader.textSize);
            for (String line : page.lines) {
                // Each trimmed line must fit visibleWidth, with 1px of slack for measurement
                // rounding.
                assertTrue(loader.textPaint.measureText(line.trim()) <= loader.visibleWidth + 1);
            }
        }
        // Only the first page carries the one-line title.
        assertEquals(1, loader.currentPages.get(0).titleLines);
        // The short one fits one page
        activity.nextChapterView.performClick();
        assertEquals(1, loader.currentPages.size());
        assertEquals(strip(readText("1", "第二章 青石渡")), strip(joinText(loader)));
    }

    @Test
    public void firstAndLastPageOfTheBook() {
        ReadActivity activity = read("1").get();
        BookPageLoader loader = activity.readController;
        // Nothing before the first page
        tapAt(activity.pageView, 0.1f, 0.5f);
        assertEquals(0, loader.currentChapter);
        assertEquals(0, loader.currentPage.position);
        activity.preChapterView.performClick();
        assertEquals(0, loader.currentChapter);
        // Back across a chapter start lands on the previous chapter's last page
        activity.nextChapterView.performClick();
        tapAt(activity.pageView, 0.1f, 0.5f);
        assertEquals(0, loader.currentChapter);
        assertEquals(loader.currentPages.size() - 1, loader.currentPage.position);
        // Nothing after the last page of the last chapter
        activity.nextChapterView.performClick();
        activity.nextChapterView.performClick();
        assertEquals(2, loader.currentChapter);
        int last = loader.currentPages.size() - 1;
        for (int i = 0; i < last; i++) {
            // Calling turnPage(2) `last` times reaches the final page, so each call moves forward
            // one page.
            activity.pageView.turnPage(2);
        }
        assertEquals(last, loader.currentPage.position);
        // One more forward turn on the book's last page leaves chapter and page unchanged.
        activity.pageView.turnPage(2);
        assertEquals(2, loader.currentChapter);
        assertEquals(last, loader.currentPage.position);
    }

    @Test
    public void recordIsSavedAndRestored() {
        // The book is shelved first, so the shelf entry whose last chapter is checked below
        // exists.
        collect("1");
        ActivityController<ReadActivity> first = read("1");
        BookPageLoader loader = first.get().readController;
        tapAt(first.get().pageView, 0.9f, 0.5f);
        tapAt(first.get().pageView, 0.9f, 0.5f);
        assertEquals(2, loader.currentPage.position);
        // Pausing through destroying the reader writes the record, which is then read back from
        // BookRepository.
        first.pause().stop().destroy();

        BookRecordBean record = BookRepository.getInstance().getBookRecord("1");
        assertEquals(0, record.getChapter());
        assertEquals(2, record.getPagePos());
        // The shelf entry's last chapter is the title of the chapter being read.
        assertEquals("第一章 雾中客", BookRepository.getInstance().getCollBook("1").getLastChapter());

        ActivityController<ReadActivity> second = read("1");
        assertEquals(0, second.get().readController.currentChapter);
        assertEquals(2, second.get().readController.currentPage.position);
        // A record in a later chapter reopens that chapter
        second.get().nextChapterView.performClick();
        second.pause().stop().destroy();
        ReadActivity third = read("1").get();
        assertEquals(1, third.readController.currentChapter);
        assertEquals("第二章 青石渡", third.readController.currentPage.title);
    }

    @Test
    public void emptyOrMissingChapterIndex() throws Exception {
        // A book whose zip is missing: nothing is extracted, no index at all
        WxBooksBean unknown = book("1");
        // A copy of book "1" with bid 900, for which no zip is extracted.
        unknown.setBid("900");
        WxBookDetailActivity detail = openDetail(unknown);
        // collected, so leaving the reader stores the book
        detail.chaseButton.performClick();
        Intent intent = readIntent(detail);
        File dir = new File(StorageConstants.BOOK_CACHE_PATH + "900");
        // Deleting the index makes sure the first reader meets no index at all; delete simply
        // returns false if there is none.
        new File(dir, "900.json").delete();
        ReadActivity missing = launchReader(intent).get();
        assertTrue(missing.readController.chapterList.isEmpty());
        assertEquals(PageLoader.STATUS_CATEGORY_EMPTY, missing.readController.status);
        // With no chapters, neither next chapter nor a forward tap moves off chapter 0 or throws.
        missing.nextChapterView.performClick();
        tapAt(missing.pageView, 0.9f, 0.5f);
        assertEquals(0, missing.readController.currentChapter);
        // An empty index
        dir.mkdirs();
        // An index holding an empty JSON array.
        Files.write(new File(dir, "900.json").toPath(), "[]".getBytes(StandardCharsets.UTF_8));
        ActivityController<ReadActivity> emptyReader = launchReader(intent);
        ReadActivity empty = emptyReader.get();
        assertEquals(PageLoader.STATUS_CATEGORY_EMPTY, empty.readController.status);
        assertEquals(0, empty.chapterAdapter.getCount());
        // leaving it keeps the book on the shelf, with no last chapter
        emptyReader.pause();
        assertNull(BookRepository.getInstance().getCollBook("900").getLastChapter());
        // An index whose chapter text is missing shows the error, not a crash
        Files.write(new File(dir, "900.json").toPath(), "[{\"ChapterName\":\"无\",\"Chapter_ID\":\"1\"}]".getBytes(StandardCharsets.UTF_8));
        ReadActivity noText = launchReader(intent).get();
        assertEquals(1, noText.chapterAdapter.getCount());
        assertEquals(PageLoader.STATUS_ERROR, noText.readController.status);
    }

    // ---------- helpers ----------

    private static String readText(String bid, String chapter) throws Exception {
        // Builds BOOK_CACHE_PATH + bid, then the chapter title plus ".nb"; for bid "1" and the
        // first chapter that is <cache>1/<title>.nb.
        return new String(Files.readAllBytes(Paths.get(StorageConstants.BOOK_CACHE_PATH + bid, chapter + ".nb")), StandardCharsets.UTF_8);
    }

    /**
     * Rebuilds the chapter body from the pages by skipping each page's title lines, for comparison
     * with the file text.
     */
    private static String joinText(BookPageLoader loader) {
        StringBuilder sb = new StringBuilder();
        for (PageInfo page : loader.currentPages) {
            for (int i = page.titleLines; i < page.lines.size(); i++) {
                sb.append(page.lines.get(i));
            }
        }
        return sb.toString();
    }

    private static String strip(String text) {
        return text.replaceAll("[\\s\u3000]", "");
    }

    /**
     * Five moves 20ms apart, then UP at 150ms; from 0.8 to 0.2 the moves pass through x = 0.68,
     * 0.56, 0.44, 0.32 and 0.2 of the width.
     */
    private static void swipe(View view, float fromX, float toX) {
        float y = view.getHeight() * 0.5f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() * fromX, y, 0));
        for (int i = 1; i <= 5; i++) {
            float x = view.getWidth() * (fromX + (toX - fromX) * i / 5);
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, view.getWidth() * toX, y, 0));
        // Lets the page-turn animation finish before the caller checks the page.
        idle(500);
    }

    /** Draws frames for a second, as the screen would, so that animations run to their end. */
    private static void render(android.app.Activity activity) {
        // Each loop advances the main looper by 16ms and draws the decor view, so 60 frames cover
        // about one second of animation.
        View decor = activity.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(new android.graphics.Canvas(bitmap));
        }
    }

    /** Pixels clearly off the background colour. */
    private static int countInk(View view, int background) {
        // Draws the view into a bitmap, then samples every second pixel in each direction.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                int pixel = bitmap.getPixel(x, y);
                int diff = Math.abs(android.graphics.Color.red(pixel) - android.graphics.Color.red(background))
                        + Math.abs(android.graphics.Color.green(pixel) - android.graphics.Color.green(background))
                        + Math.abs(android.graphics.Color.blue(pixel) - android.graphics.Color.blue(background));
                // The summed RGB distance must exceed 90 to count, so faint antialiasing near the
                // background is ignored; on a white (255,255,255) background a grey of
                // (200,200,200) scores 165 and counts, while (230,230,230) scores 75 and does not.
                if (diff > 90) {
                    count++;
                }
            }
        }
        return count;
    }
}
