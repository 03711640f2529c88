/*
 * Step-by-step listener the OAuth client calls back, with one success method and one failure
 * method for each of the token, authorize and access-token steps.
 */
package com.drarovik.oauthmanager.oauthclient;

import com.drarovik.oauthmanager.exception.OAuthManagerException;

public interface InnerProccessCallback {

    void onTokenSuccess();
    void onTokenFailure(OAuthManagerException exception);

    void onAuthorizeSuccess();
    void onAuthorizeFailure(OAuthManagerException exception);

    void onAccessTokenSuccess(OAuthClient client);
    void onAccessTokenFailure(OAuthManagerException exception);

}
