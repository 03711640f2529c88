/*
 * Contract for push handling and support-chat state. It extends Helpshift's Support.Delegate so
 * one object can serve both, and in the manager each push result ends in a PushCallback method.
 */
package com.mivirel.android.domiciliosbogota.external_content;

import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.PostCheckoutType;
import com.helpshift.support.Support;

public interface ExternalContentService extends Support.Delegate {

    void onPushReceived(String json, PushCallback callback);

    boolean isSupportAvailable();

    int getMessageCount();

    interface PushCallback {
        void onNoDelivery();

        void onEstablishmentFound(int establishmentId, String establishmentName, int orderId, int userId);

        void onDeliveryStatus(PostCheckoutType status);

        void onChat();
    }

}
