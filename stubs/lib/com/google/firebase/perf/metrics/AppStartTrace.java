/*
 * Stand-in for com.google.firebase.perf.metrics.AppStartTrace (the served firebase-perf is
 * AndroidX based). It keeps the times it is given and sends nothing.
 */
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Records when each activity was created, started and resumed (elapsed realtime, ms).
 */
public class AppStartTrace {

    private static final Map<String, Long> times = new HashMap<>();

    private AppStartTrace() {
    }

    public static void setLauncherActivityOnCreateTime(String activity) {
        record(activity + ":onCreate");
    }

    public static void setLauncherActivityOnStartTime(String activity) {
        record(activity + ":onStart");
    }

    public static void setLauncherActivityOnResumeTime(String activity) {
        record(activity + ":onResume");
    }

    private static synchronized void record(String key) {
        times.put(key, SystemClock.elapsedRealtime());
    }

    /**
     * The last recorded time of each "activity:step".
     */
    public static synchronized Map<String, Long> getTimes() {
        return Collections.unmodifiableMap(new HashMap<>(times));
    }
}
