package com.mivirel.android.domiciliosbogota.ui.view.credits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The credits job: the wallet shows the user's balance from the stand-in and lists the credit
 * that makes it up.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditsActivityTest extends BackendTestBase {

    /** Credits need the city's set-up (its currency): the app is started in Bogotá first. */
    @Test
    public void showsBalanceAndCurrentCredit() throws Exception {
        AppLauncher.setDeviceLocation(4.6486, -74.0608);
        AppLauncher.run(60000, 2000, false);
        AppLauncher.logIn("ana@domicilios.test", "clave123");
        CreditsActivity screen = Robolectric.buildActivity(CreditsActivity.class).setup().visible().get();
        TextView amount = screen.findViewById(R.id.text_credits_amount);
        View pager = screen.findViewById(R.id.credits_view_pager);

        assertTrue(AppLauncher.idleUntil(() -> pager.getVisibility() == View.VISIBLE, 20000));
        assertEquals("$5.000", amount.getText().toString());
        RecyclerView current = screen.findViewById(R.id.credits_recycler_view);
        assertTrue(AppLauncher.idleUntil(() -> current.getChildCount() == 1, 5000));
        assertEquals("+ $5.000", ((TextView) current.getChildAt(0).findViewById(R.id.text_value_discount)).getText().toString());
    }
}
