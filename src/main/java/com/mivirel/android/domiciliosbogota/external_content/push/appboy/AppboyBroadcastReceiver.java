/*
 * Handles Appboy push broadcasts whose expected actions are built from the app's package name. A
 * received push is only logged, with uninstall-tracking pushes noted. An opened notification is
 * first routed through Appboy and then opens SplashActivity, carrying a bundle from
 * extractExtrasBundle and, when the push has a "uri" extra, that URI as its data for deep linking.
 * Any other action is logged and ignored.
 */
package com.mivirel.android.domiciliosbogota.external_content.push.appboy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.appboy.push.AppboyNotificationUtils;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.ui.view.splash.SplashActivity;

public class AppboyBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "AppboyBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d(TAG, "onReceive: ");

        String packageName = context.getPackageName();
        // Both expected actions are the package name plus a fixed suffix; for example, package
        // "a.b" gives "a.b.intent.APPBOY_PUSH_RECEIVED".
        String pushReceivedAction = packageName + ".intent.APPBOY_PUSH_RECEIVED";
        String notificationOpenedAction = packageName + ".intent.APPBOY_NOTIFICATION_OPENED";

        String action = intent.getAction();
        Log.d(TAG, String.format("Received intent with action %s", action));

        // Calling equals on the built string means a null action cannot throw; it falls through to
        // the final else branch.
        if (pushReceivedAction.equals(action)) {
            Log.d(TAG, "Received push notification.");
            Bundle extras = intent.getExtras();
            if (AppboyNotificationUtils.isUninstallTrackingPush(extras)) {
                Log.d(TAG, "Got uninstall tracking push");
            }
        } else if (notificationOpenedAction.equals(action)) {
            // handle the notification being opened

            AppboyNotificationUtils.routeUserWithNotificationOpenedIntent(context, intent);

            // Built before the uri check so the deep-link and plain paths pass the same extras to
            // the splash screen.
            Bundle bundle = extractExtrasBundle(intent);

            if (intent.getStringExtra("uri") != null) {

                // deep linking
                Uri uri = Uri.parse(intent.getStringExtra("uri"));
                Intent splashActivityIntent = buildSplashIntent(context, bundle);

                // The URI becomes the intent data rather than an extra, so the splash activity
                // reads it through getData.
                splashActivityIntent.setData(uri);
                context.startActivity(splashActivityIntent);

            } else {
                context.startActivity(buildSplashIntent(context, bundle));
            }
        } else {
            Log.d(TAG, String.format("Ignoring intent with unsupported action %s", action));
        }
    }

    private Intent buildSplashIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's non-activity context.
        // CLEAR_TOP together with SINGLE_TOP reuses an existing splash instance at the top of its
        // task instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_SINGLE_TOP
            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    private Bundle extractExtrasBundle(Intent intent) {
        Bundle bundle = intent.getBundleExtra("extra");
        if (bundle == null) {
            bundle = new Bundle();
        }

        // Overwrites any "cid" or "source" keys in the incoming bundle, and a missing "cid" extra
        // is stored as null. The fallback empty bundle means this method never returns null.
        bundle.putString("cid", intent.getStringExtra("cid"));
        bundle.putString("source", "Appboy");

        return bundle;
    }
}
