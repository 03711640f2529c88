/*
 * Callback through which SelectionDrawer reports the newly selected option's text.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers;

public interface SelectionDrawerContract extends ComponentDrawerContract {
    void onSelectionChanged(String newSelection);
}
