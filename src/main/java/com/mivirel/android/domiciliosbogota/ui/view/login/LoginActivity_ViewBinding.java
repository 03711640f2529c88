/*
 * Connects LoginActivity to its layout. The constructor first lets the base binding run, then
 * looks up each required view by id in source, casts it to the field's type and stores it in the
 * activity. It then attaches listeners that forward the password field's editor actions, and taps
 * on the Facebook, login and close buttons, to the activity's methods. Each view that gets a
 * listener is also held in a private field of this binding.
 */
package com.mivirel.android.domiciliosbogota.ui.view.login;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class LoginActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  /**
   * Activity whose fields this constructor fills and whose methods the listeners call.
   */
  private LoginActivity target;

  private View passwordEtView;

  private View fbLoginBtnView;

  private View loginBtnView;

  private View closeIvView;

  /**
   * Must run on the main thread. findRequiredView throws when an id is missing from source, and
   * the quoted description names the field or method in that error.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base binding fills the shared views before this class fills the login-specific ones.
    super(target, source);

    this.target = target;

    View view;
    target.mNoAccountTv = Utils.findRequiredViewAsType(source, R.id.no_account_tv, "field 'mNoAccountTv'", TextView.class);
    target.mContainerView = Utils.findRequiredView(source, R.id.content_widgets_login_container, "field 'mContainerView'");
    target.mForgotPasswordTv = Utils.findRequiredViewAsType(source, R.id.forgot_my_pass_tv, "field 'mForgotPasswordTv'", TextView.class);
    target.mCreateAccountTv = Utils.findRequiredViewAsType(source, R.id.create_account_tv, "field 'mCreateAccountTv'", TextView.class);
    target.mPasswordTil = Utils.findRequiredViewAsType(source, R.id.user_pass_txt_lyt, "field 'mPasswordTil'", TextInputLayout.class);
    target.mUsernameTil = Utils.findRequiredViewAsType(source, R.id.user_login_txt_lyt, "field 'mUsernameTil'", TextInputLayout.class);
    target.mLoadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'mLoadingProgress'");
    // One lookup serves both the EditText field and the editor action listener.
    view = Utils.findRequiredView(source, R.id.user_pass_et, "field 'mPasswordEt' and method 'onFinishTypingLogin'");
    target.mPasswordEt = Utils.castView(view, R.id.user_pass_et, "field 'mPasswordEt'", EditText.class);
    passwordEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The activity's return value decides whether the editor action counts as handled.
        return target.onFinishTypingLogin(actionId);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_fb_btn, "field 'btnFbLogin' and method 'onClickButtonLoginFB'");
    // Stored as a plain View, so no cast is made for this field.
    target.btnFbLogin = view;
    fbLoginBtnView = view;
    // The debouncing listener drops further taps until the main thread runs its posted re-enable,
    // so a quick double tap calls onClickButtonLoginFB once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickButtonLoginFB();
      }
    });
    target.mUsernameEt = Utils.findRequiredViewAsType(source, R.id.user_login_et, "field 'mUsernameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'btnLogin' and method 'onClickButtonLogin'");
    target.btnLogin = Utils.castView(view, R.id.login_btn, "field 'btnLogin'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickButtonLogin();
      }
    });
    // The close image has no field; it is looked up only so its click listener can be attached.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClickButtonClose'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickButtonClose();
      }
    });
  }
}
