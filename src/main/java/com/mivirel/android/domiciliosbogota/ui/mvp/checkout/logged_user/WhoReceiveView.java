/*
 * Contract for the receiver section: it shows a receiver name and adds receiver data to a checkout
 * Bundle.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.checkout.logged_user;

import android.os.Bundle;

import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

public interface WhoReceiveView extends DeliveryView {

    void showReceiverName(String name);

    Bundle buildReceiverBundle(Bundle bundle);
}
