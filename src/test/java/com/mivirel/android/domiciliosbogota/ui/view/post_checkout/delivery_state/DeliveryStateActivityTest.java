/*
 * Places an order with the menu or reorder helpers, then checks two ways to reach the deliveries
 * in progress. In the first, the test backs out to home, chooses the sidebar's delivery-state
 * option and taps the order's row; this must start PostCheckoutActivity with CHECKOUT_TYPE
 * RECEIVED and IS_FROM_CHECKOUT false. In the second, last_delivery_shortcut from the dynamic
 * shortcuts must open DeliveryStateActivity listing the order. The first test edits the backend's
 * seed, and it must do so before placing the order.
 */
package com.mivirel.android.domiciliosbogota.ui.view.post_checkout.delivery_state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuSteps;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.PostCheckoutActivity;
import com.mivirel.android.domiciliosbogota.ui.view.re_order.OrderSteps;
import com.mivirel.android.domiciliosbogota.ui.view.sidebar.SidebarFragmentTest;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonElement;

/**
 * Deliveries in progress: after an order, back on home, the sidebar's order state lists
 * it with its state, and a tap opens its post-checkout screen for that state.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryStateActivityTest extends BackendTestBase {

    @Test
    public void placedOrderIsListedAndOpensItsStatus() throws Exception {
        // The order stays received however long the run takes.
        for (JsonElement step : server.getSeed().getAsJsonArray("order_status_steps")) {
            // Each step's "segundos" value is multiplied by 1000 before the order exists, so a
            // step of 30 becomes 30000.
            step.getAsJsonObject().addProperty("segundos", step.getAsJsonObject().get("segundos").getAsInt() * 1000);
        }
        Activity post = MenuSteps.placeOrder();
        Activity home = post;
        // Back is pressed on each screen in turn until HomeActivity comes up, however many screens
        // the order flow stacked.
        while (!(home instanceof HomeActivity)) {
            home.onBackPressed();
            home = AppLauncher.follow(home, 10000, 1000, false);
        }

        SidebarFragmentTest.openSidebar(home);
        SidebarFragmentTest.chooseOption(home, home.getString(R.string.permission_delivery_state));
        Activity states = AppLauncher.follow(home, 10000, 300, false);
        View list = states.findViewById(R.id.recycler_delivery_state);
        AppLauncher.idleUntil(() -> AppLauncher.findByText(list, "Pizzería Napoli") != null, 20000);

        assertNotNull(AppLauncher.findByText(list, "Recibimos tu pedido"));
        assertNotNull(AppLauncher.findByText(list, "$19.500"));
        // The click goes to the row that MenuSteps.rowOf finds for the name label.
        MenuSteps.rowOf(AppLauncher.findByText(list, "Pizzería Napoli")).performClick();
        // Peeking waits without consuming the intent, so the following getNextStartedActivity
        // still returns it.
        AppLauncher.idleUntil(() -> shadowOf(states).peekNextStartedActivity() != null, 10000);
        Intent next = shadowOf(states).getNextStartedActivity();
        assertEquals(PostCheckoutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("RECEIVED", next.getStringExtra("CHECKOUT_TYPE"));
        // The default passed is true, so this passes only when the extra is present and explicitly
        // false.
        assertFalse(next.getBooleanExtra("IS_FROM_CHECKOUT", true));
    }

    @Test
    public void afterLoginTheLastDeliveryShortcutOpensTheDeliveriesInProgress() throws Exception {
        Activity checkout = OrderSteps.placeOrder();
        Set<String> ids = new HashSet<>();
        ShortcutInfo lastDelivery = null;
        for (ShortcutInfo shortcut : checkout.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            ids.add(shortcut.getId());
            // Keeps the shortcut whose id matches. It stays null if none does, and then the set
            // check below fails before the value is used.
            lastDelivery = shortcut.getId().equals("last_delivery_shortcut") ? shortcut : lastDelivery;
        }
        // Set equality demands exactly these four ids, no more and no fewer, in any order.
        assertEquals(new HashSet<>(Arrays.asList("promotions_shortcut", "favorites_shortcut",
                "reorder_shortcut", "last_delivery_shortcut")), ids);

        // The launcher starts the shortcut's intent in a new task.
        RuntimeEnvironment.getApplication().startActivity(lastDelivery.getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The screen that comes up must be DeliveryStateActivity, and its list must then load the
        // placed order's establishment.
        Activity states = AppLauncher.follow(checkout, 10000, 300, false);
        assertEquals(DeliveryStateActivity.class, states.getClass());
        assertTrue(AppLauncher.idleUntil(() -> AppLauncher.findByText(
                states.findViewById(R.id.recycler_delivery_state), "Pizzería Napoli") != null, 20000));
    }
}
