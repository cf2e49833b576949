package task;

import com.solvonex.novel.ui.activity.ReadActivity;

/**
 * ReadActivity's keep-awake timer: the time is over, so the screen may go dark.
 */
public final class ReadTimerTask implements Runnable {
    public final ReadActivity activity;

    public ReadTimerTask(ReadActivity activity, int code) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.releaseWakeLock();
    }
}
