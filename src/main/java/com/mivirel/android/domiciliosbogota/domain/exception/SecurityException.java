/*
 * Security error subtype of DeliveryException; the one-argument constructor uses the general error
 * string, and the other takes an explicit string resource.
 */
package com.mivirel.android.domiciliosbogota.domain.exception;

import android.support.annotation.StringRes;

public class SecurityException extends DeliveryException {
    public SecurityException(String message) {
        super(message);
    }


    public SecurityException(String message, @StringRes int defaultRes) {
        super(message, defaultRes);
    }
}
