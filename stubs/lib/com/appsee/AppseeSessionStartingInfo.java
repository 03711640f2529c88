/*
 * Stand-in for com.appsee.AppseeSessionStartingInfo (Appsee SDK, not served by any registry here).
 */
package com.appsee;

/**
 * Passed to {@link AppseeListener}; carries the id of the session concerned.
 */
public class AppseeSessionStartingInfo {

    private final String sessionId;

    AppseeSessionStartingInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
