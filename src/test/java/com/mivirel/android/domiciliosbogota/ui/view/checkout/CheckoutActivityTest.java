package com.mivirel.android.domiciliosbogota.ui.view.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuSteps;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.PostCheckoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/**
 * Check out and place the order: the logged-in demo user goes from the cart to the
 * checkout, gives the address, pays at home and confirms; the order is sent, the cart emptied
 * and the post-checkout screen opened for a received order.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest extends BackendTestBase {

    @Test
    public void payAtHomeOrderIsSentCartClearedAndPostCheckoutOpens() throws Exception {
        Activity menu = MenuSteps.openMenu(MenuSteps.NAPOLI_NAME, true);
        MenuSteps.addProduct(menu, "Bebidas", "Gaseosa 400 ml", 4);
        CheckoutActivity checkout = (CheckoutActivity) MenuSteps.checkout(menu);

        MenuSteps.confirmOrder(checkout);
        assertTrue(AppLauncher.idleUntil(checkout::isFinishing, 30000));

        Intent next = shadowOf(checkout).getNextStartedActivityForResult().intent;
        assertEquals(PostCheckoutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("RECEIVED", next.getStringExtra("CHECKOUT_TYPE"));
        assertTrue(next.getBooleanExtra("IS_FROM_CHECKOUT", false));
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());
        assertTrue(checkout.cartInteractor.getCart().getProducts().isEmpty());
    }

    /**
     * Choosing the saved address instead of the located one checks its coverage first; when that
     * check can't reach the server, the checkout says the order failed and stays open.
     */
    @Test
    public void failedCoverageCheckOfAnotherAddressIsShown() throws Exception {
        Activity menu = MenuSteps.openMenu(MenuSteps.NAPOLI_NAME, true);
        MenuSteps.addProduct(menu, "Bebidas", "Gaseosa 400 ml", 4);
        CheckoutActivity checkout = (CheckoutActivity) MenuSteps.checkout(menu);
        checkout.findViewById(R.id.checkout_saved_address_btn).performClick();
        assertTrue(AppLauncher.idleUntil(() -> checkout.getUserAddress() != null, 10000));
        // Lets the tap's click guard lapse before the next tap.
        AppLauncher.idleUntil(() -> false, 500);
        ((CheckBox) checkout.findViewById(R.id.check_box_terms)).setChecked(true);

        server.stop();
        try {
            checkout.findViewById(R.id.confirm_delivery_btn).performClick();
            assertTrue(AppLauncher.idleUntil(() -> checkout.getSupportFragmentManager()
                    .findFragmentByTag("failure_order") != null, 10000));
            assertFalse(checkout.isFinishing());
        } finally {
            server = BackendServer.start(0);
        }
    }
}
