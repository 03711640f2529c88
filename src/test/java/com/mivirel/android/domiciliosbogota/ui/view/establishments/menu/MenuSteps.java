package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivityTest;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps the menu, cart and checkout job tests share, taken as a user takes them: the app starts
 * with a device in Bogotá (which sets the location and city), the menu opens from a row of the
 * home list, and products are added with the row's "+" button.
 */
public final class MenuSteps {

    /** Pizzería Napoli (Bogotá, open all day) in the backend seed. */
    public static final int NAPOLI = 101;
    public static final String NAPOLI_NAME = "Pizzería Napoli";

    private MenuSteps() {
    }

    /**
     * Starts the app in Bogotá, optionally logs the demo user in, and opens the establishment's
     * menu by tapping its row in the home list.
     */
    public static Activity openMenu(String establishment, boolean logIn) throws Exception {
        Activity home = HomeActivityTest.openHome(4.6486, -74.0608);
        if (logIn) {
            AppLauncher.logIn("ana@domicilios.test", "clave123");
        }
        return openMenu(home, establishment);
    }

    /** Opens the establishment's menu by tapping its row in the home list. */
    public static Activity openMenu(Activity home, String establishment) throws Exception {
        HomeActivityTest.shownEstablishments(home);
        View name = AppLauncher.findByText(HomeActivityTest.shownPage(home), establishment);
        rowOf(name).findViewById(R.id.establishments_container).performClick();
        Activity menu = AppLauncher.follow(home, 20000, 300, false);
        AppLauncher.idleUntil(() -> AppLauncher.findByText(menu.getWindow().getDecorView(), "Bebidas") != null, 30000);
        return menu;
    }

    /** Opens the category and taps "+" on the product the given number of times. */
    public static void addProduct(Activity menu, String category, String product, int times) throws Exception {
        View root = menu.getWindow().getDecorView();
        if (AppLauncher.findByText(root, product) == null) {
            rowOf(AppLauncher.findByText(root, category)).performClick();
            AppLauncher.idleUntil(() -> AppLauncher.findByText(root, product) != null, 10000);
        }
        for (int i = 0; i < times; i++) {
            rowOf(AppLauncher.findByText(root, product)).findViewById(R.id.product_plus_quantity_view).performClick();
            AppLauncher.idleUntil(() -> false, 200);
        }
    }

    /** From the menu's cart bar to the cart, then on to the checkout; returns the checkout. */
    public static Activity checkout(Activity menu) throws Exception {
        AppLauncher.idleUntil(() -> menu.findViewById(R.id.go_to_cart_btn).isShown(), 10000);
        menu.findViewById(R.id.go_to_cart_btn).performClick();
        Activity cart = AppLauncher.follow(menu, 10000, 500, false);
        AppLauncher.idleUntil(() -> ((TextView) cart.findViewById(R.id.cart_total_tv)).length() > 0, 20000);
        cart.findViewById(R.id.go_to_checkout_btn).performClick();
        Activity checkout = AppLauncher.follow(cart, 10000, 500, false);
        // Ready when the address form and the payment-at-home form are drawn from the stand-in's
        // structures.
        AppLauncher.idleUntil(() -> {
            List<EditText> inputs = new ArrayList<>();
            collectInputs(checkout.findViewById(R.id.request_address_fragment), inputs);
            collectInputs(checkout.findViewById(R.id.home_payment_fragment), inputs);
            return inputs.size() >= 4;
        }, 30000);
        return checkout;
    }

    /**
     * Fills the checkout's new-address form (street and address name; the neighbourhood and phone
     * come prefilled), accepts the terms and confirms, paying at home (the default tab).
     */
    public static void confirmOrder(Activity checkout) {
        List<EditText> address = new ArrayList<>();
        collectInputs(checkout.findViewById(R.id.request_address_fragment), address);
        address.get(0).setText("Calle 93 # 13-45");
        address.get(address.size() - 1).setText("Casa");
        ((CheckBox) checkout.findViewById(R.id.check_box_terms)).setChecked(true);
        checkout.findViewById(R.id.confirm_delivery_btn).performClick();
    }

    /** Logs in, orders four drinks from Napoli, pays at home; returns the post-checkout screen. */
    public static Activity placeOrder() throws Exception {
        Activity menu = openMenu(NAPOLI_NAME, true);
        addProduct(menu, "Bebidas", "Gaseosa 400 ml", 4);
        Activity checkout = checkout(menu);
        confirmOrder(checkout);
        AppLauncher.idleUntil(checkout::isFinishing, 30000);
        Activity post = AppLauncher.follow(checkout, 10000, 500, false);
        AppLauncher.idleUntil(() -> ((TextView) post.findViewById(R.id.order_number_tv)).length() > 0, 20000);
        return post;
    }

    /** Adds every text field below the view, in layout order. */
    public static void collectInputs(View view, List<EditText> out) {
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectInputs(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The list row (direct child of a RecyclerView) that holds the view. */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
