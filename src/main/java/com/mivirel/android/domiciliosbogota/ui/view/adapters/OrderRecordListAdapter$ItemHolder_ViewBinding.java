/*
 * Looks up each view of one re-order list row by its resource ID and stores it in the matching
 * field of an OrderRecordListAdapter.ItemHolder. unbind later clears those fields again. The
 * constructor must run before unbind, and unbind may run only once, because the second call finds
 * the target already cleared and throws.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class OrderRecordListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind to mark the binding as cleared.
   */
  private OrderRecordListAdapter.ItemHolder target;

  @UiThread
  public OrderRecordListAdapter$ItemHolder_ViewBinding(OrderRecordListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the row layout or the view is not of
    // the given class, and the quoted field name appears in that error message.
    target.reOrderBtn = Utils.findRequiredViewAsType(source, R.id.btn_re_order, "field 'reOrderBtn'", Button.class);
    target.sendFeedbackBtn = Utils.findRequiredViewAsType(source, R.id.btn_send_feedback, "field 'sendFeedbackBtn'", Button.class);
    target.deliveryAddressTv = Utils.findRequiredViewAsType(source, R.id.delivery_address_tv, "field 'deliveryAddressTv'", TextView.class);
    target.orderWhenTv = Utils.findRequiredViewAsType(source, R.id.order_when_tv, "field 'orderWhenTv'", TextView.class);
    target.totalProductsTv = Utils.findRequiredViewAsType(source, R.id.total_products_tv, "field 'totalProductsTv'", TextView.class);
    target.establishmentImg = Utils.findRequiredViewAsType(source, R.id.background_img, "field 'establishmentImg'", ImageView.class);
    // The card container is kept as a plain View, so no type check is done on it.
    target.cardContainer = Utils.findRequiredView(source, R.id.container, "field 'cardContainer'");
    target.deliveryPaymentTypeTv = Utils.findRequiredViewAsType(source, R.id.delivery_payment_type_tv, "field 'deliveryPaymentTypeTv'", TextView.class);
    target.establishmentNameTv = Utils.findRequiredViewAsType(source, R.id.establishment_name_tv, "field 'establishmentNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRecordListAdapter.ItemHolder target = this.target;
    // Guards against a second unbind, which would otherwise find nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails fast on the check
    // above.
    this.target = null;

    target.reOrderBtn = null;
    target.sendFeedbackBtn = null;
    target.deliveryAddressTv = null;
    target.orderWhenTv = null;
    target.totalProductsTv = null;
    target.establishmentImg = null;
    target.cardContainer = null;
    target.deliveryPaymentTypeTv = null;
    target.establishmentNameTv = null;
  }
}
