/*
 * Whenever Firebase issues a new registration token, passes that same token to both Appboy and
 * Helpshift so each can send pushes to this device. The log line records only that a refresh
 * happened, not the token.
 */
package com.mivirel.android.domiciliosbogota.external_content.push.fcm;

import com.appboy.Appboy;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.helpshift.Core;

public class FCMInstanceService extends FirebaseInstanceIdService {

  private static final String TAG = FCMInstanceService.class.getSimpleName();

  @Override
  public void onTokenRefresh() {
    String refreshedToken = FirebaseInstanceId.getInstance().getToken();
    Appboy.getInstance(getApplicationContext()).registerAppboyPushMessages(refreshedToken);
    Core.registerDeviceToken(getApplicationContext(), refreshedToken);

    Log.d(TAG, "Refreshed token");
  }
}
