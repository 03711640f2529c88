/*
 * Marker contract that adds nothing to AddressListView's address list callbacks.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.address;

import com.mivirel.android.domiciliosbogota.ui.mvp.address_book.AddressListView;

public interface ChangeAddressListView extends AddressListView {

}
