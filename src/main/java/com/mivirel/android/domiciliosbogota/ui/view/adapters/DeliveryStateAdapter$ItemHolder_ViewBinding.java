/*
 * Connects the nine view fields of a delivery-state ItemHolder to views found by id in a row, and
 * releases them on unbind. Each lookup is required and typed. If the row layout lacks one of these
 * ids, or holds a different view type under it, constructing the binding throws.
 * DeliveryStateAdapter inflates one of two row layouts, so both must contain all nine ids. unbind
 * nulls every field and refuses a second call with IllegalStateException.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

/**
 * Assigns every ItemHolder field from the row view by id, including container.
 */
public class DeliveryStateAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private DeliveryStateAdapter.ItemHolder target;

  @UiThread
  public DeliveryStateAdapter$ItemHolder_ViewBinding(DeliveryStateAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.deliveryPaymentTypeTv = Utils.findRequiredViewAsType(source, R.id.delivery_payment_type_tv, "field 'deliveryPaymentTypeTv'", TextView.class);
    target.establishmentNameTv = Utils.findRequiredViewAsType(source, R.id.establishment_name_tv, "field 'establishmentNameTv'", TextView.class);
    target.deliveryTypeTv = Utils.findRequiredViewAsType(source, R.id.delivery_type_tv, "field 'deliveryTypeTv'", TextView.class);
    target.deliveryTimeTv = Utils.findRequiredViewAsType(source, R.id.delivery_time_tv, "field 'deliveryTimeTv'", TextView.class);
    target.backgroundImg = Utils.findRequiredViewAsType(source, R.id.background_img, "field 'backgroundImg'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CardView.class);
    target.deliveryAddressTv = Utils.findRequiredViewAsType(source, R.id.delivery_address_tv, "field 'deliveryAddressTv'", TextView.class);
    target.deliveryPriceTv = Utils.findRequiredViewAsType(source, R.id.delivery_price_tv, "field 'deliveryPriceTv'", TextView.class);
    // btnAskForHelp is required too, even though the adapter may hide it, so every row layout must
    // include it.
    target.btnAskForHelp = Utils.findRequiredViewAsType(source, R.id.btn_ask_for_help, "field 'btnAskForHelp'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryStateAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field that was assigned above, dropping the holder's references to the row's
    // views.
    target.deliveryPaymentTypeTv = null;
    target.establishmentNameTv = null;
    target.deliveryTypeTv = null;
    target.deliveryTimeTv = null;
    target.backgroundImg = null;
    target.container = null;
    target.deliveryAddressTv = null;
    target.deliveryPriceTv = null;
    target.btnAskForHelp = null;
  }
}
