/*
 * Stand-in for io.fabric.sdk.android.Kit (Fabric SDK, not served by any registry here).
 * Only the members this app uses are written.
 */
package io.fabric.sdk.android;

/**
 * A component that Fabric starts; Crashlytics is one.
 */
public abstract class Kit {
}
