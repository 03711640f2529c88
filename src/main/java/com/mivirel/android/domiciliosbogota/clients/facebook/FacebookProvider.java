/*
 * Bridges the Facebook login activity to the session layer. requestAccess stores the session
 * callback and starts ActivityFacebookAccess with this object as its AccessCallback. A success
 * passes the token string on, while a cancel or an error reaches onFacebookError as a
 * DeliveryException carrying the original message.
 */
package com.mivirel.android.domiciliosbogota.clients.facebook;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.facebook.AccessToken;

public class FacebookProvider implements FacebookAccess.AccessCallback {
    private static final String TAG = FacebookProvider.class.getSimpleName();
    final private Context context;
    private SessionInteractor.FacebookProviderCallback providerCallback;
    private AccessToken accessToken;

    public FacebookProvider(Context context) {
        this.context = context;
    }

    public void requestAccess(SessionInteractor.FacebookProviderCallback providerCallback) {
        // Must be set before any result arrives, because the handlers below use providerCallback
        // without a null check.
        this.providerCallback = providerCallback;
        ActivityFacebookAccess.start(context, this);
    }

    @Override
    public void onSuccess(AccessToken accessToken) {
        this.accessToken = accessToken;
        // The token is kept in a field and only its string form goes to the session callback.
        providerCallback.onFacebookToken(this.accessToken.getToken());
    }

    @Override
    public void onCancel(Throwable error) {
        // Cancellation is reported through the same error path as a failure, so the session layer
        // cannot tell the two apart except by message.
        providerCallback.onFacebookError(new DeliveryException(error.getMessage()));
    }

    @Override
    public void onError(Throwable error) {
        providerCallback.onFacebookError(new DeliveryException(error.getMessage()));
    }
}
