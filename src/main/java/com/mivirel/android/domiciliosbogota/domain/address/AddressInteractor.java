/*
 * Declares the address operations the UI uses: loading the saved list through AddressListCallback,
 * which reports loaded, empty or failed, plus removal, clearing and direct access to the list.
 */
package com.mivirel.android.domiciliosbogota.domain.address;

import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.model.address.UserAddress;

import java.util.List;

public interface AddressInteractor {

  void loadAddresses(AddressListCallback callback);

  void removeAddress(long addressId);

  void clearAddresses();

  List getAddresses();

  interface AddressListCallback {
    void onLoaded(List<UserAddress> addressList);

    void onError(DeliveryException e);

    void onEmpty();
  }

}
