/*
 * Connects the billing fragment to the additional-data container in its inflated layout, and
 * breaks that link again on unbind.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.additional_data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class BillEnterpriseFragment_ViewBinding implements Unbinder {
  private BillEnterpriseFragment target;

  @UiThread
  public BillEnterpriseFragment_ViewBinding(BillEnterpriseFragment target, View source) {
    this.target = target;

    // Throws if the layout has no ViewGroup with this id, naming the field in the message.
    target.mAdditionalContainer = Utils.findRequiredViewAsType(source, R.id.additional_data_container, "field 'mAdditionalContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillEnterpriseFragment target = this.target;
    // A second unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdditionalContainer = null;
  }
}
