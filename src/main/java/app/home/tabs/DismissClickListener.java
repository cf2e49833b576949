/*
 * Closes whatever dialog it is attached to, whichever button was pressed.
 */
package app.home.tabs;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 关闭弹窗
        dialog.dismiss();
    }

}
