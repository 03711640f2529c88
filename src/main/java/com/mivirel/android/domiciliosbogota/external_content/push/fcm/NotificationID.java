/*
 * Process-wide thread-safe counter for notification ids and request codes, starting at 1 in each
 * new process.
 */
package com.mivirel.android.domiciliosbogota.external_content.push.fcm;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationID {
    private final static AtomicInteger idCounter = new AtomicInteger(0);

    public static int next() {
        return idCounter.incrementAndGet();
    }

}
