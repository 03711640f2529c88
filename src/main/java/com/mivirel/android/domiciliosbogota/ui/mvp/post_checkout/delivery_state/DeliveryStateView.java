package com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.delivery_state;

import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries;

import java.util.List;

/**
 * Adds to the per-position state contract a highlighted selected delivery and a replacement list
 * of orders after filtering.
 */
public interface DeliveryStateView extends DeliveriesStatesView {
    void showSelectedDelivery(LastDeliveries selectedDelivery);

    void onFilterChanged(List<LastDeliveries> orders);
}
