/*
 * Drives the app on Robolectric against the backend prepared by BackendTestBase. A logged-in user
 * with no device location opens the promotions from the home sidebar and lands on NoGpsActivity.
 * The test then taps the saved address row labelled "Casa" and expects exactly two promotions for
 * that address, in a fixed order. Helpers from the home, sidebar and promotions tests find the
 * row, choose the menu option and read the shown list.
 */
package com.mivirel.android.domiciliosbogota.ui.view.location;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivityTest;
import com.mivirel.android.domiciliosbogota.ui.view.promos.PromotionsActivity;
import com.mivirel.android.domiciliosbogota.ui.view.promos.PromotionsActivityTest;
import com.mivirel.android.domiciliosbogota.ui.view.sidebar.SidebarFragmentTest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The locate-without-GPS job: a signed-in user whose device has location off asks for the
 * promotions; the no-GPS screen lists the saved addresses and the chosen one brings the promotions
 * that cover it.
 */
@RunWith(RobolectricTestRunner.class)
public class NoGpsActivityTest extends BackendTestBase {

    @Test
    public void savedAddressChosenWithoutLocationOpensItsPromotions() throws Exception {
        AppLauncher.logIn("ana@domicilios.test", "clave123");
        // Login comes first and location is switched off before the launch, and the launch is then
        // expected to settle on HomeActivity.
        AppLauncher.setNoDeviceLocation();
        Activity home = AppLauncher.run(60000, 3000, false);
        assertEquals(HomeActivity.class, home.getClass());

        SidebarFragmentTest.openSidebar(home, R.id.address_list_toolbar);
        SidebarFragmentTest.chooseOption(home, home.getString(R.string.permission_promos));
        Activity noGps = AppLauncher.follow(home, 10000, 2000, false);
        assertEquals(NoGpsActivity.class, noGps.getClass());
        // The saved addresses appear after a wait, so the test idles until the "Casa" label exists
        // before looking it up again for the click.
        AppLauncher.idleUntil(() -> AppLauncher.findByText(noGps.getWindow().getDecorView(), "Casa") != null, 20000);
        // The click goes to the row that HomeActivityTest.rowOf finds for the label, not to the
        // label itself.
        HomeActivityTest.rowOf(AppLauncher.findByText(noGps.getWindow().getDecorView(), "Casa")).performClick();

        Activity promotions = AppLauncher.follow(noGps, 10000, 2000, false);
        assertEquals(PromotionsActivity.class, promotions.getClass());
        // Comparing lists also checks order, so the promotions must arrive in exactly this
        // sequence.
        assertEquals(Arrays.asList("Margarita + limonada", "Rollos de la casa"),
                PromotionsActivityTest.shownPromotions(promotions));
    }
}
