/*
 * Declares the asynchronous contract for fetching a user's re-order history at a delivery
 * location, with the outcome delivered through a success-or-error callback.
 */
package com.mivirel.android.domiciliosbogota.clients.api.re_order;

import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation;
import com.mivirel.android.domiciliosbogota.model.re_order.ReOrderResponse;

public interface ReOrderApi {
    void requestReOrders(String userId, DeliveryLocation location, RequestOrderRecordCallback callback);

    interface RequestOrderRecordCallback {

        void onSuccess(ReOrderResponse reOrderResponse);

        void onError(Throwable error);
    }
}
