package app.ui.listeners;

import com.solvonex.novel.ui.activity.ReadActivity;

import java.util.List;

import loader.CategoryBean;
import loader.PageLoader;

/**
 * The page loader's listener in ReadActivity: chapter list, chapter and page changes.
 */
public final class ReadPageChangeListener {
    public final ReadActivity activity;

    public ReadPageChangeListener(ReadActivity activity) {
        this.activity = activity;
    }

    /**
     * The chapter list is ready: fill the drawer and scroll it to the current chapter.
     */
    public void onCategoryFinish(List<CategoryBean> chapters) {
        activity.chapterAdapter.setItems(chapters);
        activity.contentObserver.sendEmptyMessage(ChapterListHandler.WHAT_CATEGORY);
    }

    public void onChapterChange(int position) {
        activity.chapterAdapter.selectedPosition = position;
        activity.chapterAdapter.notifyDataSetChanged();
    }

    public void onPageCountChange(int count) {
        activity.chapterProgressBar.setMax(Math.max(0, count - 1));
        activity.chapterProgressBar.setProgress(0);
        // Nothing to jump among while the chapter is not paged
        activity.chapterProgressBar.setEnabled(activity.readController.status == PageLoader.STATUS_FINISH);
    }

    public void onPageChange(int position) {
        activity.chapterProgressBar.setProgress(position);
        // A page turn may open the native-ad screen; the page shown on opening a book does not.
        ReadActivity.maybeShowNativeAd(activity);
        ReadActivity.isLoadedFromRecord = false;
    }
}
