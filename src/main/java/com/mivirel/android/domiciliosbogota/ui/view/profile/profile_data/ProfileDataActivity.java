/*
 * Shows the signed-in user's profile in a form. The toolbar menu unlocks the name and cellphone
 * fields for editing, and those two values go to a ProfileDataPresenter once both pass a non-empty
 * check. The activity builds its own presenter in createPresenter using the injected
 * SessionInteractor. It is also the view that presenter drives, through showUser, setEditable,
 * showLoading, hideLoading and showError. Layout binding runs before the presenter starts, so any
 * view method the presenter calls finds its fields assigned. Callers open the screen through start
 * for a result, and because finish is overridden, every way of closing reports RESULT_OK with a
 * slide-back animation.
 */
package com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.user.User;
import com.mivirel.android.domiciliosbogota.ui.mvp.profile.profile_data.ProfileDataPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.profile.profile_data.ProfileDataView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;

import javax.inject.Inject;

public class ProfileDataActivity extends DeliveryActivity implements ProfileDataView {

    /**
     * Returned to the base class by getScreenName; trackingEventName below is returned the same
     * way by getTrackingEventName.
     */
    private final String screenName = "Myinfo";
    private final String trackingEventName = "user_account";

    @BindView(R.id.user_email_et)
    EditText mUserEmailEt;
    @BindView(R.id.user_name_et)
    EditText mUserNameEt;
    @BindView(R.id.user_cellphone_ly)
    TextInputLayout mUserCellphoneLy;
    @BindView(R.id.user_old_pass_et)
    EditText mUserOldPassEt;
    @BindView(R.id.user_cellphone_et)
    EditText mUserCellphoneEt;
    @BindView(R.id.user_old_pass_ly)
    TextInputLayout mUserOldPassLy;
    @BindView(R.id.user_identification_ly)
    TextInputLayout mUserIdentificationLy;
    @BindView(R.id.user_identification_et)
    EditText mUserIdentificationEt;
    @BindView(R.id.container_view)
    View mContainerView;
    @BindView(R.id.loading_progress)
    View mLoadingProgress;
    @BindView(R.id.save_changes_btn)
    Button mSaveChangesBtn;
    @BindView(R.id.user_current_pass_ly)
    TextInputLayout mUserCurrentPassLy;
    @BindView(R.id.user_new_pass_container)
    View mContainerPass;
    @BindView(R.id.user_current_pass_et)
    EditText mUserCurrentPassEt;
    @BindView(R.id.user_new_pass_et)
    EditText mUserNewPassEt;
    @BindView(R.id.user_name_ly)
    TextInputLayout mUserNameLy;

    /**
     * Set only by injection and handed to the presenter in createPresenter, so injection has to
     * have run before the presenter is built or a null interactor is passed.
     */
    @Inject
    SessionInteractor sessionInteractor;

    /**
     * Uses startActivityForResult, so the caller's onActivityResult later receives requestCode
     * together with the RESULT_OK that the overridden finish always sets.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ProfileDataActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_data);
        // Must come before the presenter start below, because every view field stays null until
        // bind assigns it.
        ButterKnife.bind(this);

        setupToolbar();

        ((ProfileDataPresenter) presenter).start();
    }

    /**
     * Turning on the home button makes it arrive in onOptionsItemSelected as android.R.id.home,
     * which finishes the screen.
     */
    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getString(R.string.my_data));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void injectComponent(DiComponent diComponent) {
        diComponent.inject(this);
    }

    @Override
    protected String getScreenName() {
        return screenName;
    }

    @Override
    protected String getTrackingEventName() {
        return trackingEventName;
    }

    @Override
    public ProfileDataPresenter createPresenter() {
        return new ProfileDataPresenter(sessionInteractor, externalContentService, this);
    }

    @Override
    public void showUser(User user) {
        mUserNameEt.setText(user.getName());
        mUserEmailEt.setText(user.getEmail());
        mUserCellphoneEt.setText(user.getMobileNumber());
        mUserIdentificationEt.setText(user.getDocument());
    }

    @Override
    public void showLoading() {
        Snackbar.make(mContainerPass, getString(R.string.success_updating_data), Snackbar.LENGTH_SHORT).show();

        appboyTrackingService.trackLogin();

        finish();
    }

    @Override
    public void hideLoading() {
        Snackbar.make(mContainerPass, getString(R.string.error_updating_data), Snackbar.LENGTH_LONG).show();
    }

    /**
     * When true, slides the form container and the progress view over 500 ms using the container's
     * current height as distance, shows the progress view and stops the save button taking clicks;
     * when false, slides the container back, hides the progress over 200 ms and makes the button
     * clickable again.
     */
    @Override
    public void setEditable(boolean editable) {
        if(editable){
            AnimationUtils.slideVerticalTo(mContainerView, true, 500, mContainerView.getHeight());
            AnimationUtils.slideVerticalDistance(mLoadingProgress, true, 500, mContainerView.getHeight());
        }else{
            AnimationUtils.slideVerticalDistance(mContainerView, true, 500, mContainerView.getHeight());
            AnimationUtils.slideVerticalTo(mLoadingProgress, false, 200, mContainerView.getHeight());
        }
        mSaveChangesBtn.setClickable(!editable);
        mLoadingProgress.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showError(String message) {
        Snackbar.make(mContainerPass, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.user_data_menu, menu);
        return true;
    }

    /**
     * Home finishes the screen; the edit action unlocks name and cellphone and hides itself so it
     * cannot be picked twice; every item still falls through to the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }else if (item.getItemId() == R.id.action_edit) {
            setFieldsEditable(true);
            item.setVisible(false);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only name and cellphone are toggled, so email and identification stay read-only; the save
     * button is shown only while editing and is removed from layout (GONE) otherwise.
     */
    private void setFieldsEditable(boolean editable) {
        mUserNameEt.setEnabled(editable);
        mUserNameEt.setFocusable(editable);
        mUserNameEt.setFocusableInTouchMode(editable);
        mUserCellphoneEt.setEnabled(editable);
        mUserCellphoneEt.setFocusable(editable);
        mUserCellphoneEt.setFocusableInTouchMode(editable);
        mSaveChangesBtn.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.save_changes_btn)
    void saveChangesClick() {
        clearErrors();

        // The untrimmed text is sent; trimming is used only for the emptiness check.
        if(validateFields()) {
            ((ProfileDataPresenter) presenter).updateUser(
                    mUserNameEt.getText().toString(), mUserCellphoneEt.getText().toString());
        }
    }

    /**
     * Clears messages from an earlier attempt so a field that is now filled no longer shows its
     * old error.
     */
    private void clearErrors(){
        mUserNameLy.setError("");
        mUserCellphoneLy.setError("");
        mUserIdentificationLy.setError("");
    }

    /**
     * Both fields are checked without stopping early, so both errors can show at once; a name of
     * three spaces trims to length 0 and fails, while " a" trims to "a" and passes.
     */
    private boolean validateFields(){
        boolean valid = true;
        if(mUserNameEt.getText().toString().trim().length() < 1){
            mUserNameLy.setErrorEnabled(true);
            mUserNameLy.setError(getString(R.string.single_field_required));
            valid = false;
        }

        if(mUserCellphoneEt.getText().toString().trim().length() < 1){
            mUserCellphoneLy.setErrorEnabled(true);
            mUserCellphoneLy.setError(getString(R.string.single_field_required));
            valid = false;
        }

        return valid;
    }

    @Override
    public void finish() {
        // The result has to be set before finishing, otherwise it is not delivered
        setResult(RESULT_OK);
        super.finish();
        // Called after super.finish so the slide-back animation replaces the default exit
        // transition for this close.
        overridePendingTransition(R.anim.slide_back_in_right, R.anim.slide_back_out_right);

    }

}
