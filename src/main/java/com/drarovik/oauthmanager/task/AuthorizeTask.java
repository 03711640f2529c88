/*
 * Sends the authorize step as a signed GET to the provider's authorization URL. The query carries
 * the user id, the current request token, the verifier and, when given, the email. The call runs
 * in doInBackground and sets the error field on failure. The returned status reaches handleResult
 * on the main thread, which calls onAuthorized or onAuthorizeError on the client callback.
 */
package com.drarovik.oauthmanager.task;

import android.os.AsyncTask;

import com.drarovik.oauthmanager.exception.OAuthManagerException;
import com.drarovik.oauthmanager.oauthclient.OAuthClient;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer;
import se.akerfeldt.okhttp.signpost.OkHttpOAuthProvider;
import se.akerfeldt.okhttp.signpost.SigningInterceptor;

public class AuthorizeTask extends AsyncTask {

    OAuthClient.Callback callback;
    OAuthManagerException error;
    private OkHttpOAuthProvider provider;
    private OkHttpOAuthConsumer consumer;

    @Override
    protected Object doInBackground(Object[] params) {
        return performAuthorize((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResult((EnumValues) o);
    }

    public AuthorizeTask(OAuthClient.Callback callback, OkHttpOAuthProvider provider,
                         OkHttpOAuthConsumer consumer) {
        this.callback = callback;
        this.provider = provider;
        this.consumer = consumer;
    }

    protected EnumValues performAuthorize(String... strings) {
        EnumValues status;

        try {
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .addInterceptor(new SigningInterceptor(consumer))
                    .build();
            HttpUrl.Builder urlBuilder = HttpUrl.parse(provider.getAuthorizationWebsiteUrl())
                    .newBuilder();
            urlBuilder.addQueryParameter(EnumValues.USER_ID.getValue(), strings[0]);
            // Reads the request token that the request-token task left on the shared consumer, so
            // this step depends on that one having succeeded.
            urlBuilder.addQueryParameter(EnumValues.OAUTH_TOKEN.getValue(), consumer.getToken());
            urlBuilder.addQueryParameter(EnumValues.OAUTH_VERIFIER.getValue(), strings[1]);

            // An empty email leaves the parameter out; a null email throws here and is reported as
            // an authorize failure through the generic catch.
            if (!strings[2].isEmpty()) {
                urlBuilder.addQueryParameter(EnumValues.EMAIL.getValue(), strings[2]);
            }
            String url = urlBuilder.build()
                    .toString();
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            Response response = com.google.firebase.perf.network.FirebasePerfOkHttpClient.execute(httpClient
                    .newCall(request));
            // The body is read only for logging; success depends on the HTTP status alone, so a
            // 200 reply with any body counts as authorized.
            System.out.println("OAuthManager authorize response: " + response.body()
                    .string());

            if (response.isSuccessful()) {
                status = EnumValues.RESPONSE_TASK_OK;
            } else {
                error = new OAuthManagerException("Failure in authorize task.");
                status = EnumValues.RESPONSE_TASK_FAIL;
            }

        } catch (IOException e) {
            e.printStackTrace();
            // Here I/O errors use the base exception type, while the access-token task wraps them
            // in TaskOAuthException.
            error = new OAuthManagerException(e, "Exception in I/O Authorize task.");
            status = EnumValues.RESPONSE_TASK_FAIL;
        } catch (Exception e) {
            e.printStackTrace();
            error = new OAuthManagerException(e, "Exception in Authorize task.");
            status = EnumValues.RESPONSE_TASK_FAIL;
        }

        return status;
    }

    protected void handleResult(EnumValues status) {
        super.onPostExecute(status);

        switch (status) {
            case RESPONSE_TASK_OK:
                callback.onAuthorized();
                break;
            case RESPONSE_TASK_FAIL:
                callback.onAuthorizeError(error);
                break;
        }
    }

}
