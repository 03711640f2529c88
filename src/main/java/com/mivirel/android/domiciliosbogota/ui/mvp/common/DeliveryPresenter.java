/*
 * Presenter contract with one hook that links a presenter to a DeliveryComponent from the view
 * layer.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.common;

import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryComponent;

public interface DeliveryPresenter {
    void attachComponent(DeliveryComponent component);
}
