/*
 * Stand-in for com.appsee.AppseeSessionEndedInfo (Appsee SDK, not served by any registry here).
 */
package com.appsee;

/**
 * Passed to {@link AppseeListener}; carries the id of the session concerned.
 */
public class AppseeSessionEndedInfo {

    private final String sessionId;

    AppseeSessionEndedInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
