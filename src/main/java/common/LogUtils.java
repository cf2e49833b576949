/*
 * Holds one shared, mutable log level field, default 0.
 */
package common;

public final class LogUtils {
    public static int logLevel;
}
