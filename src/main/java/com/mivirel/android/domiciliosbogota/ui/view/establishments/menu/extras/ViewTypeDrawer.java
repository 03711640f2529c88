/*
 * Six constants naming kinds of views, such as headers, footers and option controls.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.extras;

public enum ViewTypeDrawer {
  HEADER, FOOTER, QUANTITY_BUTTONS, CHECK_BOX, RADIO_GROUP, HEADER_GROUP;
}
