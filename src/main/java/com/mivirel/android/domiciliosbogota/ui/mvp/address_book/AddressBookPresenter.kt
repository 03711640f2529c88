/*
 * Presenter for an address book screen that attaches its view on construction and passes no
 * external content service to its base. Starting it clears the saved address held by the location
 * interactor. The other methods push the signed-in user's name, the current city's flag resource
 * and name, and any campaign code to the view.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.address_book

import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class AddressBookPresenter(
    addressBookView: AddressBookView,
    private val mAddressListInteractor: AddressInteractor,
    private val mLocationInteractor: LocationInteractor,
    private val mSessionInteractor: SessionInteractor,
    private val mCampaignInteractor: CampaignInteractor
) : AbstractDeliveryPresenter<AddressBookView>(null) {

    init {
        attachView(addressBookView)
    }

    override fun start() {
        mLocationInteractor.clearSavedAddress()
    }

    override fun stop() {
        /* Nothing todo */
    }

    /**
     * Each part appears only when present: with no user the name is skipped, and with no current
     * city the city is skipped.
     */
    fun showUserAndCity() {
        if (mSessionInteractor.user != null) {
            view?.showErrorMessage(mSessionInteractor.user.name)
        }

        val city = mLocationInteractor.currentCity
        if (city != null) {
            view?.showAddressDeleted(city.country.flagResId, city.name)
        }
    }

    fun refreshAddresses() {
        view?.showEmptyView()
        showUserAndCity()
    }

    fun showCampaignMessage() {
        val code = mCampaignInteractor.getCode()
        // Null and empty codes are both skipped.
        if (code != null && code.isNotEmpty()) {
            view?.showSuccessMessage(code)
        }
    }
}
