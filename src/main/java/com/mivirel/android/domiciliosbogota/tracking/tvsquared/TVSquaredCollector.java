package com.mivirel.android.domiciliosbogota.tracking.tvsquared;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the TVSquared collector SDK class (no registry serves it). It keeps the visits and
 * actions it is given for its host and site and sends nothing.
 */
public class TVSquaredCollector {

    /**
     * One tracked visit; the action fields stay null for a plain visit.
     */
    public static final class Hit {
        public final String userId;
        public final String actionName;
        public final String product;
        public final String orderId;
        public final float revenue;
        public final String promoCode;

        Hit(String userId, String actionName, String product, String orderId, float revenue, String promoCode) {
            this.userId = userId;
            this.actionName = actionName;
            this.product = product;
            this.orderId = orderId;
            this.revenue = revenue;
            this.promoCode = promoCode;
        }
    }

    private final String hostname;
    private final String siteId;
    private final List<Hit> hits = new ArrayList<>();
    private String userId;

    public TVSquaredCollector(Activity activity, String hostname, String siteId) {
        this.hostname = hostname;
        this.siteId = siteId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Tracks a visit.
     */
    public void track() {
        hits.add(new Hit(userId, null, null, null, 0f, null));
    }

    /**
     * Tracks an action (such as an order) with its product, order id, revenue and promo code.
     */
    public void track(String actionName, String product, String orderId, float revenue, String promoCode) {
        hits.add(new Hit(userId, actionName, product, orderId, revenue, promoCode));
    }

    public String getHostname() {
        return hostname;
    }

    public String getSiteId() {
        return siteId;
    }

    public List<Hit> getHits() {
        return Collections.unmodifiableList(hits);
    }
}
