/*
 * Contract for the re-order data: loading past orders, marking feedback, and holding the selected
 * order with its alert text, with results delivered through the two nested callbacks.
 */
package com.mivirel.android.domiciliosbogota.domain.re_order;

import com.mivirel.android.domiciliosbogota.model.re_order.ReOrderResponseData;

import java.util.List;

public interface ReOrderInteractor {

    public interface OnRequestOrderRecordCallback {
        void onOrderRecordsReceived(List<ReOrderResponseData> orderRecords);
    }

    public interface OnFeedbackStatusChangedCallback {
        /**
         * Position is the record's index in the controller's list.
         */
        void onFeedbackStatusChanged(int position);
    }

    void requestOrderRecord(OnRequestOrderRecordCallback callback);
    void leaveFeedback(final String orderId, OnFeedbackStatusChangedCallback callback);

    void setResponseData(ReOrderResponseData reOrderResponseData);
    ReOrderResponseData getResponseData();
    ReOrderController.AlertMessagesReOrder buildAlertMessages();

}
