/*
 * Binds the cart screen's views from the inflated layout onto a CartActivity. Each required id is
 * looked up in source, checked against the expected widget type and stored in the activity's
 * field. Three of those views also get click listeners that call back into the activity. The
 * parent binding runs first, so the DeliveryActivity fields are filled before the cart's own, and
 * everything here must run on the UI thread.
 */
package com.mivirel.android.domiciliosbogota.ui.view.cart;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class CartActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private CartActivity target;

  /**
   * The views that received click listeners, held here apart from the activity's own fields.
   */
  private View addMoreProductsView;

  private View goToCheckoutView;

  private View disclaimerView;

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error. A renamed layout id therefore fails here,
    // not later as a null field.
    target.mCoordinator = Utils.findRequiredViewAsType(source, R.id.coordinator_shopping_cart, "field 'mCoordinator'", CoordinatorLayout.class);
    target.mUpsellingRv = Utils.findRequiredViewAsType(source, R.id.cart_upselling_rv, "field 'mUpsellingRv'", RecyclerView.class);
    target.mScrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'mScrollContainer'", NestedScrollView.class);
    target.mMinimumCost = Utils.findRequiredViewAsType(source, R.id.minimum_cost_tv, "field 'mMinimumCost'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.cart_total_tv, "field 'mTotal'", TextView.class);
    // Found as a plain View, and the same reference goes to both the activity field and
    // addMoreProductsView.
    view = Utils.findRequiredView(source, R.id.add_more_products, "field 'mAddMoreProducts' and method 'onAddMoreProductsClicked'");
    target.mAddMoreProducts = view;
    addMoreProductsView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onAddMoreProductsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddMoreProductsClicked();
      }
    });
    target.mBrandingBanner = Utils.findRequiredViewAsType(source, R.id.banner_branding, "field 'mBrandingBanner'", ImageView.class);
    target.mGoToCheckoutText = Utils.findRequiredViewAsType(source, R.id.go_to_checkout_text, "field 'mGoToCheckoutText'", TextView.class);
    target.mDeliveryCost = Utils.findRequiredViewAsType(source, R.id.delivery_cost_cart_tv, "field 'mDeliveryCost'", TextView.class);
    target.mSubtotal = Utils.findRequiredViewAsType(source, R.id.subtotal_cart_tv, "field 'mSubtotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_to_checkout_btn, "field 'mGoToCheckout' and method 'onGoToCheckoutClicked'");
    target.mGoToCheckout = view;
    goToCheckoutView = view;
    // The same debounced pattern means a rapid double tap on checkout calls onGoToCheckoutClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoToCheckoutClicked();
      }
    });
    target.mAddUpsellingTv = Utils.findRequiredViewAsType(source, R.id.add_upselling_tv, "field 'mAddUpsellingTv'", TextView.class);
    // castView checks that the view is a TextView before assigning mDisclaimerView. The uncast
    // reference is kept in disclaimerView and receives the listener.
    view = Utils.findRequiredView(source, R.id.establishment_disclaimer_tv, "field 'mDisclaimerView' and method 'onDisclaimerClicked'");
    target.mDisclaimerView = Utils.castView(view, R.id.establishment_disclaimer_tv, "field 'mDisclaimerView'", TextView.class);
    disclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDisclaimerClicked();
      }
    });
    target.mProductsRv = Utils.findRequiredViewAsType(source, R.id.cart_products_rv, "field 'mProductsRv'", RecyclerView.class);
    target.mMinimumCostNotReached = Utils.findRequiredViewAsType(source, R.id.minimum_cost_not_reached_tv, "field 'mMinimumCostNotReached'", TextView.class);
    target.mEstablishmentName = Utils.findRequiredViewAsType(source, R.id.cart_establishment_name_tv, "field 'mEstablishmentName'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_cart, "field 'mToolbar'", Toolbar.class);
  }
}
