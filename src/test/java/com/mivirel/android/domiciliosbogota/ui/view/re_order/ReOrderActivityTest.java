package com.mivirel.android.domiciliosbogota.ui.view.re_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The re-order job: from the history, the order's detail shows its products and total, and
 * "order again" opens the establishment's menu with the ordered product back in the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class ReOrderActivityTest extends BackendTestBase {

    @Test
    public void orderAgainRefillsTheCartInTheMenu() throws Exception {
        OrderSteps.placeOrder();
        OrderRecordActivity history = Robolectric.buildActivity(OrderRecordActivity.class).setup().visible().get();
        RecyclerView list = history.findViewById(R.id.recycler_order_record);
        AppLauncher.idleUntil(() -> list.getChildCount() == 1, 20000);
        list.getChildAt(0).performClick();
        Activity detail = AppLauncher.follow(history, 10000, 500, false);

        assertEquals(ReOrderActivity.class, detail.getClass());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.detailsProductsRv)).getAdapter().getItemCount());
        assertTrue(((TextView) detail.findViewById(R.id.delivery_total_tv)).getText().toString().contains("$"));

        detail.findViewById(R.id.btn_re_order).performClick();
        Activity menu = AppLauncher.follow(detail, 10000, 2000, false);

        assertEquals(MenuActivity.class, menu.getClass());
        // The app puts one unit of each ordered line back (CartController.observeCartChanges).
        TextView items = menu.findViewById(R.id.cart_number_of_items_tv);
        assertTrue(AppLauncher.idleUntil(() -> items.getText().toString().startsWith("1 "), 10000));
    }
}
