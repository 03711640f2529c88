/*
 * Contract for the pay-at-home section: it toggles the home payment options, draws UiComponents,
 * and fills a Bundle for one value section.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.checkout.payment_home;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer;

public interface PaymentHomeView extends DeliveryView {

    void showHomeOptions();

    void hideHomeOptions();

    /**
     * The ComponentDrawer section value picks which section's data is built into the Bundle.
     */
    Bundle buildSectionBundle(ComponentDrawer.VALUE_SECTION_COMPONENT sectionComponent, Bundle bundle);

    void showHomeComponent(@NonNull UiComponent component);
}
