/*
 * Binds MenuActivity's cart views after the parent DeliveryActivity binding has bound the
 * inherited ones. It finds the two cart TextViews and the go-to-cart view in the source view and
 * stores them on the target. Clicks on that view are sent to the target's goToCart.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class MenuActivity_ViewBinding extends DeliveryActivity_ViewBinding {
    private MenuActivity target;
    private View viewGoToCart;

    @UiThread
    public MenuActivity_ViewBinding(final MenuActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.mCartNumberOfItems = Utils.findRequiredViewAsType(source, R.id.cart_number_of_items_tv, "field 'mCartNumberOfItems'", TextView.class);
        target.mCartTotal = Utils.findRequiredViewAsType(source, R.id.cart_total_tv, "field 'mCartTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.go_to_cart_btn, "field 'mGoToCartBtn' and method 'goToCart'");
        target.mGoToCartBtn = view;
        // The clicked view is also kept here, so this binding holds a reference to the view it
        // gave a listener.
        viewGoToCart = view;
        // The debouncing listener ignores a click that follows one not yet handled, so a quick
        // double tap runs goToCart once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToCart();
            }
        });
    }
}
