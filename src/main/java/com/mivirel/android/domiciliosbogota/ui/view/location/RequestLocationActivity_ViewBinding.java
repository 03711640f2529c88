/*
 * Binds RequestLocationActivity's views and click handlers for Butter Knife. The constructor first
 * lets the base binding attach inherited views. It then looks up each required view in the given
 * root, assigns it to the activity's fields, and wires the country, address and city progress
 * containers to the activity's indicator click methods. The three containers are also kept in this
 * object's own fields.
 */
package com.mivirel.android.domiciliosbogota.ui.view.location;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.custom.hztal_scroll.LockableHztalScroll;
import com.mivirel.android.domiciliosbogota.ui.custom.view_pager.LockableViewPager;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class RequestLocationActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private RequestLocationActivity target;

  private View viewCountryProgress;

  private View viewAddressProgress;

  private View viewCityProgress;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout lacking one of these ids, or
   * holding a view of another type, makes Butter Knife throw with the quoted field description in
   * its message.
   */
  @UiThread
  public RequestLocationActivity_ViewBinding(RequestLocationActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for the three clickable containers: each is fetched as a plain View so
    // the listener can be attached, then cast for the typed field.
    View view;
    target.scrollParallax = Utils.findRequiredViewAsType(source, R.id.parallax_scroll, "field 'scrollParallax'", LockableHztalScroll.class);
    target.imageParallax = Utils.findRequiredViewAsType(source, R.id.background_parallax_img, "field 'imageParallax'", ImageView.class);
    target.mTitleLocation = Utils.findRequiredViewAsType(source, R.id.title_request_location_txt, "field 'mTitleLocation'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.location_view_pager, "field 'mViewPager'", LockableViewPager.class);
    target.mHeaderProgress = Utils.findRequiredViewAsType(source, R.id.header_include_container, "field 'mHeaderProgress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.country_progress_container, "field 'mCountryProgressView' and method 'OnClickCountryIndicator'");
    target.mCountryProgressView = Utils.castView(view, R.id.country_progress_container, "field 'mCountryProgressView'", LinearLayout.class);
    viewCountryProgress = view;
    // Butter Knife's debouncing listener ignores further clicks, on this or any other debounced
    // view, until the main thread runs its posted re-enable, so a fast double tap calls the
    // indicator handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickCountryIndicator();
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.progress_line_view_1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.address_progress_container, "field 'mAddressProgressView' and method 'OnClickAddressIndicator'");
    target.mAddressProgressView = Utils.castView(view, R.id.address_progress_container, "field 'mAddressProgressView'", LinearLayout.class);
    viewAddressProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickAddressIndicator();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_progress_container, "field 'mCityProgressView' and method 'OnClickCityIndicator'");
    target.mCityProgressView = Utils.castView(view, R.id.city_progress_container, "field 'mCityProgressView'", LinearLayout.class);
    viewCityProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickCityIndicator();
      }
    });
    target.line2 = Utils.findRequiredView(source, R.id.progress_line_view_2, "field 'line2'");
  }
}
