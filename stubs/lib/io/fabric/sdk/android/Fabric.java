/*
 * Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK, not served by any registry here).
 * It keeps the kits it is given and sends nothing anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Entry point of Fabric: {@link #with} starts it with its kits, {@link #isInitialized} tells
 * whether that happened.
 */
public class Fabric {

    private static volatile Fabric singleton;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    /**
     * Starts Fabric once with the given kits; later calls return the first instance.
     */
    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            synchronized (Fabric.class) {
                if (singleton == null) {
                    List<Kit> list = new ArrayList<>();
                    Collections.addAll(list, kits);
                    singleton = new Fabric(Collections.unmodifiableList(list));
                }
            }
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    /**
     * The started kit of the given class, or null when Fabric is not started or has none.
     */
    public static <T extends Kit> T getKit(Class<T> kitClass) {
        Fabric fabric = singleton;
        if (fabric != null) {
            for (Kit kit : fabric.kits) {
                if (kitClass.isInstance(kit)) {
                    return kitClass.cast(kit);
                }
            }
        }
        return null;
    }
}
