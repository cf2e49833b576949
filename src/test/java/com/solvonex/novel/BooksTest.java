/*
 * Robolectric tests that drive the book mall tab and the book detail screen on a 360x640dp xhdpi
 * configuration with native graphics, then check the rules underneath them: reading the bundled
 * book list from assets, picking covers, adding to and removing from the shelf through
 * BookRepository, recommendations, and unpacking a book's zip into StorageConstants.BOOK_DIR. Each
 * test begins with TestHost.start() and a cleared BookAssetLoader.cachedBooks, so the list is
 * parsed again from the assets of whichever context is passed. Screens are built with Robolectric
 * activity controllers, and the intents they start are read back through shadowOf rather than
 * launched. The helpers at the end build a context holding a substitute books.json and compare
 * images by one sampled pixel.
 */
package com.solvonex.novel;

import static com.solvonex.novel.TestHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvonex.novel.model.bean.BooksBean;
import com.solvonex.novel.model.bean.CollBookBean;
import com.solvonex.novel.model.local.BookRepository;
import com.solvonex.novel.ui.activity.MainActivity;
import com.solvonex.novel.ui.activity.ReadActivity;
import com.solvonex.novel.ui.activity.WxBookDetailActivity;
import com.solvonex.novel.widget.ReboundScrollView;
import com.solvonex.novel.wuxia02.R;
import com.solvonex.novel.wx.WxBooksBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.books.BookAssetLoader;
import app.data.ContextCallable;
import app.home.tabs.BookShelfFragment;
import app.storage.StorageConstants;

/**
 * The book mall and the book detail driven through the screens, then the rules
 * they rest on: the bundled list, covers, the shelf database, the recommendations and the
 * extraction of a book.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BooksTest {

    /**
     * Context returned by TestHost.start(); used to resolve drawables and as the delegate for the
     * wrapped asset contexts.
     */
    private Context app;

    @Before
    public void setUp() {
        app = TestHost.start();
        // The static cache is cleared so this test parses the list itself; otherwise a list cached
        // by an earlier test, possibly from a substitute books.json, would carry over.
        BookAssetLoader.cachedBooks = null;
    }

    // ---------- through the screens ----------

    @Test
    public void bookMall() {
        // setup() runs create, start, resume and visible, so the tab layout exists before a tab is
        // selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the second tab is expected to bring up the BookShelfFragment looked up below.
        main.tabLayout.getTabAt(1).select();
        idle();
        BookShelfFragment shown = fragment(main, BookShelfFragment.class);
        // The bundled books load in the background into the grid
        waitFor(() -> shown.adapter.getItemCount() == 6);
        assertEquals(1, shown.refreshLayout.status);
        RecyclerView grid = shown.recyclerView;
        pictures();
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        assertEquals("青锋录", text(first.itemView, R.id.book_brief_tv_title));
        assertEquals("作者：林墨", text(first.itemView, R.id.book_brief_tv_msg));
        // Covers are compared by the colour of pixel (4,4) rather than by object, because the view
        // and context.getDrawable hold different drawable instances.
        assertEquals(pixel(app, R.drawable.wxbook1), pixel(first.itemView.findViewById(R.id.book_brief_iv_portrait)));
        // Position 2 is the third bundled book; the click below opens it.
        RecyclerView.ViewHolder third = grid.findViewHolderForAdapterPosition(2);
        assertEquals("剑影长歌", text(third.itemView, R.id.book_brief_tv_title));

        // A tap opens that book's detail
        third.itemView.performClick();
        // Robolectric only records the started intent; getNextStartedActivity pops it so its
        // target and extras can be checked.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WxBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the book as a Serializable WxBooksBean under "extra_book"; the third
        // list entry carries bid "3".
        WxBooksBean book = (WxBooksBean) detail.getSerializableExtra("extra_book");
        assertEquals("3", book.getBid());
        assertEquals("剑影长歌", book.getBookname());
    }

    @Test
    public void bookDetail() throws Exception {
        WxBookDetailActivity activity = openDetail("1");
        // Cover, title, author, chapter count and brief
        assertEquals("青锋录", activity.titleView.getText().toString());
        assertEquals("林墨", activity.authorView.getText().toString());
        // The follower-count view is filled with the chapter count, 3 for book "1".
        assertEquals("3", activity.followerCountView.getText().toString());
        assertTrue(activity.briefView.getText().toString().startsWith("少年沈青自雁荡山下拾得一柄无名古剑"));
        // the description's line break shows
        assertTrue(activity.briefView.getText().toString().contains("旧案。\n\r剑出青锋"));
        assertEquals(pixel(app, R.drawable.wxbook1), pixel(activity.coverImage));
        assertEquals("书籍详情", activity.getSupportActionBar().getTitle().toString());

        // The brief expands and collapses
        activity.briefView.performClick();
        // Expanding lifts the line limit to Integer.MAX_VALUE; the second click further down
        // brings it back to 4.
        assertEquals(Integer.MAX_VALUE, activity.briefView.getMaxLines());
        // Pulled down at the top, the grown content follows the finger at its new size, then
        // springs back to its resting place below the scroll view's padding
        View content = activity.briefView;
        // Walks up from the brief to the direct child of the ReboundScrollView, the view the
        // rebound moves.
        while (!(content.getParent() instanceof ReboundScrollView)) {
            content = (View) content.getParent();
        }
        ReboundScrollView scroll = (ReboundScrollView) content.getParent();
        // A top padding of 30px gives the content a known resting top; idle() lets the new layout
        // happen.
        scroll.setPadding(0, 30, 0, 0);
        idle();
        // A drag from y=10 to y=110 is 100px; the expected top of 80 is the 30px padding plus 50,
        // so the content follows at half the finger's distance.
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 110, 0));
        assertEquals(80, content.getTop());
        // Height equal to measured height shows the offset content keeps its expanded size instead
        // of the size it had before the brief grew.
        assertEquals(content.getMeasuredHeight(), content.getHeight());
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 110, 0));
        // Advancing the clock by one second lets the spring-back run out; computeScroll then
        // applies the final position, which is back at the 30px padding.
        idle(1000);
        scroll.computeScroll();
        assertEquals(30, content.getTop());
        activity.briefView.performClick();
        assertEquals(4, activity.briefView.getMaxLines());

        // Add to the shelf, then remove again; the button follows
        TextView chase = activity.chaseButton;
        assertEquals("加入书架", chase.getText().toString());
        // Adding stores the book in BookRepository under its bid and switches the label to the
        // remove text.
        chase.performClick();
        assertNotNull(BookRepository.getInstance().getCollBook("1"));
        assertEquals("青锋录", BookRepository.getInstance().getCollBook("1").getTitle());
        assertEquals("移出书架", chase.getText().toString());
        // Kept so the check after removal can show the compound icon changed back.
        Drawable removeIcon = chase.getCompoundDrawables()[0];
        chase.performClick();
        assertNull(BookRepository.getInstance().getCollBook("1"));
        assertEquals("加入书架", chase.getText().toString());
        assertNotEquals(removeIcon, chase.getCompoundDrawables()[0]);

        // Start reading opens the reader with the book; a collected return shows "keep reading"
        assertEquals("开始阅读", activity.readButton.getText().toString());
        activity.readButton.performClick();
        // The reader is started for a result, so the detail can update its buttons from the flag
        // the reader returns.
        Intent read = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("1", ((CollBookBean) read.getParcelableExtra("extra_coll_book")).get_id());
        // The default of true makes the check fail if the extra is absent; the book is not
        // collected here because it was removed above.
        assertFalse(read.getBooleanExtra("extra_is_collected", true));
        // Delivers the reader's RESULT_OK with result_is_collected true; the detail then switches
        // to keep reading and to the remove label.
        shadowOf(activity).receiveResult(read, Activity.RESULT_OK, new Intent().putExtra("result_is_collected", true));
        assertEquals("继续阅读", activity.readButton.getText().toString());
        assertEquals("移出书架", chase.getText().toString());

        // Other books are recommended; a tap opens that one's detail in place of this one
        RecyclerView recommend = activity.recommendRecyclerView;
        int count = recommend.getAdapter().getItemCount();
        // Either 3 or 4 recommendations are accepted.
        assertTrue(count >= 3 && count <= 4);
        Set<String> ids = new HashSet<>();
        for (Object item : activity.recommendAdapter.items) {
            ids.add(((BooksBean) item).getId());
        }
        // Equal sizes mean no book appears twice, and the current book "1" is never among them.
        assertEquals(count, ids.size());
        assertFalse(ids.contains("1"));
        RecyclerView.ViewHolder other = recommend.findViewHolderForAdapterPosition(0);
        String otherTitle = text(other.itemView, R.id.book_brief_tv_title);
        other.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WxBookDetailActivity.class.getName(), next.getComponent().getClassName());
        WxBooksBean nextBook = (WxBooksBean) next.getSerializableExtra("extra_book");
        assertEquals(otherTitle, nextBook.getBookname());
        assertNotEquals("1", nextBook.getBid());
        assertTrue(activity.isFinishing());
        // a recommendation row shows a description as plain text, and the loading image for a
        // book without a cover
        List<BooksBean> rows = BookAssetLoader.loadBooks(app);
        rows.get(0).setYesterdayBuy("");
        activity.recommendAdapter.setItems(rows);
        pictures();
        View row = recommend.findViewHolderForAdapterPosition(0).itemView;
        // The detail brief keeps the "\n\r" pair, while the row's plain text holds only "\n"
        // between the two sentences.
        assertTrue(text(row, R.id.book_brief_tv_brief).contains("旧案。\n剑出青锋"));
        assertEquals(pixel(app, R.drawable.ic_book_loading), pixel((ImageView) row.findViewById(R.id.book_brief_iv_portrait)));

        // The book's zip is extracted to storage: chapter index and chapter texts
        waitForExtraction("1");
        File index = new File(StorageConstants.BOOK_DIR + "1/1.json");
        assertTrue(new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8).contains("第一章 雾中客"));
        assertTrue(new File(StorageConstants.BOOK_DIR + "1/第三章 夜渡.nb").exists());
    }

    // ---------- rules ----------

    @Test
    public void brokenOrEmptyBookListGivesNoBooks() throws Exception {
        // Three inputs: truncated JSON, an empty array, and an entry with no author field; each
        // must make getBooks return null instead of a partial list.
        for (String json : new String[]{"[{\"bid\":\"1\",\"bookname\":", "[]", "[{\"bid\":\"1\",\"bookname\":\"缺作者\",\"chaptercount\":1,\"bookDesc\":\"\"}]"}) {
            // Reset each round so the new context's books.json is parsed rather than the previous
            // result.
            BookAssetLoader.cachedBooks = null;
            Context context = withBooksJson(json);
            assertNull(BookAssetLoader.getBooks(context));
            // The mall's load reports it as an error
            try {
                // Single.fromCallable signals a NullPointerException when its callable returns
                // null, and blockingGet rethrows it; any other outcome reaches the AssertionError,
                // which the catch does not swallow.
                io.reactivex.Single.fromCallable(new ContextCallable(context, 1)).blockingGet();
                throw new AssertionError("no error for " + json);
            } catch (NullPointerException expected) {
                // the list is null
            }
        }
        // The real list is read after a failure
        BookAssetLoader.cachedBooks = null;
        // After the failed reads the real assets still give all 6 books, so a failure leaves
        // nothing in the cache.
        assertEquals(6, BookAssetLoader.getBooks(app).size());
    }

    @Test
    public void bookWithoutCoverShowsTheLoadingImage() throws Exception {
        // Bid 99 has no bundled cover, while bid 2 has wxbook2.
        Context context = withBooksJson("[{\"bid\":\"99\",\"bookname\":\"无名\",\"author\":\"佚名\",\"chaptercount\":1,\"bookDesc\":\"无\"},"
                + "{\"bid\":\"2\",\"bookname\":\"江湖夜雨\",\"author\":\"苏晚\",\"chaptercount\":2,\"bookDesc\":\"夜雨\"}]");
        List<BooksBean> books = BookAssetLoader.getBooks(context);
        assertEquals(2, books.size());
        // A book without a bundled cover gets ic_book_loading's id, as a decimal string, in place
        // of a cover.
        assertEquals("" + R.drawable.ic_book_loading, books.get(0).getYesterdayBuy());
        assertEquals("" + R.drawable.wxbook2, books.get(1).getYesterdayBuy());

        // Its detail screen shows the loading image as the cover
        WxBookDetailActivity activity = openDetail(BookAssetLoader.toWxBook(books.get(0)));
        assertEquals("无名", activity.titleView.getText().toString());
        assertEquals(pixel(app, R.drawable.ic_book_loading), pixel(activity.coverImage));
    }

    @Test
    public void extractionKeepsExistingFiles() throws Exception {
        // The directory is created before listFiles, which returns null for a directory that does
        // not exist; emptying it leaves only the file written below before extraction runs.
        File dir = new File(StorageConstants.BOOK_DIR + "2");
        dir.mkdirs();
        for (File file : dir.listFiles()) {
            file.delete();
        }
        // Same name as the zip's first chapter but different text; extraction must keep it while
        // still writing the second chapter.
        File chapter = new File(dir, "第一回 雨夜客栈.nb");
        try (FileOutputStream out = new FileOutputStream(chapter)) {
            out.write("我自己的文字".getBytes(StandardCharsets.UTF_8));
        }
        openDetail("2");
        waitForExtraction("2");
        File second = new File(dir, "第二回 第八个人.nb");
        assertEquals("我自己的文字", new String(Files.readAllBytes(chapter.toPath()), StandardCharsets.UTF_8));
        assertTrue(new String(Files.readAllBytes(second.toPath()), StandardCharsets.UTF_8).startsWith("推门进来的是个年轻女子"));
    }

    // ---------- helpers ----------

    /** A context whose assets hold only the given books.json. */
    private Context withBooksJson(String json) throws Exception {
        // A temporary zip laid out like an APK, with books.json under assets/, so an AssetManager
        // can load it as an asset path.
        File apk = File.createTempFile("books", ".zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/books.json"));
            zip.write(json.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        // AssetManager's constructor and addAssetPath are not public API, so both are reached by
        // reflection.
        AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getAbsolutePath());
        // Only getAssets is overridden; everything else goes to app, so resources and drawables
        // still come from the real app.
        return new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
    }

    /**
     * Samples pixel (4,4) of the shown drawable; a drawable that is not a BitmapDrawable throws
     * ClassCastException and fails the test.
     */
    private static int pixel(ImageView view) {
        Drawable drawable = view.getDrawable();
        return ((BitmapDrawable) drawable).getBitmap().getPixel(4, 4);
    }

    /**
     * Same sample taken from a freshly loaded resource, as the expected value for the view version
     * above.
     */
    private static int pixel(Context context, int drawableId) {
        return ((BitmapDrawable) context.getDrawable(drawableId)).getBitmap().getPixel(4, 4);
    }
}
