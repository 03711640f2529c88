/*
 * An Activity that runs the Facebook SDK login flow and reports the outcome to a static
 * AccessCallback. start() launches it and stores the callback. onCreate builds a LoginButton that
 * asks for the email permission, logs out any current session and clicks the button in code. The
 * SDK result returns through onActivityResult into the CallbackManager, which calls onSuccess,
 * onCancel or onError. Each of these reports to the callback and finishes the activity, and finish
 * clears the static callback.
 */
package com.mivirel.android.domiciliosbogota.clients.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

public class ActivityFacebookAccess extends Activity implements FacebookAccess, FacebookCallback<LoginResult> {
    /**
     * Static because start() runs before any activity instance exists. Only one pending callback
     * is held, so a second start() replaces the first.
     */
    private static AccessCallback accessCallback;
    private static final String TAG = ActivityFacebookAccess.class.getSimpleName();
    private LoginButton loginButton;
    private CallbackManager callbackManager;

    public static void start(Context context, AccessCallback accessCallback) {
        Intent intent = new Intent(context, ActivityFacebookAccess.class);
        // NEW_TASK lets start() be called with a non-Activity Context, such as the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ActivityFacebookAccess.accessCallback = accessCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The button is never added to a layout. It exists only to launch the login through
        // performClick.
        loginButton = new LoginButton(this);
        callbackManager = CallbackManager.Factory.create();

        loginButton.setReadPermissions("email");

        loginButton.registerCallback(callbackManager, this);
        startLogin();
    }

    public void startLogin(){
        // Logging out first forces a fresh login instead of returning an existing session's token.
        LoginManager.getInstance().logOut();
        loginButton.performClick();
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        onLoginSuccess(loginResult);
    }

    @Override
    public void onCancel() {
        Log.i(TAG, "Facebook process canceled.");
        if(accessCallback != null)
            accessCallback.onCancel(new DeliveryException("Facebook login process canceled."));
        finish();
    }

    @Override
    public void onError(FacebookException exception) {
        exception.printStackTrace();
        if(accessCallback != null)
            accessCallback.onError(new DeliveryException(exception.getMessage()));
        finish();
    }

    public void onLoginSuccess(LoginResult loginResult) {
        Log.i(TAG, "Facebook access success.");
        if(accessCallback != null)
            accessCallback.onSuccess(loginResult.getAccessToken());

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result is required: without it, the registered FacebookCallback is never
        // invoked and the activity stays open.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        // prevent memory leak
        accessCallback = null;
        // After this point, any late result is dropped by the null checks in the handlers.
        super.finish();
    }
}
