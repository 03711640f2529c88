/*
 * Password-reset screen where the user types an email address and asks for a reset message. The
 * send button and the keyboard's send action both go to sendBtnClicked. It checks the address with
 * StringUtils.isValidEmail and, only if it passes, gives it to the RememberPasswordPresenter. The
 * presenter reports back through the RememberPasswordView callbacks: setSending switches between
 * the form and the progress view, showMailSent opens a dialog that closes the screen, and
 * showMailNotSent and showFailure show snackbars. getPresenter passes the current
 * sessionInteractor field to the presenter, so injection must already have filled it. Every close
 * goes through the overridden finish, so each exit plays the slide-back animation.
 */
package com.mivirel.android.domiciliosbogota.ui.view.login.remember_password;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.login.remember_password.RememberPasswordPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.login.remember_password.RememberPasswordView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

public class RememberPasswordActivity extends DeliveryActivity implements RememberPasswordView {

    /**
     * Returned unchanged by getScreenName; trackingCategory below is returned by
     * getTrackingEventName.
     */
    private final String screenName = "RememberPassword";
    private final String trackingCategory = "user_account";
    @BindView(R.id.container_buttons) View mViewContainerButtons;
    @BindView(R.id.container) View mViewContainer;
    @BindView(R.id.user_email_et) EditText mUserEmailEt;
    @BindView(R.id.loading_progress) View mLoadingProgress;
    @BindView(R.id.user_email_txt_lyt) TextInputLayout mUserEmailLy;
    /**
     * Not private and not bound by ButterKnife, because RememberPasswordActivity_MembersInjector
     * assigns it directly from its provider.
     */
    SessionInteractor sessionInteractor;

    @Override
    public DeliveryPresenter getPresenter() {
        // Delegates to onThirdItemClick, so each call builds a new presenter rather than returning
        // a cached one.
        return onThirdItemClick();
    }

    /**
     * Launches with a plain Intent that carries no extras, so this screen reads nothing from its
     * intent.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RememberPasswordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.login.remember_password.RememberPasswordActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remember_password);
        // Binding has to follow setContentView so the annotated ids exist in the inflated layout;
        // the toolbar setup after it depends on the bound views.
        ButterKnife.bind(this);
        getFragmentArguments();
    }

    private void getFragmentArguments() {
        // The inherited toolbar must be installed as the support action bar first, or the
        // getSupportActionBar calls below would have no action bar to configure.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getString(R.string.remember_password));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void injectComponent(DiComponent component) {
        component.inject(this);
    }

    @Override
    protected String getScreenName() {
        return screenName;
    }

    @Override
    protected String getTrackingEventName() {
        return trackingCategory;
    }

    /**
     * Wires the injected sessionInteractor, the inherited externalContentService and this activity
     * as the view into a fresh presenter.
     */
    public RememberPasswordPresenter onThirdItemClick() {
        return new RememberPasswordPresenter(sessionInteractor,
                externalContentService, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes the screen through the overridden finish, so it gets the slide-back
        // animation; the item is still passed on to super.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // Set right after super.finish so the exit uses the slide-back pair; the up arrow and the
        // dialog's continue button both pass through here.
        overridePendingTransition(R.anim.slide_back_in_right,
                R.anim.slide_back_out_right);
    }

    /**
     * When sending is true, the email field loses focusability, the send button is disabled
     * and the progress view slides in and shows. When it is false, those steps are reversed.
     */
    @Override
    public void setSending(boolean sending) {
        mUserEmailEt.setFocusable(!sending);
        findViewById(R.id.send_btn).setEnabled(!sending);

        if (sending) {
            // Both panels animate over 500 while sending; on the way back the progress view uses
            // 200, so it retracts faster than the buttons return.
            AnimationUtils.slideVerticalTo(mViewContainerButtons, true, 500, mViewContainer.getHeight());
            AnimationUtils.slideVerticalDistance(mLoadingProgress, true, 500, mViewContainerButtons.getHeight());
        } else {
            AnimationUtils.slideVerticalDistance(mViewContainerButtons, true, 500, mViewContainerButtons.getHeight());
            AnimationUtils.slideVerticalTo(mLoadingProgress, false, 200, mViewContainerButtons.getHeight());
        }
        // INVISIBLE rather than GONE keeps the progress view's layout space, so the heights used
        // as slide distances stay stable between calls.
        mLoadingProgress.setVisibility(sending ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.send_btn)
    void sendBtnClicked() {
        // Invalid input never reaches the presenter; it only sets the error text on the input
        // layout.
        if (hasValidEmail()) {
            hideKeyboard();
            // The stale error is cleared before the request. The cast on the next line assumes the
            // inherited presenter field holds the RememberPasswordPresenter that getPresenter
            // built.
            mUserEmailLy.setError(null);
            ((RememberPasswordPresenter) presenter).recoverPassword(mUserEmailEt.getText().toString());
        } else {
            mUserEmailLy.setError(getString(R.string.invalid_email));
        }
    }

    @OnEditorAction(R.id.user_email_et)
    public boolean onFinishTypingEmail(int actionId) {
        // Only IME_ACTION_SEND reuses the button path and consumes the event; any other action
        // returns false, so the default editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendBtnClicked();
            return true;
        }
        return false;
    }

    private boolean hasValidEmail() {
        // The Editable is passed straight to the validator without converting it to a String
        // first.
        return StringUtils.isValidEmail(mUserEmailEt.getText());
    }

    @Override
    public void showMailSent() {
        // The builder uses the app's dialog style, and the dialog has only a positive button.
        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this, R.style.Delivery_DialogStyle);
        alertDialogBuilder.setTitle(getString(R.string.update_alert));

        String message = getString(R.string.password_sent_to_email);

        alertDialogBuilder.setMessage(message);

        // Continue closes the screen through finish, so the user returns to the previous screen
        // with the slide-back animation.
        alertDialogBuilder.setPositiveButton(getString(R.string.continue_text),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                }
        );

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void showMailNotSent() {
        // A short snackbar anchored to the main container; the field and button states are left
        // unchanged.
        Snackbar.make(mViewContainer,
                getString(R.string.remember_password_fail),
                Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showFailure() {
        // The message includes the address exactly as typed, and focus returns to the field so the
        // user can correct it.
        Snackbar.make(mViewContainer,
                getString(R.string.email_not_located, mUserEmailEt.getText().toString()),
                Snackbar.LENGTH_SHORT).show();
        mUserEmailEt.requestFocus();
    }

    @Override
    protected void onResume() {
        // The class name is passed to AppStartTrace before super.onResume, matching the onCreate
        // and onStart calls.
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.login.remember_password.RememberPasswordActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Records the start time under this class name before the superclass's onStart runs.
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.login.remember_password.RememberPasswordActivity");
        super.onStart();
    }

}
