/*
 * Binds HomeActivity's view fields from a layout root with ButterKnife, after the DeliveryActivity
 * base binding has run in the super constructor. Each lookup is required, so a missing id makes
 * Utils throw with the field description passed in. The go-to-cart view is kept in goToCartView as
 * well as on the activity and is wired to HomeActivity.goToCart.
 */
package com.mivirel.android.domiciliosbogota.ui.view.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class HomeActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private HomeActivity target;

  private View goToCartView;

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // The description strings only appear in the exception raised when an id is not found in
    // source, naming the field that failed.
    target.fragmentContainer = Utils.findRequiredView(source, R.id.layout_fragment_container, "field 'fragmentContainer'");
    target.mCartTotal = Utils.findRequiredViewAsType(source, R.id.cart_total_tv, "field 'mCartTotal'", TextView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // The chained assignment stores one view both on the activity and in this binding, so the
    // binding holds its own reference to the clickable view.
    goToCartView = target.mGoToCartBtn = Utils.findRequiredView(source, R.id.go_to_cart_btn, "field 'mGoToCartBtn' and method 'goToCart'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a quick double tap calls goToCart once.
    goToCartView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToCart();
      }
    });
    target.mTextViewSearchingEstablishments = Utils.findRequiredViewAsType(source, R.id.text_searching, "field 'mTextViewSearchingEstablishments'", TextView.class);
    target.mCartNumberOfItems = Utils.findRequiredViewAsType(source, R.id.cart_number_of_items_tv, "field 'mCartNumberOfItems'", TextView.class);
    target.mLoadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'mLoadingProgress'");
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
  }
}
