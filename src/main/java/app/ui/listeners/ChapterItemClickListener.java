/*
 * Jumps the reader to the chapter tapped in the drawer list: the drawer closes, the tapped
 * position becomes the current chapter, and the page loader reopens it.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import loader.BookPageLoader;

import com.solvonex.novel.ui.activity.ReadActivity;

import io.reactivex.disposables.Disposable;

public final class ChapterItemClickListener implements AdapterView.OnItemClickListener {
    public final ReadActivity activity;

    public ChapterItemClickListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ReadActivity readActivity = this.activity;
        readActivity.drawerLayout.closeDrawers();
        BookPageLoader readController = readActivity.readController;
        readController.currentChapter = position;
        // The neighbouring-chapter pages and any running preload belong to the old chapter, so
        // they are dropped before openChapter. The list position is used directly as the chapter
        // index.
        readController.previousPages = null;
        Disposable disposable = readController.preloadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        readController.nextPages = null;
        readController.openChapter();
    }
}
