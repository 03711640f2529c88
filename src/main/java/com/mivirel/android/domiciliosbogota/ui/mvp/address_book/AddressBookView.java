/*
 * Adds the address book's outcomes to DeliveryView: an empty state, success and error texts, and a
 * deletion reported with the position that changed.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.address_book;

import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

/**
 * View for address book
 */
public interface AddressBookView extends DeliveryView {

  void showEmptyView();

  void showSuccessMessage(String message);

  void showErrorMessage(String message);

  void showAddressDeleted(int changedPosition, String message);
}
