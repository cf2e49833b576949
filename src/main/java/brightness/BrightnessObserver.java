/*
 * Each onChange re-reads ReadSettingManager's singleton. With auto brightness on, the window falls
 * back to the system level through BrightnessUtils; otherwise the stored level is applied again.
 */
package brightness;

import android.database.ContentObserver;
import android.os.Handler;

import com.solvonex.novel.model.local.ReadSettingManager;
import com.solvonex.novel.ui.activity.ReadActivity;

/**
 * ReadActivity's observer: a system brightness setting changed, so the reader's brightness is
 * applied again.
 */
public final class BrightnessObserver extends ContentObserver {
    public final ReadActivity activity;

    public BrightnessObserver(ReadActivity activity, Handler handler) {
        // onChange is delivered on this handler's thread, and the window attributes are changed
        // from there.
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        ReadSettingManager settingManager = ReadSettingManager.getInstance();
        if (settingManager.isBrightnessAuto()) {
            BrightnessUtils.setAutoBrightness(activity);
        } else {
            BrightnessUtils.setBrightness(activity, settingManager.getBrightness());
        }
    }
}
