package com.mivirel.android.domiciliosbogota.common.utils;

import android.os.Build;

/**
 * Answers what the running Android version supports.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Dangerous permissions are granted at run time from Android 6.0 (API 23).
     */
    public static boolean hasRuntimePermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Typeface keeps its fonts in the sSystemFontMap field from Android 5.0 (API 21).
     */
    public static boolean supportsSystemFontMap() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
