/*
 * Converts dp to whole pixels with the system display density, rounding half up.
 */
package util;

import android.content.res.Resources;

public final class HtmlUtils {

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
