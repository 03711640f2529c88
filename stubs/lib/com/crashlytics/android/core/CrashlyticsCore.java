/*
 * Stand-in for com.crashlytics.android.core.CrashlyticsCore (Crashlytics SDK, not served by any
 * registry here). It keeps the keys and exceptions it is given in memory and sends nothing.
 */
package com.crashlytics.android.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Crash-report state: custom keys and logged (non-fatal) exceptions.
 */
public class CrashlyticsCore {

    private final Map<String, String> keys = new LinkedHashMap<>();
    private final List<Throwable> loggedExceptions = new ArrayList<>();

    public synchronized void setString(String key, String value) {
        keys.put(key, value);
    }

    public synchronized void logException(Throwable throwable) {
        if (throwable != null) {
            loggedExceptions.add(throwable);
        }
    }

    /**
     * The custom keys set so far, in the order first set.
     */
    public synchronized Map<String, String> getKeys() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(keys));
    }

    /**
     * The exceptions logged so far.
     */
    public synchronized List<Throwable> getLoggedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(loggedExceptions));
    }
}
