/*
 * View contract for a new-address form on DeliveryView: showing and clearing the form, enabling
 * save, save progress, a map picker, permission-denied and location errors, and access to the host
 * Activity.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.address;

import android.app.Activity;

import com.mivirel.android.domiciliosbogota.domain.constants.Permission;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

public interface ProfileNewAddressView extends DeliveryView {
  void showNewAddressForm();

  void clearFields();

  void setSaveEnabled(Boolean enabled);

  void showSaveProgress();

  void showMapPicker();

  void hideLoading();

  void showPermissionDenied(Permission permission);

  void showLocationError();

  Activity getActivityHost();
}
