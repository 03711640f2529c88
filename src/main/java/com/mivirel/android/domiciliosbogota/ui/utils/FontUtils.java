/*
 * Loads typefaces from asset paths and installs them into the static state of Typeface by
 * reflection, so later lookups of those names return the asset fonts. loadFonts builds a
 * name-to-Typeface map, and replaceSystemFonts then either replaces the whole sSystemFontMap field
 * or, where DeviceUtils reports that map is not supported, sets one static Typeface field per key.
 * Reflection failures are logged and skipped rather than thrown.
 */
package com.mivirel.android.domiciliosbogota.ui.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.mivirel.android.domiciliosbogota.common.utils.DeviceUtils;
import com.mivirel.android.domiciliosbogota.common.utils.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Used to override system fonts
 */
public final class FontUtils {

    private static final String logTag = FontUtils.class.getSimpleName();

    private FontUtils() {}

    public static void loadFonts(Context context, Map<String, String> extraFonts) {
        // Each key is a font name and each value an asset path. On devices that have the map, an
        // empty extraFonts replaces sSystemFontMap with an empty map.
        final Map<String, Typeface> newMap = new HashMap<>(extraFonts.size());

        for(Map.Entry<String, String> entry : extraFonts.entrySet()) {
            Typeface value = Typeface.createFromAsset(context.getAssets(), entry.getValue());
            newMap.put(entry.getKey(), value);
        }

        replaceSystemFonts(newMap);
    }

    private static void replaceSystemFonts(Map<String, Typeface> newMap) {
        if (!DeviceUtils.supportsSystemFontMap()) {
            for (Map.Entry<String, Typeface> entry : newMap.entrySet()) {
                replaceFont(entry.getKey(), entry.getValue());
            }
        } else {
            try {
                final Field staticField = Typeface.class.getDeclaredField("sSystemFontMap");
                staticField.setAccessible(true);
                // The whole map field is replaced, so only the names in newMap stay registered;
                // entries the platform held before are not kept.
                staticField.set(null, newMap);
            } catch(NoSuchFieldException e) {
                logFontError("Error replacing font ", e);
            } catch (IllegalAccessException e) {
                logFontError("Error replacing font ", e);
            }
        }
    }

    private static void logFontError(String message, Exception e) {
        Log.error(logTag, message, e);
    }

    private static void replaceFont(String staticFieldName, Typeface value) {
        try {
            // On this path each key must be the exact name of a static field declared on Typeface;
            // a name with no such field is logged and skipped.
            final Field staticField = Typeface.class.getDeclaredField(staticFieldName);
            staticField.setAccessible(true);
            staticField.set(null, value);
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            logFontError("Error replacing font " + staticFieldName, e);
        }

    }
}
