/*
 * Contract for the saved-address section. It lists addresses, shows one address and a mobile
 * number, and reports the current selection as an object or as an id. It also writes the chosen
 * address into a checkout Bundle.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.checkout.saved_address;

import android.os.Bundle;

import com.mivirel.android.domiciliosbogota.model.address.UserAddress;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

import java.util.List;

public interface SavedAddressView extends DeliveryView {

    void showAddresses();

    void showAddress(UserAddress address);

    void showMobileNumber(String mobileNumber);

    /**
     * Takes a raw List, so the element type is not checked here; implementers and callers must
     * agree on it.
     */
    void showAddressList(List addresses);

    void setAddressEnabled(boolean enabled);

    UserAddress getSelectedAddress();

    /**
     * Gives only the id string of the selection, while getSelectedAddress returns the UserAddress
     * itself.
     */
    String getSelectedAddressId();

    Bundle buildAddressBundle(Bundle bundle);

    void clearAddresses();
}
