/*
 * Fills the checkout's saved-address section, but only for a valid session. start uses addresses
 * the address interactor already holds, or else starts a load with this presenter as callback. The
 * address input is enabled only while that load is pending, and onLoaded, onEmpty and onError each
 * disable it again. The selected location and mobile number are shown on every valid start,
 * whichever address path was taken.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.checkout.saved_address

import android.os.Bundle
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.model.address.UserAddress
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class SavedAddressCheckoutPresenter(

    view: SavedAddressView,

    private val mLocationInteractor: LocationInteractor,

    private val mAddressInteractor: AddressInteractor,

    private val mSessionInteractor: SessionInteractor

) : AbstractDeliveryPresenter<SavedAddressView>(null), AddressInteractor.AddressListCallback {

    init {
        attachView(view)
    }

    override fun start() {
        // With an invalid session the view is left untouched.
        if (mSessionInteractor.isSessionValid()) {
            // Null means the addresses were never loaded, while an empty list means they loaded
            // with no entries; each case takes a different branch.
            if (mAddressInteractor.getAddresses() != null) {
                if (!mAddressInteractor.getAddresses().isEmpty()) {
                    view?.showAddressList(mAddressInteractor.getAddresses())
                    view?.setAddressEnabled(false)
                } else {
                    view?.showAddresses()
                }
            } else {
                mAddressInteractor.loadAddresses(this)
                view?.setAddressEnabled(true)
            }
            // This runs right after loadAddresses is called, and onLoaded runs it again once the
            // list is shown.
            showSelectedLocation()
            showMobileNumber()
        }
    }

    fun showSelectedLocation() {
        // When no location is selected, the view keeps whatever it showed before.
        if (mLocationInteractor.getUserAddress() != null) {
            view?.showAddress(mLocationInteractor.getUserAddress())
        }
    }

    fun showMobileNumber() {
        if (mSessionInteractor.user.mobileNumber != null)
            view?.showMobileNumber(mSessionInteractor.user.mobileNumber)
    }

    /**
     * Only delegates; the view writes its address state into the given bundle.
     */
    fun restoreState(bundle: Bundle) {
        view?.buildAddressBundle(bundle)
    }

    override fun onLoaded(addressList: List<UserAddress>) {
        view?.setAddressEnabled(false)
        view?.showAddressList(addressList)
        showSelectedLocation()
    }

    override fun onEmpty() {
        view?.setAddressEnabled(false)
        view?.showAddresses()
    }

    override fun onError(e: DeliveryException) {
        view?.setAddressEnabled(false)
        view?.clearAddresses()
    }

    fun getSelectedAddress(): UserAddress? {
        return view?.getSelectedAddress()
    }

    fun getSelectedMobileNumber(): String? {
        return view?.getSelectedAddressId()
    }
}
