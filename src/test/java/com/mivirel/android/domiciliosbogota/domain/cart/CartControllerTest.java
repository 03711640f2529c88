/*
 * setUp builds a real CartController from an EstablishmentsController, a CommonSetUpController on
 * the stored config, a ReOrderController and a cart manager, all on the Robolectric
 * DeliveryApplication. Tests drive the cart with add and remove calls and read results from the
 * CartUpdate that a callback stores in last, or from observeCanGoToCheckout. The minimum-order
 * test first stores an establishment through a SuperCategoryManager. The checks after it show the
 * minimum of 20000 in effect, so that state must be stored before the cart is asked.
 */
package com.mivirel.android.domiciliosbogota.domain.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mivirel.android.domiciliosbogota.clients.storage.database.establishments.supercategories.SuperCategoryManager;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpController;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsController;
import com.mivirel.android.domiciliosbogota.domain.re_order.ReOrderController;
import com.mivirel.android.domiciliosbogota.model.cart.CartUpdate;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The cart's rules as the menu and cart screens use them: quantities and totals per product, the
 * limit of a restricted product, and the establishment's minimum order before checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class CartControllerTest {

    private DeliveryApplication app;
    private CartController cart;
    /**
     * Each notifying call overwrites this with its CartUpdate, so it always holds the latest
     * result.
     */
    private CartUpdate last;

    @Before
    public void setUp() {
        // The cast needs the test application to be DeliveryApplication, so this class sets no
        // application in @Config.
        app = (DeliveryApplication) RuntimeEnvironment.getApplication();
        AppOrmModule orm = new AppOrmModule();
        // Re-ordering is not reached by these rules: its controller gets only its store.
        cart = new CartController(
                new EstablishmentsController(app),
                new CommonSetUpController(orm.createConfigManager(app, orm.createDatabaseHelper(app))),
                new ReOrderController(null, null, null, orm.createReOrderManager(app)),
                orm.createCartManager(app));
    }

    @Test
    public void addAndRemoveKeepQuantitiesAndTotals() {
        // The same product added twice gives one cart entry with quantity 2 and a total of 2 ×
        // 12000 = 24000.
        Product burger = product(11, 12000);
        cart.addProductAndNotify(burger, update -> last = update);
        cart.addProductAndNotify(burger, update -> last = update);
        assertEquals(1, cart.getCart().getProducts().size());
        assertEquals(2, last.getNumberOfProducts());
        assertEquals(24000, last.getTotal(), 0.0);

        // Another instance of the same product (a reloaded menu) is matched by its id.
        Product sameBurger = product(11, 12000);
        cart.removeProductAndNotify(sameBurger, update -> last = update);
        assertEquals(1, last.getNumberOfProducts());
        assertEquals(12000, last.getTotal(), 0.0);
        // Removing the last unit drops the product from the list instead of leaving it at quantity
        // 0.
        cart.removeProductAndNotify(sameBurger, update -> last = update);
        assertEquals(0, last.getNumberOfProducts());
        assertTrue(cart.getCart().getProducts().isEmpty());

        // A restricted product takes no more than its limit, counting what the cart holds.
        Product soda = product(12, 3000);
        soda.setRestricted(3);
        // addProduct takes no callback, and last is not updated.
        cart.addProduct(soda);
        cart.addProduct(soda);
        // The cart holds 2 of a limit of 3: adding 2 would make 4 and is refused, while adding 1
        // makes exactly 3 and is accepted.
        assertFalse(cart.addProductWithQuantity(soda, 2, false));
        assertTrue(cart.addProductWithQuantity(soda, 1, false));
    }

    @Test
    public void checkoutNeedsTheSubtotalAfterDiscountToReachTheMinimumOrder() {
        // A minimum order of 20000, against products at 12000 each.
        Establishment establishment = new Establishment();
        establishment.setId(5);
        establishment.setMinimumOrderCost(20000);
        new AppOrmModule().createSuperCategoryManager(app)
                .setState(new SuperCategoryManager.SuperCategoryState(new ArrayList<>(), establishment));

        Product burger = product(11, 12000);
        cart.addProduct(burger);
        // One burger makes 12000, below 20000; two make 24000, which reaches it.
        assertFalse(canGoToCheckout());
        cart.addProduct(burger);
        assertTrue(canGoToCheckout());
        // The checkout hands its discount over through setDeliveryCost.
        cart.setDeliveryCost(5000.0);
        // 24000 − 5000 = 19000, which is below 20000 again.
        assertFalse(canGoToCheckout());
    }

    /**
     * Reads the flag the observer set by the time observeCanGoToCheckout returned. An observer not
     * called during registration would leave the default false.
     */
    private boolean canGoToCheckout() {
        // A one-element array, because the lambda may capture only an effectively final local.
        final boolean[] available = new boolean[1];
        cart.observeCanGoToCheckout(canGo -> available[0] = canGo);
        return available[0];
    }

    /**
     * The name is built from the id, for example "Producto 11".
     */
    private static Product product(int id, double price) {
        Product product = new Product();
        product.setId(id);
        product.setName("Producto " + id);
        product.setPrice(price);
        return product;
    }
}
