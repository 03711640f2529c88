/*
 * Connects NewUserFragment's fields to views in its inflated layout and wires the login button,
 * then undoes all of it in unbind. The constructor looks up each id under source and fails if a
 * view is missing or has the wrong type. The instance keeps the target and the login button so
 * unbind can clear them later.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.new_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class NewUserFragment_ViewBinding implements Unbinder {
  private NewUserFragment target;

  /**
   * Held separately so unbind can still remove the click listener after the target's field has
   * been nulled.
   */
  private View loginButtonView;

  @UiThread
  public NewUserFragment_ViewBinding(final NewUserFragment target, View source) {
    this.target = target;

    target.mNewUserFirstNameLayout = Utils.findRequiredViewAsType(source, R.id.user_first_name_txt_lyt, "field 'mNewUserFirstNameLayout'",
        TextInputLayout.class);
    target.mNewUserMailLayout = Utils.findRequiredViewAsType(source, R.id.user_login_txt_lyt, "field 'mNewUserMailLayout'",
        TextInputLayout.class);
    target.mNewUserLastNameLayout = Utils.findRequiredViewAsType(source, R.id.user_second_name_txt_lyt, "field 'mNewUserLastNameLayout'",
        TextInputLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onClickLoginButton'");
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    loginButtonView = view;
    // The debouncing listener drops further clicks until the main thread has moved past the first
    // one, so a quick double tap calls onClickLoginButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoginButton();
      }
    });
    target.mNewUserPassLayout = Utils.findRequiredViewAsType(source, R.id.user_pass_txt_lyt, "field 'mNewUserPassLayout'",
        TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserFragment target = this.target;
    // Calling unbind a second time throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewUserFirstNameLayout = null;
    target.mNewUserMailLayout = null;
    target.mNewUserLastNameLayout = null;
    target.mLoginBtn = null;
    target.mNewUserPassLayout = null;

    // Removing the listener stops a later click from calling into a fragment whose views were
    // released.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
