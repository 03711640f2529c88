/*
 * Connects the logged-user fragment's name text and banner image to the views in its inflated
 * layout, and clears both on unbind.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.logged_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class LoggedUserFragment_ViewBinding implements Unbinder {
  private LoggedUserFragment target;

  @UiThread
  public LoggedUserFragment_ViewBinding(LoggedUserFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view of that type with this id, naming the field in
    // the message.
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.name_user_tv, "field 'userNameTxt'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_checkout, "field 'banner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoggedUserFragment target = this.target;
    // A second unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both references are dropped, so the fragment holds no views after unbind.
    target.userNameTxt = null;
    target.banner = null;
  }
}
