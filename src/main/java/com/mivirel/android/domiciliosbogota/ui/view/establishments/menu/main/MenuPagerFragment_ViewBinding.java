/*
 * Looks up each view a MenuPagerFragment layout needs, assigns it to the fragment's fields and
 * attaches two click handlers. The lookups use ButterKnife's required-view helpers, which throw
 * with the quoted field description if an id is missing or has the wrong type. The constructor
 * does all the binding in one pass. unbind undoes the same fields and both listeners and may run
 * only once, because it clears target first and treats a null target as already unbound. The two
 * clickable views are also held in this binding's own fields, so unbind can detach their
 * listeners.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.custom.view_pager.LockableViewPager;
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.MenuAppBarLayout;

public class MenuPagerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind nulls it, and a null value is what marks the binding
   * as already cleared.
   */
  private MenuPagerFragment target;

  /**
   * Held only so unbind can remove the more-detail click listener later.
   */
  private View moreDetailView;

  /**
   * The fragment gets no field for this button, so this reference is the only handle unbind has
   * for clearing its listener.
   */
  private View logisticsMoreInfoView;

  @UiThread
  public MenuPagerFragment_ViewBinding(final MenuPagerFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a click listener.
    View view;
    target.mEstablishmentName = Utils.findRequiredViewAsType(source, R.id.restaurant_name_tv, "field 'mEstablishmentName'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.establishment_banner_iv, "field 'mBanner'", ImageView.class);
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.establishment_title_tv, "field 'mActivityTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.restaurant_more_detail_btn, "field 'mMoreDetailBtn' and method 'onMoreDetailClicked'");
    target.mMoreDetailBtn = view;
    moreDetailView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so rapid taps reach
    // onMoreDetailClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreDetailClicked();
      }
    });
    target.mEstablishmentCategory = Utils.findRequiredViewAsType(source, R.id.restaurant_category_tv, "field 'mEstablishmentCategory'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tab_view_pager, "field 'mViewPager'", LockableViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'mTabs'", TabLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.menu_app_bar_layout, "field 'mAppBar'", MenuAppBarLayout.class);
    target.mFullBanner = Utils.findRequiredViewAsType(source, R.id.establishment_banner_full_iv, "field 'mFullBanner'", ImageView.class);
    target.mDeliversIn = Utils.findRequiredViewAsType(source, R.id.delivers_in_tv, "field 'mDeliversIn'", TextView.class);
    target.mEstablishmentRatingBar = Utils.findRequiredViewAsType(source, R.id.restaurant_rating_bar, "field 'mEstablishmentRatingBar'", RatingBar.class);
    target.mEstablishmentLogo = Utils.findRequiredViewAsType(source, R.id.restaurant_logo_iv, "field 'mEstablishmentLogo'", ImageView.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.menu_collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLogisticsInfoContainer = Utils.findRequiredView(source, R.id.container_logistics_menu, "field 'mLogisticsInfoContainer'");
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.activity_menu, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mMinimumOrderCost = Utils.findRequiredViewAsType(source, R.id.minimum_delivery_cost_tv, "field 'mMinimumOrderCost'", TextView.class);
    target.mThumbnailBanner = Utils.findRequiredViewAsType(source, R.id.establishment_banner_thumbnail_iv, "field 'mThumbnailBanner'", ImageView.class);
    target.mDeliveryFee = Utils.findRequiredViewAsType(source, R.id.delivery_fee_tv, "field 'mDeliveryFee'", TextView.class);
    // Looked up only to attach the logistics click handler; the description names just the method
    // because no fragment field is bound.
    view = Utils.findRequiredView(source, R.id.btn_more_info_logistics, "method 'onLogisticsMoreDetailClicked'");
    logisticsMoreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogisticsMoreDetailClicked();
      }
    });
  }

  /**
   * Nulls every field the constructor set, in the same order, then detaches the listeners. A
   * second call throws IllegalStateException because target was set to null on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    MenuPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEstablishmentName = null;
    target.mBanner = null;
    target.mActivityTitle = null;
    target.mMoreDetailBtn = null;
    target.mEstablishmentCategory = null;
    target.mViewPager = null;
    target.mTabs = null;
    target.mAppBar = null;
    target.mFullBanner = null;
    target.mDeliversIn = null;
    target.mEstablishmentRatingBar = null;
    target.mEstablishmentLogo = null;
    target.mCollapsingToolbar = null;
    target.mToolbar = null;
    target.mLogisticsInfoContainer = null;
    target.mCoordinatorLayout = null;
    target.mMinimumOrderCost = null;
    target.mThumbnailBanner = null;
    target.mDeliveryFee = null;

    // Listeners are removed before the references are dropped, so the views no longer call into a
    // fragment whose views were unbound.
    moreDetailView.setOnClickListener(null);
    moreDetailView = null;
    logisticsMoreInfoView.setOnClickListener(null);
    logisticsMoreInfoView = null;
  }
}
