/*
 * Stand-in for com.apptimize.Apptimize (Apptimize A/B-test SDK, not served by any registry here).
 * No test is configured without the Apptimize dashboard, so every test runs its baseline (control)
 * variant and the device is enrolled in none. It keeps the names of the tests run and sends
 * nothing.
 */
package com.apptimize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static entry point of the A/B-test SDK.
 */
public final class Apptimize {

    private static final List<String> testsRun = new ArrayList<>();
    private static final Map<String, ApptimizeTestInfo> enrollments = new HashMap<>();

    private Apptimize() {
    }

    /**
     * Runs the variant chosen for this device; with no test configured that is the baseline.
     */
    public static void runTest(String testName, ApptimizeTest test) {
        synchronized (Apptimize.class) {
            testsRun.add(testName);
        }
        test.baseline();
    }

    /**
     * The tests this device is enrolled in, by test name (empty: no test is configured).
     */
    public static synchronized Map<String, ApptimizeTestInfo> getTestInfo() {
        return Collections.unmodifiableMap(new HashMap<>(enrollments));
    }

    /**
     * The names of the tests run so far, in order.
     */
    public static synchronized List<String> getTestsRun() {
        return Collections.unmodifiableList(new ArrayList<>(testsRun));
    }
}
