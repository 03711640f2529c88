/*
 * Stand-in for com.appsee.Appsee (Appsee session-recording SDK, not served by any registry here).
 * It keeps what it is given (events, user, location, third-party ids, sensitive views) in memory
 * and sends nothing.
 */
package com.appsee;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Static entry point of the session recorder.
 */
public final class Appsee {

    /**
     * One recorded event: its name and properties (empty when none were given).
     */
    public static final class Event {
        public final String name;
        public final Map<String, Object> properties;

        Event(String name, Map<String, Object> properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private static final List<AppseeListener> listeners = new ArrayList<>();
    private static final List<Event> events = new ArrayList<>();
    private static final Map<String, String> thirdPartyIds = new HashMap<>();
    private static final List<WeakReference<View>> sensitiveViews = new ArrayList<>();
    private static String apiKey;
    private static String sessionId;
    private static boolean paused;
    private static String userId;
    private static double latitude;
    private static double longitude;
    private static String locationDescription;

    private Appsee() {
    }

    /**
     * Starts a session (once per process) and tells the listeners it is starting and started.
     */
    public static void start(String key) {
        List<AppseeListener> toNotify;
        String id;
        synchronized (Appsee.class) {
            if (sessionId != null) {
                return;
            }
            apiKey = key;
            sessionId = UUID.randomUUID().toString();
            paused = false;
            id = sessionId;
            toNotify = new ArrayList<>(listeners);
        }
        for (AppseeListener listener : toNotify) {
            listener.onAppseeSessionStarting(new AppseeSessionStartingInfo(id));
        }
        for (AppseeListener listener : toNotify) {
            listener.onAppseeSessionStarted(new AppseeSessionStartedInfo(id));
        }
    }

    public static synchronized void pause() {
        paused = true;
    }

    public static synchronized void resume() {
        paused = false;
    }

    public static synchronized boolean isPaused() {
        return paused;
    }

    public static synchronized void addAppseeListener(AppseeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static void addEvent(String name) {
        addEvent(name, null);
    }

    public static synchronized void addEvent(String name, Map<String, Object> properties) {
        events.add(new Event(name, properties == null
                ? Collections.<String, Object>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(properties))));
    }

    public static synchronized void setUserId(String id) {
        userId = id;
    }

    public static synchronized void setLocation(double lat, double lng, float horizontalAccuracy, float verticalAccuracy) {
        latitude = lat;
        longitude = lng;
    }

    public static synchronized void setLocationDescription(String description) {
        locationDescription = description;
    }

    public static synchronized void markViewAsSensitive(View view) {
        if (view != null) {
            sensitiveViews.add(new WeakReference<>(view));
        }
    }

    /**
     * The id under which this session is known to the given third-party system; the same system
     * gets the same id for the whole process.
     */
    public static synchronized String generate3rdPartyId(String systemName, boolean isPersistent) {
        String id = thirdPartyIds.get(systemName);
        if (id == null) {
            id = UUID.randomUUID().toString();
            thirdPartyIds.put(systemName, id);
        }
        return id;
    }

    public static synchronized void set3rdPartyId(String systemName, String externalId, boolean isPersistent) {
        thirdPartyIds.put(systemName, externalId);
    }

    /**
     * The events recorded so far, oldest first.
     */
    public static synchronized List<Event> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public static synchronized String getUserId() {
        return userId;
    }
}
