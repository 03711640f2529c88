/*
 * Presenter for an establishment's menu screen, built on the timer presenter. loadEstablishment
 * records the id, fetches the preloaded establishment and posts its favorite flag and contents to
 * the view on the UI thread. The remaining methods pass through to the favorites, session, common
 * set-up, super-category and A/B test sources. start clears the cart and stop detaches the view,
 * so callbacks that arrive after stop reach a null view and do nothing.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.domain.timer.TimerInteractor
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment
import com.mivirel.android.domiciliosbogota.model.supercategories.SuperCategory
import com.mivirel.android.domiciliosbogota.ui.mvp.timer.TimerPresenter
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class MenuPresenter(
        menuView: MenuView,
        private val mEstablishmentsInteractor: EstablishmentsInteractor,
        private val mCartInteractor: CartInteractor,
        private val mCommonSetUpInteractor: CommonSetUpInteractor,
        private val mSessionInteractor: SessionInteractor,
        private val mFavoritesInteractor: FavoritesInteractor,
        private val mAbTestProvider: AbTestProvider,
        mTimerInteractor: TimerInteractor
) : TimerPresenter<MenuView>(mTimerInteractor, null) {

    /**
     * Stays -1 until loadEstablishment stores a real id.
     */
    private var establishmentId: Int = -1

    init {
        attachView(menuView)
    }

    fun loadEstablishment(establishmentId: Int) {
        this.establishmentId = establishmentId
        mEstablishmentsInteractor.getEstablishmentPreLoaded(establishmentId, object : EstablishmentsInteractor.GetEstablishmentPreLoadedCallback {
            override fun onSuccess(establishment: Establishment) {
                // doAsync moves to a background thread and uiThread returns to the main thread
                // before the view is touched. The view may have been detached in between, which is
                // why the calls are null-safe.
                doAsync {
                    uiThread {
                        // setMenuLoading runs before showEstablishment and takes the favorite
                        // state from the loaded establishment.
                        view?.setMenuLoading(establishment.isFavorite)
                        view?.showEstablishment(establishment)
                    }
                }
            }

            override fun onError(e: DeliveryException) {
            }
        })
    }

    fun addFavorite(favoriteFranchise: String) {
        mFavoritesInteractor.addFavorite(favoriteFranchise)
    }

    fun removeFavorite(favoriteFranchise: String) {
        mFavoritesInteractor.removeFavorite(favoriteFranchise)
    }

    /**
     * Favorites are offered only while the session is valid. addFavorite and removeFavorite do not
     * check this themselves.
     */
    fun isFavoriteEnabled(): Boolean {
        return mSessionInteractor.isSessionValid
    }

    fun getSuperCategory(superCategoryId: Int): SuperCategory? {
        return mEstablishmentsInteractor.getSuperCategoryById(superCategoryId)
    }

    fun getCurrency(): Currency {
        return mCommonSetUpInteractor.commonSetUpWrapper.currency
    }

    /**
     * Every start empties the cart, so the cart is always empty when the menu screen starts.
     */
    override fun start() {
        mCartInteractor.clearCart()
    }

    override fun stop() {
        detachView()
    }

    fun getAbTestResponse(): AbTestProvider.TestResponse {
        return mAbTestProvider.getMenuSearch()
    }
}
