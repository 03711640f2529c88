/*
 * Binds the change-location screen's toolbar, two spinners and loading view from the inflated
 * layout onto a ChangeLocationLoggedActivity. The parent binding fills the DeliveryActivity fields
 * first, and a missing id or wrong widget type throws during construction.
 */
package com.mivirel.android.domiciliosbogota.ui.view.change_location_logged;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class ChangeLocationLoggedActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private ChangeLocationLoggedActivity target;

  @UiThread
  public ChangeLocationLoggedActivity_ViewBinding(ChangeLocationLoggedActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.change_location_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mChangeCountrySpinner = Utils.findRequiredViewAsType(source, R.id.change_country_sp, "field 'mChangeCountrySpinner'", Spinner.class);
    // Bound as a plain View because the activity only changes its visibility, animates it and
    // searches inside it.
    target.mLoadingChangeCity = Utils.findRequiredView(source, R.id.loading_change_city, "field 'mLoadingChangeCity'");
    target.mChangeCitySpinner = Utils.findRequiredViewAsType(source, R.id.change_city_sp, "field 'mChangeCitySpinner'", Spinner.class);
  }
}
