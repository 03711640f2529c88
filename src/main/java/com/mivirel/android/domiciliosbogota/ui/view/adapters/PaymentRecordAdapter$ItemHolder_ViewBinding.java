/*
 * Looks up each view of a payment record row by its resource ID and stores it in the matching
 * PaymentRecordAdapter.ItemHolder field. unbind nulls the fields again. A second unbind throws
 * because the target is already cleared.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class PaymentRecordAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null once unbind has run.
   */
  private PaymentRecordAdapter.ItemHolder target;

  @UiThread
  public PaymentRecordAdapter$ItemHolder_ViewBinding(PaymentRecordAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.paymentDateTv = Utils.findRequiredViewAsType(source, R.id.payment_date_tv, "field 'paymentDateTv'", TextView.class);
    // The container is kept as a plain View with no type check; the adapter sets its background
    // and click listener.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.paymentTotalTv = Utils.findRequiredViewAsType(source, R.id.payment_total_tv, "field 'paymentTotalTv'", TextView.class);
    // findRequiredViewAsType throws, with the quoted field name in the message, if the ID is
    // missing or the view is not an ImageView.
    target.paymentCardImg = Utils.findRequiredViewAsType(source, R.id.payment_card_ico, "field 'paymentCardImg'", ImageView.class);
    target.paymentHourTv = Utils.findRequiredViewAsType(source, R.id.payment_hour_tv, "field 'paymentHourTv'", TextView.class);
    target.paymentStatusTv = Utils.findRequiredViewAsType(source, R.id.payment_status_tv, "field 'paymentStatusTv'", TextView.class);
    target.paymentAliasTv = Utils.findRequiredViewAsType(source, R.id.payment_alias_tv, "field 'paymentAliasTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordAdapter.ItemHolder target = this.target;
    // Makes a repeated unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentDateTv = null;
    target.container = null;
    target.paymentTotalTv = null;
    target.paymentCardImg = null;
    target.paymentHourTv = null;
    target.paymentStatusTv = null;
    target.paymentAliasTv = null;
  }
}
