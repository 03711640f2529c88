/*
 * Relays internal push broadcasts to the DeliveryActivity it was constructed with. A "PUSH_DATA"
 * extra goes to handlePushData, and a "SERVICE_FAILED_DATA" extra makes the activity show its
 * error dialog; an intent carrying both takes only the push path. Helpshift pushes become an
 * in-app chat notice, while other pushes may raise a system notification and a snackbar depending
 * on their parsed fields.
 */
package com.mivirel.android.domiciliosbogota.external_content.push.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mivirel.android.domiciliosbogota.domain.utils.ParserUtils;
import com.mivirel.android.domiciliosbogota.model.dto.builderDto.ParserToPojo;
import com.mivirel.android.domiciliosbogota.model.dto.push.InternalPushResponseDto;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.PostCheckoutType;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;

public class PushReceiver extends BroadcastReceiver {

    private final DeliveryActivity activity;

    public PushReceiver(DeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("PUSH_DATA")) {
            handlePushData(context, intent);
        } else if (intent.hasExtra("SERVICE_FAILED_DATA")) {
            handleServiceFailure();
        }
    }

    private void handleServiceFailure() {
        activity.showErrorDialog();
    }

    private void handlePushData(Context context, Intent intent) {

        String intentData = intent.getStringExtra("PUSH_DATA");
        boolean isHelpshiftNotification = intent.getBooleanExtra("helpshift", false);

        // A Helpshift push that arrives while the activity cannot handle deep links falls through
        // and is dropped, because the next block handles only non-Helpshift pushes.
        if (activity.canHandleDeepLink() && isHelpshiftNotification) {
            activity.showChatNotification(intentData);
            return;
        }

        if (!isHelpshiftNotification) {
            if (activity.canHandleDeepLink()) {
                // Posts a system notification even though the app is in front, but only when the
                // activity accepts deep links.
                BuildNotification.showNotification(intentData, context);
            }

            InternalPushResponseDto pushData = ParserToPojo.parseNotificationType(intentData);

            // Feedback pushes end here without a snackbar, even if they also carry a status.
            if (pushData.getFeedback() != null) {
                return;
            }

            if (pushData.getStatus() != null) {

                // Logistic information is parsed into pushData for every status except REJECTED;
                // the snackbar is shown either way.
                if (pushData.getStatus() != PostCheckoutType.REJECTED) {
                    if (pushData.getLogisticInformation() != null) {
                        ParserUtils.parseLogisticInformation(pushData);
                    }
                }

                activity.showPushSnackBar(pushData);
            }

        }
    }
}
