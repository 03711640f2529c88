/*
 * Session error subtype of DeliveryException; the one-argument constructor uses the general error
 * string, and the other takes an explicit string resource.
 */
package com.mivirel.android.domiciliosbogota.domain.exception;

import android.support.annotation.StringRes;

public class SessionException extends DeliveryException {
    public SessionException(String message) {
        super(message);
    }


    public SessionException(String message, @StringRes int defaultRes) {
        super(message, defaultRes);
    }
}
