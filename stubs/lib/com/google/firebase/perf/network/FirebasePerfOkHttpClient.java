/*
 * Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient (the served
 * firebase-perf is AndroidX based). It runs the call; nothing is measured or sent.
 */
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Runs OkHttp calls.
 */
public class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
