/*
 * Login screen offering email/password and Facebook sign-in, driven by a LoginPresenter built from
 * the injected interactors. Email login checks the two fields locally, then passes the raw text to
 * the presenter's login. Facebook login first shows a consent dialog and calls autoLogin only on
 * its positive button. The loginFrom field, set by the click handlers, is read by every tracking
 * call. The overridden showLoader records the login, shares the session, returns RESULT_OK and
 * closes the screen.
 */
package com.mivirel.android.domiciliosbogota.ui.view.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.appsee.Appsee;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.clients.content_provider.UserProviderHelper;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.checker.CheckerInteractor;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.login.LoginPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.login.LoginView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils;
import com.mivirel.android.domiciliosbogota.ui.view.common.NetworkActivity;
import com.mivirel.android.domiciliosbogota.ui.view.login.create_account.CreateAccountActivity;
import com.mivirel.android.domiciliosbogota.ui.view.login.remember_password.RememberPasswordActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

public class LoginActivity extends NetworkActivity implements LoginView, DialogInterface.OnClickListener,
        View.OnClickListener {

    /**
     * Request code used when this screen is started; onActivityResult also treats any RESULT_OK
     * reply carrying this code as a finished login and closes this screen with it.
     */
    protected static final int LOGIN_REQUEST_CODE_1 = 1;
    /**
     * Boolean intent extra; when true, onCreate hides the create-account link and its caption.
     * Absent means false.
     */
    protected static final String OPEN_FROM_CHECKOUT = "OPEN_FROM_CHECKOUT";

    @BindView(R.id.login_fb_btn)
    View btnFbLogin;
    @BindView(R.id.user_login_et)
    EditText mUsernameEt;
    @BindView(R.id.user_pass_et)
    EditText mPasswordEt;
    @BindView(R.id.login_btn)
    Button btnLogin;
    @BindView(R.id.forgot_my_pass_tv)
    TextView mForgotPasswordTv;
    @BindView(R.id.create_account_tv)
    TextView mCreateAccountTv;
    @BindView(R.id.no_account_tv)
    TextView mNoAccountTv;
    @BindView(R.id.user_login_txt_lyt)
    TextInputLayout mUsernameTil;
    @BindView(R.id.user_pass_txt_lyt)
    TextInputLayout mPasswordTil;
    @BindView(R.id.content_widgets_login_container)
    View mContainerView;
    @BindView(R.id.loading_progress)
    View mLoadingProgress;
    /**
     * Set by LoginActivity_MembersInjector through direct assignment, so they must stay
     * non-private. They have to be in place before onThirdItemClick builds the presenter, or it
     * receives nulls.
     */
    protected SessionInteractor sessionInteractor;
    protected AddressInteractor addressInteractor;
    protected CheckerInteractor checkerInteractor;
    /**
     * Null until a login path sets it. showLoader defaults it to EMAIL before any tracking reads
     * it, but showMessage passes it as is.
     */
    private TrackingValues.LoginFrom loginFrom;

    /**
     * Returns a new LoginPresenter on every call, so repeated calls share no presenter state; the
     * rest of this class reaches the presenter through the presenter field or getCurrentPresenter.
     */
    @Override
    public DeliveryPresenter getPresenter() {
        return onThirdItemClick();
    }

    /**
     * Starts for a result with code 1, so the caller's onActivityResult receives RESULT_OK once a
     * login completes here.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE_1);
    }

    /**
     * Same as start but copies the given extras into the intent; for example, passing
     * OPEN_FROM_CHECKOUT as true hides the account-creation links.
     */
    public static void startWithExtras(final Activity activity, final Bundle extras) {
        final Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE_1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle callback in this class records its start-trace timestamp before calling
        // super, so the base class's work in that callback falls after the mark.
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.login.LoginActivity");
        super.onCreate(savedInstanceState);
        // The bound text views are used right below, so super.onCreate must already have set the
        // content view and bound the fields.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        mForgotPasswordTv.setOnClickListener(this);
        mCreateAccountTv.setOnClickListener(this);
        if (getIntent().getBooleanExtra(OPEN_FROM_CHECKOUT, false)) {
            mCreateAccountTv.setVisibility(View.GONE);
            mNoAccountTv.setVisibility(View.GONE);
        }
        ((LoginPresenter) presenter).start();
    }

    /**
     * Builds the presenter from the three injected interactors and the inherited
     * externalContentService; any of them not yet injected is passed as null.
     */
    public LoginPresenter onThirdItemClick() {
        return new LoginPresenter(this, sessionInteractor, addressInteractor, checkerInteractor, externalContentService);
    }

    @Override
    protected void injectComponent(final DiComponent component) {
        component.inject(this);
    }

    /**
     * Marks the attempt as email before validation, so both the success tracking in showLoader and
     * any failure tracking carry EMAIL.
     */
    @OnClick(R.id.login_btn)
    public void onClickButtonLogin() {
        loginFrom = TrackingValues.LoginFrom.EMAIL;
        closeDrawer();
    }

    /**
     * Only starts the Facebook flow: it sets the source, tracks the start and opens the consent
     * dialog. No login happens until the dialog's positive button reaches onClick.
     */
    @OnClick(R.id.login_fb_btn)
    public void onClickButtonLoginFB() {
        Appsee.pause();
        loginFrom = TrackingValues.LoginFrom.FACEBOOK;
        appboyTrackingService.trackFacebookLoginStarted();
        showListView();
    }

    @OnClick(R.id.close_iv)
    public void onClickButtonClose() {
        finish();
        getHostActivity().overridePendingTransition(R.anim.dummy_stay_anim,
                R.anim.slide_from_bottom_out_activity);
    }

    @OnEditorAction(R.id.user_pass_et)
    public boolean onFinishTypingLogin(int actionId) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            closeDrawer();
            handled = true;
        }
        return handled;
    }

    @Override
    public void showLoader() {
        // An editor-action submit never sets the source, so without this default the tracking
        // below would receive null.
        if (loginFrom == null) {
            loginFrom = TrackingValues.LoginFrom.EMAIL;
        }
        // Runs after the defaulting so the GTM login event and the Appsee user identification see
        // a non-null source.
        clearMessageInput();
        if (loginFrom == TrackingValues.LoginFrom.EMAIL) {
            adjustTrackingService.trackEmailLogin();
        } else if (loginFrom == TrackingValues.LoginFrom.FACEBOOK) {
            appboyTrackingService.trackFacebookLogin();
            adjustTrackingService.trackFacebookLogin();
        }
        // The generic login event fires for both sources, after the source-specific ones. The
        // presenter's session is then shared through UserProviderHelper before RESULT_OK is set
        // and the screen closes.
        appboyTrackingService.trackLogin();
        UserProviderHelper.shareUserData(getApplication(), ((LoginPresenter) presenter).getSession());
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.dummy_stay_anim,
                R.anim.slide_from_bottom_out_activity);
    }

    private void clearMessageInput() {
        getGtmTrackingService().trackLogin(loginFrom, this);
        appseeTrackingService.identifyUser();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.dummy_stay_anim,
                R.anim.slide_from_bottom_out_activity);
    }

    @Override
    protected String getScreenName() {
        return "Login";
    }

    @Override
    protected String getTrackingEventName() {
        return "user_account";
    }

    @Override
    public void showError(final DeliveryException exception) {
        // The message resource is turned into text for tracking, then shown to the user in a long
        // Snackbar anchored to the form container.
        showMessage(getString(exception.getMessageResId()));
        Snackbar.make(mContainerView, exception.getMessageResId(), Snackbar.LENGTH_LONG).show();
    }

    private void showMessage(String error) {
        getGtmTrackingService().trackLoginError(loginFrom, error, this);
        getAppseeTrackingService().trackLoginFailed(loginFrom, error);
    }

    @Override
    public void setLoginLoading(final boolean loading) {

        // While loading, the form slides away by its own height and the spinner slides in over 500
        // ms, with the Facebook button faded out. The other branch restores them, moving the
        // spinner in 200 ms.
        if (loading) {
            AnimationUtils.slideVerticalTo(mContainerView, true, 500,
                    mContainerView.getHeight());
            AnimationUtils.slideVerticalDistance(mLoadingProgress, true, 500,
                    mContainerView.getHeight());
            btnFbLogin.animate().alpha(0f).start();
        } else {
            AnimationUtils.slideVerticalDistance(mContainerView, true, 500,
                    mContainerView.getHeight());
            AnimationUtils.slideVerticalTo(mLoadingProgress, false, 200, mContainerView.getHeight());
            btnFbLogin.animate().alpha(1f).start();
        }

        // Both buttons stop accepting clicks while loading, so a second submit cannot start during
        // a request.
        btnLogin.setClickable(!loading);
        btnFbLogin.setClickable(!loading);

        mLoadingProgress.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);

    }

    /**
     * Asks the user to accept the data policy before logging in with Facebook.
     */
    private void showListView() {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.Delivery_DialogStyle);
        dialogBuilder.setMessage(R.string.login_habeas_data);
        dialogBuilder.setTitle(getString(R.string.login_fb));
        final String accept = getString(R.string.accept);
        final String cancel = getString(R.string.cancel);
        // Both buttons route to this activity's onClick(DialogInterface, int), which tells them
        // apart by the which argument.
        dialogBuilder.setPositiveButton(accept, this);
        dialogBuilder.setNegativeButton(cancel, this);
        dialogBuilder.show();
    }

    /**
     * Hides the keyboard, then validates. A valid form goes to the presenter's login with the
     * untrimmed field text. An invalid one is only tracked as a "Login Failed" error, while the
     * user sees just the field errors the validator set.
     */
    private void closeDrawer() {
        ViewUtils.toggleSoftKeyboard(this, false);
        String error;
        if (smoothScrollToBottom()) {

            ((LoginPresenter) getCurrentPresenter()).login(mUsernameEt.getText().toString(), mPasswordEt.getText().toString());
        } else {
            error = "Login Failed";
            showMessage(error);
        }
    }

    /**
     * Clears both field errors, then checks in a fixed order and stops at the first failure: blank
     * email, blank password, malformed email. For example, a blank email and a blank password show
     * only email_required, while "abc" with password "x" shows invalid_email.
     */
    private boolean smoothScrollToBottom() {
        boolean valid;
        mUsernameTil.setError(null);
        mPasswordTil.setError(null);
        if (StringUtils.isBlank(mUsernameEt.getText())) {
            valid = false;
            mUsernameTil.setError(getString(R.string.email_required));
        } else if (StringUtils.isBlank(mPasswordEt.getText())) {
            valid = false;
            mPasswordTil.setError(getString(R.string.password_required));
        } else if (!StringUtils.isValidEmail(mUsernameEt.getText())) {
            valid = false;
            mUsernameTil.setError(getString(R.string.invalid_email));
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold: a cancelled child, or one started with another request code,
        // leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == LOGIN_REQUEST_CODE_1) {
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.dummy_stay_anim,
                    R.anim.slide_from_bottom_out_activity);
        }
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

        // The positive button hands off to the presenter's autoLogin and closes the dialog; the
        // negative button cancels it. No neutral button is set, so no other value arrives.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                ((LoginPresenter) getCurrentPresenter()).autoLogin();
                dialog.dismiss();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                dialog.cancel();
                break;
        }

    }

    @Override
    public void onClick(final View view) {
        if (view == mForgotPasswordTv) {
            RememberPasswordActivity.start(this);
        }
        else if (view == mCreateAccountTv) {
            CreateAccountActivity.start(this);
        }
        // Only the two text views registered in onCreate reach this handler, so the slide-in
        // transition always follows one of the two starts.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onNetworkStateChanged(final boolean networkState) {
        // Wrapped in runOnUiThread so the view changes happen on the main thread whichever thread
        // reports the change. Online shows the Facebook button and background image and hides the
        // title and logo; offline does the reverse. The caption switches between
        // or_ingress_account and ingress_account.
        runOnUiThread(() -> {
            btnFbLogin.setVisibility(networkState ? View.VISIBLE : View.GONE);
            findViewById(R.id.bkg_login_img).setVisibility(networkState ? View.VISIBLE : View.INVISIBLE);
            findViewById(R.id.log_in_tv).setVisibility(!networkState ? View.VISIBLE : View.GONE);
            findViewById(R.id.brand_logo_iv).setVisibility(!networkState ? View.VISIBLE : View.INVISIBLE);
            TextView accepFacebook = (TextView) findViewById(R.id.ingress_with_account_tv);
            accepFacebook.setText(getString(networkState ? R.string.or_ingress_account : R.string.ingress_account));
        });
    }

    @Override
    public void onConnectionChecked(boolean networkState) {

    }

    @Override
    public int getFragmentArguments() {
        return R.layout.activity_login;
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.login.LoginActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.login.LoginActivity");
        super.onStart();
    }
}
