/*
 * Contract through which the enterprise billing presenter drives its screen, pushing form
 * components in and pulling entered values back out in a Bundle.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.additional_data;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer;

public interface BillEnterpriseView extends DeliveryView {

    void addComponent(@NonNull UiComponent component);

    void clearComponents();

    /**
     * In BillEnterpriseFragment, the given bundle itself is filled and returned, so the result can
     * be passed straight on.
     */
    Bundle collectValues(ComponentDrawer.VALUE_SECTION_COMPONENT component, Bundle bundle);

}
