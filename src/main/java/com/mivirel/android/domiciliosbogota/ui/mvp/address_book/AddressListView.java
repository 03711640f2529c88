/*
 * Widens ProfileAddressListView with messages, a retry prompt, item removal, a whole list of
 * UserAddress and a selection callback. The five @Override declarations repeat inherited methods
 * with identical signatures, so implementers owe nothing extra for them. ChangeAddressListView and
 * DeepLinkLandingView build on this contract.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.address_book;

import android.app.Activity;

import com.mivirel.android.domiciliosbogota.domain.constants.Permission;
import com.mivirel.android.domiciliosbogota.model.address.UserAddress;
import com.mivirel.android.domiciliosbogota.ui.mvp.address.ProfileAddressListView;

import java.util.List;

/**
 * View for an address list
 */
public interface AddressListView extends ProfileAddressListView {

  @Override
  void showLoading();

  @Override
  Activity getHostActivity();

  @Override
  void showPermissionRequest(Permission permission);

  @Override
  void showAddressList();

  @Override
  void hideList();

  void showMessage(String message);

  void showRetry();

  void showItemRemoved(int changedPosition, String message);

  void showAddresses(List<UserAddress> addresses);

  void onAddressSelected(UserAddress address);
}
