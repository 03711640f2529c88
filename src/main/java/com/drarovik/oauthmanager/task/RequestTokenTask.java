/*
 * Obtains an OAuth request token in the background through the signpost provider. The provider
 * signs the request with the shared consumer and leaves the returned token and secret on it. The
 * resulting status is delivered on the main thread to handleResult. handleResult either reads the
 * token and secret back from the consumer for onTokenReceived, or passes the stored error to
 * onTokenError.
 */
package com.drarovik.oauthmanager.task;

import android.os.AsyncTask;

import com.drarovik.oauthmanager.exception.OAuthManagerException;
import com.drarovik.oauthmanager.exception.TaskOAuthException;
import com.drarovik.oauthmanager.oauthclient.OAuthClient;

import oauth.signpost.OAuth;
import oauth.signpost.exception.OAuthCommunicationException;
import oauth.signpost.exception.OAuthExpectationFailedException;
import oauth.signpost.exception.OAuthMessageSignerException;
import oauth.signpost.exception.OAuthNotAuthorizedException;

import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer;
import se.akerfeldt.okhttp.signpost.OkHttpOAuthProvider;

public class RequestTokenTask extends AsyncTask {

    OAuthClient.Callback callback;

    /**
     * Set only on a failed path in performRequest and read by handleResult.
     */
    OAuthManagerException error;
    private OkHttpOAuthProvider provider;
    private OkHttpOAuthConsumer consumer;

    @Override
    protected Object doInBackground(Object[] params) {
        return performRequest((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResult((EnumValues) o);
    }

    public RequestTokenTask(OAuthClient.Callback callback, OkHttpOAuthProvider provider,
        OkHttpOAuthConsumer consumer) {

        this.callback = callback;
        this.provider = provider;
        this.consumer = consumer;
    }

    protected EnumValues performRequest(String... strings) {
        EnumValues status;

        try {

            // Sends the timestamp as oauth_timestamp when one is given.
            if (strings[0] != null) {
                System.out.println("RequestTokenTask timestamp modified: " + strings[0]);
                // OUT_OF_BAND requests no callback URL, and the extra key-value pair adds the
                // given timestamp as oauth_timestamp to the request.
                provider.retrieveRequestToken(consumer, OAuth.OUT_OF_BAND,
                          OAuth.OAUTH_TIMESTAMP, strings[0]); // timestamp modified
            } else {
                System.out.println("RequestTokenTask timestamp not modified");
                provider.retrieveRequestToken(consumer, OAuth.OUT_OF_BAND); // not modified
            }

            // Reached only when retrieveRequestToken returned without throwing; its return value
            // is not needed because the token is read from the consumer.
            status = EnumValues.RESPONSE_TASK_OK;
        } catch (OAuthMessageSignerException e) {
            e.printStackTrace();
            error = new TaskOAuthException(e, "SignerException in requestToken Task.");
            status = EnumValues.RESPONSE_TASK_FAIL;
        } catch (OAuthNotAuthorizedException e) {
            e.printStackTrace();
            error = new TaskOAuthException(e, "NotAuthorizedException in requestToken Task.");
            status = EnumValues.RESPONSE_TASK_FAIL;
        } catch (OAuthExpectationFailedException e) {
            e.printStackTrace();
            error = new TaskOAuthException(e, "ExpectationFailed in requestToken Task.");
            status = EnumValues.RESPONSE_TASK_FAIL;
        } catch (OAuthCommunicationException e) {
            e.printStackTrace();
            error = new TaskOAuthException(e, "CommunicationException in requestToken Task.");
            status = EnumValues.RESPONSE_TASK_FAIL;
        }

        return status;
    }

    protected void handleResult(EnumValues status) {
        super.onPostExecute(status);

        switch (status) {
            case RESPONSE_TASK_OK:
                // The token and secret are read from the consumer that retrieveRequestToken just
                // updated.
                callback.onTokenReceived(consumer.getToken(), consumer.getTokenSecret());
                break;
            case RESPONSE_TASK_FAIL:
                callback.onTokenError(error);
                break;
        }
    }

}
