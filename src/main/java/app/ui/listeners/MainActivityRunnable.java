/*
 * Posted job for MainActivity: action 0 clears the back-pressed-once flag, and any other action
 * reloads the banner ad.
 */
package app.ui.listeners;

import com.solvonex.novel.ui.activity.MainActivity;

public final class MainActivityRunnable implements Runnable {
    public final int action;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The action is fixed at construction, so one instance always does the same job.
        switch (this.action) {
            case 0:
                this.activity.backPressedOnce = false;
                return;
            default:
                int position = MainActivity.DEFAULT_POSITION;
                this.activity.loadBannerAd();
                return;
        }
    }
}
