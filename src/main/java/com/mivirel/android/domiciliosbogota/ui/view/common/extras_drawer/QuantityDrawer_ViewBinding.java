/*
 * Connects a QuantityDrawer to its row layout. The constructor finds the quantity text, the two
 * buttons, the name text and the price text by id and stores them in the drawer's fields, and
 * unbind clears all five. A missing view, or one of another type, makes the lookup throw. The name
 * view is stored in the field called titleTv.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class QuantityDrawer_ViewBinding implements Unbinder {
  private QuantityDrawer target;

  @UiThread
  public QuantityDrawer_ViewBinding(QuantityDrawer target, View source) {
    this.target = target;

    target.quantityTv = Utils.findRequiredViewAsType(source, R.id.quantity_tv, "field 'quantityTv'", TextView.class);
    target.minusBtn = Utils.findRequiredViewAsType(source, R.id.minus_btn, "field 'minusBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'titleTv'", TextView.class);
    target.plusBtn = Utils.findRequiredViewAsType(source, R.id.plus_btn, "field 'plusBtn'", ImageButton.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuantityDrawer target = this.target;
    // A repeat call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quantityTv = null;
    target.minusBtn = null;
    target.titleTv = null;
    target.plusBtn = null;
    target.priceTv = null;
  }
}
