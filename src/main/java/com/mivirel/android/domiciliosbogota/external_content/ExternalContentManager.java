/*
 * Receives push payloads and tracks the support conversation. onPushReceived parses the JSON. When
 * the payload has feedback data, it reports the establishment at once. Otherwise it asks
 * PostCheckoutInteractor for the last deliveries, and onLastDeliveries matches the pushed order,
 * saves it and reports its status or a chat to the callback kept from that push. The constructor
 * registers this object as the Support delegate, and the delegate events keep messageCount for
 * getMessageCount.
 */
package com.mivirel.android.domiciliosbogota.external_content;

import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.dto.builderDto.ParserToPojo;
import com.mivirel.android.domiciliosbogota.model.dto.push.InternalPushResponseDto;
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.PostCheckoutType;
import com.crashlytics.android.Crashlytics;
import com.helpshift.support.Support;

import java.io.File;
import java.util.List;

public class ExternalContentManager implements PostCheckoutInteractor.OnGetLastDeliveriesCallback, ExternalContentService {

    private static final String TAG = ExternalContentManager.class.getSimpleName();
    private final PostCheckoutInteractor postCheckoutInteractor;
    private final SessionInteractor sessionInteractor;
    private int messageCount;
    private PushCallback pushCallback;
    /**
     * pushCallback and pushResponse hold only the latest push. A second push that arrives before
     * the deliveries answer replaces both, so the answer is matched against the newer push.
     */
    private InternalPushResponseDto pushResponse;

    public ExternalContentManager(PostCheckoutInteractor postCheckoutInteractor, SessionInteractor sessionInteractor) {
        this.postCheckoutInteractor = postCheckoutInteractor;
        this.sessionInteractor = sessionInteractor;
        Support.setDelegate(this);
    }

    @Override
    public void onPushReceived(String json, PushCallback callback) {
        pushCallback = callback;
        pushResponse = ParserToPojo.parseNotificationType(json);
        // With no feedback, the order must be looked up among the last deliveries; the answer
        // arrives later in onLastDeliveries or onLastDeliveriesError.
        if (pushResponse.getFeedback() == null) {
            postCheckoutInteractor.loadLastDeliveries(this, true);
        } else {
            callback.onEstablishmentFound(pushResponse.getEstablishmentId(), pushResponse.getEstablishmentName(), pushResponse.getOrderId(), pushResponse.getUserId());
        }
        // The raw payload is recorded as a Crashlytics key in both branches, after the callback or
        // the request has already been started.
        Crashlytics.getInstance().core.setString("external_content", json);
    }

    @Override
    public boolean isSupportAvailable() {
        return Support.isConversationActive() && sessionInteractor.isSessionValid();
    }

    @Override
    public int getMessageCount() {
        return messageCount;
    }

    @Override
    public void sessionBegan() {
    }

    @Override
    public void userRepliedToConversation(String message) {
    }

    @Override
    public void userCompletedCustomerSatisfactionSurvey(int value, String message) {

    }

    @Override
    public void sessionEnded() {
        messageCount = 0;
    }

    @Override
    public void newConversationStarted(String message) {
        messageCount++;
    }

    @Override
    public void displayAttachmentFile(File file) {

    }

    @Override
    public void conversationEnded() {
        messageCount = 0;
    }

    /**
     * The count from Support replaces the local tally outright, while newConversationStarted only
     * adds one to it.
     */
    @Override
    public void didReceiveNotification(int count) {
        messageCount = count;
    }

    @Override
    public void onLastDeliveries(List<LastDeliveries> lastDeliveries) {
        LastDeliveries delivery = null;
        for (LastDeliveries currentDelivery : lastDeliveries) {
            // A delivery matches if its id equals the pushed order id as text, or if its order
            // number equals the pushed one; the first match in list order wins. An empty list
            // leaves delivery null and ends in onNoDelivery.
            if (currentDelivery.getId().equals(String.valueOf(pushResponse.getOrderId())) || currentDelivery.getOrderNumber().equals(pushResponse.getOrderNumber())) {
                delivery = currentDelivery;
                break;
            }
        }
        if (delivery != null) {
            postCheckoutInteractor.saveLastDelivery(delivery);
            if (pushResponse.getStatus() != PostCheckoutType.CHAT) {
                pushCallback.onDeliveryStatus(delivery.getStatus());
            } else {
                pushCallback.onChat();
            }
        } else {
            pushCallback.onNoDelivery();
        }
    }

    @Override
    public void onLastDeliveriesError() {
        pushCallback.onNoDelivery();
    }
}
