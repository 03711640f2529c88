/*
 * Looks up the eleven view fields of AddressBookFragment by id and routes clicks on the city text
 * view to onClickChangeLocation through a debouncing listener. unbind nulls every field, detaches
 * that listener and throws if called twice.
 */
package com.mivirel.android.domiciliosbogota.ui.view.address_book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.custom.view_pager.LockableViewPager;

public class AddressBookFragment_ViewBinding implements Unbinder {
  private AddressBookFragment target;

  /**
   * The city view is kept so unbind can remove the click listener from the same view that received
   * it.
   */
  private View cityUserView;

  @UiThread
  public AddressBookFragment_ViewBinding(final AddressBookFragment target, View source) {
    this.target = target;

    View view;
    target.mAddressBookViewPager = Utils.findRequiredViewAsType(source, R.id.address_book_view_pager, "field 'mAddressBookViewPager'", LockableViewPager.class);
    // The city view is fetched once as a plain View, so the same object is cast for the field and
    // also given the click listener. castView throws if it isn't a TextView.
    view = Utils.findRequiredView(source, R.id.city_user_logged_tv, "field 'cityUser' and method 'onClickChangeLocation'");
    target.cityUser = Utils.castView(view, R.id.city_user_logged_tv, "field 'cityUser'", TextView.class);
    cityUserView = view;
    // The debouncing listener collapses rapid repeated clicks, so onClickChangeLocation runs once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeLocation();
      }
    });
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backdrop_img, "field 'backgroundImage'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.address_list_toolbar, "field 'mToolbar'", Toolbar.class);
    // containerView and shadowView are plain View fields, so they are fetched without a type cast.
    target.containerView = Utils.findRequiredView(source, R.id.container_view, "field 'containerView'");
    target.flagCountry = Utils.findRequiredViewAsType(source, R.id.flag_user_logged_img, "field 'flagCountry'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.address_book_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.brandingBackgroundImage = Utils.findRequiredViewAsType(source, R.id.branding_backdrop_img, "field 'brandingBackgroundImage'", ImageView.class);
    target.shadowView = Utils.findRequiredView(source, R.id.shadow, "field 'shadowView'");
    target.userNameWelcomeTxt = Utils.findRequiredViewAsType(source, R.id.welcome_user_tv, "field 'userNameWelcomeTxt'", TextView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.address_list_coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind call throw.
    this.target = null;

    target.mAddressBookViewPager = null;
    target.cityUser = null;
    target.backgroundImage = null;
    target.mToolbar = null;
    target.containerView = null;
    target.flagCountry = null;
    target.appBarLayout = null;
    target.brandingBackgroundImage = null;
    target.shadowView = null;
    target.userNameWelcomeTxt = null;
    target.mCoordinatorLayout = null;

    // The anonymous click listener captures the fragment, so removing it stops the view from
    // holding the fragment after unbinding.
    cityUserView.setOnClickListener(null);
    cityUserView = null;
  }
}
