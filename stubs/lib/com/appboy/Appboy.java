/*
 * Stand-in for com.appboy.Appboy (Appboy SDK, not served by any registry here). It keeps the
 * sessions, users, events, purchases and push token it is given in memory and sends nothing.
 */
package com.appboy;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.appboy.models.outgoing.AppboyProperties;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point of the Appboy SDK: sessions, the current user, custom events and purchases.
 */
public class Appboy {

    /**
     * A closed session reopened within this time continues; after it a new session starts.
     */
    private static final long SESSION_TIMEOUT_MS = 10_000L;

    /**
     * One logged custom event or purchase.
     */
    public static final class LoggedEvent {
        public final String name;
        public final String userId;
        public final Map<String, Object> properties;

        LoggedEvent(String name, String userId, Map<String, Object> properties) {
            this.name = name;
            this.userId = userId;
            this.properties = properties;
        }
    }

    private static Appboy instance;

    private final Map<String, AppboyUser> users = new HashMap<>();
    private final List<LoggedEvent> events = new ArrayList<>();
    private AppboyUser currentUser = new AppboyUser(null);
    private String pushToken;
    private boolean sessionOpen;
    private long sessionClosedAt = -1;
    private int openActivities;
    private int sessionCount;

    private Appboy() {
    }

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    /**
     * Marks an activity as started; returns true when this opens a new session.
     */
    public synchronized boolean openSession(Activity activity) {
        openActivities++;
        if (sessionOpen) {
            return false;
        }
        sessionOpen = true;
        boolean resumed = sessionClosedAt >= 0
                && SystemClock.elapsedRealtime() - sessionClosedAt < SESSION_TIMEOUT_MS;
        if (!resumed) {
            sessionCount++;
        }
        return !resumed;
    }

    /**
     * Marks an activity as stopped; the session closes with the last one. Returns true when it
     * closed.
     */
    public synchronized boolean closeSession(Activity activity) {
        if (openActivities > 0) {
            openActivities--;
        }
        if (sessionOpen && openActivities == 0) {
            sessionOpen = false;
            sessionClosedAt = SystemClock.elapsedRealtime();
            return true;
        }
        return false;
    }

    public synchronized AppboyUser changeUser(String userId) {
        AppboyUser user = users.get(userId);
        if (user == null) {
            user = new AppboyUser(userId);
            users.put(userId, user);
        }
        currentUser = user;
        return user;
    }

    public synchronized AppboyUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void registerAppboyPushMessages(String registrationId) {
        pushToken = registrationId;
    }

    public void logCustomEvent(String eventName) {
        logCustomEvent(eventName, null);
    }

    public synchronized void logCustomEvent(String eventName, AppboyProperties properties) {
        events.add(new LoggedEvent(eventName, currentUser.getUserId(),
                properties != null ? properties.forJsonPut() : Collections.<String, Object>emptyMap()));
    }

    public synchronized void logPurchase(String productId, String currencyCode, BigDecimal price,
                                         AppboyProperties properties) {
        Map<String, Object> values = new HashMap<>();
        if (properties != null) {
            values.putAll(properties.forJsonPut());
        }
        values.put("product_id", productId);
        values.put("currency", currencyCode);
        values.put("price", price);
        events.add(new LoggedEvent("purchase", currentUser.getUserId(), Collections.unmodifiableMap(values)));
    }

    /**
     * Nothing is queued for a server here, so there is nothing to flush.
     */
    public void requestImmediateDataFlush() {
    }

    public synchronized String getPushToken() {
        return pushToken;
    }

    public synchronized int getSessionCount() {
        return sessionCount;
    }

    /**
     * The events and purchases logged so far, oldest first.
     */
    public synchronized List<LoggedEvent> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
