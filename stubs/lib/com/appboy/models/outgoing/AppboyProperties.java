/*
 * Stand-in for com.appboy.models.outgoing.AppboyProperties (Appboy SDK, not served by any
 * registry here).
 */
package com.appboy.models.outgoing;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Properties of a custom event or purchase.
 */
public class AppboyProperties {

    private final Map<String, Object> properties = new LinkedHashMap<>();

    public AppboyProperties addProperty(String key, String value) {
        properties.put(key, value);
        return this;
    }

    public AppboyProperties addProperty(String key, int value) {
        properties.put(key, value);
        return this;
    }

    public AppboyProperties addProperty(String key, double value) {
        properties.put(key, value);
        return this;
    }

    public AppboyProperties addProperty(String key, boolean value) {
        properties.put(key, value);
        return this;
    }

    /**
     * The properties added so far, in order.
     */
    public Map<String, Object> forJsonPut() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(properties));
    }
}
