// Stand-in for the Mobile Ads SDK's error log under its obfuscated name; the same as adlog.AdLogger.
package a3;

import adlog.AdLogger;

public final class l_2 {
    public static void f(String message, Throwable error) {
        AdLogger.error(message, error);
    }
}
