/*
 * Opens home at a fixed position and taps the filter icon on the shown page. In FilterActivity it
 * selects the "Datáfono" row, located by rowNamed, and the rating sort, then applies. After
 * following home again, it compares the list of names shown: Burger Norte is left out, and Sushi
 * Zen now comes ahead of Napoli.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivityTest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The filter-and-sort job: from the home list the user opens the filters, keeps the
 * establishments that take a payment method, sorts them by rating and applies; the list follows.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest extends BackendTestBase {

    @Test
    public void paymentFilterAndRatingSortReorderTheHomeList() throws Exception {
        Activity home = HomeActivityTest.openHome(4.685, -74.045);
        assertEquals(Arrays.asList("Pizzería Napoli", "Sushi Zen", "Burger Norte"),
                HomeActivityTest.shownEstablishments(home));

        HomeActivityTest.shownPage(home).findViewById(R.id.filter_icon_iv).performClick();
        Activity filter = AppLauncher.follow(home, 5000, 1500, false);
        assertEquals(FilterActivity.class, filter.getClass());
        rowNamed(filter.findViewById(R.id.filters_recycler_view), "Datáfono").performClick();
        // Each sort button has its sort type's text as id.
        filter.findViewById(R.string.sort_by_rating).performClick();
        assertTrue(filter.findViewById(R.id.apply_filter_btn).isShown());
        filter.findViewById(R.id.apply_filter_btn).performClick();
        // Applying closes the filter screen at once; home is then run so that it can rebuild the
        // list.
        assertTrue(filter.isFinishing());
        AppLauncher.follow(home, 3000, 1500, false);

        assertEquals(Arrays.asList("Sushi Zen", "Pizzería Napoli"), HomeActivityTest.shownEstablishments(home));
    }

    /** The filter row showing the given name. */
    private static View rowNamed(View view, String name) {
        // A view matches only when it has the row id and its name label equals the given text; the
        // search goes depth first, so the first match in child order wins.
        if (view.getId() == R.id.filter_row
                && name.equals(((TextView) view.findViewById(R.id.filter_item_name_tv)).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowNamed(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing matches, so calling performClick on the result would throw a
        // NullPointerException.
        return null;
    }
}
