/*
 * Fallback screen used without GPS; it extends the address list view and adds calls to read
 * fragment arguments, clear message input, close the menu, finish and request a permission.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.location;

import com.mivirel.android.domiciliosbogota.domain.constants.Permission;
import com.mivirel.android.domiciliosbogota.ui.mvp.address_book.AddressListView;

public interface NoGpsView extends AddressListView {
    void getFragmentArguments();

    void clearMessageInput();

    void finishView();

    void closeMenu();

    void requestPermission(Permission permission);
}
