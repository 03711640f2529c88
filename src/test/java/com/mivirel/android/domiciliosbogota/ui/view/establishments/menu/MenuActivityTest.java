package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Open an establishment menu: a tap on its row in the home list opens the menu, which
 * loads the establishment from the stand-in and shows its header and categories, with no cart bar
 * yet.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest extends BackendTestBase {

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

    /**
     * The more-info dialog shows the establishment's payments and costs; the logistics
     * button, shown for an establishment with logistics, opens its own dialog.
     */
    @Test
    public void moreInfoShowsPaymentsAndCostsAndLogisticsOpens() throws Exception {
        Activity menu = MenuSteps.openMenu(MenuSteps.NAPOLI_NAME, false);
        menu.findViewById(R.id.restaurant_more_detail_btn).performClick();
        AppLauncher.idleUntil(() -> false, 300);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.findViewById(R.id.cash_method).isShown());
        assertTrue(info.findViewById(R.id.online_method).isShown());
        assertEquals(View.GONE, info.findViewById(R.id.sodexo_method).getVisibility());
        assertEquals("$15.000", ((TextView) info.findViewById(R.id.establishment_minimum_order_cost_tv)).getText().toString());
        assertEquals("$3.500", ((TextView) info.findViewById(R.id.establishment_delivery_cost_tv)).getText().toString());

        info.findViewById(R.id.close_dialog).performClick();
        AppLauncher.idleUntil(() -> false, 300);
        assertTrue(menu.findViewById(R.id.container_logistics_menu).isShown());
        menu.findViewById(R.id.btn_more_info_logistics).performClick();
        AppLauncher.idleUntil(() -> false, 300);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).isShown());
    }
}
