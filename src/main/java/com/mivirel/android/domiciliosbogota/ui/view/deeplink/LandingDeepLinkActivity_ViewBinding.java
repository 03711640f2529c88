/*
 * Connects the views of the deep-link landing layout to fields of LandingDeepLinkActivity, after
 * the parent binding has handled the fields its base activity type declares.
 */
package com.mivirel.android.domiciliosbogota.ui.view.deeplink;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.custom.view_pager.LockableViewPager;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class LandingDeepLinkActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  /**
   * Records which activity this binding populated; only this class can read it.
   */
  private LandingDeepLinkActivity target;

  @UiThread
  public LandingDeepLinkActivity_ViewBinding(LandingDeepLinkActivity target, View source) {
    // The parent binding runs first, so its lookups on the same source view happen before the ones
    // below.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException, with the field name in the message, if the id is
    // missing from source. The AsType variants also fail when the view has a different class, so a
    // layout change surfaces here rather than as a later NullPointerException.
    target.headerLayoutRestaurant = Utils.findRequiredView(source, R.id.layout_restaurant, "field 'headerLayoutRestaurant'");
    target.headerLayoutMessage = Utils.findRequiredView(source, R.id.layout_message, "field 'headerLayoutMessage'");
    target.mToolbarAddress = Utils.findRequiredViewAsType(source, R.id.toolbar_deep_link_landing, "field 'mToolbarAddress'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.address_view_pager, "field 'mViewPager'", LockableViewPager.class);
    target.mLoadingViewListAddress = Utils.findRequiredView(source, R.id.loading_list_address_include, "field 'mLoadingViewListAddress'");
    target.imageRestaurant = Utils.findRequiredViewAsType(source, R.id.restaurant_logo_iv, "field 'imageRestaurant'", RoundedImageView.class);
    target.messageRestaurant = Utils.findRequiredViewAsType(source, R.id.text_restaurant, "field 'messageRestaurant'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'messageText'", TextView.class);
  }
}
