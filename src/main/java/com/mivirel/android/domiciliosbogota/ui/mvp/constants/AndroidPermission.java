/*
 * Maps domain Permission values to Android manifest permission strings, so domain code can name a
 * permission without Android types. A static HashMap, filled once from values() when the class
 * loads, backs the lookup.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.constants;

import com.mivirel.android.domiciliosbogota.domain.constants.Permission;

import java.util.HashMap;
import java.util.Map;

public enum AndroidPermission {

    LOCATION(Permission.LOCATION, "android.permission.ACCESS_FINE_LOCATION");

    /**
     * Filled in the static block below; enum constants are created before later static
     * initializers run, so values() is complete when the loop executes.
     */
    private static final Map<Permission, AndroidPermission> PERMISSIONS = new HashMap<>();

    static {
        AndroidPermission[] allPermissions = AndroidPermission.values();
        // Store permissions in a HashMap
        for (AndroidPermission permission : allPermissions) {
            PERMISSIONS.put(permission.mInteractorPermission, permission);
        }
    }

    private final Permission mInteractorPermission;
    private final String mAndroidPermission;

    AndroidPermission(Permission interactorPermission, String androidPermission) {
        mInteractorPermission = interactorPermission;
        mAndroidPermission = androidPermission;
    }

    /**
     * Returns null when no constant maps the given Permission, including a null argument
     * (HashMap.get(null) finds nothing here). If two constants shared a Permission, the later one
     * in declaration order would win.
     */
    public static String findAndroidPermission(Permission permission) {
        AndroidPermission p = PERMISSIONS.get(permission);
        if (p == null) {
            return null;
        } else {
            return p.getAndroidPermission();
        }
    }

    public String getAndroidPermission() {
        return mAndroidPermission;
    }
}
