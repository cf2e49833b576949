package builder;

import app.executor.AppUtils;

/**
 * String building for the book beans, through the helpers of AppUtils.
 */
public final class StringBuilders {

    public static String appendIntAndString(StringBuilder sb, int value, String str) {
        return AppUtils.appendIntAndString(sb, value, str);
    }
}
