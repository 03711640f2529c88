/*
 * Routes log calls to android.util.Log and gates debug output with two switches. Info, error and
 * wtf always reach logcat. Debug, d and logLong go through shouldLog, which prints to standard
 * output when enabled is true and otherwise defers to isLoggable. isLoggable always returns false,
 * so debug text reaches logcat under neither setting.
 */
package com.mivirel.android.domiciliosbogota.common.utils;

/**
 * Logger class with ability to output to console.
 */
public final class Log {
    /**
     * Public and mutable, so any caller can switch console echo of debug messages on or off at
     * runtime.
     */
    public static boolean enabled = false;

    public static void info(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        if (shouldLog(tag, message)) {
            android.util.Log.d(tag, message);
        }
    }

    public static void error(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    /**
     * Same as debug.
     */
    public static void d(String tag, String message) {
        debug(tag, message);
    }

    /**
     * Same as error.
     */
    public static void e(String tag, String message) {
        error(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        android.util.Log.e(tag, message, t);
    }

    public static void wtf(String tag, String message) {
        android.util.Log.wtf(tag, message);
    }

    public static void logLong(String tag, String longString) {
        // Splits the text into chunks of 3000 characters and logs each one through debug; for
        // example, 7000 characters give the chunks 0-3000, 3000-6000 and 6000-7000.
        int maxLogSize = 3000;
        for (int i = 0; i <= longString.length() / maxLogSize; i++) {
            int start = i * maxLogSize;
            int end = (i + 1) * maxLogSize;
            end = end > longString.length() ? longString.length() : end;
            debug(tag, longString.substring(start, end));
        }
    }

    private static boolean shouldLog(String tag, String message) {
        return !logToConsole(tag, message) && isLoggable();
    }

    private static boolean logToConsole(String tag, String message) {
        if (enabled) {
            System.out.println(tag + ", " + message);
        }

        return enabled;
    }

    public static boolean isLoggable() {
        // Debug output to logcat is turned off
        return false;
    }
}
