/*
 * Extends DeliveryView with the updates a menu's parent screen receives: the cart status, a
 * version response, and showing or hiding progress.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu;

import com.mivirel.android.domiciliosbogota.model.cart.CartStatus;
import com.mivirel.android.domiciliosbogota.model.common.VersionResponse;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

public interface MenuParentView extends DeliveryView {
  void showCartStatus(CartStatus cartStatus);

  void showVersion(VersionResponse versionResponse);

  void showProgress(boolean show);

}
