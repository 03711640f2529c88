/*
 * Presenter for a profile address list that attaches its view on construction and asks the address
 * interactor to load addresses when started. Results come back through the presenter's own
 * AddressListCallback methods. Each outcome stores a list in addresses, using an empty list for
 * the empty and error cases, and then forwards it to the view if one is attached. Removal is
 * passed to the interactor by id, and stop does nothing.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.address

import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor
import com.mivirel.android.domiciliosbogota.domain.constants.Permission
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.address.UserAddress
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class ProfileAddressPresenter(
    private val mAddressListInteractor: AddressInteractor,
    private val mLocationInteractor: LocationInteractor,
    mExternalContentService: ExternalContentService,
    profileAddressListView: ProfileAddressListView
) : AbstractDeliveryPresenter<ProfileAddressListView>(mExternalContentService), AddressInteractor.AddressListCallback {

    private var addresses: List<UserAddress>? = null

    init {
        attachView(profileAddressListView)
    }

    /**
     * Read once at construction, so it does not follow later location changes.
     */
    val currentLocation: DeliveryLocation? = mLocationInteractor.lastLocation

    override fun start() {
        mAddressListInteractor.loadAddresses(this)
    }

    override fun stop() {
        // Do nothing
    }

    /**
     * This only asks the interactor to delete; the shown list is not reloaded here.
     */
    fun removeAddress(lastItemMenuSelected: UserAddress) {
        mAddressListInteractor.removeAddress(lastItemMenuSelected.getId())
    }

    override fun getRequiredPermissions(): List<Permission>? = null

    override fun onLoaded(addressList: List<UserAddress>) {
        this.addresses = addressList
        view?.onFilterChanged(addressList)
    }

    /**
     * Both the empty and error paths store an empty list rather than keeping the previous one.
     */
    override fun onEmpty() {
        this.addresses = ArrayList()
        view?.showAddressList()
    }

    override fun onError(e: DeliveryException) {
        this.addresses = ArrayList()
        view?.showError(e.message)
    }
}
