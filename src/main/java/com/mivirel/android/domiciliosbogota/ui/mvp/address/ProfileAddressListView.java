/*
 * View contract for a profile address screen, built on DeliveryView. It covers loading, showing
 * and hiding the list, replacing one address by index, showing one address, filtered results,
 * errors, permission prompts and the end of locating. It also gives callers the host Activity.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.address;

import android.app.Activity;

import com.mivirel.android.domiciliosbogota.domain.constants.Permission;
import com.mivirel.android.domiciliosbogota.model.address.UserAddress;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

import java.util.List;

public interface ProfileAddressListView extends DeliveryView {

  void showLoading();

  void showAddressList();

  void updateAddress(int index, UserAddress userAddress);

  void showAddress(UserAddress address);

  void showError(String error);

  void onThirdItemClick();

  void onFilterChanged(List<UserAddress> addresses);

  void hideList();

  void showPermissionRequest(Permission permission);

  void hideLocatingProgress();

  Activity getHostActivity();
}
