package com.mivirel.android.domiciliosbogota.ui.view.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuSteps;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneId;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/**
 * Job 18, review the cart: the menu's cart bar opens the cart, which lists the products with
 * subtotal, delivery fee and total, and recomputes them when a quantity changes. Below the
 * establishment's minimum order it warns and keeps the user out of the checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void cartShowsTotalsAndUpdatesThemOnPlus() throws Exception {
        Activity menu = MenuSteps.openMenu(MenuSteps.NAPOLI_NAME, false);
        MenuSteps.addProduct(menu, "Bebidas", "Gaseosa 400 ml", 4);

        menu.findViewById(R.id.go_to_cart_btn).performClick();
        Activity cart = AppLauncher.follow(menu, 10000, 500, false);
        AppLauncher.idleUntil(() -> "$19.500".equals(text(cart, R.id.cart_total_tv)), 20000);

        assertEquals(CartActivity.class, cart.getClass());
        assertEquals("Subtotal $16.000", text(cart, R.id.subtotal_cart_tv));
        assertEquals("Domicilio $3.500", text(cart, R.id.delivery_cost_cart_tv));
        assertEquals("$19.500", text(cart, R.id.cart_total_tv));

        MenuSteps.rowOf(AppLauncher.findByText(cart.findViewById(R.id.cart_products_rv), "Gaseosa 400 ml"))
                .findViewById(R.id.product_plus_quantity_view).performClick();
        AppLauncher.idleUntil(() -> "$23.500".equals(text(cart, R.id.cart_total_tv)), 15000);

        assertEquals("Subtotal $20.000", text(cart, R.id.subtotal_cart_tv));
        assertEquals("$23.500", text(cart, R.id.cart_total_tv));
    }

    @Test
    public void belowTheMinimumOrderCheckoutIsRefused() throws Exception {
        Activity menu = MenuSteps.openMenu(MenuSteps.NAPOLI_NAME, false);
        MenuSteps.addProduct(menu, "Bebidas", "Gaseosa 400 ml", 1);
        menu.findViewById(R.id.go_to_cart_btn).performClick();
        Activity cart = AppLauncher.follow(menu, 10000, 500, false);
        AppLauncher.idleUntil(() -> cart.findViewById(R.id.minimum_cost_not_reached_tv).isShown(), 20000);

        assertTrue(cart.findViewById(R.id.minimum_cost_not_reached_tv).isShown());
        cart.findViewById(R.id.go_to_checkout_btn).performClick();
        AppLauncher.idleUntil(() -> AppLauncher.findByText(cart.getWindow().getDecorView(),
                "Aún no alcanzas el pedido mínimo") != null, 10000);

        assertNotNull(AppLauncher.findByText(cart.getWindow().getDecorView(), "Aún no alcanzas el pedido mínimo"));
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    /**
     * Job 49: with Napoli closing three minutes ahead (its hours set in the stand-in's data), the
     * cart counts down; when the time runs out the closed dialog leads back to the list.
     */
    @Test
    public void closingCountdownRunsOutToTheClosedDialog() throws Exception {
        int now = LocalTime.now(ZoneId.of("America/Bogota")).toSecondOfDay() / 60;
        int closes = now + 3 == 1440 ? now + 4 : now + 3;
        File dir = Files.createTempDirectory("seed").toFile();
        new File(dir, "stubs/backend").mkdirs();
        Files.copy(Paths.get("stubs/backend/api4-private.key"), new File(dir, "stubs/backend/api4-private.key").toPath());
        Files.write(new File(dir, "stubs/backend/seed.json").toPath(), new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)
                .replaceFirst("\"horario\": \"00:00-24:00\"", String.format("\"horario\": \"00:00-%02d:%02d\"", closes / 60, closes % 60)).getBytes(StandardCharsets.UTF_8));
        server.stop();
        System.setProperty("backend.basedir", dir.getPath());
        server = BackendServer.start(0);
        System.clearProperty("backend.basedir");
        try {
            runCountdownOut();
        } finally {
            server.stop();
            server = BackendServer.start(0);
        }
    }

    private static void runCountdownOut() throws Exception {
        Activity menu = MenuSteps.openMenu(MenuSteps.NAPOLI_NAME, false);
        MenuSteps.addProduct(menu, "Bebidas", "Gaseosa 400 ml", 4);
        menu.findViewById(R.id.go_to_cart_btn).performClick();
        Activity cart = AppLauncher.follow(menu, 10000, 500, false);
        AppLauncher.idleUntil(() -> cart.findViewById(R.id.minutes_left_tv).isShown(), 20000);

        assertTrue(text(cart, R.id.minutes_left_tv).matches("[0-3]:[0-5][0-9]"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        AppLauncher.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Volver a la lista").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cart.isFinishing());
        // The cart's result reaches the menu, which closes back to the list.
        shadowOf(menu).receiveResult(cart.getIntent(), shadowOf(cart).getResultCode(), null);
        assertTrue(menu.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
