/*
 * Receives Firebase data messages and dispatches them by payload. A message with a "response"
 * entry is broadcast inside the app when the process is foreground or visible; otherwise it is
 * shown as a system notification through BuildNotification. Messages without that entry are
 * checked for a Helpshift origin and handed to Helpshift. The internal broadcast carries the
 * payload under "PUSH_DATA" plus a "helpshift" flag, the two extras PushReceiver reads.
 */
package com.mivirel.android.domiciliosbogota.external_content.push.fcm;

import android.app.ActivityManager;
import android.content.Intent;

import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.helpshift.Core;

import java.util.Map;

public class FCMMessagingService extends FirebaseMessagingService {

  private static final String TAG = FCMMessagingService.class.getSimpleName();

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);

    if (remoteMessage.getData() != null) {
      String data = remoteMessage.getData().get("response");
      // Records the raw payload, possibly null, as a Crashlytics key before branching, so a crash
      // while handling it is reported alongside that payload.
      Crashlytics.getInstance().core.setString("fcm_messaging_service", data);
      if (data != null) {
        if (isAppInForeground()) {
          sendInternalBroadcast(data, false);
        } else {
          BuildNotification.showNotification(data, this);
        }
      } else {
        handleHelpshiftMessage(remoteMessage);
      }
    }
  }

  private void handleHelpshiftMessage(RemoteMessage remoteMessage) {
    Map<String, String> data = remoteMessage.getData();
    // Checks if the message is from Helpshift.
    String origin = data.get("origin");
    // Only messages tagged with origin "helpshift" are passed on; others without a "response"
    // entry are dropped silently.
    if (origin != null && origin.equals("helpshift")) {
      Core.handlePush(this, data);

      if (isAppInForeground()) {
        // Only the "alert" text is forwarded, not the whole map. Background Helpshift pushes rely
        // on Core.handlePush alone.
        sendInternalBroadcast(data.get("alert"), true);
      }
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    DeliveryApplication app = (DeliveryApplication) getApplicationContext();
    // Injection happens in onCreate, before any message callback. The cast assumes the application
    // object is a DeliveryApplication.
    app.getDiComponent().inject(this);
  }

  private void sendInternalBroadcast(String intentData, boolean isHelpshiftNotification) {
    Intent internalServiceIntent = new Intent("INTERNAL_SERVICE");
    // Limiting the broadcast to the app's own package keeps receivers in other apps from getting
    // the payload.
    internalServiceIntent.setPackage(getApplicationContext().getPackageName());
    internalServiceIntent.putExtra("PUSH_DATA", intentData);
    internalServiceIntent.putExtra("helpshift", isHelpshiftNotification);
    getApplicationContext().sendBroadcast(internalServiceIntent);
  }

  public boolean isAppInForeground() {
    ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
    // getMyMemoryState fills the given object with this process's importance; both the foreground
    // and visible levels count as in the foreground.
    ActivityManager.getMyMemoryState(myProcess);
    return myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                   || myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
  }
}
