/*
 * Exposes a component's presenter, typed by T, and its class name.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common;

import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;

public interface DeliveryComponent<T  extends  DeliveryPresenter > {

    T getPresenter();

    String getClassName();
}
