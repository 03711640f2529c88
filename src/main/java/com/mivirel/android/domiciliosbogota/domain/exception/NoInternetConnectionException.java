/*
 * Connectivity error subtype of DeliveryException; the caller supplies both the log message and
 * the string resource shown to the user.
 */
package com.mivirel.android.domiciliosbogota.domain.exception;

import android.support.annotation.StringRes;

public class NoInternetConnectionException extends DeliveryException {
    public NoInternetConnectionException(String message, @StringRes int defaultRes) {
        super(message, defaultRes);
    }
}
