/*
 * Finds the home_payment_main_container view in the fragment's inflated layout and assigns it to
 * the container field; findRequiredViewAsType throws when the view is missing or of another type.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.payment_home;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class PaymentHomeFragment_ViewBinding implements Unbinder {
  private PaymentHomeFragment target;

  @UiThread
  public PaymentHomeFragment_ViewBinding(PaymentHomeFragment target, View source) {
    this.target = target;

    target.mAddressMainContainer = Utils.findRequiredViewAsType(source, R.id.home_payment_main_container, "field 'mAddressMainContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PaymentHomeFragment target = this.target;
    // unbind works once; the first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressMainContainer = null;
  }
}
