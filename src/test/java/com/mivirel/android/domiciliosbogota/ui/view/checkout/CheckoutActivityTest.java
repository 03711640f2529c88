/*
 * Each test reaches CheckoutActivity through MenuSteps with four drinks in Napoli's cart, then
 * taps confirm. The outcome is read through fragment tags ("failure_order", "coverage_invalid"),
 * or through the finishing activity and the intent it started. Two tests stop the server held in
 * BackendTestBase's server field and start a new one in finally, so later tests always find a
 * running server. The last test starts its server from an edited copy of the seed, written to a
 * temporary directory that the backend.basedir system property points to only while the server
 * starts.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.model.address.UserAddress;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuSteps;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivityTest;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.PostCheckoutActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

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
        // The checkout finishes only after the order has been sent, so this waits up to 30 s for
        // the server round trip.
        assertTrue(AppLauncher.idleUntil(checkout::isFinishing, 30000));

        // The post-checkout screen is started for a result; its intent carries the order state and
        // the flag saying it came from the checkout.
        Intent next = shadowOf(checkout).getNextStartedActivityForResult().intent;
        assertEquals(PostCheckoutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("RECEIVED", next.getStringExtra("CHECKOUT_TYPE"));
        assertTrue(next.getBooleanExtra("IS_FROM_CHECKOUT", false));
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());
        // Reads the cart through the activity's own cartInteractor field, so the emptying is
        // checked in the app's state rather than on screen.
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
        // getUserAddress turns non-null once the saved address has been loaded and chosen.
        assertTrue(AppLauncher.idleUntil(() -> checkout.getUserAddress() != null, 10000));
        // Lets the tap's click guard lapse before the next tap.
        AppLauncher.idleUntil(() -> false, 500);
        ((CheckBox) checkout.findViewById(R.id.check_box_terms)).setChecked(true);

        // With the server stopped, the coverage check that runs on confirm cannot connect.
        server.stop();
        try {
            checkout.findViewById(R.id.confirm_delivery_btn).performClick();
            assertTrue(AppLauncher.idleUntil(() -> checkout.getSupportFragmentManager()
                    .findFragmentByTag("failure_order") != null, 10000));
            assertFalse(checkout.isFinishing());
        } finally {
            // Replaces the field with a new server, so the base class and later tests use a live
            // one.
            server = BackendServer.start(0);
        }
    }

    /**
     * A saved address that the establishment doesn't reach is refused at each confirmation: after
     * the no-coverage dialog is closed, confirming again checks the coverage again instead of
     * sending the order.
     */
    @Test
    public void savedAddressOutOfReachIsCheckedAtEachConfirmation() throws Exception {
        // Parses the seed file at a path relative to the working directory; the copy edited here
        // never touches that file.
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(
                Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject office = new JsonObject();
        office.addProperty("nombre", "Oficina");
        office.addProperty("direccion", "Avenida Américas # 68-10, Kennedy, Bogotá");
        office.addProperty("telefono", "3001234567");
        office.addProperty("gps", "4.6280,-74.1350");
        // Appends a second saved address, in Kennedy, to the first seeded user; this is the
        // address outside Napoli's coverage.
        seed.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("direcciones").add(office);
        // The stand-in reads its seed at start, from stubs/backend under backend.basedir.
        Path baseDir = Files.createTempDirectory("seed");
        Path dir = Files.createDirectories(baseDir.resolve("stubs/backend"));
        Files.write(dir.resolve("seed.json"), seed.toString().getBytes(StandardCharsets.UTF_8));
        // The temporary directory stands in for the whole stubs/backend folder, so the key file
        // has to be copied beside the seed.
        Files.copy(Paths.get("stubs/backend/api4-private.key"), dir.resolve("api4-private.key"));
        server.stop();
        // Set only around start(); clearing it afterwards makes the restarts in finally read the
        // repository's own seed again.
        System.setProperty("backend.basedir", baseDir.toString());
        server = BackendServer.start(0);
        System.clearProperty("backend.basedir");
        try {
            AppLauncher.logIn("ana@domicilios.test", "clave123");
            AppLauncher.setDeviceLocation(4.6486, -74.0608);
            Activity home = AppLauncher.run(60000, 3000, false);
            HomeActivityTest.rowOf(AppLauncher.findByText(home.getWindow().getDecorView(), "Casa")).performClick();
            AppLauncher.follow(home, 10000, 2000, false);
            Activity menu = MenuSteps.openMenu(home, MenuSteps.NAPOLI_NAME);
            MenuSteps.addProduct(menu, "Bebidas", "Gaseosa 400 ml", 4);
            CheckoutActivity checkout = (CheckoutActivity) MenuSteps.checkout(menu);
            checkout.findViewById(R.id.checkout_saved_address_btn).performClick();
            Spinner addresses = checkout.findViewById(R.id.address_list_sp);
            // Two rows, Casa and Oficina, once the user's addresses have loaded.
            assertTrue(AppLauncher.idleUntil(() -> addresses.getCount() == 2, 10000));
            // The row order is not assumed; Oficina's row is picked by name.
            int officeRow = "Oficina".equals(((UserAddress) addresses.getItemAtPosition(0)).getName()) ? 0 : 1;
            addresses.setSelection(officeRow);
            ((CheckBox) checkout.findViewById(R.id.check_box_terms)).setChecked(true);

            // Two rounds show that the second confirmation also runs the coverage check, instead
            // of sending the order after the dialog was closed.
            for (int confirmation = 0; confirmation < 2; confirmation++) {
                // Lets the last tap's click guard lapse before the confirmation.
                AppLauncher.idleUntil(() -> false, 500);
                checkout.findViewById(R.id.confirm_delivery_btn).performClick();
                assertTrue(AppLauncher.idleUntil(() -> checkout.getSupportFragmentManager()
                        .findFragmentByTag("coverage_invalid") != null, 10000));
                // No failure dialog means the confirmation stopped at the coverage check.
                assertNull(checkout.getSupportFragmentManager().findFragmentByTag("failure_order"));
                ((DialogFragment) checkout.getSupportFragmentManager().findFragmentByTag("coverage_invalid"))
                        .getDialog().cancel();
                // Waits for the dialog fragment to be removed, so that the next round detects a
                // newly shown dialog and not the old one.
                assertTrue(AppLauncher.idleUntil(() -> checkout.getSupportFragmentManager()
                        .findFragmentByTag("coverage_invalid") == null, 5000));
            }
            assertFalse(checkout.isFinishing());
        } finally {
            // Restarts with the default seed, since the property was already cleared.
            server.stop();
            server = BackendServer.start(0);
        }
    }
}
