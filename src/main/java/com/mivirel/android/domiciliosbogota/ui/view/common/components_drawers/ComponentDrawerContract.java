package com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers;

/**
 * Contract passed to {@link SelectionDrawer} when it is created.
 */

public interface ComponentDrawerContract {

}
