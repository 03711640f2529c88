/*
 * Shows the checkout form for a buyer without an account and turns its four text fields into
 * checkout request values. The base delivery fragment drives the setup: initComponent injects the
 * location interactor, createPresenter hands it to a NewUserPresenter, and onViewCreated starts
 * that presenter. When the checkout data is built, buildUserBundle checks the fields, records any
 * problems in the presenter's input-error list and writes the entered values into the shared
 * Bundle. A login button sends users who already have an account to the login screen, and the
 * dialog callback closes any dialog that uses this fragment as its click listener.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.new_user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.model.dto.builderDto.BuilderDeliveryDto;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.new_user.NewUserPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.new_user.NewUserView;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.utils.InputValidatorUtils;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;
import com.mivirel.android.domiciliosbogota.ui.view.exceptions.InputErrorDetails;
import com.mivirel.android.domiciliosbogota.ui.view.login.LoginActivity;

import java.util.Set;

public class NewUserFragment extends DeliveryFragment implements
        DialogInterface.OnClickListener, NewUserView {
  /**
   * Set only by initComponent through the dependency component, so it is null until injection has
   * run.
   */
  LocationInteractor locationInteractor;
  @BindView(R.id.user_first_name_txt_lyt) TextInputLayout mNewUserFirstNameLayout;
  @BindView(R.id.user_second_name_txt_lyt) TextInputLayout mNewUserLastNameLayout;
  @BindView(R.id.user_login_txt_lyt) TextInputLayout mNewUserMailLayout;
  @BindView(R.id.user_pass_txt_lyt) TextInputLayout mNewUserPassLayout;
  @BindView(R.id.login_btn) Button mLoginBtn;

  @Override public AbstractDeliveryPresenter createPresenter() {
    return createNewUserPresenter();
  }

  /**
   * Returns the presenter created in onViewCreated.
   */
  @Override public DeliveryPresenter getPresenter() {
    return presenter;
  }

  public NewUserPresenter createNewUserPresenter() {
    // Passes the injected interactor along with this fragment as the NewUserView, so the presenter
    // can call back into the form; if this ran before initComponent, the presenter would receive a
    // null interactor.
    return new NewUserPresenter(locationInteractor, this);
  }

  /**
   * Runs the component's inject for this fragment, which fills locationInteractor.
   */
  @Override protected void initComponent(@NonNull DiComponent daggerComponent) {
    daggerComponent.inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
    // attachToRoot is false because the fragment's container adds the returned view itself;
    // passing true would attach it twice.
    return inflater.inflate(R.layout.fragment_new_user_checkout, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // The base setup runs first, and only then is start() called on the presenter read through
    // getCurrentPresenter.
    super.onViewCreated(view, savedInstanceState);
    ((NewUserPresenter) getCurrentPresenter()).start();
  }

  @Override public Bundle buildUserBundle(Bundle data) {
    // Errors from an earlier attempt are cleared first, so the list holds only this pass's
    // problems. The caller's Set under REQUEST_PARAMS_BUILD then gets GUEST_USER, so the Bundle
    // must already hold a mutable Set under that key or the cast-and-add fails.
    InputValidatorUtils.clearErrors(((NewUserPresenter) getCurrentPresenter()).getInputErrors());

    ((Set) data.getSerializable(BuilderDeliveryDto.CheckoutValuesAdditional.REQUEST_PARAMS_BUILD.toString())).add(
        BuilderDeliveryDto.CheckoutParams.GUEST_USER);

    // Each empty field adds one 'required' error whose input view is the field's layout and whose
    // label view is that layout's parent.
    if (TextUtils.isEmpty(mNewUserFirstNameLayout.getEditText().getText())) {
      InputErrorDetails name = new InputErrorDetails(getString(R.string.single_field_required));
      name.setInputView(mNewUserFirstNameLayout);
      name.setLabelView((View)mNewUserFirstNameLayout.getParent());
      ((NewUserPresenter) getCurrentPresenter()).getInputErrors().add(name);
    }
    if (TextUtils.isEmpty(mNewUserLastNameLayout.getEditText().getText())) {
      InputErrorDetails name = new InputErrorDetails(getString(R.string.single_field_required));
      name.setInputView(mNewUserLastNameLayout);
      name.setLabelView((View)mNewUserLastNameLayout.getParent());
      ((NewUserPresenter) getCurrentPresenter()).getInputErrors().add(name);
    }
    // The email gets two checks in order: empty text gives the required message, and only
    // non-empty text is tested with isValidEmail, so this field never collects both errors.
    if (TextUtils.isEmpty(mNewUserMailLayout.getEditText().getText())) {
      InputErrorDetails login = new InputErrorDetails(getString(R.string.single_field_required));
      login.setInputView(mNewUserMailLayout);
      login.setLabelView((View)mNewUserMailLayout.getParent());
      ((NewUserPresenter) getCurrentPresenter()).getInputErrors().add(login);
    } else if (!StringUtils.isValidEmail(mNewUserMailLayout.getEditText().getText())) {
      InputErrorDetails login = new InputErrorDetails(getString(R.string.invalid_email));
      login.setInputView(mNewUserMailLayout);
      login.setLabelView((View)mNewUserMailLayout.getParent());
      ((NewUserPresenter) getCurrentPresenter()).getInputErrors().add(login);
    }
    if (TextUtils.isEmpty(mNewUserPassLayout.getEditText().getText())) {
      InputErrorDetails name = new InputErrorDetails(getString(R.string.single_field_required));
      name.setInputView(mNewUserPassLayout);
      name.setLabelView((View)mNewUserPassLayout.getParent());
      ((NewUserPresenter) getCurrentPresenter()).getInputErrors().add(name);
    }
    // Values are written even when errors were recorded; the checks only fill the error list, so
    // deciding whether to go on is left to whoever reads that list.
    data.putString(BuilderDeliveryDto.CheckoutValuesNewUser.NEW_USER_FIRST_NAME.toString(),
        mNewUserFirstNameLayout.getEditText().getText().toString());
    data.putString(BuilderDeliveryDto.CheckoutValuesNewUser.NEW_USER_LAST_NAME.toString(),
        mNewUserLastNameLayout.getEditText().getText().toString());
    data.putString(BuilderDeliveryDto.CheckoutValuesNewUser.NEW_USER_EMAIL.toString(),
        mNewUserMailLayout.getEditText().getText().toString());
    data.putString(BuilderDeliveryDto.CheckoutValuesNewUser.NEW_USER_PASS.toString(),
        mNewUserPassLayout.getEditText().getText().toString());
    // The receiver name joins first and last name with one space, e.g. 'Ana' and 'Ruiz' give 'Ana
    // Ruiz'; with both fields empty it is a single space.
    data.putString(BuilderDeliveryDto.CheckoutValuesLoggedUser.WHO_RECEIVE_NAME.toString(),
        mNewUserFirstNameLayout.getEditText().getText() + " " + mNewUserLastNameLayout.getEditText().getText());

    // The same Bundle that came in is returned, now also carrying the new-user keys.
    return data;
  }

  @OnClick(R.id.login_btn) public void onClickLoginButton() {
    Bundle additionalBundle = new Bundle();
    // A true OPEN_FROM_CHECKOUT extra goes to the login screen, and the transition override makes
    // it slide up from the bottom while this screen stays in place.
    additionalBundle.putBoolean("OPEN_FROM_CHECKOUT", true);
    LoginActivity.startWithExtras(getActivity(), additionalBundle);
    getActivity().overridePendingTransition(R.anim.slide_from_bottom_in_activity, R.anim.dummy_stay_anim);
  }

  @Override public void onClick(DialogInterface dialogInterface, int i) {
    // Positive closes the dialog with dismiss; negative uses cancel, which also fires any cancel
    // listener before closing. Any other button value falls through with no action.
    switch (i) {
      case DialogInterface.BUTTON_POSITIVE:
        dialogInterface.dismiss();
        break;

      case DialogInterface.BUTTON_NEGATIVE:
        dialogInterface.cancel();
        break;
    }
  }
}
