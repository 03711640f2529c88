/*
 * Presenter for a menu screen that attaches its view as soon as it is built and passes cart,
 * campaign and version requests through to their interactors. Cart status comes back through the
 * onCartStatus callback, which both start and registerCartCallback register this presenter for.
 * Every view call uses a safe call, so nothing is shown while no view is attached.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu

import com.mivirel.android.domiciliosbogota.common.utils.Log
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.cart.Cart
import com.mivirel.android.domiciliosbogota.model.cart.CartStatus
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class MenuParentPresenter(
        menuParentView: MenuParentView,
        private val mSetupInteractor: CommonSetUpInteractor,
        private val mCartInteractor: CartInteractor,
        private val mCampaignInteractor: CampaignInteractor,
        private val mConfigInteractor: ConfigInteractor,
        mExternalContentService: ExternalContentService
) : AbstractDeliveryPresenter<MenuParentView>(mExternalContentService), CartInteractor.OnGetCartStatusCallback {

    init {
        // Attaching in init means the view is already set when the first method runs, so start
        // needs no separate attach step.
        attachView(menuParentView)
    }

    val currency: Currency
        get() = mSetupInteractor.commonSetUpWrapper.currency

    val cart: Cart
        get() = mCartInteractor.cart

    override fun start() {
        mCartInteractor.getCartStatus(this)
    }

    /**
     * Logs the product count and total, then forwards the status to the view. If the view is
     * detached, the log still runs but nothing is shown.
     */
    override fun onCartStatus(cartStatus: CartStatus) {
        Log.debug("Cart", "cart status: " + cartStatus.numberOfProducts + ", " + cartStatus.total)
        view?.showCartStatus(cartStatus)
    }

    fun addProduct(product: Product) {
        mCartInteractor.updateProduct(product)
    }

    fun clearCart() {
        mCartInteractor.clearCart()
    }

    fun enableCampaigns() {
        mCampaignInteractor.setLoading(true)
    }

    fun updateCartState() {
        // Passes true only when the cart holds at least one product. For example, 3 products gives
        // true and an empty cart gives false.
        view?.showProgress(cart.products.size > 0)
    }

    fun registerCartCallback() {
        mCartInteractor.getCartStatus(this)
    }

    fun checkAppVersion(currentVersion: String) {
        val version = mConfigInteractor.checkAppVersion(currentVersion)
        // The popup is shown only when the interactor returns a version and that version has
        // showPopup set. A null result shows nothing.
        if (version != null && version.showPopup) {
            view?.showVersion(version)
        }
    }
}
