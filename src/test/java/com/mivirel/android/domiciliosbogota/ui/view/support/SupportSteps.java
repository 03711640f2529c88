package com.mivirel.android.domiciliosbogota.ui.view.support;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.ui.view.help.HelpActivity;
import com.mivirel.android.domiciliosbogota.ui.view.re_order.OrderSteps;

import org.robolectric.Robolectric;

/**
 * Steps the support and chat job tests share, taken as a user takes them: after an order, the
 * help screen shows it as the last delivery, and "ask for help" on it opens the support centre,
 * whose option rows are tapped by their titles.
 */
public final class SupportSteps {

    private SupportSteps() {
    }

    /** Places an order, opens help and asks for help on the order; returns the support screen. */
    public static Activity openSupport() throws Exception {
        OrderSteps.placeOrder();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().visible().get();
        RecyclerView deliveries = help.findViewById(R.id.recycler_last_delivery);
        if (!AppLauncher.idleUntil(() -> deliveries.getChildCount() > 0, 15000)) {
            throw new AssertionError("help shows no last delivery");
        }
        deliveries.getChildAt(0).findViewById(R.id.btn_ask_for_help).performClick();
        Activity support = AppLauncher.follow(help, 10000, 500, false);
        View root = support.getWindow().getDecorView();
        AppLauncher.idleUntil(() -> root.findViewById(R.id.support_option_row_container) != null, 15000);
        return support;
    }

    /** Taps the option row with the given title and waits for the next level to show. */
    public static void chooseOption(Activity support, String title) throws Exception {
        View root = support.getWindow().getDecorView();
        View row = AppLauncher.findByText(root, title);
        while (row.getId() != R.id.support_option_row_container) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppLauncher.idleUntil(() -> AppLauncher.findByText(root, title) == null, 5000);
        AppLauncher.idleUntil(() -> false, 300);
    }
}
