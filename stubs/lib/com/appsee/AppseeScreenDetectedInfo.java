/*
 * Stand-in for com.appsee.AppseeScreenDetectedInfo (Appsee SDK, not served by any registry here).
 */
package com.appsee;

/**
 * Passed to {@link AppseeListener} when a screen is detected; carries its name.
 */
public class AppseeScreenDetectedInfo {

    private final String screenName;

    AppseeScreenDetectedInfo(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }
}
