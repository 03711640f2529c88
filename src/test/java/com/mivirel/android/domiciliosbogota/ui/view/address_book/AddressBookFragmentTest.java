package com.mivirel.android.domiciliosbogota.ui.view.address_book;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivityTest;
import com.mivirel.android.domiciliosbogota.ui.view.sidebar.SidebarFragmentTest;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/**
 * The change-address job: a logged-in user picks a saved address in the home address book and
 * gets the establishments of that address; from the sidebar the book opens again and the
 * current location brings back those of the device's position.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookFragmentTest {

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
    public void savedAddressAndCurrentLocationEachLoadTheirEstablishments() throws Exception {
        AppLauncher.logIn("ana@domicilios.test", "clave123");
        AppLauncher.setDeviceLocation(4.6486, -74.0608);
        Activity home = AppLauncher.run(60000, 3000, false);

        HomeActivityTest.rowOf(AppLauncher.findByText(home.getWindow().getDecorView(), "Casa")).performClick();
        AppLauncher.follow(home, 10000, 2000, false);
        assertEquals(Arrays.asList("Pizzería Napoli", "Sushi Zen", "Burger Norte"),
                HomeActivityTest.shownEstablishments(home));

        SidebarFragmentTest.openSidebar(home);
        SidebarFragmentTest.chooseOption(home, home.getString(R.string.permission_change_address));
        AppLauncher.follow(home, 3000, 1000, false);
        home.findViewById(R.id.current_location_header_address_btn).performClick();
        AppLauncher.follow(home, 10000, 2000, false);
        assertEquals(Arrays.asList("Pizzería Napoli"), HomeActivityTest.shownEstablishments(home));
    }
}
