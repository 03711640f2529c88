/*
 * Stand-in for com.appsee.AppseeListener (Appsee SDK, not served by any registry here).
 */
package com.appsee;

/**
 * Told about Appsee session and screen events.
 */
public interface AppseeListener {

    void onAppseeSessionStarting(AppseeSessionStartingInfo info);

    void onAppseeSessionStarted(AppseeSessionStartedInfo info);

    void onAppseeSessionEnding(AppseeSessionEndingInfo info);

    void onAppseeSessionEnded(AppseeSessionEndedInfo info);

    void onAppseeScreenDetected(AppseeScreenDetectedInfo info);
}
