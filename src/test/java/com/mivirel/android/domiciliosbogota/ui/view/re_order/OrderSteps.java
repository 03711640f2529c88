package com.mivirel.android.domiciliosbogota.ui.view.re_order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuSteps;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * A past order, placed as a user places one: the demo user, logged in, adds a product in Pizzería
 * Napoli's menu, goes through the cart to the checkout and confirms paying at home. The jobs that
 * show past orders (history, re-order, support) start from here.
 */
public final class OrderSteps {

    private OrderSteps() {
    }

    /** Places the order and returns the checkout screen, which has closed. */
    public static Activity placeOrder() throws Exception {
        Activity menu = MenuSteps.openMenu(MenuSteps.NAPOLI_NAME, true);
        MenuSteps.addProduct(menu, "Bebidas", "Gaseosa 400 ml", 4);
        menu.findViewById(R.id.go_to_cart_btn).performClick();
        Activity cart = AppLauncher.follow(menu, 10000, 1000, false);
        cart.findViewById(R.id.go_to_checkout_btn).performClick();
        Activity checkout = AppLauncher.follow(cart, 10000, 2000, false);
        List<EditText> address = new ArrayList<>();
        collectInputs(checkout.findViewById(R.id.request_address_fragment), address);
        if (!address.isEmpty()) {
            address.get(0).setText("Calle 93 # 13-45");
            address.get(address.size() - 1).setText("Casa");
        }
        ((CheckBox) checkout.findViewById(R.id.check_box_terms)).setChecked(true);
        checkout.findViewById(R.id.confirm_delivery_btn).performClick();
        if (!AppLauncher.idleUntil(checkout::isFinishing, 15000)) {
            throw new AssertionError("the order was not placed");
        }
        // The post-checkout screen it opened is not followed: the user goes on from elsewhere.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        return checkout;
    }

    private static void collectInputs(View view, List<EditText> out) {
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectInputs(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
