/*
 * Drives the product extras screen. It loads a product's extras, recomputes the price with the
 * chosen extras, checks the selection and puts valid products in the cart. The presenter
 * implements three interactor callbacks itself, so each request returns here. loadProductExtras
 * ends in onSuccess or onError, loadTotalPrice ends in onTotalPrice, and validateExtras ends in
 * onValid or onInvalid. loadEstablishment uses a separate anonymous callback instead. The progress
 * indicator turned on by loadProductExtras is turned off in both onSuccess and onError.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.extras

import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.common.CommonSetUpWrapper
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter
import com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer.ExtrasDrawer
import com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer.GroupHeaderDrawer

class ExtrasPresenter(extrasView: ExtrasView, mEstablishmentInteractor: EstablishmentsInteractor, mCarInteractor: CartInteractor, mCommonSetUpInteractor: CommonSetUpInteractor, mExternalContentService: ExternalContentService) : AbstractDeliveryPresenter<ExtrasView>(mExternalContentService), EstablishmentsInteractor.GetProductExtrasCallback, EstablishmentsInteractor.GetTotalPriceProductWithExtrasCallback, EstablishmentsInteractor.GetValidateExtrasCallback {
    private val establishmentInteractor: EstablishmentsInteractor
    private val commonSetUpInteractor: CommonSetUpInteractor
    private val cartInteractor: CartInteractor

    init {
        this.establishmentInteractor = mEstablishmentInteractor
        this.cartInteractor = mCarInteractor
        this.commonSetUpInteractor = mCommonSetUpInteractor
        attachView(extrasView)
    }

    fun onEstablishment(establishment: Establishment?) {
        view?.showEstablishment(establishment)
    }

    /**
     * A failed establishment load only prints the stack trace, and the view is not told.
     */
    fun onEstablishmentError(e: DeliveryException?) {
        e?.printStackTrace()
    }

    fun loadProductExtras(product: Product) {
        view?.setProgressVisible(true)
        establishmentInteractor.getProductExtras(product, this)
    }

    fun loadTotalPrice(product: Product) {
        establishmentInteractor.getTotalPriceWithExtras(product, this)
    }

    /**
     * The currency is read from the common setup wrapper on every call rather than stored.
     */
    fun getCurrency() : Currency {
        val wrapper: CommonSetUpWrapper = commonSetUpInteractor.commonSetUpWrapper
        return wrapper.currency
    }

    fun loadEstablishment() {
        // A separate object keeps establishment results apart from this class's own onSuccess and
        // onError. Without it, an establishment error would run the extras error path.
        establishmentInteractor.loadEstablishment(object : EstablishmentsInteractor.GetEstablishmentCallback {
            override fun onSuccess(establishment: Establishment) = onEstablishment(establishment)
            override fun onError(error: DeliveryException) = onEstablishmentError(error)
        })
    }

    override fun onSuccess(product: Product) {
        view?.addProduct(product)
        view?.setProgressVisible(false)
    }

    /**
     * Progress is hidden before the message, so a failed extras load does not leave the spinner
     * showing.
     */
    override fun onError(e: DeliveryException) {
        view?.setProgressVisible(false)
        view?.showMessageRes(e.messageResId)
    }

    override fun onTotalPrice(product: Product) {
        view?.showProduct(product)
    }

    fun validateExtras(product: Product) {
        establishmentInteractor.validateExtras(product, this)
    }

    override fun onValid(product: Product) {
        // Valid extras put the product in the cart itself, then close.
        cartInteractor.putProduct(product)
        view?.hideProgress()
    }

    /**
     * The drawer is cast to GroupHeaderDrawer, and any other drawer type throws
     * ClassCastException. The position tells the view which header to update.
     */
    override fun onInvalid(extrasDrawer: ExtrasDrawer, position: Int) {
        view?.updateGroupHeader(extrasDrawer as GroupHeaderDrawer, position)
    }

    /**
     * The current product is whatever the cart interactor holds as its last product, and it can be
     * null.
     */
    fun getCurrentProduct() : Product? {
        return cartInteractor.lastProduct
    }

    // Applies the quantity only when the cart accepts it for this product
    fun updateProductQuantity(mProduct: Product, quantity : Int) {
        val added: Boolean = cartInteractor.addProductWithQuantity(mProduct, quantity, true)
        if (added) {
            // The quantity is written to the product only after the cart accepts it. The price is
            // then reloaded and arrives in onTotalPrice. For example, an accepted quantity of 3
            // sets quantity to 3 and shows the updated total.
            mProduct.quantity = quantity
            loadTotalPrice(mProduct)
        } else {
            // When the cart rejects the quantity, the product keeps its old quantity and the view
            // shows its empty menu.
            view?.showEmptyMenu();
        }
    }
}
