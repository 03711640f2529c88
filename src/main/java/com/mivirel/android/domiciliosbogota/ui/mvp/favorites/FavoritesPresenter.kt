/*
 * Runs the favorites screen. On start it shows a loading indicator, asks the favorites interactor
 * for favorite establishments and franchises, and sends the callback's result to exactly one of
 * three view states: the list, the empty state or an error. The view is attached in the
 * constructor, so start can run right away. Currency comes from the common set-up wrapper, and
 * favorite checks and removals go to the favorites interactor.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.favorites

import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.common.CommonSetUpWrapper
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class FavoritesPresenter(
        private val mFavoritesInteractor: FavoritesInteractor,
        private val mCommonSetUpInteractor: CommonSetUpInteractor,
        mExternalContentService: ExternalContentService,
        mView: FavoritesView
) : AbstractDeliveryPresenter<FavoritesView>(mExternalContentService) {

    init {
        attachView(mView)
    }

    override fun start() {
        // Runs the base presenter's start before any favorites work begins.
        super.start()
        view?.setLoading(true)

        // The callback's second parameter is ignored; only the ok flag and the two lists drive the
        // view.
        mFavoritesInteractor.loadFavoriteEstablishments { ok, _, establishments, franchises ->
            view?.setLoading(false)
            if (ok) {
                // The empty state needs both lists empty; for example, zero establishments and two
                // franchises still show the list.
                if (establishments?.isEmpty()!! && franchises?.isEmpty()!!) {
                    view?.showEmptyState()
                } else {
                    view?.showFavorites(establishments, franchises)
                }
            } else {
                view?.showError()
            }
        }
    }

    fun getCurrency(): Currency? {
        val commonSetUpWrapper: CommonSetUpWrapper = mCommonSetUpInteractor.commonSetUpWrapper
        return commonSetUpWrapper.currency
    }

    /**
     * Only calls removeFavorite, so on this screen a toggle always removes the franchise.
     */
    fun toggleFavorite(franchiseId: String) {
        mFavoritesInteractor.removeFavorite(franchiseId)
    }

    fun isFavorite(franchiseId: String): Boolean {
        // Without a known id list every franchise counts as a favorite
        return if (mFavoritesInteractor.getFranchiseIds() != null) {
            mFavoritesInteractor.getFranchiseIds()!!.contains(franchiseId)
        } else {
            true
        }
    }
}
