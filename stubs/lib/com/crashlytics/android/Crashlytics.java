/*
 * Stand-in for com.crashlytics.android.Crashlytics (Crashlytics SDK, not served by any registry
 * here). It keeps what it is given (see CrashlyticsCore) and sends nothing.
 */
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

/**
 * The Crashlytics kit; {@link #core} holds the report state.
 */
public class Crashlytics extends Kit {

    private static final Crashlytics DEFAULT = new Crashlytics();

    public final CrashlyticsCore core = new CrashlyticsCore();

    /**
     * The kit Fabric was started with, else one kept for calls made before that.
     */
    public static Crashlytics getInstance() {
        Crashlytics kit = Fabric.getKit(Crashlytics.class);
        return kit != null ? kit : DEFAULT;
    }

    public static void logException(Throwable throwable) {
        getInstance().core.logException(throwable);
    }
}
