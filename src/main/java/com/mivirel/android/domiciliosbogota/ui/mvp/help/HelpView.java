package com.mivirel.android.domiciliosbogota.ui.mvp.help;

import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.delivery_state.DeliveriesStatesView;

import java.util.List;

/**
 * Extends the delivery-state view, so the help screen also takes per-position showDeliveryState
 * calls, and adds loading toggles, a filtered list of last deliveries and text messages.
 */
public interface HelpView extends DeliveriesStatesView {
    void showLoading();

    void hideLoading();

    void onFilterChanged(List<LastDeliveries> deliveries);

    void showMessage(String message);
}
