package app.theme;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public final class ThemeUtils {

    /**
     * A boolean theme attribute, or def when the theme does not set it.
     */
    public static boolean getBooleanAttr(Context context, int attr, boolean def) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return def;
    }

    /**
     * Adds the flags to the window's system UI visibility.
     */
    public static void applySystemUiVisibility(Activity activity, int flags) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
    }
}
