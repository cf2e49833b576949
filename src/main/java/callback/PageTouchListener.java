package callback;

import android.view.View;

import com.solvonex.novel.ui.activity.ReadActivity;

/**
 * Reading gestures on ReadActivity's PageView.
 */
public final class PageTouchListener {
    public final ReadActivity activity;

    public PageTouchListener(ReadActivity activity, int code) {
        this.activity = activity;
    }

    /**
     * A touch starts: while the menus or the settings dialog are up it only closes them, and the
     * page does not turn.
     */
    public boolean onTouch() {
        ReadActivity readActivity = this.activity;
        if (readActivity.topMenuAppBar.getVisibility() == View.VISIBLE) {
            readActivity.toggleMenu(true);
            return false;
        }
        if (readActivity.settingDialog.isShowing()) {
            readActivity.settingDialog.dismiss();
            return false;
        }
        return true;
    }

    /**
     * A tap in the centre shows the menus.
     */
    public void center() {
        activity.toggleMenu(true);
    }
}
