package com.mivirel.android.domiciliosbogota.ui.view.address_book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivityTest;
import com.mivirel.android.domiciliosbogota.ui.view.sidebar.SidebarFragmentTest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The change-address job: a logged-in user picks a saved address in the home address book and
 * gets the establishments of that address; from the sidebar the book opens again and the
 * current location brings back those of the device's position. A new address picked on the map
 * from the change-address screen comes back to home.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookFragmentTest extends BackendTestBase {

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

    @Test
    public void newAddressPickedOnTheMapComesBackToHome() throws Exception {
        Activity home = HomeActivityTest.openHome(4.685, -74.045);
        home.findViewById(R.id.toolbar_content).performClick();
        Activity book = AppLauncher.follow(home, 10000, 2000, false);
        book.findViewById(R.id.button_new_address).performClick();
        Activity map = AppLauncher.follow(book, 10000, 2000, false);
        AppLauncher.drawFrames(map, 3000);

        // The user drags the map north, towards Usaquén, and confirms the address shown there.
        View surface = map.findViewById(R.id.location_map);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            surface.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, action == MotionEvent.ACTION_DOWN ? 100 : 300, 0));
        }
        TextView address = map.findViewById(R.id.current_address_tv);
        assertTrue(AppLauncher.idleUntil(() -> "Calle 116 # 15-20".contentEquals(address.getText()), 10000));
        map.findViewById(R.id.confirm_location_btn).performClick();
        home = AppLauncher.follow(map, 10000, 2000, false);
        assertEquals("Calle 116 # 15-20", ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
