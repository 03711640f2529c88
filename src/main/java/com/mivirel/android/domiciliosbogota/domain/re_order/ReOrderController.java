/*
 * Fetches the user's past orders for re-ordering, keeps them and the order the user picked in
 * ReOrderManager's state, and builds the alert text shown before re-ordering. The constructor
 * restores both from the manager's saved state. requestOrderRecord refreshes the list from
 * ReOrderApi, leaveFeedback marks one record in place, and setResponseData stores the chosen
 * order. buildAlertMessages walks that order's items and their details to collect names and a
 * price flag.
 */
package com.mivirel.android.domiciliosbogota.domain.re_order;

import com.mivirel.android.domiciliosbogota.clients.api.re_order.ReOrderApi;
import com.mivirel.android.domiciliosbogota.clients.storage.database.re_order.ReOrderManager;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.utils.ParserUtils;
import com.mivirel.android.domiciliosbogota.model.re_order.FeedbackReOrder;
import com.mivirel.android.domiciliosbogota.model.re_order.FlagItemsReOrder;
import com.mivirel.android.domiciliosbogota.model.re_order.ProductItems;
import com.mivirel.android.domiciliosbogota.model.re_order.ProductItemsDetails;
import com.mivirel.android.domiciliosbogota.model.re_order.ReOrderResponse;
import com.mivirel.android.domiciliosbogota.model.re_order.ReOrderResponseData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReOrderController implements ReOrderInteractor{

    private final ReOrderApi reOrderApi;
    private final LocationInteractor locationInteractor;
    private final SessionInteractor sessionInteractor;
    private final ReOrderManager reOrderManager;

    /**
     * Starts as the manager's saved list or an empty list, so leaveFeedback can iterate before any
     * request has finished.
     */
    private List<ReOrderResponseData> orderRecords;
    /**
     * Order chosen for re-ordering; starts as the manager's saved selection or an empty
     * ReOrderResponseData, so buildAlertMessages always has an object to read after construction.
     */
    private ReOrderResponseData responseData;

    @Inject
    public ReOrderController(LocationInteractor locationInteractor,
                             SessionInteractor sessionInteractor,
                             ReOrderApi reOrderApi,
                             ReOrderManager reOrderManager){

        this.locationInteractor = locationInteractor;
        this.sessionInteractor = sessionInteractor;
        this.reOrderApi = reOrderApi;
        this.reOrderManager = reOrderManager;
        this.responseData = this.reOrderManager.getState().getReOrderSelected() == null
                ? new ReOrderResponseData() : this.reOrderManager.getState().getReOrderSelected();
        this.orderRecords = this.reOrderManager.getState().getList() == null
                ? new ArrayList() : this.reOrderManager.getState().getList();
    }

    @Override
    public void requestOrderRecord(final OnRequestOrderRecordCallback callback) {
        // Asks for the records of the session user's id at the current delivery location.
        reOrderApi.requestReOrders(sessionInteractor.getUser().getId(),
                locationInteractor.getDeliveryLocation(),
                new ReOrderApi.RequestOrderRecordCallback() {
            @Override
            public void onSuccess(ReOrderResponse orderRecordResponse) {
                // Only a true response flag updates the list, the saved state and the caller;
                // otherwise the callback is never invoked.
                if (orderRecordResponse.getResponse()) {
                    ParserUtils.parseReOrderResponse(orderRecordResponse);
                    orderRecords = orderRecordResponse.getData();
                    // Saving here lets a later controller built from the manager start with this
                    // list.
                    reOrderManager.setState(new ReOrderManager.ReOrderState(orderRecords));
                    callback.onOrderRecordsReceived(orderRecords);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // failures are silently ignored
            }
        });
    }

    @Override
    public void leaveFeedback(String orderId, OnFeedbackStatusChangedCallback callback) {
        // Only the first record whose id matches is marked and its index reported; with no match
        // the callback is never invoked.
        for (int i = 0; i < orderRecords.size(); i++) {
            if (orderRecords.get(i).getOrderId().equals(orderId)) {
                orderRecords.get(i).setFeedbackStatus(FeedbackReOrder.FEEDBACK_LEFT);
                callback.onFeedbackStatusChanged(i);
                break;
            }
        }
    }

    @Override
    public void setResponseData(ReOrderResponseData responseData) {
        this.responseData = responseData;

        // The selection is saved together with the current list, and the constructor reads both
        // back from the manager.
        reOrderManager.setState(new ReOrderManager.ReOrderState(orderRecords, this.responseData));
    }

    @Override
    public ReOrderResponseData getResponseData() {
        return this.responseData;
    }

    @Override
    public AlertMessagesReOrder buildAlertMessages() {

        AlertMessagesReOrder alertMessagesReOrder = new AlertMessagesReOrder();
        // Starts empty so appendItemName can tell whether a separator is needed.
        alertMessagesReOrder.setMessage(new StringBuilder());

        // Item names and detail names go through the same filter. For example, item A flagged
        // ALL_OK and item B flagged HIGHER_PRICE, whose detail C has any other flag, give the
        // message "C" with priceAlert true.
        if(responseData.getItems() != null) {
            for (ProductItems item : responseData.getItems()) {
                appendItemName(item.getName(), alertMessagesReOrder, item.getFlagStatus());
                for (ProductItemsDetails details : item.getDetails()) {
                    appendItemName(details.getName(), alertMessagesReOrder, details.getFlagStatus());
                }
            }
        }

        return alertMessagesReOrder;
    }

    /**
     * Appends the name only when applyFlag returns false, preceded by ", " unless the message is
     * still empty, so names D then E become "D, E".
     */
    private void appendItemName(String itemName, AlertMessagesReOrder alertMessagesReOrder, FlagItemsReOrder flag) {
        if (!applyFlag(flag, alertMessagesReOrder)) {
            if (alertMessagesReOrder.getMessage().length() != 0) {
                alertMessagesReOrder.getMessage().append(", ");
            }

            alertMessagesReOrder.getMessage().append(itemName);
        }
    }

    /**
     * Returns true for names to leave out. HIGHER_PRICE sets priceAlert, then reaches ALL_OK's
     * true, and any other flag returns false. A null flag throws NullPointerException at the
     * switch.
     */
    private boolean applyFlag(FlagItemsReOrder flag, AlertMessagesReOrder alertMessagesReOrder) {
        boolean result = false;
        // cases fall through intentionally
        switch (flag) {
            case HIGHER_PRICE:
                alertMessagesReOrder.setPriceAlert(true);
            case ALL_OK:
                result = true;
            default:
                return result;
        }
    }

    /**
     * Result of buildAlertMessages: the comma-separated names of entries flagged neither ALL_OK
     * nor HIGHER_PRICE, and whether any item or detail was flagged HIGHER_PRICE.
     */
    public class AlertMessagesReOrder {

        private StringBuilder message;
        private boolean priceAlert;

        public StringBuilder getMessage() {
            return message;
        }

        public void setMessage(StringBuilder message) {
            this.message = message;
        }

        public boolean getPriceAlert() {
            return priceAlert;
        }

        public void setPriceAlert(boolean priceAlert) {
            this.priceAlert = priceAlert;
        }
    }
}
