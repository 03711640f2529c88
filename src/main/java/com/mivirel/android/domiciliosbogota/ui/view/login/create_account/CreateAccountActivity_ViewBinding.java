/*
 * Connects CreateAccountActivity to its layout. After the base binding runs, the constructor looks
 * up each required view by id in source, casts it to the field's type and assigns it to the
 * activity. It then attaches listeners that send the password field's editor actions to
 * onFinishTypingEmail, and taps on the Facebook and create-account buttons to their click methods.
 * Views that get listeners are also held in private fields here. The ids match the activity's
 * @BindView, @OnClick and @OnEditorAction annotations, so a change to one side needs the same
 * change to the other.
 */
package com.mivirel.android.domiciliosbogota.ui.view.login.create_account;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class CreateAccountActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private CreateAccountActivity target;

  private View userPassEtView;

  private View fbLoginBtnView;

  private View createAccountBtnView;

  /**
   * Must run on the main thread. findRequiredView throws if an id is absent from source, naming
   * the field or method from the description string.
   */
  @UiThread
  public CreateAccountActivity_ViewBinding(final CreateAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTermsConditionsCb = Utils.findRequiredViewAsType(source, R.id.check_box_terms, "field 'mTermsConditionsCb'", CheckBox.class);
    target.mUserPassLy = Utils.findRequiredViewAsType(source, R.id.user_pass_txt_lyt, "field 'mUserPassLy'", TextInputLayout.class);
    target.mViewContainer = Utils.findRequiredView(source, R.id.container, "field 'mViewContainer'");
    target.mAcceptTermsContainer = Utils.findRequiredView(source, R.id.accept_terms_container, "field 'mAcceptTermsContainer'");
    target.mViewContainerButtons = Utils.findRequiredView(source, R.id.container_buttons, "field 'mViewContainerButtons'");
    target.mUserLastNameLy = Utils.findRequiredViewAsType(source, R.id.user_last_name_txt_lyt, "field 'mUserLastNameLy'", TextInputLayout.class);
    target.termsAndConditionsTv = Utils.findRequiredViewAsType(source, R.id.text_terms_accept, "field 'termsAndConditionsTv'", TextView.class);
    target.mLoadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'mLoadingProgress'");
    // One lookup gives both the field and the view that receives the editor listener.
    view = Utils.findRequiredView(source, R.id.user_pass_et, "field 'mUserPassEt' and method 'onFinishTypingEmail'");
    target.mUserPassEt = Utils.castView(view, R.id.user_pass_et, "field 'mUserPassEt'", EditText.class);
    userPassEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Returning the activity's result lets it consume IME_ACTION_SEND and leave other actions
        // to the default handling.
        return target.onFinishTypingEmail(actionId);
      }
    });
    target.mUserNameLy = Utils.findRequiredViewAsType(source, R.id.user_name_txt_lyt, "field 'mUserNameLy'", TextInputLayout.class);
    target.mUserLastNameEt = Utils.findRequiredViewAsType(source, R.id.user_last_name_et, "field 'mUserLastNameEt'", EditText.class);
    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'mUserNameEt'", EditText.class);
    target.mUserEmailEt = Utils.findRequiredViewAsType(source, R.id.user_email_et, "field 'mUserEmailEt'", EditText.class);
    target.mUserEmailLy = Utils.findRequiredViewAsType(source, R.id.user_email_txt_lyt, "field 'mUserEmailLy'", TextInputLayout.class);
    // The Facebook and create-account buttons get no fields, which is why setSubmitLoading finds
    // them by id.
    view = Utils.findRequiredView(source, R.id.login_fb_btn, "method 'onClickButtonLoginFBClicked'");
    fbLoginBtnView = view;
    // The debouncing listener ignores taps until the main thread has re-enabled it, so a quick
    // double tap calls onClickButtonLoginFBClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickButtonLoginFBClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_account_btn, "method 'onCreateAccountClicked'");
    createAccountBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCreateAccountClicked();
      }
    });
  }
}
