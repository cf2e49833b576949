/*
 * Splits a book's chapters into pages and draws them on a PageView. A subclass's fetch supplies
 * the pages of one chapter, usually through loadPages, and dealLoadPageList stores them in
 * currentPages together with a status. previousPages and nextPages keep the neighbouring chapters,
 * so moving one chapter swaps lists instead of reading again, and preloadNextChapter fills
 * nextPages on an io thread. prev and next move currentPage, record a cancel point and ask the
 * view to redraw. prepareDisplay has to give sizes before anything is paged, since line breaking
 * uses visibleWidth and visibleHeight.
 */
package loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import app.ui.sheet.ViewActionHandler;

import com.solvonex.novel.model.bean.BookRecordBean;
import com.solvonex.novel.model.bean.CollBookBean;
import com.solvonex.novel.model.local.ReadSettingManager;
import com.solvonex.novel.widget.page.PageMode;
import com.solvonex.novel.widget.page.PageView;
import com.solvonex.novel.wuxia02.R;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.util.StringUtils;
import app.ui.listeners.ReadPageChangeListener;

/**
 * Pages the chapters of a book: breaks a chapter's text into lines and pages by the view size,
 * text size and margins, draws a page with its tips, and moves between pages and chapters.
 */
public abstract class PageLoader {
    /**
     * Status codes kept in status. drawContent shows a tip for every value except STATUS_FINISH,
     * and only STATUS_FINISH lets prev and next move within a chapter.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FINISH = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_EMPTY = 4;
    /**
     * While status is STATUS_PARING, canTurnPage refuses every turn.
     */
    public static final int STATUS_PARING = 5;
    public static final int STATUS_CATEGORY_EMPTY = 7;

    public int status;
    /**
     * prepareDisplay calls openChapter only while this is false, and openChapter sets it false
     * itself.
     */
    public boolean isFirstOpen;
    public Context context;
    public CollBookBean collBook;
    public ReadSettingManager settingManager;
    public BookRecordBean bookRecord;
    public PageView pageView;
    /**
     * Index into chapterList of the chapter whose pages are in currentPages.
     */
    public int currentChapter;
    public int lastChapterPos;
    public PageMode pageMode;
    public ReadMode pageStyle;
    /**
     * loadPages breaks text with these sizes and drawContent places lines with the same ones, so
     * both must agree or drawn pages no longer fit the height they were broken for.
     */
    public int marginWidth, marginHeight, textSize, titleSize, textInterval, titleInterval, textPara, titlePara, textColor, bgColor;
    public Paint tipPaint, bgPaint, batteryPaint;
    public TextPaint textPaint, titlePaint;
    public List<CategoryBean> chapterList;
    public boolean isChapterListPrepared;
    public ReadPageChangeListener pageChangeListener;
    public PageInfo currentPage;
    /**
     * Set by the first successful open; only that open jumps to the reading record's page.
     */
    public boolean chapterOpened;
    /**
     * Pages of the chapters before, at and after currentChapter. null means not loaded or
     * unreadable, and chapter moves pass these lists between the three fields.
     */
    public List<PageInfo> previousPages, currentPages, nextPages;
    public Disposable preloadDisposable;
    public boolean isNightMode;
    /**
     * Read as a percentage: drawBackground fills batteryLevel/100 of the battery frame's inner
     * width.
     */
    public int batteryLevel;
    /**
     * visibleWidth and visibleHeight are the display size less both margins on each axis.
     */
    public int displayWidth, displayHeight, visibleWidth, visibleHeight;
    // The page and chapter a cancelled turn goes back to
    public PageInfo cancelPage;
    public int cancelChapter;

    /**
     * Loads and pages one chapter; null when its text cannot be read.
     */
    public abstract List<PageInfo> fetch(int chapter) throws UnsupportedEncodingException;

    /**
     * The battery colour is set here and every other colour through setReadMode. Leaving night
     * mode reapplies the stored day style pageStyle.
     */
    public void setNightMode(boolean nightMode) {
        settingManager.setNightMode(nightMode);
        isNightMode = nightMode;
        if (isNightMode) {
            batteryPaint.setColor(Color.WHITE);
            setReadMode(ReadMode.NIGHT);
        } else {
            batteryPaint.setColor(Color.BLACK);
            setReadMode(pageStyle);
        }
    }

    /**
     * Applies a page style; a day style chosen in night mode is only stored.
     */
    public void setReadMode(ReadMode style) {
        // NIGHT never overwrites pageStyle, so the day style survives a trip through night mode.
        if (style != ReadMode.NIGHT) {
            pageStyle = style;
            settingManager.setPageStyle(style);
        }
        // NIGHT passes this check, so setNightMode(true) can apply the night colours.
        if (isNightMode && style != ReadMode.NIGHT) {
            return;
        }
        textColor = ContextCompat.getColor(context, style.fontColor);
        bgColor = ContextCompat.getColor(context, style.bgColor);
        tipPaint.setColor(textColor);
        titlePaint.setColor(textColor);
        textPaint.setColor(textColor);
        bgPaint.setColor(bgColor);
        pageView.setBgColor(bgColor);
        pageView.drawPage(false);
    }

    public void updateBattery(int level) {
        batteryLevel = level;
        pageView.drawPage(true);
    }

    public void updateTime() {
        pageView.drawPage(true);
    }

    /**
     * Example: a 1080-pixel-wide view with marginWidth 40 leaves visibleWidth 1000 for line
     * breaking.
     */
    public void prepareDisplay(int w, int h) {
        displayWidth = w;
        displayHeight = h;
        visibleWidth = w - marginWidth * 2;
        visibleHeight = h - marginHeight * 2;
        pageView.setPageMode(pageMode);
        // The layout may come after openChapter was called; in that case the chapter is opened
        // here once the sizes are known.
        if (!chapterOpened) {
            pageView.drawPage(false);
            // openChapter ran before the view had a size: open it now
            if (!isFirstOpen) {
                openChapter();
            }
        } else {
            // A new size pages the loaded chapter again, and the position is clamped because there
            // may now be fewer pages: position 12 with 10 new pages becomes page 9.
            if (status == STATUS_FINISH) {
                dealLoadPageList(currentChapter);
                currentPage = getPage(Math.min(currentPage.position, currentPages.size() - 1));
            }
            pageView.drawPage(false);
        }
    }

    /**
     * The checks run in order. With no prepared view nothing happens, and prepareDisplay calls
     * again later. With no chapter list a loading tip is drawn, and with an empty list the
     * category-empty tip.
     */
    public void openChapter() {
        isFirstOpen = false;
        if (!pageView.isPrepare) {
            return;
        }
        if (!isChapterListPrepared) {
            status = STATUS_LOADING;
            pageView.drawPage(false);
            return;
        }
        if (chapterList.isEmpty()) {
            status = STATUS_CATEGORY_EMPTY;
            pageView.drawPage(false);
            return;
        }
        if (parseCurChapter()) {
            if (!chapterOpened) {
                // The first chapter opened goes to the page of the reading record
                int position = Math.min(bookRecord.getPagePos(), currentPages.size() - 1);
                currentPage = getPage(Math.max(position, 0));
                cancelPage = currentPage;
                chapterOpened = true;
            } else {
                currentPage = getPage(0);
            }
        } else {
            // On a failed read a blank page keeps currentPage non-null for drawing; status already
            // selects the error tip.
            currentPage = new PageInfo();
        }
        pageView.drawPage(false);
    }

    /**
     * The next chapter is preloaded even when the current one failed. The result is true only when
     * currentPages is non-null.
     */
    public boolean parseCurChapter() {
        dealLoadPageList(currentChapter);
        preloadNextChapter();
        return currentPages != null;
    }

    public boolean parsePrevChapter() {
        int prevChapter = currentChapter - 1;
        currentChapter = prevChapter;
        // A pending preload targets the old next chapter and would overwrite nextPages, which now
        // holds the chapter being left, so it is disposed first.
        if (preloadDisposable != null) {
            preloadDisposable.dispose();
        }
        nextPages = currentPages;
        if (previousPages != null) {
            currentPages = previousPages;
            previousPages = null;
            status = STATUS_FINISH;
            chapterChangeCallback();
        } else {
            // No cached previous pages: the chapter is read on this thread, and dealLoadPageList
            // notifies the listener. previousPages stays null after either path.
            dealLoadPageList(prevChapter);
        }
        return currentPages != null;
    }

    public boolean parseNextChapter() {
        int nextChapter = currentChapter + 1;
        currentChapter = nextChapter;
        // The chapter being left becomes previousPages, so a turn back or a cancel reuses it
        // without reading.
        previousPages = currentPages;
        if (nextPages != null) {
            currentPages = nextPages;
            nextPages = null;
            status = STATUS_FINISH;
            chapterChangeCallback();
        } else {
            dealLoadPageList(nextChapter);
        }
        // Starts loading the chapter after the new current one; preloadNextChapter disposes any
        // earlier preload.
        preloadNextChapter();
        return currentPages != null;
    }

    /**
     * Always ends in chapterChangeCallback. An empty result gets one blank page so getPage(0) and
     * the page counts work, and any exception from fetch leaves currentPages null with
     * STATUS_ERROR.
     */
    public void dealLoadPageList(int chapter) {
        try {
            currentPages = fetch(chapter);
            if (currentPages == null) {
                status = STATUS_ERROR;
            } else if (currentPages.isEmpty()) {
                status = STATUS_EMPTY;
                currentPages.add(new PageInfo());
            } else {
                status = STATUS_FINISH;
            }
        } catch (Exception e) {
            currentPages = null;
            status = STATUS_ERROR;
        }
        chapterChangeCallback();
    }

    /**
     * Pages the next chapter in the background (ViewActionHandler calls fetch).
     */
    public void preloadNextChapter() {
        // Stops at the last chapter: with 10 chapters and currentChapter 9, nextChapter 10 is out
        // of range and nothing is loaded.
        int nextChapter = currentChapter + 1;
        if (nextChapter >= chapterList.size()) {
            return;
        }
        if (preloadDisposable != null) {
            preloadDisposable.dispose();
        }
        // The pages are stored on the main thread. Errors are ignored, leaving nextPages as it
        // was, so parseNextChapter falls back to a read on arrival.
        preloadDisposable = Single.create(new ViewActionHandler(this, nextChapter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pages -> nextPages = (List<PageInfo>) pages, error -> { });
    }

    public void chapterChangeCallback() {
        if (pageChangeListener != null) {
            pageChangeListener.onChapterChange(currentChapter);
            // Reports 0 pages when the chapter could not be read.
            pageChangeListener.onPageCountChange(currentPages != null ? currentPages.size() : 0);
        }
    }

    /**
     * The listener hears the position before the lookup. Callers clamp first, because get throws
     * for an index outside the list.
     */
    public PageInfo getPage(int position) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageChange(position);
        }
        return currentPages.get(position);
    }

    public boolean canTurnPage() {
        return isChapterListPrepared && status != STATUS_PARING;
    }

    /**
     * Turns to the previous page, crossing into the previous chapter at the first page.
     */
    public boolean prev() {
        if (!canTurnPage()) {
            return false;
        }
        // Within a loaded chapter the page just steps back. On the first page, or under an error
        // or empty status, the turn crosses to the previous chapter.
        if (status == STATUS_FINISH && currentPage.position > 0) {
            keepCancelPoint();
            currentPage = getPage(currentPage.position - 1);
            pageView.drawNextPage();
            return true;
        }
        // Before the first chapter the turn fails and the cancel point is left untouched.
        if (currentChapter - 1 < 0) {
            return false;
        }
        keepCancelPoint();
        // Crossing backward lands on the last page of the previous chapter, or on a blank page
        // when it cannot be read.
        currentPage = parsePrevChapter() ? getPage(currentPages.size() - 1) : new PageInfo();
        pageView.drawNextPage();
        return true;
    }

    /**
     * Turns to the next page, crossing into the next chapter at the last page.
     */
    public boolean next() {
        if (!canTurnPage()) {
            return false;
        }
        // Example: position 4 in a 5-page chapter gives 5 < 5, false, so the turn moves to the
        // next chapter.
        if (status == STATUS_FINISH && currentPage.position + 1 < currentPages.size()) {
            keepCancelPoint();
            currentPage = getPage(currentPage.position + 1);
            pageView.drawNextPage();
            return true;
        }
        if (currentChapter + 1 >= chapterList.size()) {
            return false;
        }
        keepCancelPoint();
        // Crossing forward lands on page 0, or on a blank page when the chapter cannot be read.
        currentPage = parseNextChapter() ? getPage(0) : new PageInfo();
        pageView.drawNextPage();
        return true;
    }

    public void keepCancelPoint() {
        cancelPage = currentPage;
        cancelChapter = currentChapter;
    }

    /**
     * A turn was taken back: return to the page (and chapter) it started from.
     */
    public void pageCancel() {
        // prev and next cross at most one chapter, so a single opposite move undoes the turn; it
        // swaps the cached page lists back instead of reading.
        if (currentChapter > cancelChapter) {
            parsePrevChapter();
        } else if (currentChapter < cancelChapter) {
            parseNextChapter();
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageChange(cancelPage.position);
        }
        currentPage = cancelPage;
    }

    /**
     * Breaks a chapter into pages: the title first, then each non-blank line as a paragraph.
     */
    public List<PageInfo> loadPages(CategoryBean chapter, String text) {
        List<PageInfo> pages = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        String title = StringUtils.convert(chapter.title);
        // rest counts the pixels left on the page being filled. Each line subtracts the text size
        // plus the line gap, and a paragraph end swaps its last gap for the paragraph spacing.
        int rest = visibleHeight;
        int titleLines = 0;
        boolean isTitle = true;
        String[] rawLines = text.split("\n");
        int next = 0;
        String paragraph = title;
        while (paragraph != null) {
            TextPaint paint = isTitle ? titlePaint : textPaint;
            if (isTitle) {
                rest -= titlePara;
            }
            while (paragraph.length() > 0) {
                rest -= (int) paint.getTextSize();
                // Example: visibleHeight 100, text size 40, gap 10 gives rest 50 after line one
                // and 0 after line two, so line three starts a new page. A page is only closed
                // when it holds lines, so a line taller than the page still gets one and the loop
                // always advances.
                if (rest <= 0 && !lines.isEmpty()) {
                    pages.add(newPage(pages.size(), title, lines, titleLines));
                    lines = new ArrayList<>();
                    titleLines = 0;
                    rest = visibleHeight;
                    continue;
                }
                // breakText counts the characters that fit in visibleWidth. The minimum of 1 keeps
                // the loop moving when even one character is wider than the view.
                int count = Math.max(1, paint.breakText(paragraph, true, visibleWidth, null));
                String line = paragraph.substring(0, count);
                // A lone newline left over after breaking is dropped. A stored line that ends in a
                // newline marks the paragraph end for drawContent.
                if (!line.equals("\n")) {
                    lines.add(line);
                    if (isTitle) {
                        titleLines++;
                        rest -= titleInterval;
                    } else {
                        rest -= textInterval;
                    }
                }
                paragraph = paragraph.substring(count);
            }
            if (isTitle) {
                // Removes the last line gap and adds the paragraph spacing; drawContent adds the
                // same titlePara after the last title line.
                rest = rest - titlePara + titleInterval;
                isTitle = false;
            } else {
                rest = rest - textPara + textInterval;
            }
            // The next non-blank line, indented, as the next paragraph
            paragraph = null;
            while (paragraph == null && next < rawLines.length) {
                // Removes every whitespace and U+3000 character, including those inside the line,
                // and skips lines left empty. Each kept paragraph is indented with two U+3000 and
                // ends in a newline.
                String raw = rawLines[next++].replaceAll("[\\s\u3000]", "");
                if (!raw.isEmpty()) {
                    paragraph = "\u3000\u3000" + StringUtils.convert(raw) + "\n";
                }
            }
        }
        // The last, partly filled page.
        if (!lines.isEmpty()) {
            pages.add(newPage(pages.size(), title, lines, titleLines));
        }
        return pages;
    }

    public PageInfo newPage(int position, String title, List<String> lines, int titleLines) {
        PageInfo page = new PageInfo();
        page.position = position;
        page.title = title;
        // The page takes the list itself; loadPages starts a new list after each page, so no two
        // pages share one.
        page.lines = lines;
        page.titleLines = titleLines;
        return page;
    }

    /**
     * Paints the background and tips first and the text over them into the given bitmap, then
     * invalidates the view so it shows.
     */
    public void drawPage(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        drawBackground(canvas);
        drawContent(canvas);
        pageView.invalidate();
    }

    /**
     * Background, chapter title at the top, page number, battery and clock at the bottom.
     */
    public void drawBackground(Canvas canvas) {
        canvas.drawColor(bgColor);
        int tipMargin = dp(3);
        Paint.FontMetrics tipMetrics = tipPaint.getFontMetrics();
        // The font's top metric is negative, so subtracting it places the text's top tipMargin
        // below the edge. tipBottom keeps descenders tipMargin above the bottom.
        float tipTop = tipMargin - tipMetrics.top;
        float tipBottom = displayHeight - tipMetrics.bottom - tipMargin;
        // The page number is shown only for a loaded chapter. Otherwise only the chapter title is
        // drawn, and only when the index is inside the list.
        if (status == STATUS_FINISH) {
            canvas.drawText(currentPage.title, marginWidth, tipTop, tipPaint);
            canvas.drawText((currentPage.position + 1) + "/" + currentPages.size(), marginWidth, tipBottom, tipPaint);
        } else if (currentChapter < chapterList.size()) {
            canvas.drawText(StringUtils.convert(chapterList.get(currentChapter).title), marginWidth, tipTop, tipPaint);
        }
        // Battery: a frame with a pole on the right, filled by the level
        int right = displayWidth - marginWidth;
        int bottom = displayHeight - tipMargin;
        // The frame is as wide as "xxx" in the tip font and as tall as its text size. The pole
        // covers the middle third of that height.
        int frameWidth = (int) tipPaint.measureText("xxx");
        int frameHeight = (int) tipPaint.getTextSize();
        int poleWidth = dp(2);
        Rect pole = new Rect(right - poleWidth, bottom - frameHeight * 2 / 3, right, bottom - frameHeight / 3);
        batteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(pole, batteryPaint);
        Rect frame = new Rect(pole.left - frameWidth, bottom - frameHeight, pole.left, bottom);
        batteryPaint.setStyle(Paint.Style.STROKE);
        batteryPaint.setStrokeWidth(1);
        canvas.drawRect(frame, batteryPaint);
        // The fill is inset 2 pixels and scaled with integer arithmetic: a frameWidth of 40 at
        // level 50 gives (40 - 4) * 50 / 100 = 18 pixels.
        Rect level = new Rect(frame.left + 2, frame.top + 2, frame.left + 2 + (frameWidth - 4) * batteryLevel / 100, frame.bottom - 2);
        batteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(level, batteryPaint);
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        // The clock sits to the left of the frame, with a 4 dp gap.
        canvas.drawText(time, frame.left - tipPaint.measureText(time) - dp(4), tipBottom, tipPaint);
    }

    public void drawContent(Canvas canvas) {
        if (status != STATUS_FINISH) {
            // STATUS_LOADING, and any status not listed here, shows the loading tip.
            String tip = context.getString(status == STATUS_ERROR ? R.string.read_tip_error
                    : status == STATUS_EMPTY ? R.string.read_tip_empty
                    : status == STATUS_PARING ? R.string.read_tip_paring
                    : status == STATUS_CATEGORY_EMPTY ? R.string.read_tip_category_empty
                    : R.string.read_tip_loading);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float x = (displayWidth - textPaint.measureText(tip)) / 2;
            // Subtracting top and bottom centres the glyph box vertically, not the baseline.
            float y = (displayHeight - metrics.top - metrics.bottom) / 2;
            canvas.drawText(tip, x, y, textPaint);
            return;
        }
        // The first baseline, chosen so the tallest glyph's top sits at marginHeight.
        float top = marginHeight - textPaint.getFontMetrics().top;
        List<String> lines = currentPage.lines;
        for (int i = 0; i < currentPage.titleLines; i++) {
            String line = lines.get(i);
            if (i == 0) {
                top += titlePara;
            }
            canvas.drawText(line, (displayWidth - titlePaint.measureText(line)) / 2, top, titlePaint);
            // After the last title line the gap is titlePara, the same spacing loadPages reserved
            // for it.
            top += titlePaint.getTextSize() + (i == currentPage.titleLines - 1 ? titlePara : titleInterval);
        }
        for (int i = currentPage.titleLines; i < lines.size(); i++) {
            String line = lines.get(i);
            boolean paragraphEnd = line.endsWith("\n");
            // A paragraph end's newline is not drawn, and the larger textPara gap follows it.
            canvas.drawText(line, 0, paragraphEnd ? line.length() - 1 : line.length(), marginWidth, top, textPaint);
            top += textPaint.getTextSize() + (paragraphEnd ? textPara : textInterval);
        }
    }

    public int dp(int dp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
