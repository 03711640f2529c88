/*
 * Keeps the signed-in user's saved addresses in step between the address API and the local
 * AddressManager store. loadAddresses fetches the list and reports it as loaded, empty or failed
 * through the stored AddressListCallback, and each received list is also written into the store.
 * removeAddress sends the delete request and drops the entry from the stored list at once, without
 * waiting for the reply; if the delete fails, the list is fetched again. The callback field holds
 * only the last caller of loadAddresses, so all later responses go to that caller.
 */
package com.mivirel.android.domiciliosbogota.domain.address;

import com.mivirel.android.domiciliosbogota.clients.api.address.AddressApi;
import com.mivirel.android.domiciliosbogota.clients.storage.database.address.AddressManager;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.utils.ParserUtils;
import com.mivirel.android.domiciliosbogota.model.address.UserAddress;
import com.mivirel.android.domiciliosbogota.model.dto.address.AddressListDto;
import com.mivirel.android.domiciliosbogota.model.dto.address.ResponseDeleteAddressDto;

import java.util.ArrayList;
import java.util.List;

public class AddressController implements AddressInteractor, AddressApi.Callback {

  private final SessionInteractor session;
  private final AddressApi addressApi;
  private final AddressManager addressManager;
  /**
   * Set by loadAddresses and read by the API response handlers; a failed delete triggers a reload
   * only once this has been set.
   */
  private AddressListCallback callback;

  public AddressController(SessionInteractor session,
      AddressApi addressApi, AddressManager addressManager) {
    this.session = session;
    this.addressApi = addressApi;
    this.addressManager = addressManager;
  }

  @Override public void loadAddresses(AddressListCallback callback) {
    this.callback = callback;
    // With no user nothing is requested, and the caller gets onEmpty at once.
    if (session.getUser() != null) {
      addressApi.getAddressList(session.getUser(), this);
    } else {
      this.callback.onEmpty();
    }
  }

  @Override public void removeAddress(long addressId) {
    addressApi.deleteAddress(session.getUser(), addressId, this);
    boolean isRemoved = false;
    List<UserAddress> list = addressManager.getState().getList();
    final int listSize = list.size();
    // The loop stops at the first matching id, so with duplicate ids only the first entry is
    // removed, and stopping early keeps the index in range after the removal shrinks the list. An
    // id not in the list leaves it unchanged, but the state is still rewritten.
    for (int i = 0; i < listSize && !isRemoved; i++) {
      UserAddress address = list.get(i);
      if (address.getId() == addressId) {
        list.remove(i);
        isRemoved = true;
      }
    }
    addressManager.setState(new AddressManager.AddressState(list));
  }

  @Override public void onAddressListReceived(AddressListDto addressListDto) {
    List<UserAddress> list = ParserUtils.parseAddressList(addressListDto);
    // A null parse result is reported as an error and stored as an empty list, so the store holds
    // an empty list rather than null after a failed parse.
    if (list == null) {
      callback.onError(new DeliveryException("problem loading address list"));
    } else if (list.size() == 0) {
      callback.onEmpty();
    } else {
      callback.onLoaded(list);
    }
    addressManager.setState(new AddressManager.AddressState(list == null ? new ArrayList<>() : list));
  }

  @Override public void onAddressListError(Throwable throwable) {
    // The throwable's details are dropped, and callers only get a fixed message.
    callback.onError(new DeliveryException("cant find the address list"));
  }

  @Override public void onDeleteAddressResponse(ResponseDeleteAddressDto response) {

  }

  @Override public void onDeleteAddressError(Throwable throwable) {
    // The server did not confirm the delete, so the list is fetched again to match the server.
    if (session.getUser() != null && callback != null) {
      addressApi.getAddressList(session.getUser(), this);
    }
  }

  @Override public List getAddresses() {
    return addressManager.getState().getList();
  }

  @Override public void clearAddresses() {
    addressManager.clear();
  }

}
