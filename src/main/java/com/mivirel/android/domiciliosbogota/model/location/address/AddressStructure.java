/*
 * Pairs the list of UI components that make up a city's address form with its geolocation
 * structure. It is Serializable so a City holding it can be serialized whole.
 */
package com.mivirel.android.domiciliosbogota.model.location.address;

import com.mivirel.android.domiciliosbogota.model.dto.init_data.GeolocationStructure;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent;

import java.io.Serializable;
import java.util.List;

public class AddressStructure implements Serializable{
    /**
     * Null until set; the getter returns the stored list itself, so callers share it.
     */
    private List<UiComponent> uiComponents;
    private GeolocationStructure geolocationStructure;

    public List<UiComponent> getUiComponents() {
        return uiComponents;
    }

    public void setUiComponents(List<UiComponent> uiComponents) {
        this.uiComponents = uiComponents;
    }

    public GeolocationStructure getGeolocationStructure() {
        return geolocationStructure;
    }

    public void setGeolocationStructure(GeolocationStructure geolocationStructure) {
        this.geolocationStructure = geolocationStructure;
    }
}
