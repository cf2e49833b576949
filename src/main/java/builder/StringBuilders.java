package builder;

import app.executor.AppUtils;

/**
 * The string helpers of AppUtils under the name BooksBean uses.
 */
public final class StringBuilders {

    public static String appendIntAndString(StringBuilder sb, int value, String str) {
        return AppUtils.appendIntAndString(sb, value, str);
    }
}
