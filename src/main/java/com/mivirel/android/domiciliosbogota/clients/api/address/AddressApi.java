/*
 * Declares the two address operations, listing and deleting, as asynchronous calls. Both report on
 * one Callback with a result method and an error method per operation, so a single listener object
 * can serve both calls.
 */
package com.mivirel.android.domiciliosbogota.clients.api.address;

import com.mivirel.android.domiciliosbogota.model.dto.address.AddressListDto;
import com.mivirel.android.domiciliosbogota.model.dto.address.ResponseDeleteAddressDto;
import com.mivirel.android.domiciliosbogota.model.user.User;

/**
 * Saved addresses of a user. Results arrive only through the callback passed with each call.
 */
public interface AddressApi {

    interface Callback {
        void onAddressListReceived(AddressListDto addressListDto);

        void onAddressListError(Throwable throwable);

        void onDeleteAddressResponse(ResponseDeleteAddressDto response);

        void onDeleteAddressError(Throwable throwable);
    }

    void getAddressList(User user, Callback callback);

    void deleteAddress(User user, long addressId, Callback callback);
}
