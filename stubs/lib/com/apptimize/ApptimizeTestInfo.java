/*
 * Stand-in for com.apptimize.ApptimizeTestInfo (Apptimize A/B-test SDK, not served by any
 * registry here).
 */
package com.apptimize;

/**
 * The enrollment of this device in one test.
 */
public class ApptimizeTestInfo {

    private final Long testId;
    private final String testName;
    private final String enrolledVariantName;

    ApptimizeTestInfo(Long testId, String testName, String enrolledVariantName) {
        this.testId = testId;
        this.testName = testName;
        this.enrolledVariantName = enrolledVariantName;
    }

    public Long getTestId() {
        return testId;
    }

    public String getTestName() {
        return testName;
    }

    public String getEnrolledVariantName() {
        return enrolledVariantName;
    }
}
