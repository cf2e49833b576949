package androidx.emoji2.text;

import android.database.ContentObserver;
import android.os.Handler;

import brightness.BrightnessUtils;

import com.solvonex.novel.model.local.ReadSettingManager;
import com.solvonex.novel.ui.activity.ReadActivity;

/**
 * Code 1 (ReadActivity): a system brightness setting changed, so the reader's brightness is
 * applied again.
 */
public final class v_2 extends ContentObserver {
    public final ReadActivity activity;

    public v_2(ReadActivity activity, Handler handler, int code) {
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
