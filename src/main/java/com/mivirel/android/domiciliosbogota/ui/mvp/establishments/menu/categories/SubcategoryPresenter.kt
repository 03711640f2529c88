/*
 * Presenter for a subcategory screen. It loads a category's products through an anonymous callback
 * and forwards cart changes to the cart interactor. Add and remove pass a private listener, which
 * sends cart updates to updateSubcategoryCart on the view. The view is attached in init and
 * detached in stop.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.categories

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.cart.CartUpdate
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.Category
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class SubcategoryPresenter(subcategoryView: SubcategoryView,
                           private val mEstablishmentInteractor: EstablishmentsInteractor,
                           private val mCartInteractor: CartInteractor,
                           private val mCommonSetUpInteractor: CommonSetUpInteractor,
                           mExternalContentService: ExternalContentService,
                           private val mAbTestProvider: AbTestProvider) : AbstractDeliveryPresenter<SubcategoryView>(mExternalContentService) {

    init {
        attachView(subcategoryView)
    }

    fun loadProducts(category: Category) {
        // A successful load returns the category itself to the view. An error's message resource
        // is shown through the item-count slot instead of a separate error view.
        mEstablishmentInteractor.getProductsByCategory(category, object : EstablishmentsInteractor.GetProductsByCategoryCallback {
            override fun onSuccess(category: Category) {
                view?.showCategory(category)
            }

            override fun onError(e: DeliveryException) {
                view?.showItemCount(e.messageResId)
            }

        })
    }


    fun addToCart(product: Product) {
        // This uses the listener field, not the presenter, because this class does not implement
        // OnCartChanged itself.
        mCartInteractor.addProductAndNotify(product, cartChangedListener)
    }

    fun getCurrency(): Currency = mCommonSetUpInteractor.commonSetUpWrapper.currency

    fun removeFromCart(product: Product) {
        mCartInteractor.removeProductAndNotify(product, cartChangedListener)
    }

    fun deleteFromCart(product: Product) {
        // Deleting goes through updateProduct with no listener, so this path passes nothing that
        // calls updateSubcategoryCart.
        mCartInteractor.updateProduct(product)
    }

    /**
     * Detaching the view turns every later callback into a no-op through view?.
     */
    override fun stop() {
        detachView()
    }

    /**
     * Property initializers run during construction, so this listener is set before any add or
     * remove call can use it.
     */
    private var cartChangedListener: CartInteractor.OnCartChanged = object : CartInteractor.OnCartChanged {
        override fun onCartUpdated(cartUpdate: CartUpdate) {
            view?.updateSubcategoryCart(cartUpdate)
        }
    }

    fun getAbTestResponse() = mAbTestProvider.getProductGray()

    fun addProductWithQuantity(mProduct: Product, quantity: Int) {
        // When the interactor reports true, the product is added again through addToCart so the
        // listener fires. When it reports false, the view's selectSubcategory receives the
        // product's restricted value.
        val addedToCart = mCartInteractor.addProductWithQuantity(mProduct, quantity, false)
        if (addedToCart) {
            addToCart(mProduct)
        } else {
            view?.selectSubcategory(mProduct.restricted)
        }
    }
}
