/*
 * Stand-in for com.appboy.AppboyUser (Appboy SDK, not served by any registry here). It keeps the
 * profile it is given and sends nothing.
 */
package com.appboy;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The profile of the current Appboy user.
 */
public class AppboyUser {

    private final String userId;
    private String firstName;
    private String email;
    private String phoneNumber;
    private final Map<String, Object> customAttributes = new HashMap<>();

    AppboyUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public synchronized boolean setFirstName(String firstName) {
        this.firstName = firstName;
        return true;
    }

    /**
     * Always returns true and stores any value as given, unlike the Appboy SDK, which checks the
     * e-mail format and returns false for an address it rejects.
     */
    public synchronized boolean setEmail(String email) {
        this.email = email;
        return true;
    }

    public synchronized boolean setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return true;
    }

    public synchronized boolean setCustomUserAttribute(String key, String value) {
        customAttributes.put(key, value);
        return true;
    }

    public synchronized boolean setCustomUserAttribute(String key, int value) {
        customAttributes.put(key, value);
        return true;
    }

    public synchronized boolean setCustomUserAttribute(String key, boolean value) {
        customAttributes.put(key, value);
        return true;
    }

    public synchronized boolean setCustomAttributeArray(String key, String[] values) {
        customAttributes.put(key, Collections.unmodifiableList(Arrays.asList(values.clone())));
        return true;
    }

    public synchronized boolean unsetCustomUserAttribute(String key) {
        customAttributes.remove(key);
        return true;
    }

    public synchronized String getFirstName() {
        return firstName;
    }

    public synchronized String getEmail() {
        return email;
    }

    public synchronized String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * The custom attributes set and not unset.
     */
    public synchronized Map<String, Object> getCustomAttributes() {
        return Collections.unmodifiableMap(new HashMap<>(customAttributes));
    }
}
