/*
 * Connects a RadioButtonDrawer to its row. The constructor finds the price text and the radio
 * button by id and puts them in the drawer's fields, and unbind sets both to null. Each lookup
 * throws if the view is missing or not of the expected type.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class RadioButtonDrawer_ViewBinding implements Unbinder {
  private RadioButtonDrawer target;

  @UiThread
  public RadioButtonDrawer_ViewBinding(RadioButtonDrawer target, View source) {
    this.target = target;

    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightTextView'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioButtonDrawer target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTextView = null;
    target.radioButton = null;
  }
}
