package com.mivirel.android.domiciliosbogota.clients.api.interceptors;

import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.drarovik.oauthmanager.oauthclient.OAuthClient;

import java.io.IOException;

import oauth.signpost.exception.OAuthException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A interceptor that applies oauth signature to request
 */
public class SecurityInterceptor implements Interceptor {

    // Injects
    SecurityInteractor securityInteractor;

    public SecurityInterceptor(final DeliveryApplication application) {
        application.getDiComponent().inject(this);
    }

    /**
     * Firma el request con oauth cuando hay un cliente disponible
     *
     * @param interceptorRequest - la cadena del interceptor
     * @return - el response del request
     * @throws IOException cuando no se puede firmar el request o falla la respuesta
     */
    @Override
    public Response intercept(Chain interceptorRequest) throws IOException {
        Request request = interceptorRequest.request();
        final OAuthClient oAuthClient = securityInteractor.getOauthClient();
        // Without an OAuth client the request goes out unsigned; nothing here waits for a client
        // to appear.
        if (oAuthClient == null) {
            // Sin oauth
            return interceptorRequest.proceed(request);
        }
        try {
            // getClockTime() is passed as a decimal string, and the request returned by unwrap
            // replaces the original one.
            request = (Request) oAuthClient.consumerWithTimestamp("" + securityInteractor.getClockTime())
                    .sign(request).unwrap();
        } catch (final OAuthException e) {
            // Wrapping the signing failure in IOException makes OkHttp report a failed call rather
            // than send the request unsigned.
            throw new IOException("Could not sign request", e);
        }
        return interceptorRequest.proceed(request);
    }
}
