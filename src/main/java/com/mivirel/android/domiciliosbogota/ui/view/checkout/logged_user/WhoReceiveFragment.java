/*
 * Lets a logged-in user say who will receive the delivery and packs that name into the checkout
 * bundle. After the view is created, the presenter built with the injected session interactor is
 * started, and showReceiverName writes into the bound text field. buildReceiverBundle clears the
 * presenter's earlier errors, adds a required-field error if the field is empty, and stores the
 * text either way.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.logged_user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.dto.builderDto.BuilderDeliveryDto;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.logged_user.WhoReceivePresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.logged_user.WhoReceiveView;
import com.mivirel.android.domiciliosbogota.ui.utils.InputValidatorUtils;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;
import com.mivirel.android.domiciliosbogota.ui.view.exceptions.InputErrorDetails;

public class WhoReceiveFragment extends DeliveryFragment implements WhoReceiveView {

    @BindView(R.id.user_name_txt_lyt)
    TextInputLayout userNameEdit;

    /**
     * Set by the members injector during initComponent; createPresenter hands it to the presenter,
     * so injection must come first.
     */
    SessionInteractor sessionInteractor;

    @Override
    protected void initComponent(@NonNull DiComponent parent) {
        parent.inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final @Nullable ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_who_receive_registered, container, false);
    }


    @Override
    public WhoReceivePresenter createPresenter() {
        return new WhoReceivePresenter(this, sessionInteractor);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        // The presenter starts only after the base class has handled the view, so the bound field
        // exists.
        super.onViewCreated(view, savedInstanceState);
        ((WhoReceivePresenter) getCurrentPresenter()).start();
    }

    @Override
    public void showReceiverName(String name) {
        // The text goes into the EditText inside the TextInputLayout, not into the layout itself.
        userNameEdit.getEditText().setText(name);
    }

    @Override
    public Bundle buildReceiverBundle(Bundle receiverData) {
        // Errors from an earlier call are cleared, so the list reflects only this check.
        InputValidatorUtils.clearErrors(((WhoReceivePresenter) getCurrentPresenter()).getInputErrors());
        // Only emptiness is tested; a single space counts as filled because TextUtils.isEmpty
        // looks only at length.
        if (TextUtils.isEmpty(userNameEdit.getEditText().getText())) {
            InputErrorDetails errorDetails = new InputErrorDetails(getString(R.string.single_field_required));
            // The error keeps both the input layout and its parent as the label view, so error
            // display can mark both.
            errorDetails.setInputView(userNameEdit);
            errorDetails.setLabelView((View) userNameEdit.getParent());
            ((WhoReceivePresenter) getCurrentPresenter()).getInputErrors().add(errorDetails);
        }
        // The name is stored even when empty, for example as "", so validity must be judged from
        // the presenter's error list, not from the bundle.
        receiverData.putString(BuilderDeliveryDto.CheckoutValuesLoggedUser.WHO_RECEIVE_NAME.toString(), userNameEdit.getEditText().getText().toString());
        return receiverData;
    }
}
