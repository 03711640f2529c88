/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId (the served firebase-iid is AndroidX
 * based and lacks FirebaseInstanceIdService). No Firebase server is reachable: the token is made
 * on this device, once per process.
 */
package com.google.firebase.iid;

import java.util.UUID;

/**
 * The instance id of this app install and its push token.
 */
public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String id = UUID.randomUUID().toString();
    private final String token = id + ":" + UUID.randomUUID().toString().replace("-", "");

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }
}
