/*
 * Drives the cart through the MenuSteps helpers: open Napoli's menu, add drinks, tap the cart bar,
 * then AppLauncher.follow to reach CartActivity. Prices arrive asynchronously, so each idleUntil
 * waits for the final total before text() reads the exact strings. The countdown test edits
 * Napoli's hours in the server's shared seed object before opening the menu. It puts them back in
 * a finally block so that later tests find Napoli open all day.
 */
package com.mivirel.android.domiciliosbogota.ui.view.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuSteps;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;

import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Review the cart: the menu's cart bar opens the cart, which lists the products with
 * subtotal, delivery fee and total, and recomputes them when a quantity changes. Below the
 * establishment's minimum order it warns and keeps the user out of the checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class CartActivityTest extends BackendTestBase {

    @Test
    public void cartShowsTotalsAndUpdatesThemOnPlus() throws Exception {
        Activity menu = MenuSteps.openMenu(MenuSteps.NAPOLI_NAME, false);
        MenuSteps.addProduct(menu, "Bebidas", "Gaseosa 400 ml", 4);

        menu.findViewById(R.id.go_to_cart_btn).performClick();
        Activity cart = AppLauncher.follow(menu, 10000, 500, false);
        // Four drinks at 4.000 each make the 16.000 subtotal; adding the 3.500 delivery fee gives
        // the 19.500 waited for here.
        AppLauncher.idleUntil(() -> "$19.500".equals(text(cart, R.id.cart_total_tv)), 20000);

        assertEquals(CartActivity.class, cart.getClass());
        assertEquals("Subtotal $16.000", text(cart, R.id.subtotal_cart_tv));
        assertEquals("Domicilio $3.500", text(cart, R.id.delivery_cost_cart_tv));
        assertEquals("$19.500", text(cart, R.id.cart_total_tv));

        // The row is found by its product name inside the cart list, and its plus control adds one
        // unit: 5 × 4.000 = 20.000, plus 3.500 delivery = 23.500.
        MenuSteps.rowOf(AppLauncher.findByText(cart.findViewById(R.id.cart_products_rv), "Gaseosa 400 ml"))
                .findViewById(R.id.product_plus_quantity_view).performClick();
        AppLauncher.idleUntil(() -> "$23.500".equals(text(cart, R.id.cart_total_tv)), 15000);

        assertEquals("Subtotal $20.000", text(cart, R.id.subtotal_cart_tv));
        assertEquals("$23.500", text(cart, R.id.cart_total_tv));
    }

    @Test
    public void belowTheMinimumOrderCheckoutIsRefused() throws Exception {
        Activity menu = MenuSteps.openMenu(MenuSteps.NAPOLI_NAME, false);
        // A single 4.000 drink stays under Napoli's minimum order, so the warning label is
        // expected to show.
        MenuSteps.addProduct(menu, "Bebidas", "Gaseosa 400 ml", 1);
        menu.findViewById(R.id.go_to_cart_btn).performClick();
        Activity cart = AppLauncher.follow(menu, 10000, 500, false);
        AppLauncher.idleUntil(() -> cart.findViewById(R.id.minimum_cost_not_reached_tv).isShown(), 20000);

        assertTrue(cart.findViewById(R.id.minimum_cost_not_reached_tv).isShown());
        cart.findViewById(R.id.go_to_checkout_btn).performClick();
        AppLauncher.idleUntil(() -> AppLauncher.findByText(cart.getWindow().getDecorView(),
                "Aún no alcanzas el pedido mínimo") != null, 10000);

        assertNotNull(AppLauncher.findByText(cart.getWindow().getDecorView(), "Aún no alcanzas el pedido mínimo"));
        // No activity was queued after the checkout tap, so the cart kept the user from leaving
        // for the checkout.
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    /**
     * With Napoli closing three minutes ahead (its hours set in the stand-in's data), the
     * cart counts down; when the time runs out the closed dialog leads back to the list.
     */
    @Test
    public void closingCountdownRunsOutToTheClosedDialog() throws Exception {
        // Minutes since midnight on Bogotá time, e.g. 14:30 gives 870.
        int now = LocalTime.now(ZoneId.of("America/Bogota")).toSecondOfDay() / 60;
        // The closing time is three minutes ahead; when that would be exactly 1440, it is set to
        // now + 4 instead.
        int closes = now + 3 == 1440 ? now + 4 : now + 3;
        // Napoli is the first seeded establishment.
        JsonObject napoli = server.getSeed().getAsJsonArray("establishments").get(0).getAsJsonObject();
        // For closes = 873 this writes "00:00-14:33" into the seed before the menu is fetched.
        napoli.addProperty("horario", String.format("00:00-%02d:%02d", closes / 60, closes % 60));
        try {
            Activity menu = MenuSteps.openMenu(MenuSteps.NAPOLI_NAME, false);
            MenuSteps.addProduct(menu, "Bebidas", "Gaseosa 400 ml", 4);
            menu.findViewById(R.id.go_to_cart_btn).performClick();
            Activity cart = AppLauncher.follow(menu, 10000, 500, false);
            AppLauncher.idleUntil(() -> cart.findViewById(R.id.minutes_left_tv).isShown(), 20000);

            // Up to three minutes remain, so the label reads like "2:59".
            assertTrue(text(cart, R.id.minutes_left_tv).matches("[0-3]:[0-5][0-9]"));
            // Advances the main looper's clock by four minutes, past the closing time, without
            // real waiting, so the countdown's scheduled callbacks fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
            AppLauncher.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Volver a la lista").performClick();
            // The cart's result reaches the menu, which closes back to the list.
            assertTrue(AppLauncher.follow(cart, 5000, 500, false) instanceof HomeActivity);
        } finally {
            // Runs even when an assertion fails, so the shared seed keeps Napoli open for the
            // tests that follow.
            napoli.addProperty("horario", "00:00-24:00");
        }
    }

    /**
     * Reads a view's current text; it throws ClassCastException if the id names a view that is not
     * a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
