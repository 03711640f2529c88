/*
 * Drives a product customisation through the UI alone. The menu is opened, the Pizzas category is
 * expanded, and the margarita row's main container is tapped to reach the extras screen, where a
 * size and an addition are picked. Each step waits for the text it needs before acting. The price
 * label is polled until it shows the expected sum, so each assert runs after the screen has
 * recomputed. At the end the cart is read straight from the finished screen's cart interactor.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.model.cart.Cart;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Customise a product: tapping a product with extras opens its options; a size and an
 * addition raise the price shown on "add", "+" multiplies it, and "add" puts the product with its
 * extras and quantity in the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtrasActivityTest extends BackendTestBase {

    @Test
    public void chosenExtrasRaiseThePriceAndAddTheProduct() throws Exception {
        Activity menu = MenuSteps.openMenu(MenuSteps.NAPOLI_NAME, false);
        View menuRoot = menu.getWindow().getDecorView();
        // The click goes to the category row, not its title text, so rowOf climbs from the text up
        // to the RecyclerView child.
        MenuSteps.rowOf(AppLauncher.findByText(menuRoot, "Pizzas")).performClick();
        AppLauncher.idleUntil(() -> AppLauncher.findByText(menuRoot, "Pizza margarita") != null, 10000);
        // The tap lands on product_main_container rather than the "+" view that
        // MenuSteps.addProduct uses, and this opens the extras screen followed below.
        MenuSteps.rowOf(AppLauncher.findByText(menuRoot, "Pizza margarita")).findViewById(R.id.product_main_container).performClick();
        Activity extras = AppLauncher.follow(menu, 10000, 500, false);
        assertEquals(ExtrasActivity.class, extras.getClass());
        View root = extras.getWindow().getDecorView();
        AppLauncher.idleUntil(() -> AppLauncher.findByText(root, "Familiar") != null, 20000);

        AppLauncher.findByText(root, "Familiar").performClick();
        AppLauncher.idleUntil(() -> false, 300);
        RecyclerView list = extras.findViewById(R.id.extras_rv);
        // The addition sits at the end of the options list and may not be laid out yet. Scrolling
        // to the last adapter position brings it into the view tree so findByText can reach it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppLauncher.idleUntil(() -> AppLauncher.findByText(root, "Borde de queso") != null, 10000);
        AppLauncher.findByText(root, "Borde de queso").performClick();
        AppLauncher.idleUntil(() -> "$31.000".contentEquals(((TextView) extras.findViewById(R.id.delivery_price_tv)).getText()), 10000);
        // A fixed further wait after the price matches: the condition never holds, so only the
        // time limit ends it.
        AppLauncher.idleUntil(() -> false, 1000);

        // $18.000 + Familiar $9.000 + Borde de queso $4.000.
        assertEquals("$31.000", ((TextView) extras.findViewById(R.id.delivery_price_tv)).getText().toString());
        // Each "+" adds a whole customised unit: 31.000 × 2 = 62.000, then × 3 = 93.000, with the
        // quantity label reading "3".
        extras.findViewById(R.id.plus_btn).performClick();
        AppLauncher.idleUntil(() -> "$62.000".contentEquals(((TextView) extras.findViewById(R.id.delivery_price_tv)).getText()), 10000);
        extras.findViewById(R.id.plus_btn).performClick();
        AppLauncher.idleUntil(() -> "$93.000".contentEquals(((TextView) extras.findViewById(R.id.delivery_price_tv)).getText()), 10000);
        assertEquals("3", ((TextView) extras.findViewById(R.id.quantity_tv)).getText().toString());
        assertEquals("$93.000", ((TextView) extras.findViewById(R.id.delivery_price_tv)).getText().toString());
        extras.findViewById(R.id.add_to_delivery_layout).performClick();
        // idleUntil's result is asserted, so the test fails unless the screen starts finishing
        // within 5 s of the add tap.
        assertTrue(AppLauncher.idleUntil(extras::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(extras).getResultCode());
        // The cart comes from the activity's cartInteractor field, and its total of 93000.0
        // matches the last price the label showed.
        Cart cart = ((ExtrasActivity) extras).cartInteractor.getCart();
        assertEquals("Pizza margarita", cart.getProducts().get(0).getName());
        assertEquals(93000.0, cart.getTotalFromProducts(), 0.001);
    }
}
