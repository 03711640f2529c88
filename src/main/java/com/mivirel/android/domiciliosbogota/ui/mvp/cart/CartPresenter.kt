/*
 * Presenter for the cart screen, built on the timer presenter. Loading is chained:
 * loadSelectedEstablishment leads to onEstablishmentLoaded, which loads the cart and reaches
 * onCartLoaded, which then requests both the delivery totals (onSuccess/onError) and the cart
 * status (onCartStatus). Add, remove and refresh go through the interactor's notify variants into
 * onCartUpdated, which repeats the status and totals requests for the new total. The checkout gate
 * is a separate path: checkCanGoToCheckout reports back through onCheckoutAvailability.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.cart

import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.timer.TimerInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.cart.Cart
import com.mivirel.android.domiciliosbogota.model.cart.CartStatus
import com.mivirel.android.domiciliosbogota.model.cart.CartUpdate
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product
import com.mivirel.android.domiciliosbogota.ui.mvp.timer.TimerPresenter

class CartPresenter( mCartView: CartView,
                     private val mCartInteractor: CartInteractor,
                     private val mEstablishmentInteractor: EstablishmentsInteractor,
                     private val mCommonSetUpInteractor: CommonSetUpInteractor,
                     private val mCampaignInteractor: CampaignInteractor,
                     timerInteractor: TimerInteractor,
                     externalContentService: ExternalContentService
) : TimerPresenter<CartView>(timerInteractor, externalContentService), CartInteractor.OnCartChanged,
  CartInteractor.OnGetCartFinished,
  CartInteractor.OnCanGoToCheckoutCallback, CartInteractor.OnGetCartStatusCallback,
  EstablishmentsInteractor.GetDeliveryFunctionCallback {

    init {
        attachView(mCartView)
    }

    /**
     * Read from the common setup on every access, so it reflects the current setup rather than a
     * value captured at construction.
     */
    val currency: Currency
        get() = mCommonSetUpInteractor.commonSetUpWrapper.currency

    fun addProductToCart(product: Product) {
        mCartInteractor.addProductAndNotify(product, this)
    }

    fun removeProductFromCart(product: Product) {
        mCartInteractor.removeProductAndNotify(product, this)
    }

    fun loadSelectedEstablishment() {
        // Adapts the establishment callback to the public handlers below, so these can also be
        // called directly.
        mEstablishmentInteractor.loadEstablishment(object : EstablishmentsInteractor.GetEstablishmentCallback {
            override fun onSuccess(establishment: Establishment) = onEstablishmentLoaded(establishment)
            override fun onError(error: DeliveryException) = onEstablishmentError(error)
        })
    }

    override fun onCartLoaded(cart: Cart) {
        // Totals are based on the products' total, and the status is fetched separately, so the
        // view gets three independent updates.
        mEstablishmentInteractor.loadDeliveryFunction(cart.totalFromProducts, this)
        mCartInteractor.getCartStatus(this)
        view?.showCart(cart)
    }

    override fun onCartError(t: DeliveryException) {
        view?.showError(t.messageResId)
    }

    fun onEstablishmentLoaded(establishment: Establishment) {
        // The cart is loaded only after the establishment resolves, which keeps the cart load
        // ordered after it.
        mCartInteractor.loadCart(this)
        view?.showEstablishment(establishment)
    }

    fun onEstablishmentError(e: DeliveryException) {
        view?.showError(e.messageResId)
    }

    /**
     * Every cart change recomputes status and delivery cost, using the update's total rather than
     * the earlier cart total.
     */
    override fun onCartUpdated(cartUpdate: CartUpdate) {
        mCartInteractor.getCartStatus(this)
        mEstablishmentInteractor.loadDeliveryFunction(cartUpdate.total, this)
        view?.showCartUpdate(cartUpdate)
    }

    fun refreshProduct(product: Product) {
        mCartInteractor.updateProductAndNotify(product, this)
    }

    override fun onSuccess(subtotal: Double, delivery: Double) {
        view?.showTotals(subtotal, delivery)
    }

    /**
     * A failure to compute totals falls back to a full cart refresh instead of an error message.
     */
    override fun onError(e: DeliveryException) {
        view?.refreshCart()
    }

    /**
     * Checks run in order, and an empty cart wins regardless of totals. For example, 2 products
     * with originalTotal 15000 and minimumCost 20000 go to showStatusChange, while the same cart
     * at 25000 goes to showCartStatus.
     */
    override fun onCartStatus(cartStatus: CartStatus) {
        if (cartStatus.numberOfProducts == 0) {
            view?.refreshCart()
        } else if (cartStatus.originalTotal < cartStatus.minimumCost) {
            view?.showStatusChange(cartStatus)
        } else {
            view?.showCartStatus(cartStatus)
        }
    }

    fun checkCanGoToCheckout() {
        mCartInteractor.observeCanGoToCheckout(this)
    }

    /**
     * When checkout is allowed the cart is hidden. Otherwise the empty-cart state and the
     * minimum-cost error are both shown.
     */
    override fun onCheckoutAvailability(canGoToCheckout: Boolean) {
        if (canGoToCheckout) {
            view?.hideCart()
        } else {
            view?.showEmptyCart()
            view?.showError(R.string.have_not_reach_minimum_cost)
        }
    }

    fun showUpsellingMessage() {
        val campaignList = mCampaignInteractor.upsellingProducts
        // Nothing is shown when there are no upselling products. The heading comes from the
        // selected establishment's first upselling entry.
        if (campaignList != null && !campaignList.isEmpty()) {
            view?.showProducts(
                campaignList,
                mEstablishmentInteractor.selectedEstablishment.upsellingList[0].message
            )
        }
    }

    fun toggleCampaign(products: Boolean, expandableCampaigns: Boolean) {
        // Sets the two campaign states as opposites, both derived from products.
        mCampaignInteractor.setCampaignState(products, !products)
    }

    fun deleteProduct(product: Product) {
        mCartInteractor.updateProduct(product)
    }

    fun showPromoMessage() {
        val promoMessage = mCampaignInteractor.message

        // A null or empty promo message shows nothing.
        if (promoMessage != null && promoMessage.isNotEmpty()) {
            view?.showMessage(promoMessage)
        }
    }

    fun validateAndAddProduct(mProduct: Product, quantity: Int) {
        // The product is added and notified only when the quantity check passes. Otherwise the
        // view shows the item count using the product's restricted value.
        if (mCartInteractor.addProductWithQuantity(mProduct, quantity, false)) {
            addProductToCart(mProduct)
        } else {
            view?.showItemCount(mProduct.restricted)
        }
    }
}
