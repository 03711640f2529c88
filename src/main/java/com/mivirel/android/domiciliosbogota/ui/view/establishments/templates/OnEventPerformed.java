/*
 * Callbacks from an establishment list: a tap on an establishment with its row view, and a row
 * expanded or collapsed at a position.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.templates;

import android.view.View;

import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;

public interface OnEventPerformed {
  void onEstablishmentClicked(Establishment establishment, View view);
  void onEstablishmentToggled(Establishment establishment, boolean expanded, int position);
}
