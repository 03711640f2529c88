/*
 * Stand-in for com.appsee.AppseeSessionEndingInfo (Appsee SDK, not served by any registry here).
 */
package com.appsee;

/**
 * Passed to {@link AppseeListener}; carries the id of the session concerned.
 */
public class AppseeSessionEndingInfo {

    private final String sessionId;

    AppseeSessionEndingInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
