/*
 * Drives the super category tab screen: it listens for establishment results and turns them into
 * tabs, selects a tab from a deep link, and sets the location tab's title. start() must run for
 * results to arrive, since it registers this presenter as the EstablishmentsInteractor callback;
 * it also requests promos, marks location as required and sets the initial tab state. Results then
 * come back through onSuccess, onError and onComplete, which update the view's tabs. View calls
 * are skipped while no view is attached, except in the deep link scan, where a missing view or tab
 * layout throws.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.establishments

import android.content.res.Resources

import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider
import com.mivirel.android.domiciliosbogota.common.utils.Log
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.domain.promos.PromosInteractor
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment
import com.mivirel.android.domiciliosbogota.model.external_data.deeplink.DeepLinkData
import com.mivirel.android.domiciliosbogota.model.promos.Promo
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class SuperCategoriesPresenter(
        private val mEstablishmentsInteractor: EstablishmentsInteractor,
        private val mLocationInteractor: LocationInteractor,
        private val mPromosInteractor: PromosInteractor,
        private val mResources: Resources,
        private val mAbTestProvider: AbTestProvider,
        superCategoriesView: SuperCategoriesView): AbstractDeliveryPresenter<SuperCategoriesView>(null),
        EstablishmentsInteractor.FindEstablishmentsCallback {


    init {
        attachView(superCategoriesView)
    }

    /**
     * One of the three results of the callback registered in start(); completion empties the tabs.
     */
    override fun onComplete() {
        view?.clearTabs()
    }

    override fun start() {
        mEstablishmentsInteractor.registerCallback(this)
        // Promos are requested but every callback is empty, so their results are not used by this
        // presenter.
        mPromosInteractor.loadPromos(object : PromosInteractor.PromosCallback {
            override fun onPromosLoaded(promos: List<Promo>) {
            }

            override fun onError(e: DeliveryException?) {
            }

            override fun onNoPromos() {
            }

            override fun onComplete() {
            }
        })
        mLocationInteractor.setLocationRequired(true)
        // Tabs start enabled but hidden; hideLoading shows them and onSuccess
        // disables them.
        view?.setTabsEnabled(true)
        view?.setTabsVisible(false)
        updateLocationTitle(this)
    }

    /**
     * Tabs are built from the interactor's stored super categories; the passed establishments list
     * is not read.
     */
    override fun onSuccess(establishments: List<Establishment>) {
        Log.debug("StartSC", "establishments arrived on SCP")
        view?.showSuperCategories(mEstablishmentsInteractor.getSuperCategories())
        view?.setTabsEnabled(false)
    }

    override fun onError(e: DeliveryException) {
        view?.showTabError(e.message)
    }

    /**
     * Reveals the tabs that start() left hidden.
     */
    fun hideLoading(){
        view?.showTabs()
    }

    fun toggleFavorite(establishment: Establishment?) {
        mEstablishmentsInteractor.toggleFavorite(establishment)
    }

    fun selectTabFromDeepLink(deepLinkData: DeepLinkData?) {
        deepLinkData?.let {
            // Case-insensitive linear scan that selects the first tab whose text equals
            // deepLinkData.tab; e.g. tabs Food and Pharmacy with tab pharmacy select index 1 and
            // stop. A null deep link does nothing, and !! throws if the view, tab layout or a
            // tab's text is null.
            var isSelected = false;
            var i = 0
            // The tab count is read again on every pass
            while (i < view?.getTabLayout()?.tabCount!! && !isSelected) {
                val tabName = view?.getTabLayout()?.getTabAt(i)?.text!!
                if (tabName.toString().equals(deepLinkData.tab, true)) {
                    view?.getTabLayout()?.getTabAt(i)?.select()
                    isSelected = true
                }
                i++
            }
        }
    }

    fun getAbTestResponse(): AbTestProvider.TestResponse? {
        return mAbTestProvider.getSearchAcd()
    }

    companion object {
        /**
         * Takes the presenter as an argument because the companion has no instance of its own;
         * start() calls it with this.
         */
        fun updateLocationTitle(superCategoriesPresenter: SuperCategoriesPresenter) {
            // Uses the delivery address up to its first comma, so Street 5, City gives Street 5,
            // and an address without a comma is used whole; without a location or plain address
            // the your_location string is used.
            if (superCategoriesPresenter.mLocationInteractor.getDeliveryLocation() != null
                    && superCategoriesPresenter.mLocationInteractor.deliveryLocation!!.getPlainAddressLocation() != null) {
                superCategoriesPresenter.view?.let {
                    it.selectTab((if (superCategoriesPresenter.mLocationInteractor.deliveryLocation!!.getPlainAddressLocation()!!.contains(",")) {
                        superCategoriesPresenter.mLocationInteractor.deliveryLocation!!.getPlainAddressLocation()!!.substring(0, superCategoriesPresenter.mLocationInteractor.deliveryLocation!!.getPlainAddressLocation()!!.indexOf(",")) } else { superCategoriesPresenter.mLocationInteractor.deliveryLocation!!.getPlainAddressLocation() }))
                }
            } else {
                superCategoriesPresenter.view?.let { it.selectTab(superCategoriesPresenter.mResources.getString(R.string.your_location)) }
            }
        }
    }
}
