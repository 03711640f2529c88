/*
 * Stand-in for com.appboy.push.AppboyNotificationUtils (Appboy SDK, not served by any registry
 * here). Opened notifications are kept, not reported.
 */
package com.appboy.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helpers for Appboy push intents.
 */
public class AppboyNotificationUtils {

    /**
     * Extra that marks the silent pushes Appboy sends to detect uninstalls.
     */
    public static final String APPBOY_UNINSTALL_TRACKING_KEY = "appboy_uninstall_tracking";

    private static final List<Intent> openedNotifications = new ArrayList<>();

    private AppboyNotificationUtils() {
    }

    public static boolean isUninstallTrackingPush(Bundle notificationExtras) {
        return notificationExtras != null && notificationExtras.containsKey(APPBOY_UNINSTALL_TRACKING_KEY);
    }

    /**
     * Records the opening of a notification. The app's receiver starts the screen itself, so
     * nothing is launched here.
     */
    public static synchronized void routeUserWithNotificationOpenedIntent(Context context, Intent intent) {
        openedNotifications.add(new Intent(intent));
    }

    public static synchronized List<Intent> getOpenedNotifications() {
        return Collections.unmodifiableList(new ArrayList<>(openedNotifications));
    }
}
