/*
 * Stand-in for com.google.android.gms.analytics.HitBuilders (play-services-analytics-impl, not
 * served by any registry here).
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Builders of the parameter maps that {@link Tracker#send} takes.
 */
public class HitBuilders {

    /**
     * Builds an event hit (parameters "&t", "&ec", "&ea" and custom dimensions "&cdN").
     */
    public static class EventBuilder {

        private final Map<String, String> params = new HashMap<>();

        public EventBuilder(String category, String action) {
            params.put("&t", "event");
            params.put("&ec", category);
            params.put("&ea", action);
        }

        public EventBuilder setCustomDimension(int index, String dimension) {
            params.put("&cd" + index, dimension);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }
}
