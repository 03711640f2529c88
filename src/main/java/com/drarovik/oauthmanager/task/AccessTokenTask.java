/*
 * Fetches the access token with a signed GET to the provider's access-token endpoint, carrying the
 * verifier as a query parameter. doInBackground makes the blocking call off the main thread and
 * stores the body or an error in fields. onPostExecute then runs on the main thread and passes
 * either the raw body or the error to the client callback.
 */
package com.drarovik.oauthmanager.task;

import android.os.AsyncTask;

import com.drarovik.oauthmanager.exception.OAuthManagerException;
import com.drarovik.oauthmanager.exception.TaskOAuthException;
import com.drarovik.oauthmanager.oauthclient.OAuthClient;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer;
import se.akerfeldt.okhttp.signpost.OkHttpOAuthProvider;
import se.akerfeldt.okhttp.signpost.SigningInterceptor;

public class AccessTokenTask extends AsyncTask {

    private OkHttpOAuthProvider provider;
    private OkHttpOAuthConsumer consumer;
    /**
     * Filled in the background and read in handleResult; the body is kept even on a failed status,
     * but only an OK status passes it on.
     */
    private String responseBody = "";

    OAuthClient.Callback callback;
    OAuthManagerException error;

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchAccessToken((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResult((EnumValues) o);
    }

    public AccessTokenTask(OAuthClient.Callback callback, OkHttpOAuthProvider provider,
                           OkHttpOAuthConsumer consumer) {
        this.callback = callback;
        this.provider = provider;
        this.consumer = consumer;
    }

    protected EnumValues fetchAccessToken(String... strings) {

        EnumValues status;

        try {
            // The signing interceptor signs with the consumer's current token, so the earlier
            // steps must have finished first.
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .addInterceptor(new SigningInterceptor(consumer))
                    .build();
            // HttpUrl.parse returns null for an unparseable URL, and the resulting
            // NullPointerException is caught by the generic catch below.
            HttpUrl.Builder urlBuilder = HttpUrl.parse(provider.getAccessTokenEndpointUrl())
                    .newBuilder();
            urlBuilder.addQueryParameter(EnumValues.OAUTH_VERIFIER.getValue(), strings[0]);
            String url = urlBuilder.build()
                    .toString();
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            // Executes synchronously through Firebase Performance's wrapper, which records metrics
            // for the call.
            Response response = com.google.firebase.perf.network.FirebasePerfOkHttpClient
                    .execute(httpClient.newCall(request));
            // The body is read before the status check, so a non-2xx reply still has its body
            // stored.
            responseBody = response.body()
                    .string();
            System.out.println("OAuthManager Access response received.");

            if (response.isSuccessful()) {
                status = EnumValues.RESPONSE_TASK_OK;
            } else {
                // This failure carries only a message and no cause.
                error = new OAuthManagerException("Failure in accessToken task.");
                status = EnumValues.RESPONSE_TASK_FAIL;
            }

        } catch (IOException e) {
            e.printStackTrace();
            // I/O errors get the TaskOAuthException subtype and other exceptions get the base
            // type, so a caller can tell them apart by class.
            error = new TaskOAuthException(e,"Exception in I/O AccessToken Task");
            status = EnumValues.RESPONSE_TASK_FAIL;
        } catch (Exception e){
            e.printStackTrace();
            error = new OAuthManagerException(e,"Exception in AccessToken task.");
            status = EnumValues.RESPONSE_TASK_FAIL;
        }

        return status;
    }

    protected void handleResult(EnumValues status) {
        super.onPostExecute(status);

        switch (status) {
            case RESPONSE_TASK_OK:
                callback.onAccessResponse(responseBody);
                break;
            case RESPONSE_TASK_FAIL:
                callback.onAccessError(error);
                break;
        }
    }

}
