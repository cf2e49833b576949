/*
 * Scrolls the chapter list to the current chapter when a WHAT_CATEGORY message arrives.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solvonex.novel.ui.activity.ReadActivity;

/**
 * ReadActivity's main-thread handler.
 */
public final class ChapterListHandler extends Handler {
    public static final int WHAT_CATEGORY = 1;

    public final ReadActivity activity;

    public ChapterListHandler(ReadActivity activity) {
        // Bound to the main looper, so the view call runs on the UI thread.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored.
        if (msg.what == WHAT_CATEGORY) {
            activity.categoryListView.setSelection(activity.readController.currentChapter);
        }
    }
}
