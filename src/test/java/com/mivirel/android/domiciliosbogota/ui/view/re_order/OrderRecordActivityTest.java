/*
 * Checks the order history. The test places an order with OrderSteps and opens the history screen.
 * The list must show exactly one row with the establishment and a summary of the total and product
 * count, and tapping the row must start the re-order detail.
 */
package com.mivirel.android.domiciliosbogota.ui.view.re_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The order-history job: an order the user placed is listed with its establishment, and its row
 * opens the order detail.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRecordActivityTest extends BackendTestBase {

    @Test
    public void placedOrderIsListedAndOpensItsDetail() throws Exception {
        OrderSteps.placeOrder();

        OrderRecordActivity screen = Robolectric.buildActivity(OrderRecordActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.recycler_order_record);
        // History loads after the screen opens, so the test waits for up to 20000 ms until exactly
        // one row exists.
        assertTrue(AppLauncher.idleUntil(() -> list.getChildCount() == 1, 20000));
        assertEquals("Pizzería Napoli",
                ((TextView) list.getChildAt(0).findViewById(R.id.establishment_name_tv)).getText().toString());
        // "4 productos" matches the four drinks that OrderSteps.placeOrder adds, and the total
        // uses a dot as its thousands separator.
        assertEquals("$23.000 · 4 productos",
                ((TextView) list.getChildAt(0).findViewById(R.id.total_products_tv)).getText().toString());

        list.getChildAt(0).performClick();
        // The row starts the detail for a result, and the shadow records that intent without
        // launching it, so only its target class is checked.
        Intent next = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ReOrderActivity.class.getName(), next.getComponent().getClassName());
    }
}
