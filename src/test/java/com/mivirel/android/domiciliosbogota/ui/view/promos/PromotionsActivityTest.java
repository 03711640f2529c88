/*
 * Checks the promotions screen reached from the sidebar. A home opened at coordinates the seed
 * covers lists two promotions in a fixed order, and one of them opens the menu of its
 * establishment at its product. A home opened where no establishment has a promotion shows the
 * empty-list message. The shared helper shownPromotions draws the list and reads each row's name,
 * so both tests compare plain lists of strings.
 */
package com.mivirel.android.domiciliosbogota.ui.view.promos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuActivity;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivityTest;
import com.mivirel.android.domiciliosbogota.ui.view.sidebar.SidebarFragmentTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The promotions job: from the sidebar the user sees the promotions of the establishments that
 * cover the location, and a promotion opens the menu of its establishment at its first product;
 * where none covers it, the list says it is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionsActivityTest extends BackendTestBase {

    @Test
    public void sidebarPromotionsListAndOpenTheMenuOfTheChosenOne() throws Exception {
        // These coordinates fall where the seeded establishments with promotions deliver.
        Activity home = HomeActivityTest.openHome(4.685, -74.045);
        SidebarFragmentTest.openSidebar(home);
        SidebarFragmentTest.chooseOption(home, home.getString(R.string.permission_promos));
        Activity promotions = AppLauncher.follow(home, 10000, 2000, false);
        assertEquals(PromotionsActivity.class, promotions.getClass());
        // Both the content and the order are checked, so a change to the seed's promotions or
        // their sorting fails here.
        assertEquals(Arrays.asList("Margarita + limonada", "Rollos de la casa"), shownPromotions(promotions));

        RecyclerView list = promotions.findViewById(R.id.promo_recycler);
        // Index 1 is the second row, "Rollos de la casa", and its order-now button is tapped
        // rather than the row itself.
        list.getChildAt(1).findViewById(R.id.promo_order_now_btn).performClick();
        Activity menu = AppLauncher.follow(promotions, 10000, 1000, false);
        assertEquals(MenuActivity.class, menu.getClass());
        // With a default of 0, a missing extra fails these checks instead of passing unnoticed.
        assertEquals(102, menu.getIntent().getIntExtra("establishmentId", 0));
        assertEquals(2011, menu.getIntent().getIntExtra("PRODUCT_ID", 0));
        // The menu loads its content after it opens, so the test waits until the establishment's
        // name appears anywhere in the window.
        assertTrue(AppLauncher.idleUntil(() -> AppLauncher.findByText(menu.getWindow().getDecorView(), "Sushi Zen") != null, 15000));
    }

    @Test
    public void placeWithoutPromotionsSaysTheListIsEmpty() throws Exception {
        // Lima's only establishment has no promotion.
        Activity home = HomeActivityTest.openHome(-12.1220, -77.0300);
        SidebarFragmentTest.openSidebar(home);
        SidebarFragmentTest.chooseOption(home, home.getString(R.string.permission_promos));
        Activity promotions = AppLauncher.follow(home, 10000, 2000, false);

        // An empty list only proves that no row was drawn; the message check below proves the
        // empty state was shown.
        assertEquals(Arrays.asList(), shownPromotions(promotions));
        assertNotNull(AppLauncher.findByText(promotions.getWindow().getDecorView(),
                promotions.getString(R.string.empty_list_message)));
    }

    /** Lets the promotions list draw and returns the names of its promotions. */
    public static List<String> shownPromotions(Activity promotions) {
        // Drawing frames lets the RecyclerView lay out its rows, since before layout it has no
        // children to count.
        AppLauncher.drawFrames(promotions, 2000);
        RecyclerView list = promotions.findViewById(R.id.promo_recycler);
        List<String> names = new ArrayList<>();
        // Only attached children are read, so rows scrolled out of view would be missing from the
        // result.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.promo_name)).getText().toString());
        }
        return names;
    }
}
