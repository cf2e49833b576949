/*
 * Joins two strings by passing both to AppUtils.concat.
 */
package app.text;

import app.executor.AppUtils;

public final class StringConcat {

    public static String concat(String str, String str2) {
        return AppUtils.concat(str, str2);
    }
}
