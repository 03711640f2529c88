package com.mivirel.android.domiciliosbogota.ui.view.re_order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuSteps;

import org.robolectric.RuntimeEnvironment;

/**
 * A past order, placed as a user places one: the demo user, logged in, adds a product in Pizzería
 * Napoli's menu, goes through the cart to the checkout and confirms paying at home. The jobs that
 * show past orders (history, re-order, support) start from here.
 */
public final class OrderSteps {

    private OrderSteps() {
    }

    /** Places the order and returns the checkout screen, which has closed. */
    public static Activity placeOrder() throws Exception {
        Activity menu = MenuSteps.openMenu(MenuSteps.NAPOLI_NAME, true);
        MenuSteps.addProduct(menu, "Bebidas", "Gaseosa 400 ml", 4);
        Activity checkout = MenuSteps.checkout(menu);
        MenuSteps.confirmOrder(checkout);
        if (!AppLauncher.idleUntil(checkout::isFinishing, 30000)) {
            throw new AssertionError("the order was not placed");
        }
        // The post-checkout screen it opened is not followed: the user goes on from elsewhere.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        return checkout;
    }
}
