/*
 * Registration screen that checks the name, email, last name and password fields and the terms
 * checkbox. It then asks CreateAccountPresenter to create an email account or start a Facebook
 * login. It reacts to the presenter's callbacks by sending tracking events and either finishing
 * with RESULT_OK or showing a snackbar error. The loginFrom field is set when either button is
 * tapped, links the click handlers to the later callbacks, and chooses which events fire. onCreate
 * binds the views before the toolbar and terms text are set up, and createPresenter reads the
 * injected interactors, so injection must come first.
 */
package com.mivirel.android.domiciliosbogota.ui.view.login.create_account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.appsee.Appsee;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.domain.checker.CheckerInteractor;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.login.create_account.CreateAccountPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.login.create_account.CreateAccountView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.view.common.NetworkActivity;
import com.mivirel.android.domiciliosbogota.ui.view.external_webview.ExternalWebViewActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

public class CreateAccountActivity extends NetworkActivity implements CreateAccountView {

  /**
   * Package-private so the members injector in this package can assign it; read only by
   * createPresenter.
   */
  SessionInteractor sessionInteractor;
  CheckerInteractor checkerInteractor;

  /**
   * Returned by getScreenName, as analyticsName is by getTrackingEventName.
   */
  private final String screenName = "Register";
  private final String analyticsName = "user_account";

  @BindView(R.id.user_pass_et) EditText mUserPassEt;
  @BindView(R.id.user_email_et) EditText mUserEmailEt;
  @BindView(R.id.user_last_name_et) EditText mUserLastNameEt;
  @BindView(R.id.user_name_et) EditText mUserNameEt;
  @BindView(R.id.check_box_terms) CheckBox mTermsConditionsCb;
  @BindView(R.id.loading_progress) View mLoadingProgress;
  @BindView(R.id.user_name_txt_lyt) TextInputLayout mUserNameLy;
  @BindView(R.id.user_last_name_txt_lyt) TextInputLayout mUserLastNameLy;
  @BindView(R.id.user_email_txt_lyt) TextInputLayout mUserEmailLy;
  @BindView(R.id.user_pass_txt_lyt) TextInputLayout mUserPassLy;
  @BindView(R.id.container) View mViewContainer;
  @BindView(R.id.container_buttons) View mViewContainerButtons;
  @BindView(R.id.accept_terms_container) View mAcceptTermsContainer;
  @BindView(R.id.text_terms_accept) TextView termsAndConditionsTv;

  /**
   * Null until one of the two buttons is tapped; showProgress, showErrorMessage and
   * trackSignUpFailure read it to label the events they send.
   */
  private TrackingValues.LoginFrom loginFrom;

  /**
   * Builds a new presenter on every call rather than returning a stored one.
   */
  @Override public DeliveryPresenter getPresenter() {
    return createPresenter();
  }

  /**
   * Request code 1 lets the calling activity read the RESULT_OK that showProgress sets on success.
   */
  public static void start(Activity activity) {
    activity.startActivityForResult(new Intent(activity, CreateAccountActivity.class), 1);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Records this activity's timing point by its full class name before the base onCreate runs.
    AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.login.create_account.CreateAccountActivity");
    super.onCreate(savedInstanceState);
    // Views must be bound before setUpToolbar and setUpTermsLinks, which both use bound views.
    ButterKnife.bind(this);
    setUpToolbar();
    setUpTermsLinks();
  }

  private void setUpTermsLinks() {
    SpannableString ss = new SpannableString(getString(R.string.text_accept_terms));
    ClickableSpan clickableSpan1 = new ClickableSpan() {
      @Override public void onClick(View textView) {
        openTermsConditions();
      }
    };
    ClickableSpan clickableSpan2 = new ClickableSpan() {
      @Override public void onClick(View textView) {
        openPrivacyPolicy();
      }
    };
    // Span bounds are character offsets into the text_accept_terms string: characters 35 to 57
    // open the terms and 69 to 112 the privacy policy, since end offsets are exclusive. Text
    // shorter than 113 characters makes setSpan throw, and any rewording of the string must move
    // these offsets with it.
    ss.setSpan(clickableSpan1, 35, 58, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    ss.setSpan(clickableSpan2, 69, 113, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    termsAndConditionsTv.setText(ss);
    // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
    termsAndConditionsTv.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void openTermsConditions() {
    Bundle params = new Bundle();
    // The integer under URL_IDENTIFIER tells ExternalWebViewActivity which page to open;
    // openPrivacyPolicy sends 5 instead of 4.
    params.putInt("URL_IDENTIFIER", 4);
    ExternalWebViewActivity.start(this, params);
    // Applied right after start, so the web view slides in from the bottom while this screen stays
    // in place.
    getHostActivity().overridePendingTransition(R.anim.slide_from_bottom_in_activity, R.anim.dummy_stay_anim);
  }

  private void openPrivacyPolicy() {
    Bundle params = new Bundle();
    params.putInt("URL_IDENTIFIER", 5);
    ExternalWebViewActivity.start(this, params);
    getHostActivity().overridePendingTransition(R.anim.slide_from_bottom_in_activity, R.anim.dummy_stay_anim);
  }

  private void setUpToolbar() {
    setSupportActionBar(mToolbar);
    // getSupportActionBar returns the toolbar only after setSupportActionBar above.
    getSupportActionBar().setTitle(getString(R.string.create_account));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
  }

  @OnClick(R.id.login_fb_btn) public void onClickButtonLoginFBClicked() {
    Appsee.pause();
    hideKeyboard();

    // loginFrom is set and the start event is tracked before the terms check, so both happen even
    // when the box is unchecked.
    loginFrom = TrackingValues.LoginFrom.FACEBOOK;

    appboyTrackingService.trackFacebookLoginStarted();

    // The Facebook path skips validateFields; only the terms checkbox gates it.
    if (mTermsConditionsCb.isChecked()) {
      ((CreateAccountPresenter) presenter).startLogin();
    } else {
      showTermsNotAcceptedError();
    }
  }

  @OnClick(R.id.create_account_btn) public void onCreateAccountClicked() {
    hideKeyboard();
    loginFrom = TrackingValues.LoginFrom.EMAIL;
    // Fields are checked before the terms box. With blank fields and an unchecked box, only the
    // field errors appear, and the terms error is neither shown nor tracked.
    if (validateFields()) {
      if (mTermsConditionsCb.isChecked()) {
        ((CreateAccountPresenter) presenter).createAccount();
      } else {
        showTermsNotAcceptedError();
      }
    } else {
      // A validation failure is reported with the general fields_required_to_continue text, not
      // with the per-field messages.
      getGtmTrackingService().trackRegisterError(getString(R.string.fields_required_to_continue), TrackingValues.RegisterUserFrom.EMAIL, this);
      getAppseeTrackingService().trackRegisterFailed(TrackingValues.CreateAccountFrom.SIDEBAR, getString(R.string.fields_required_to_continue));
    }
  }

  /**
   * Shakes the terms row for 500 ms, reports to GTM and Appsee with EMAIL and SIDEBAR as the
   * sources whichever button was tapped, and shows the message in a long snackbar.
   */
  private void showTermsNotAcceptedError() {
    AnimationUtils.shakeSmall(mAcceptTermsContainer, 500);
    getGtmTrackingService().trackRegisterError(getString(R.string.must_accept_terms_and_conditions), TrackingValues.RegisterUserFrom.EMAIL, this);
    getAppseeTrackingService().trackRegisterFailed(TrackingValues.CreateAccountFrom.SIDEBAR, getString(R.string.must_accept_terms_and_conditions));
    Snackbar.make(mAcceptTermsContainer, getString(R.string.must_accept_terms_and_conditions), Snackbar.LENGTH_LONG).show();
  }

  private boolean validateFields() {
    // Every check runs without returning early, so all field errors show together. Clearing the
    // four errors first removes any left from an earlier attempt.
    boolean fieldsOk = true;

    mUserNameLy.setError(null);
    mUserEmailLy.setError(null);
    mUserLastNameLy.setError(null);
    mUserPassLy.setError(null);

    if (StringUtils.isBlank(mUserNameEt.getText())) {
      fieldsOk = false;
      mUserNameLy.setError(getString(R.string.name_required));
    }

    if (StringUtils.isBlank(mUserEmailEt.getText())) {
      fieldsOk = false;
      mUserEmailLy.setError(getString(R.string.email_required));
    }

    // Runs after the blank check. When the email is blank and isValidEmail also rejects it,
    // invalid_email replaces email_required because setError is called last.
    if (!StringUtils.isValidEmail(mUserEmailEt.getText())) {
      fieldsOk = false;
      mUserEmailLy.setError(getString(R.string.invalid_email));
    }

    if (StringUtils.isBlank(mUserLastNameEt.getText())) {
      fieldsOk = false;
      mUserLastNameLy.setError(getString(R.string.last_name_required));
    }

    if (StringUtils.isBlank(mUserPassEt.getText())) {
      fieldsOk = false;
      mUserPassLy.setError(getString(R.string.password_required));
    }

    return fieldsOk;
  }

  /**
   * While a request runs, the four fields lose focusability and both buttons are disabled; passing
   * false restores them.
   */
  @Override public void setSubmitLoading(boolean isLoading) {
    mUserNameEt.setFocusableInTouchMode(!isLoading);
    mUserNameEt.setFocusable(!isLoading);
    mUserLastNameEt.setFocusableInTouchMode(!isLoading);
    mUserLastNameEt.setFocusable(!isLoading);
    mUserEmailEt.setFocusableInTouchMode(!isLoading);
    mUserEmailEt.setFocusable(!isLoading);
    mUserPassEt.setFocusableInTouchMode(!isLoading);
    mUserPassEt.setFocusable(!isLoading);
    // The buttons are found by id because only their click methods are bound, not fields.
    findViewById(R.id.login_fb_btn).setEnabled(!isLoading);
    findViewById(R.id.create_account_btn).setEnabled(!isLoading);

    // Loading slides the buttons using the container height and the progress view by the buttons'
    // height, both over 500 ms. Unloading slides the buttons back over 500 ms and the progress
    // view over 200 ms.
    if (isLoading) {
      AnimationUtils.slideVerticalTo(mViewContainerButtons, true, 500, mViewContainer.getHeight());
      AnimationUtils.slideVerticalDistance(mLoadingProgress, true, 500, mViewContainerButtons.getHeight());
    } else {
      AnimationUtils.slideVerticalDistance(mViewContainerButtons, true, 500, mViewContainerButtons.getHeight());
      AnimationUtils.slideVerticalTo(mLoadingProgress, false, 200, mViewContainerButtons.getHeight());
    }

    // INVISIBLE rather than GONE keeps the progress view's space in the layout.
    mLoadingProgress.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * Success callback: sends the register and login events, adds the Adjust and Appboy event for
   * the path stored in loginFrom, then returns RESULT_OK and closes. When loginFrom is null,
   * neither branch runs and only the general events are sent.
   */
  @Override public void showProgress() {
    trackSignUpFailure();

    if (loginFrom == TrackingValues.LoginFrom.EMAIL) {
      adjustTrackingService.trackEmailRegister();
      appboyTrackingService.trackEmailRegister();
    } else if (loginFrom == TrackingValues.LoginFrom.FACEBOOK) {
      appboyTrackingService.trackFacebookRegister();
      adjustTrackingService.trackFacebookRegister();
    }

    appboyTrackingService.trackRegisterSuccess();

    setResult(Activity.RESULT_OK);
    finish();
  }

  /**
   * The same exception message goes to the tracking services and to a long snackbar over the form.
   */
  @Override public void showError(DeliveryException ex) {
    showErrorMessage(ex.getMessage());
    Snackbar.make(mViewContainer, ex.getMessage(), Snackbar.LENGTH_LONG).show();
  }

  /**
   * Bound to the password field. The keyboard's Send action submits just as the create-account
   * button does and returns true to mark it handled; any other action returns false, so the
   * default handling runs.
   */
  @OnEditorAction(R.id.user_pass_et) public boolean onFinishTypingEmail(int actionId) {
    if (actionId == EditorInfo.IME_ACTION_SEND) {
      onCreateAccountClicked();
      return true;
    }

    return false;
  }

  /**
   * Each getter returns the field's current raw text, untrimmed, at the moment of the call.
   */
  @Override public String getFirstName() {
    return mUserNameEt.getText().toString();
  }

  @Override public String getLastName() {
    return mUserLastNameEt.getText().toString();
  }

  @Override public String getEmail() {
    return mUserEmailEt.getText().toString();
  }

  @Override public String getPassword() {
    return mUserPassEt.getText().toString();
  }

  /**
   * One failure is recorded twice: once as a registration error with EMAIL and SIDEBAR as sources,
   * and once as a login error under loginFrom.
   */
  private void showErrorMessage(String message) {
    getGtmTrackingService().trackRegisterError(message, TrackingValues.RegisterUserFrom.EMAIL, this);
    getAppseeTrackingService().trackRegisterFailed(TrackingValues.CreateAccountFrom.SIDEBAR, message);
    getGtmTrackingService().trackLoginError(loginFrom, message, this);
    getAppseeTrackingService().trackLoginFailed(loginFrom, message);
  }

  /**
   * Sends register start to Adjust, register success and login to GTM, and identifies the user
   * with Appsee. The ternary maps any loginFrom other than EMAIL, including null, to FACEBOOK.
   */
  private void trackSignUpFailure() {
    getAdjustTrackingService().trackRegisterStart();
    getGtmTrackingService().trackRegisterSuccess(loginFrom == TrackingValues.LoginFrom.EMAIL ? TrackingValues.RegisterUserFrom.EMAIL : TrackingValues.RegisterUserFrom.FACEBOOK, this);
    getGtmTrackingService().trackLogin(loginFrom, this);
    appseeTrackingService.identifyUser();
  }

  /**
   * Fills the injected fields; createPresenter receives null interactors if it runs before this.
   */
  @Override protected void injectComponent(DiComponent component) {
    component.inject(this);
  }

  @Override protected String getScreenName() {
    return screenName;
  }

  @Override protected String getTrackingEventName() {
    return analyticsName;
  }

  /**
   * Passes the base class's externalContentService together with both interactors and this screen
   * as the view.
   */
  public CreateAccountPresenter createPresenter() {
    return new CreateAccountPresenter(sessionInteractor, externalContentService, checkerInteractor, this);
  }

  /**
   * The home (up) arrow closes the screen, and the event still goes to super afterwards.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      this.finish();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Setting the transition after super.finish gives every close here, on success or from the up
   * arrow, the slide-back animation.
   */
  @Override public void finish() {
    super.finish();
    overridePendingTransition(R.anim.slide_back_in_right, R.anim.slide_back_out_right);
  }

  /**
   * Returns the layout resource for this screen.
   */
  @Override public int getFragmentArguments() {
    return R.layout.activity_create_account;
  }

  @Override protected void onResume() {
    AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.login.create_account.CreateAccountActivity");
    super.onResume();
  }

  @Override protected void onStart() {
    AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.login.create_account.CreateAccountActivity");
    super.onStart();
  }

  /**
   * Wifi status is not used on this screen.
   */
  @Override public void onConnectionChecked(boolean isConnectedToWifi) {
    //ignored
  }

  /**
   * GONE hides the Facebook button and frees its space while offline; the button comes back when
   * the connection does.
   */
  @Override public void onNetworkStateChanged(boolean connected) {
    if (connected) findViewById(R.id.login_fb_btn).setVisibility(View.VISIBLE);
    else findViewById(R.id.login_fb_btn).setVisibility(View.GONE);
  }
}
