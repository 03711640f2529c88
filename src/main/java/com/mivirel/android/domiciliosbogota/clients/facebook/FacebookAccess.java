/*
 * Declares the callback through which a Facebook login reports a token, a cancellation or an
 * error.
 */
package com.mivirel.android.domiciliosbogota.clients.facebook;

import com.facebook.AccessToken;

public interface FacebookAccess {
    interface AccessCallback {
        void onSuccess(AccessToken accessToken);
        void onCancel(Throwable error);
        void onError(Throwable error);
    }
}
