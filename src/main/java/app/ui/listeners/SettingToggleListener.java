/*
 * Toggles one of two settings on the more-settings screen: action 0 flips volume-key page turning,
 * and any other action flips full screen. Each branch flips the activity's flag, mirrors it on the
 * switch and saves it through the setting manager.
 */
package app.ui.listeners;

import android.view.View;

import com.solvonex.novel.ui.activity.MoreSettingActivity;

public final class SettingToggleListener implements View.OnClickListener {
    public final int action;
    public final MoreSettingActivity activity;

    public SettingToggleListener(MoreSettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MoreSettingActivity moreSettingActivity = this.activity;
                // The switch is set from the in-memory flag rather than read from it, so after
                // each click the switch and the saved value both match the flag.
                if (moreSettingActivity.volumeTurnPage) {
                    moreSettingActivity.volumeTurnPage = false;
                } else {
                    moreSettingActivity.volumeTurnPage = true;
                }
                moreSettingActivity.volumeSwitch.setChecked(moreSettingActivity.volumeTurnPage);
                moreSettingActivity.settingManager.setVolumeTurnPage(moreSettingActivity.volumeTurnPage);
                return;
            }
            default: {
                MoreSettingActivity moreSettingActivity = this.activity;
                if (moreSettingActivity.fullScreen) {
                    moreSettingActivity.fullScreen = false;
                } else {
                    moreSettingActivity.fullScreen = true;
                }
                moreSettingActivity.fullScreenSwitch.setChecked(moreSettingActivity.fullScreen);
                moreSettingActivity.settingManager.setFullScreen(moreSettingActivity.fullScreen);
                return;
            }
        }
    }
}
