/*
 * Holds the component sections for two screens, search and checkout, and returns one of them for a
 * section value.
 */
package com.mivirel.android.domiciliosbogota.model.ui_component;

import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer;

import java.io.Serializable;

public class UiComponent implements Serializable{
    public static final String DIV_NEW_CARD = "new_card";
    public static final String DIV_REGISTERED_CARD = "registered_card";
    private UiComponentSection sectionSearch;
    private UiComponentSection sectionCheckout;

    public UiComponentSection getSectionSearch() {
        return sectionSearch;
    }

    public void setSectionSearch(UiComponentSection sectionSearch) {
        this.sectionSearch = sectionSearch;
    }

    public UiComponentSection getSectionCheckout() {
        return sectionCheckout;
    }

    public void setSectionCheckout(UiComponentSection sectionCheckout) {
        this.sectionCheckout = sectionCheckout;
    }

    /**
     * Picks the field by the enum value: SECTION_CHECKOUT gives sectionCheckout and SECTION_SEARCH
     * gives sectionSearch, either of which is null until its setter runs. Passing null throws
     * NullPointerException, because switching on a null enum does. The final return null is
     * reached only for a value not listed in the switch.
     */
    public UiComponentSection getSection(ComponentDrawer.VALUE_SECTION_COMPONENT sectionSelected) {
        switch (sectionSelected){
            case SECTION_CHECKOUT:
                return this.sectionCheckout;
            case SECTION_SEARCH:
                return this.sectionSearch;
        }
        return null;
    }
}
