/*
 * Posted job for ReadActivity, whose action picks one step: 0 hides the system bars, 1 finishes
 * with a result, and any other value reloads the banner ad.
 */
package app.ui.listeners;

import com.solvonex.novel.ui.activity.ReadActivity;

public final class ReadActivityRunnable implements Runnable {
    public final int action;
    public final ReadActivity activity;

    public ReadActivityRunnable(ReadActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        ReadActivity readActivity = this.activity;
        // Each instance always runs the same branch. The activity is held in a final field, so a
        // posted instance keeps the activity reachable until it runs or is removed.
        switch (action) {
            case 0: {
                boolean loaded = ReadActivity.isLoadedFromRecord;
                readActivity.hideSystemBar();
                return;
            }
            case 1: {
                boolean loaded = ReadActivity.isLoadedFromRecord;
                readActivity.finishWithResult();
                return;
            }
            default: {
                boolean loaded = ReadActivity.isLoadedFromRecord;
                readActivity.loadBannerAd();
                return;
            }
        }
    }
}
