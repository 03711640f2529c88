/*
 * Base domain error that carries a log message plus a string resource id for the user; the
 * one-argument constructor falls back to the general error string. It extends Throwable directly,
 * so catch (Exception e) does not catch it.
 */
package com.mivirel.android.domiciliosbogota.domain.exception;

import android.support.annotation.StringRes;

import com.mivirel.android.adomicilioya.R;

public class DeliveryException extends Throwable {
    public static String LOG_PREFIX = "LOG_DELIVERY";
    private int mCustomMessage;

    public DeliveryException(String message) {
        this(message, R.string.general_error);
    }

    public DeliveryException(String message, @StringRes int defaultRes) {
        super(message);
        mCustomMessage = defaultRes;
    }


    @StringRes
    public Integer getMessageResId() {
        return mCustomMessage;
    }
}
