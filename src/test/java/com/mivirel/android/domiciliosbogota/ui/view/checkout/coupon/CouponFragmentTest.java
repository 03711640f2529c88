/*
 * Builds a Napoli cart of seven drinks, reaches the checkout, and then drives the coupon field
 * with its apply and delete buttons. After each step it reads the total through text(). Every
 * idleUntil waits for the visible result of the server's reply before the exact strings are
 * asserted: the failure message, the discount line, and then that line's removal.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Apply and remove a coupon: in the checkout, the seed's PIZZA5000 ($5.000 off Napoli
 * orders from $25.000) shows the discount line and lowers the total; removing it restores both.
 * An unknown code shows the stand-in's reason and changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponFragmentTest extends BackendTestBase {

    @Test
    public void unknownCodeIsRefusedAndValidCouponLowersTheTotalUntilRemoved() throws Exception {
        Activity menu = MenuSteps.openMenu(MenuSteps.NAPOLI_NAME, true);
        MenuSteps.addProduct(menu, "Bebidas", "Gaseosa 400 ml", 7);
        Activity checkout = MenuSteps.checkout(menu);
        // Seven drinks at 4.000 make 28.000, above the coupon's 25.000 threshold; adding 3.500
        // delivery gives a total of 31.500.
        AppLauncher.idleUntil(() -> "Total: $31.500".equals(text(checkout, R.id.delivery_total_tv)), 10000);
        assertEquals("Total: $31.500", text(checkout, R.id.delivery_total_tv));

        ((TextView) checkout.findViewById(R.id.coupon_code_et)).setText("NOEXISTE");
        checkout.findViewById(R.id.apply_coupon_btn).performClick();
        assertTrue(AppLauncher.idleUntil(() -> checkout.findViewById(R.id.coupon_failed_message).isShown(), 20000));
        assertEquals("El cupón no existe", text(checkout, R.id.coupon_failed_message));
        // The refused code leaves the total untouched.
        assertEquals("Total: $31.500", text(checkout, R.id.delivery_total_tv));

        ((TextView) checkout.findViewById(R.id.coupon_code_et)).setText("PIZZA5000");
        checkout.findViewById(R.id.apply_coupon_btn).performClick();
        assertTrue(AppLauncher.idleUntil(() -> checkout.findViewById(R.id.discount_tv).isShown(), 20000));

        assertEquals("PIZZA5000", text(checkout, R.id.coupon_text));
        assertEquals("Descuento: -$5.000", text(checkout, R.id.discount_tv));
        // 31.500 − 5.000 = 26.500.
        assertEquals("Total: $26.500", text(checkout, R.id.delivery_total_tv));

        checkout.findViewById(R.id.delete_coupon_btn).performClick();
        assertTrue(AppLauncher.idleUntil(() -> !checkout.findViewById(R.id.discount_tv).isShown(), 15000));
        assertEquals("Total: $31.500", text(checkout, R.id.delivery_total_tv));
        // After removal the coupon entry container shows again, ready for another code.
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.coupon_structure_container).getVisibility());
    }

    /**
     * Reads a view's text; the id must name a TextView, or the cast fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
