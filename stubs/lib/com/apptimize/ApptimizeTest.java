/*
 * Stand-in for com.apptimize.ApptimizeTest (Apptimize A/B-test SDK, not served by any registry
 * here).
 */
package com.apptimize;

/**
 * The code of one A/B test: {@link #baseline()} is the control variant. Other variants are
 * methods named variation1, variation2, ... that the dashboard chooses between.
 */
public interface ApptimizeTest {

    void baseline();
}
