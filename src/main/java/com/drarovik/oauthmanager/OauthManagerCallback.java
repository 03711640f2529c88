/*
 * Receives the single final outcome of an OAuth flow: the ready client, or the exception from the
 * step that failed.
 */
package com.drarovik.oauthmanager;

import com.drarovik.oauthmanager.exception.OAuthManagerException;
import com.drarovik.oauthmanager.oauthclient.OAuthClient;

public interface OauthManagerCallback {

    void onSuccess(OAuthClient client);
    void onFailure(OAuthManagerException exception);

}
