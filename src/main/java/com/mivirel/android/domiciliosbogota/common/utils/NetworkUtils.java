/*
 * Tests connectivity by running the system ping binary for one packet and treating exit code 0 as
 * connected. waitFor() blocks the caller until ping exits. Any IOException or interruption yields
 * false, and the process is destroyed in every case.
 */
package com.mivirel.android.domiciliosbogota.common.utils;

import java.io.IOException;

public final class NetworkUtils {
    private static final String TAG = NetworkUtils.class.getSimpleName();

    private NetworkUtils() {
    }


    public static boolean hasInternetConnection() {
        boolean connectionEstablished = false;
        Runtime runtime = Runtime.getRuntime();

        Process exec = null;
        try {
            exec = runtime.exec("/system/bin/ping -c 1 8.8.8.8");
            connectionEstablished = exec.waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            Log.error(TAG, "An error occurred performing ping. There is no internet connection");
        } finally {
            if (exec != null) {
                exec.destroy();
            }
        }

        return connectionEstablished;
    }

}
