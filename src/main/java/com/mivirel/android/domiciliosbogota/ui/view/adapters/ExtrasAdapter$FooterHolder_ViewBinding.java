/*
 * Connects ExtrasAdapter.FooterHolder to the views of its footer row for ButterKnife. The
 * constructor finds the quantity text, price text, minus and plus buttons and the add card by id
 * inside the item view and stores each on the holder. unbind later drops those references; the
 * holder's ButterKnife.bind call creates this binding, so the fields are ready as soon as the
 * holder is built.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class ExtrasAdapter$FooterHolder_ViewBinding implements Unbinder {
  private ExtrasAdapter.FooterHolder target;

  @UiThread
  public ExtrasAdapter$FooterHolder_ViewBinding(ExtrasAdapter.FooterHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type, so a layout mismatch shows up when the footer holder is created.
    target.minusBtn = Utils.findRequiredViewAsType(source, R.id.minus_btn, "field 'minusBtn'", ImageButton.class);
    target.plusBtn = Utils.findRequiredViewAsType(source, R.id.plus_btn, "field 'plusBtn'", ImageButton.class);
    target.quantityTv = Utils.findRequiredViewAsType(source, R.id.quantity_tv, "field 'quantityTv'", TextView.class);
    target.deliveryPriceTv = Utils.findRequiredViewAsType(source, R.id.delivery_price_tv, "field 'deliveryPriceTv'", TextView.class);
    target.addToDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.add_to_delivery_layout, "field 'addToDeliveryLayout'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtrasAdapter.FooterHolder target = this.target;
    // Clearing target right after this check makes a second unbind call throw instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minusBtn = null;
    target.plusBtn = null;
    target.quantityTv = null;
    target.deliveryPriceTv = null;
    target.addToDeliveryLayout = null;
  }
}
