/*
 * Connects a CheckboxDrawer to its inflated row. The constructor looks up the price text and the
 * checkbox by id and stores them in the drawer's fields, and unbind clears them again. Butter
 * Knife's lookup throws if either view is missing or has another type.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class CheckboxDrawer_ViewBinding implements Unbinder {
  private CheckboxDrawer target;

  @UiThread
  public CheckboxDrawer_ViewBinding(CheckboxDrawer target, View source) {
    this.target = target;

    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckboxDrawer target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTv = null;
    target.checkBox = null;
  }
}
