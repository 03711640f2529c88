/*
 * Presenter for an establishment's menu screen. It loads the establishment by numeric id or
 * franchise id, and it does cart work through the cart interactor. For every interactor request it
 * passes itself as the callback, so results come back through the overrides in this class. Those
 * overrides then drive the attached view. Establishment results are rendered on the main thread.
 * Every view call uses view?, so it is skipped while no view is attached.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.categories

import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.model.cart.CartUpdate
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The base presenter receives null, and the view is attached in init instead of through the
 * constructor argument.
 */
class MenuCategoriesPresenter(menuCategoriesView: MenuCategoriesView,
                              private val mEstablishmentInteractor: EstablishmentsInteractor,
                              private val mCartInteractor: CartInteractor,
                              private val mCommonSetUpInteractor: CommonSetUpInteractor,
                              private val mAbTestProvider: AbTestProvider)
    : AbstractDeliveryPresenter<MenuCategoriesView>(null), CartInteractor.OnCartChanged,
        CartInteractor.OnGetAddedProducts, EstablishmentsInteractor.GetEstablishmentCallback {

    init {
        // The view is attached at construction, so the load and cart calls can reach it straight
        // away.
        attachView(menuCategoriesView)
    }

    fun loadEstablishment(establishmentId: Int) {
        // The categories view is shown before the request starts, and the result later arrives in
        // onSuccess or onError.
        view?.showCategories()
        mEstablishmentInteractor.getEstablishmentById(establishmentId, this)
    }

    fun loadEstablishment(establishmentFranchiseId: String) {
        view?.showCategories()
        mEstablishmentInteractor.getEstablishmentByFranchiseId(establishmentFranchiseId, this)
    }

    /**
     * This receives the result of addAddedProductsListener: the view gets the added products, or
     * an empty state when there are none.
     */
    override fun onProductsAdded(productList: List<Product>) {
        view?.showProducts(productList)
    }

    override fun onNoProductsAdded() {
        view?.showEmptyState()
    }

    fun addToCart(product: Product) {
        // The presenter passes itself as the listener, so the resulting cart change is delivered
        // to onCartUpdated.
        mCartInteractor.addProductAndNotify(product, this)
    }

    fun removeFromCart(product: Product) {
        mCartInteractor.removeProductAndNotify(product, this)
    }

    fun addCartListener() {
        // After this registration, later cart changes arrive in onCartUpdated and update the
        // view's cart.
        mCartInteractor.observeCartChanges(this)
    }

    fun addAddedProductsListener() {
        mCartInteractor.getAddedProducts(this)
    }

    fun getCurrency(): Currency = mCommonSetUpInteractor.commonSetUpWrapper.currency

    override fun onCartUpdated(cartUpdate: CartUpdate) {
        view?.updateCart(cartUpdate)
    }

    override fun onSuccess(establishment: Establishment) {
        // Anko's doAsync starts a background block whose only work is to post back through
        // uiThread. As a result, the view is updated on the main thread whatever thread the
        // interactor called back on.
        doAsync {
            uiThread {
                // Old products are cleared before the new menu is shown, so items from an earlier
                // load do not linger.
                view?.clearProducts()
                view?.showMenu(establishment.menu)
                view?.showEstablishmentHeader(establishment)
                view?.bindEstablishment(establishment)
                // For a closed establishment, the closed message resource is shown through the
                // product-count slot.
                if (!establishment.isOpened) view?.showProductCount(R.string.establishment_just_close_message)
            }
        }
    }

    override fun onError(e: DeliveryException) {
        doAsync {
            uiThread {
                // On error, products are also cleared before the error's message resource is
                // shown.
                view?.clearProducts()
                view?.showError(e.messageResId)
            }
        }
    }

    fun getAbTestResponse() = mAbTestProvider.getMenuSearch()
    fun getAlternateAbTestResponse() = mAbTestProvider.getProductGray()

    fun addProductWithQuantity(mProduct: Product, quantity: Int) {
        // When the interactor reports true, the product is also sent through addToCart so this
        // presenter is notified. When it reports false, the view is given the product's restricted
        // value.
        val addedToCart = mCartInteractor.addProductWithQuantity(mProduct, quantity, false)
        if (addedToCart) {
            addToCart(mProduct)
        } else {
            view?.removeProductAt(mProduct.restricted)
        }
    }
}
