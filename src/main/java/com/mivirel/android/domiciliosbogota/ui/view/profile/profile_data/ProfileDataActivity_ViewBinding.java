/*
 * Connects a ProfileDataActivity's view fields to the views of an inflated layout and routes
 * save-button clicks to saveChangesClick. The superclass constructor runs first to bind the
 * inherited DeliveryActivity fields. Each field of this class is then looked up by id in source
 * and cast to its declared type. The quoted field name appears in the error raised if a view is
 * missing or has the wrong type.
 */
package com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class ProfileDataActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  /**
   * Kept after the constructor returns so the binding still refers to the activity it filled.
   */
  private ProfileDataActivity target;

  /**
   * Holds the exact view that received the click listener, separately from the target's button
   * field.
   */
  private View saveChangesBtnView;

  @UiThread
  public ProfileDataActivity_ViewBinding(final ProfileDataActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mUserEmailEt = Utils.findRequiredViewAsType(source, R.id.user_email_et, "field 'mUserEmailEt'", EditText.class);
    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'mUserNameEt'", EditText.class);
    target.mUserCellphoneLy = Utils.findRequiredViewAsType(source, R.id.user_cellphone_ly, "field 'mUserCellphoneLy'", TextInputLayout.class);
    target.mUserOldPassEt = Utils.findRequiredViewAsType(source, R.id.user_old_pass_et, "field 'mUserOldPassEt'", EditText.class);
    target.mUserCellphoneEt = Utils.findRequiredViewAsType(source, R.id.user_cellphone_et, "field 'mUserCellphoneEt'", EditText.class);
    target.mUserOldPassLy = Utils.findRequiredViewAsType(source, R.id.user_old_pass_ly, "field 'mUserOldPassLy'", TextInputLayout.class);
    target.mUserIdentificationLy = Utils.findRequiredViewAsType(source, R.id.user_identification_ly, "field 'mUserIdentificationLy'", TextInputLayout.class);
    target.mUserIdentificationEt = Utils.findRequiredViewAsType(source, R.id.user_identification_et, "field 'mUserIdentificationEt'", EditText.class);
    target.mContainerView = Utils.findRequiredView(source, R.id.container_view, "field 'mContainerView'");
    target.mLoadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'mLoadingProgress'");
    // Looked up once and used for both the field and the click handler, which is why the error
    // text names the field and the method together.
    view = Utils.findRequiredView(source, R.id.save_changes_btn, "field 'mSaveChangesBtn' and method 'saveChangesClick'");
    target.mSaveChangesBtn = Utils.castView(view, R.id.save_changes_btn, "field 'mSaveChangesBtn'", Button.class);
    saveChangesBtnView = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so a double
    // tap triggers one save attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.saveChangesClick();
      }
    });
    target.mUserCurrentPassLy = Utils.findRequiredViewAsType(source, R.id.user_current_pass_ly, "field 'mUserCurrentPassLy'", TextInputLayout.class);
    // Bound as a plain View; the activity uses it only as the anchor for its Snackbars.
    target.mContainerPass = Utils.findRequiredView(source, R.id.user_new_pass_container, "field 'mContainerPass'");
    target.mUserCurrentPassEt = Utils.findRequiredViewAsType(source, R.id.user_current_pass_et, "field 'mUserCurrentPassEt'", EditText.class);
    target.mUserNewPassEt = Utils.findRequiredViewAsType(source, R.id.user_new_pass_et, "field 'mUserNewPassEt'", EditText.class);
    target.mUserNameLy = Utils.findRequiredViewAsType(source, R.id.user_name_ly, "field 'mUserNameLy'", TextInputLayout.class);
  }
}
