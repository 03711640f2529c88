/*
 * Contract for an address form built from UI components grouped into sections: the presenter adds
 * UiComponent items, shows or hides them or a single section, clears them, and reads back the
 * view's component drawers. Two builder methods let the view turn a section's input into a Bundle
 * or, with a GeolocationStructure, into a LocationResponse.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.location;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.mivirel.android.domiciliosbogota.model.dto.init_data.GeolocationStructure;
import com.mivirel.android.domiciliosbogota.model.location.LocationResponse;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer;

import java.util.List;

public interface RequestAddressView extends DeliveryView {
    /**
     * Receives the section and a Bundle of its items and returns a Bundle for that section.
     */
    Bundle buildComponentBundle(ComponentDrawer.VALUE_SECTION_COMPONENT sectionComponent, Bundle items);

    LocationResponse buildLocationResponse(ComponentDrawer.VALUE_SECTION_COMPONENT sectionComponent, GeolocationStructure structure);

    void showComponents();

    void clearComponents();

    List<ComponentDrawer> getComponentDrawers();

    void showComponentSection(ComponentDrawer.VALUE_SECTION_COMPONENT sectionComponent);

    void hideComponents();

    void addComponent(@NonNull UiComponent component);
}
