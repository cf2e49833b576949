/*
 * When a reader dialog is dismissed, this hides the system bars again and then reapplies the
 * banner styling, in that order.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.solvonex.novel.ui.activity.ReadActivity;

public final class ReadDismissListener implements DialogInterface.OnDismissListener {
    public final ReadActivity activity;

    public ReadDismissListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        boolean loaded = ReadActivity.isLoadedFromRecord;
        ReadActivity readActivity = this.activity;
        // A dismiss listener runs however the dialog closes, whether by a button, by back or by
        // dismiss(), so the bars are hidden in every case.
        readActivity.hideSystemBar();
        readActivity.applyBannerStyle();
    }
}
