/*
 * Keeps one in-memory cart, starting from the cart manager's stored state, and writes it back
 * through saveCart after each change. The add, remove and update methods change product quantities
 * in place, save the cart, and then report a CartUpdate that createCartUpdate recounts over the
 * whole cart. The status and checkout checks read the selected establishment from the
 * establishments interactor, and the delivery cost arrives asynchronously through
 * loadDeliveryFunction. Re-ordering rebuilds menu products from a previous order's items and feeds
 * them through putProduct or addProduct. A separately selected product is also held for later
 * retrieval.
 */
package com.mivirel.android.domiciliosbogota.domain.cart

import com.mivirel.android.domiciliosbogota.clients.storage.database.cart.CartManager
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor.OnCanGoToCheckoutCallback
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor.OnCartChanged
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor.OnGetCartFinished
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor.OnGetCartStatusCallback
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.re_order.ReOrderInteractor
import com.mivirel.android.domiciliosbogota.model.cart.Cart
import com.mivirel.android.domiciliosbogota.model.cart.CartStatus
import com.mivirel.android.domiciliosbogota.model.cart.CartUpdate
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product
import com.mivirel.android.domiciliosbogota.model.establishment.menu.extras.Extras
import com.mivirel.android.domiciliosbogota.model.establishment.menu.extras.ExtrasGroup
import com.mivirel.android.domiciliosbogota.model.re_order.ProductItems
import com.mivirel.android.domiciliosbogota.model.re_order.ProductItemsDetails

class CartController(
        private val mEstablishmentInteractor: EstablishmentsInteractor,
        private val mCommonSetUpInteractor: CommonSetUpInteractor,
        private val mReOrderInteractor: ReOrderInteractor,
        private val mCartManager: CartManager
) : CartInteractor {
    /**
     * Holds the last CartStatus built in getCartStatus.
     */
    private var status: CartStatus? = null
    /**
     * Set by updateProduct and read by getLastProduct; it is kept apart from the cart's products.
     */
    private var selectedProduct: Product? = null
    /**
     * Starts from the stored cart, or from an empty Cart when the manager has none; clearCart
     * later replaces it with a fresh Cart.
     */
    private var cart: Cart? = mCartManager.state.cart ?: Cart()

    /**
     * The quantity is raised on the passed object before the contains check, so a product not yet
     * in the cart goes in with its raised count, e.g. 0 becomes 1.
     */
    override fun addProductAndNotify(product: Product, changed: OnCartChanged?) {
        product.quantity = product.quantity + 1
        if (!cart!!.containsProduct(product)) {
            cart!!.addProduct(product)
        }
        saveCart()
        changed?.onCartUpdated(createCartUpdate(product))
    }

    /**
     * Every mutating method calls this after changing the cart so the stored cart matches the one
     * in memory.
     */
    private fun saveCart() {
        mCartManager.saveCart(cart!!)
    }

    override fun addProduct(product: Product) {
        addProductAndNotify(product, null)
    }


    /**
     * Puts the product in the cart. A product with options gets a new copy on every call, while
     * one without options is added once and later calls change nothing; quantity is never altered
     * here.
     */
    override fun putProduct(product: Product) {
        // Products with options go into the cart as separate copies
        if (product.numberOptions != 0) {
            val productClone = product.clone()
            productClone.category = product.category
            cart!!.addProduct(productClone)
        } else {
            if (!cart!!.containsProduct(product)) {
                cart!!.addProduct(product)
            }
        }
        saveCart()
    }

    override fun removeProductAndNotify(product: Product, listener: OnCartChanged) {
        // For a product without options, the cart entry with the same id is the one decremented;
        // option products are kept as separate copies, so the passed instance itself is used.
        var productTemp: Product? = null
        if (product.numberOptions == 0) {
            for (item in cart!!.products) {
                if (product.id == item.id) {
                    productTemp = item
                    break
                }
            }
        } else {
            productTemp = product
        }

        // When no entry matches or its quantity is already 0, nothing is changed or saved and the
        // listener is not called.
        if (productTemp != null && productTemp.quantity != 0) {
            productTemp.quantity = productTemp.quantity - 1

            // An entry going from 1 to 0 leaves the cart, but the update still carries it with
            // quantity 0.
            if (productTemp.quantity == 0) {
                cart!!.removeProduct(productTemp)
            }
            saveCart()
            listener.onCartUpdated(createCartUpdate(productTemp))
        }
    }

    override fun loadCart(onGetCartFinished: OnGetCartFinished) {
        if (cart != null) {
            onGetCartFinished.onCartLoaded(cart!!)
        } else {
            onGetCartFinished.onCartError(DeliveryException("Cart not found"))
        }
    }

    override fun getCart(): Cart? {
        return cart ?: mCartManager.cart
    }

    override fun clearCart() {
        cart = Cart()
        mCartManager.clear()
    }

    override fun updateProductAndNotify(product: Product, onCartChanged: OnCartChanged) {
        // Removes the product outright rather than lowering its count; for a product without
        // options the establishment's product with the same id is used when one is found.
        val extProduct = if (product.numberOptions == 0) {
            mEstablishmentInteractor.getProductById(product.id) ?: product
        } else {
            product
        }
        // The quantity is zeroed before removal so the reported update shows 0 for this product.
        extProduct.quantity = 0
        cart!!.removeProduct(extProduct)
        saveCart()

        onCartChanged.onCartUpdated(createCartUpdate(extProduct))
    }

    override fun getCartStatus(onGetCartStatusCallback: OnGetCartStatusCallback) {
        val establishment = mEstablishmentInteractor.selectedEstablishment
        // The cart's product total is sent to get the delivery function; onSuccess stores the
        // returned factor as the delivery cost, saves, and builds the status from cost, total and
        // the establishment's minimum order.
        mEstablishmentInteractor.loadDeliveryFunction(cart!!.totalFromProducts, object : EstablishmentsInteractor.GetDeliveryFunctionCallback {
            override fun onSuccess(factor: Double, function: Double) {
                cart!!.deliveryCost = factor
                saveCart()
                status = CartStatus(factor, cart!!.total, establishment.minimumOrderCost)
                status!!.numberOfProducts = cart!!.totalNumberOfProducts
                status!!.discount = cart!!.discount
                status!!.currency = mCommonSetUpInteractor.commonSetUpWrapper.currency
                status!!.originalTotal = cart!!.totalFromProducts
                onGetCartStatusCallback.onCartStatus(status)
            }

            // On error the status is left as it was and the callback is not called.
            override fun onError(e: DeliveryException) {
            }
        })
    }

    override fun observeCanGoToCheckout(onCanGoToCheckoutCallback: OnCanGoToCheckoutCallback) {
        val establishment = mEstablishmentInteractor.selectedEstablishment
        if (establishment != null) {
            // Checkout is allowed once the subtotal reaches the minimum, e.g. a subtotal of 20000
            // against a minimum of 15000 gives true, and equal values pass too.
            onCanGoToCheckoutCallback.onCheckoutAvailability(cart!!.subtotal >= establishment.minimumOrderCost)
        } else {
            onCanGoToCheckoutCallback.onCheckoutAvailability(false)
        }
    }

    override fun setDeliveryCost(d: Double?) {
        // The value is passed to the cart's addDiscount and then saved; it must not be null, or
        // the !! assertion throws.
        cart!!.addDiscount(d!!)
        saveCart()
    }

    // Puts the items of a previous order back into the cart, matching each item to the first menu product by id or name
    override fun observeCartChanges(listener: OnCartChanged) {
        if (mReOrderInteractor.responseData.items != null) {
            val nameProductRemove: List<ProductItems>? = mReOrderInteractor.responseData.items
            // The labelled loop moves on to the next order item after the first match, so each
            // item adds at most one product.
            items@ for ((productPosition: String?, name: String?, _, _, extrasPrice: Double, _, productRemove: List<ProductItemsDetails>) in nameProductRemove!!) {
                val establishment = mEstablishmentInteractor.selectedEstablishment
                val menu = establishment!!.menu
                for (category in menu!!.categories!!) {
                    // A fresh group list is made per category and is assigned to the matched
                    // product, replacing its earlier extras groups.
                    val extrasGroupList: MutableList<ExtrasGroup> = ArrayList()
                    for (product in category.products!!) {
                        // The position is parsed before the name is compared, so a non-numeric
                        // position throws NumberFormatException even when the name would match.
                        if (Integer.valueOf(productPosition) == product.id || name == product.name) {
                            if (product.numberOptions > 0) {
                                // All selected details go into a single group whose id comes from
                                // the last selected detail; when none are selected, the group
                                // keeps its default id and gets an empty list.
                                val newExtrasGroup = ExtrasGroup()
                                val extrasList = ArrayList<Extras>()
                                for ((idExtras, nameExtra, priceExtra, idExtrasGroup, selected) in productRemove) {
                                    if (selected) {
                                        newExtrasGroup.id = idExtrasGroup.toLong()
                                        newExtrasGroup.titleName = ""

                                        val extras = Extras()

                                        extras.id = idExtras.toLong()
                                        extras.isDeactivated = false
                                        extras.isSelected = true
                                        extras.name = nameExtra
                                        extras.price = priceExtra.toDouble()
                                        extrasList.add(extras)
                                    }
                                }
                                newExtrasGroup.extrasList = extrasList
                                extrasGroupList.add(newExtrasGroup)
                                product.extrasGroupList = extrasGroupList
                                product.extrasPrice = extrasPrice
                                // The menu product itself is changed, and putProduct then adds
                                // a copy of it with quantity 1.
                                product.quantity = 1

                                putProduct(product)
                            } else {
                                // A product not yet in the cart goes through addProduct, which
                                // raises its quantity and saves; otherwise the quantity is raised
                                // on this menu instance directly.
                                if (!cart!!.products.contains(product)) {
                                    addProduct(product)
                                } else {
                                    product.quantity = product.quantity + 1
                                }
                                saveCart()
                            }
                            // Each matched order item sends exactly one update to the listener.
                            listener.onCartUpdated(createCartUpdate(product))
                            continue@items
                        }
                    }
                }
            }
        }
    }

    override fun updateProduct(product: Product) {
        this.selectedProduct = product
    }

    override fun getLastProduct(): Product? {
        return this.selectedProduct
    }

    override fun getAddedProducts(onGetAddedProducts: CartInteractor.OnGetAddedProducts) {
        // An empty cart is reported through onNoProductsAdded rather than as an empty list.
        if (cart!!.products.size > 0) {
            onGetAddedProducts.onProductsAdded(cart!!.products)
        } else {
            onGetAddedProducts.onNoProductsAdded()
        }
    }

    override fun addProductWithQuantity(product: Product, quantity: Int, trySet: Boolean): Boolean? {
        var currentQuantity = 0
        // Quantities of every entry with this id are summed, so separate copies of an option
        // product count together.
        for (found: Product? in cart?.products!!) {
            if (found!!.id == product.id)
                currentQuantity += found.quantity
        }
        return when {
            // A restricted value of 0 means no limit; e.g. with restricted 3 and 2 already in the
            // cart, asking for 2 more gives 4 > 3 and returns false.
            product.restricted != 0 && currentQuantity + quantity > product.restricted -> {
                false
            }

            else -> {
                // Only the passed product's quantity is set; the cart itself is not changed or
                // saved here.
                if (trySet) {
                    product.quantity = quantity
                }
                true
            }
        }
    }

    private fun createCartUpdate(product: Product): CartUpdate {
        val update = CartUpdate()
        var numberOfProducts = 0
        var total = 0.0
        // Counts quantities rather than entries, e.g. entries with quantities 2 and 1 give 3
        // products, and the total adds each entry's full price.
        for (productCartUpdate in cart!!.products) {
            numberOfProducts += productCartUpdate.quantity
            total += productCartUpdate.getFullPrice()
        }
        update.numberOfProducts = numberOfProducts
        update.total = total
        update.product = product
        return update
    }
}
