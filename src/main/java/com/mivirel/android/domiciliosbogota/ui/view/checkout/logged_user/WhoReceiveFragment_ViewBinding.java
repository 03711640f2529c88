/*
 * Connects the receiver fragment's name input layout to its inflated view, and clears that
 * reference on unbind.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.logged_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class WhoReceiveFragment_ViewBinding implements Unbinder {
  private WhoReceiveFragment target;

  @UiThread
  public WhoReceiveFragment_ViewBinding(WhoReceiveFragment target, View source) {
    this.target = target;

    // Throws if the layout has no TextInputLayout with this id, naming the field in the message.
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.user_name_txt_lyt, "field 'userNameEdit'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhoReceiveFragment target = this.target;
    // A second unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameEdit = null;
  }
}
