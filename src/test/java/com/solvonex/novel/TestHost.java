package com.solvonex.novel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvonex.novel.model.bean.BooksBean;
import com.solvonex.novel.ui.activity.MainActivity;
import com.solvonex.novel.ui.activity.ReadActivity;
import com.solvonex.novel.ui.activity.WxBookDetailActivity;
import com.solvonex.novel.wx.WxBooksBean;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.books.BookAssetLoader;
import app.ui.listeners.WxDetailRunnable;
import app.storage.StorageConstants;

/**
 * What the screen tests share: the host's part of the start, waiting on the main thread, and the
 * app's own ways to a book's detail screen, the reader and the rows a list shows.
 */
final class TestHost {

    private TestHost() {
    }

    /** The host's part: Robolectric does not install the manifest's providers. */
    static App start() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        return (App) RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets Picasso deliver its images (it posts them 200 ms later). */
    static void pictures() {
        for (int i = 0; i < 5; i++) {
            idle(200);
            sleep(20);
        }
    }

    /** Runs the main looper until background work shows its result. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            sleep(10);
        }
        idle();
        assertTrue(done.getAsBoolean());
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
        }
    }

    /** The bundled book as the book mall hands it to the detail screen. */
    static WxBooksBean book(String bid) {
        for (Object each : BookAssetLoader.loadBooks(RuntimeEnvironment.getApplication())) {
            if (bid.equals(((BooksBean) each).getId())) {
                return BookAssetLoader.toWxBook((BooksBean) each);
            }
        }
        throw new AssertionError("no book " + bid);
    }

    static WxBookDetailActivity openDetail(String bid) {
        return openDetail(book(bid));
    }

    static WxBookDetailActivity openDetail(WxBooksBean book) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WxBookDetailActivity.class).putExtra("extra_book", book);
        WxBookDetailActivity activity = Robolectric.buildActivity(WxBookDetailActivity.class, intent).setup().get();
        pictures();
        return activity;
    }

    /** Waits until the detail screen's thread is done extracting the book's zip. */
    static void waitForExtraction(String bid) {
        File index = new File(StorageConstants.BOOK_DIR + bid + "/" + bid + ".json");
        waitFor(() -> index.exists() && Thread.getAllStackTraces().values().stream()
                .flatMap(Arrays::stream).noneMatch(frame -> frame.getClassName().equals(WxDetailRunnable.class.getName())));
    }

    /** The intent the detail screen's read button starts. */
    static Intent readIntent(WxBookDetailActivity detail) {
        detail.readButton.performClick();
        // startActivityForResult is recorded among the started activities too
        shadowOf(detail).getNextStartedActivityForResult();
        return shadowOf(detail).getNextStartedActivity();
    }

    /** Opens the book's detail screen and, once it has extracted the book, the reader from its read button. */
    static ActivityController<ReadActivity> read(String bid) {
        WxBookDetailActivity detail = openDetail(bid);
        waitForExtraction(bid);
        return launchReader(readIntent(detail));
    }

    static ActivityController<ReadActivity> launchReader(Intent intent) {
        ActivityController<ReadActivity> controller = Robolectric.buildActivity(ReadActivity.class, intent).setup();
        idle(500);
        return controller;
    }

    /** Adds the book to the shelf with its detail screen's button. */
    static void collect(String bid) {
        WxBookDetailActivity detail = openDetail(bid);
        detail.chaseButton.performClick();
        detail.finish();
    }

    static <T> T fragment(MainActivity main, Class<T> type) {
        for (Object fragment : main.fragmentList) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type);
    }

    /** A tap at the given fractions of the view's width and height. */
    static void tapAt(View view, float fx, float fy) {
        float x = view.getWidth() * fx;
        float y = view.getHeight() * fy;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(500);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The list row at the adapter position, laid out on the 720x1280 screen. */
    static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown list row whose texts include the given one, or null. */
    static View itemShowing(RecyclerView list, String title) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty() && row.isShown()) {
                return row;
            }
        }
        return null;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }
}
