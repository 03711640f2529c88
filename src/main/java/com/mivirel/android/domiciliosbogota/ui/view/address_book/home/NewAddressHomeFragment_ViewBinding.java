/*
 * Binds the form container, loading view, GPS card and search button of NewAddressHomeFragment by
 * id. It wires the two buttons to the fragment's click handlers. The clickable views are kept in
 * fields so unbind can detach their listeners along with clearing the fragment's fields.
 */
package com.mivirel.android.domiciliosbogota.ui.view.address_book.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class NewAddressHomeFragment_ViewBinding implements Unbinder {
  private NewAddressHomeFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own fields are cleared.
   */
  private View gpsButtonView;

  private View searchButtonView;

  @UiThread
  public NewAddressHomeFragment_ViewBinding(final NewAddressHomeFragment target, View source) {
    this.target = target;

    target.mContentNewAddress = Utils.findRequiredView(source, R.id.new_address_container, "field 'mContentNewAddress'");
    target.mLoadingViewListAddress = Utils.findRequiredView(source, R.id.loading_address_include, "field 'mLoadingViewListAddress'");
    View view;
    // Looked up as a plain View first so the same view can both receive the listener and be cast
    // to CardView for the field; a wrong type fails in castView.
    view = Utils.findRequiredView(source, R.id.search_restaurants_gps_new_address_btn, "field 'gpsButton' and method 'onCLickSearchGPSButton'");
    target.gpsButton = Utils.castView(view, R.id.search_restaurants_gps_new_address_btn, "field 'gpsButton'", CardView.class);
    gpsButtonView = view;
    // ButterKnife's debouncing listener drops a repeat click that comes before its posted reset
    // has run, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLickSearchGPSButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_restaurants_new_address_btn, "field 'searchButton' and method 'onCLickSearchNewAddressButton'");
    target.searchButton = Utils.castView(view, R.id.search_restaurants_new_address_btn, "field 'searchButton'", Button.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLickSearchNewAddressButton();
      }
    });
  }

  @Override
  public void unbind() {
    NewAddressHomeFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentNewAddress = null;
    target.mLoadingViewListAddress = null;
    target.gpsButton = null;
    target.searchButton = null;

    // Removing the listeners stops the views from calling into a fragment whose bound fields are
    // now null.
    gpsButtonView.setOnClickListener(null);
    gpsButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
