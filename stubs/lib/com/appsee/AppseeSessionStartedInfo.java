/*
 * Stand-in for com.appsee.AppseeSessionStartedInfo (Appsee SDK, not served by any registry here).
 */
package com.appsee;

/**
 * Passed to {@link AppseeListener}; carries the id of the session concerned.
 */
public class AppseeSessionStartedInfo {

    private final String sessionId;

    AppseeSessionStartedInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
