package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/**
 * Job 13, open an establishment menu: a tap on its row in the home list opens the menu, which
 * loads the establishment from the stand-in and shows its header and categories, with no cart bar
 * yet.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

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
    public void menuShowsTheEstablishmentHeaderAndCategories() throws Exception {
        Activity menu = MenuSteps.openMenu(MenuSteps.NAPOLI_NAME, false);

        assertEquals(MenuActivity.class, menu.getClass());
        assertEquals("Pizzería Napoli", ((TextView) menu.findViewById(R.id.restaurant_name_tv)).getText().toString());
        assertEquals("$15.000", ((TextView) menu.findViewById(R.id.minimum_delivery_cost_tv)).getText().toString());
        assertEquals("$3.500", ((TextView) menu.findViewById(R.id.delivery_fee_tv)).getText().toString());
        assertNotNull(AppLauncher.findByText(menu.getWindow().getDecorView(), "Pizzas"));
        assertEquals(View.GONE, menu.findViewById(R.id.go_to_cart_btn).getVisibility());
    }
}
