/*
 * Binds MapsLocationActivity's views from a layout root with ButterKnife, after the
 * DeliveryActivity base binding has run in the super constructor. Every lookup is required, so a
 * missing id or a view of the wrong type makes Utils throw with the description passed in. The
 * locate and confirm buttons are also kept in this binding and send debounced clicks to
 * onClickLocate and onConfirmAddressLocation.
 */
package com.mivirel.android.domiciliosbogota.ui.view.location;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class MapsLocationActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private MapsLocationActivity target;

  private View locateAgainView;

  private View confirmLocationView;

  @UiThread
  public MapsLocationActivity_ViewBinding(final MapsLocationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.map_container, "field 'container'");
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.address_progress, "field 'mLoading'", ProgressBar.class);
    // The view is looked up once and then cast, so the same reference serves as the typed field
    // and as the click target stored in locateAgainView.
    View view = Utils.findRequiredView(source, R.id.locate_again_fab, "field 'mLocateAgainFab' and method 'onClickLocate'");
    target.mLocateAgainFab = Utils.castView(view, R.id.locate_again_fab, "field 'mLocateAgainFab'", FloatingActionButton.class);
    locateAgainView = view;
    // A click arriving while an earlier one is still being debounced is dropped, so a quick double
    // tap starts only one location request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLocate();
      }
    });
    // The local view is reused for the confirm button, which gets the same lookup, cast and
    // debounced click wiring.
    view = Utils.findRequiredView(source, R.id.confirm_location_btn, "field 'mConfirmLocationButton' and method 'onConfirmAddressLocation'");
    target.mConfirmLocationButton = Utils.castView(view, R.id.confirm_location_btn, "field 'mConfirmLocationButton'", Button.class);
    confirmLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmAddressLocation();
      }
    });
    target.mContainerAddress = Utils.findRequiredView(source, R.id.container_address_txt, "field 'mContainerAddress'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.maps_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPin = Utils.findRequiredViewAsType(source, R.id.pin_center_img, "field 'mPin'", ImageView.class);
    target.mTextAddrress = Utils.findRequiredViewAsType(source, R.id.current_address_tv, "field 'mTextAddrress'", TextView.class);
  }
}
