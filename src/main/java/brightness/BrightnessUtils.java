package brightness;

import android.app.Activity;
import android.view.WindowManager;

/**
 * The reader window's brightness: a value from 0 to 255, or the system's.
 */
public final class BrightnessUtils {

    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 0 would turn the screen black
        lp.screenBrightness = Math.max(brightness, 1) / 255f;
        activity.getWindow().setAttributes(lp);
    }

    public static void setAutoBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(lp);
    }
}
