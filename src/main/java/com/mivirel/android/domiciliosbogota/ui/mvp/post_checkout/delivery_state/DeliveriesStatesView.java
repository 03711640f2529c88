package com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.delivery_state;

import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

/**
 * Shared contract for screens listing deliveries, where each delivery's state is shown together
 * with an int position.
 */
public interface DeliveriesStatesView extends DeliveryView {

    void showDeliveryState(LastDeliveries data, int position);
}
