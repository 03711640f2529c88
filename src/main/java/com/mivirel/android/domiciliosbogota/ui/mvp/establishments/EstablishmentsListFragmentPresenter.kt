/*
 * Loads the establishments of one super category and hands them, with promos and the selected
 * filter items, to an EstablishmentsListView. The category id is read from the view once at
 * construction, so loadEstablishments needs the view to have supplied it by then. Loading chains
 * three asynchronous steps (establishments, then promos, then filter items for the category), and
 * only the last step shows the list and hides the loading state. The other methods pass single
 * requests for favorites, session, currency and A/B test answers straight to their interactors or
 * provider.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.establishments

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.establishments.filters.FilterInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesInteractor
import com.mivirel.android.domiciliosbogota.domain.promos.PromosInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment
import com.mivirel.android.domiciliosbogota.model.promos.Promo
import com.mivirel.android.domiciliosbogota.model.supercategories.SuperCategory
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class EstablishmentsListFragmentPresenter(
    private val mEstablishmentsInteractor: EstablishmentsInteractor,
    private val mCommonSetUpInteractor: CommonSetUpInteractor,
    private val mPromosInteractor: PromosInteractor,
    private val mFilterInteractor: FilterInteractor,
    private val mFavoritesInteractor: FavoritesInteractor,
    private val mSessionInteractor: SessionInteractor,
    private val mAbTestProvider: AbTestProvider,
    mView: EstablishmentsListView
) : AbstractDeliveryPresenter<EstablishmentsListView>(null) {

    /**
     * Set to true after the filtered list reaches the view; it is never reset here.
     */
    private var dataLoaded = false

    /**
     * Last loaded establishments, stored as a copy, and as an empty list when the interactor
     * passes null.
     */
    private var establishments: List<Establishment>? = null

    private var categoryId: Int? = null

    /**
     * The super class is built with a null view, so attachView must run before categoryId is read,
     * or view would still be null.
     */
    init {
        attachView(mView)
        categoryId = view?.getSuperCategoryId()
    }

    fun loadEstablishments() {
        // categoryId!! throws if the view gave no super category id at construction; a failure
        // here shows the error message and stops the loading indicator.
        mEstablishmentsInteractor.findEstablishments(categoryId!!, object: EstablishmentsInteractor.FindEstablishmentsCallback {
            override fun onSuccess(establishments: List<Establishment>?) {
                val loadedEstablishments = establishments?.toList() ?: emptyList()
                this@EstablishmentsListFragmentPresenter.establishments = loadedEstablishments
                // With promos the list is built with them, on a promo error it falls back to an
                // empty promo list, while onNoPromos hides the list instead of showing it.
                mPromosInteractor.loadPromos(object : PromosInteractor.PromosCallback {
                    override fun onPromosLoaded(promos: List<Promo>) {
                        loadCategoryData(establishments, promos ?: emptyList())
                    }

                    override fun onError(e: DeliveryException?) {
                        loadCategoryData(establishments)
                    }

                    override fun onNoPromos() {
                        view?.hideEstablishments()
                    }

                    override fun onComplete() {
                    }
                })
            }

            override fun onError(e: DeliveryException?) {
                view?.showEstablishmentsMessage(e?.message)
                view?.hideEstablishmentsLoading()
            }

            override fun onComplete() {
                view?.hideEstablishments()
            }
        })
    }

    private fun loadCategoryData(establishments: List<Establishment>?, promos: List<Promo> = emptyList()) {
        // A null categoryId becomes 0; if no SuperCategory matches, the filter callback never
        // runs, so nothing is shown and the loading indicator stays.
        val category = getSuperCategory(categoryId ?: 0)
        category?.let {
            // Only filter items marked selected go to the view, e.g. of three items with one
            // selected, one is passed; the callback's second argument is ignored.
            mFilterInteractor.loadFilterItems(category, true) { items, _ ->
                view?.showEstablishments(establishments, promos, items.filter { it.isSelected })
                dataLoaded = true
                view?.hideEstablishmentsLoading()
            }
        }
    }

    fun toggleFavorite(establishment: Establishment) {
        // The establishment's flag is read as the wanted state: true adds its franchise to
        // favorites, false removes it.
        if(establishment.isFavorite) {
            mFavoritesInteractor.addFavorite(establishment.franchiseId)
        } else {
            mFavoritesInteractor.removeFavorite(establishment.franchiseId)
        }
    }

    fun isLoggedIn(): Boolean {
        return mSessionInteractor.isSessionValid()
    }

    fun getSuperCategory(categoryId: Int): SuperCategory? {
        return mEstablishmentsInteractor.getSuperCategoryById(categoryId)
    }

    fun getCurrency(): Currency {
        val commonSetUp = mCommonSetUpInteractor.commonSetUpWrapper
        return commonSetUp.getCurrency()
    }

    /**
     * The numbered getters map to the provider's delete-promotion-row, premium-banner and free-tag
     * tests; only the third may return null.
     */
    fun getFirstAbTestResponse(): AbTestProvider.TestResponse {
        return mAbTestProvider.getDeletePromotionRow()
    }

    fun getSecondAbTestResponse(): AbTestProvider.TestResponse {
        return mAbTestProvider.getPremiumBanner()
    }

    fun getThirdAbTestResponse(): AbTestProvider.TestResponse? {
        return mAbTestProvider.getFreeTag()
    }
}
