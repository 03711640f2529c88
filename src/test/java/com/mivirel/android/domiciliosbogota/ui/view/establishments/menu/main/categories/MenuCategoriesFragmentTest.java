package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.categories;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Browse categories and add to cart: a category opens to its products, "+" adds one
 * unit, and the cart bar shows the item count and the total with delivery.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuCategoriesFragmentTest extends BackendTestBase {

    @Test
    public void plusAddsToCartAndCartBarShowsCountAndTotal() throws Exception {
        Activity menu = MenuSteps.openMenu(MenuSteps.NAPOLI_NAME, false);

        MenuSteps.addProduct(menu, "Bebidas", "Gaseosa 400 ml", 2);

        TextView total = menu.findViewById(R.id.cart_total_tv);
        AppLauncher.idleUntil(() -> "$11.500".contentEquals(total.getText()), 15000);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.go_to_cart_btn).getVisibility());
        assertEquals("2 productos", ((TextView) menu.findViewById(R.id.cart_number_of_items_tv)).getText().toString());
        // 2 x $4.000 plus the $3.500 delivery fee.
        assertEquals("$11.500", ((TextView) menu.findViewById(R.id.cart_total_tv)).getText().toString());
        View row = MenuSteps.rowOf(AppLauncher.findByText(menu.getWindow().getDecorView(), "Gaseosa 400 ml"));
        assertEquals("2", ((TextView) row.findViewById(R.id.current_product_quantity_tv)).getText().toString());
    }
}
