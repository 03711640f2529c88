/*
 * Lets the user pick a saved address from a spinner and edit a phone number during checkout, then
 * writes both into the checkout bundle. The presenter gets the three injected interactors and is
 * started from onViewCreated. It then drives the view through setAddressEnabled, showAddressList,
 * showAddress and showMobileNumber. The new-address button and clearAddresses both hand control
 * back to the checkout activity's presenter through showCurrentAddress. Each spinner selection is
 * reported to the activity's tracking services.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.saved_address;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.address.UserAddress;
import com.mivirel.android.domiciliosbogota.model.dto.builderDto.BuilderDeliveryDto;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.CheckoutPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.saved_address.SavedAddressCheckoutPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.saved_address.SavedAddressView;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.AddressSpinnerAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.CheckoutActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;

import java.util.List;

public class SavedAddressCheckoutFragment extends DeliveryFragment implements AdapterView.OnItemSelectedListener, SavedAddressView {

    /**
     * Set in initComponent by the injector; createPresenter passes all three on, so they are null
     * until injection has run.
     */
    LocationInteractor locationInteractor;
    AddressInteractor addressInteractor;
    SessionInteractor sessionInteractor;

    @BindView(R.id.loading_saved_address)
    ProgressBar mLoading;
    @BindView(R.id.address_list_sp)
    Spinner mAddressSelectedSpinner;
    @BindView(R.id.telephone_saved_address_txt_lyt)
    TextInputLayout mTelephoneInput;
    @BindView(R.id.checkout_new_address_btn)
    Button mNewAddressButton;

    /**
     * Builds a new presenter on every call, while getPresenter returns the stored field.
     */
    public AbstractDeliveryPresenter getAbstractPresenter() {
        return createPresenter();
    }

    @Override
    public DeliveryPresenter getPresenter() {
        return presenter;
    }

    public SavedAddressCheckoutPresenter createPresenter() {
        return new SavedAddressCheckoutPresenter(this, locationInteractor, addressInteractor, sessionInteractor);
    }

    @Override
    protected void initComponent(@NonNull DiComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_saved_address_checkout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SavedAddressCheckoutPresenter) getCurrentPresenter()).start();
        mAddressSelectedSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void showAddressList(List addressList) {
        // After filling the spinner, shows it and the new-address button, undoing what
        // setAddressEnabled(true) hid.
        ViewUtils.bindAddressSpinner(getContext(), mAddressSelectedSpinner, addressList);
        mNewAddressButton.setVisibility(View.VISIBLE);
        mAddressSelectedSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public UserAddress getSelectedAddress() {
        // Null when the spinner has no selection; the cast requires the adapter's items to be
        // UserAddress.
        return (UserAddress)mAddressSelectedSpinner.getSelectedItem();
    }

    @Override
    public String getSelectedAddressId() {
        // Returns the selected address's getAddress() value; with no selection
        // getSelectedAddress() is null and this throws.
        return getSelectedAddress().getAddress();
    }

    @Override
    public void showAddress(UserAddress address) {
        final AddressSpinnerAdapter adapter = (AddressSpinnerAdapter)mAddressSelectedSpinner.getAdapter();
        // Skips when no adapter is set yet; any adapter that is set must be an
        // AddressSpinnerAdapter for the cast.
        if (adapter != null) {
            final int index = adapter.indexOfAddress(address);
            mAddressSelectedSpinner.setSelection(index);
        }
    }

    @Override
    public void showMobileNumber(String mobileNumber) {
        // TextInputLayout.getEditText() returns null when the layout wraps no EditText, so this
        // line relies on one being present.
        mTelephoneInput.getEditText().setText(mobileNumber);
    }

    @Override
    public Bundle buildAddressBundle(Bundle initialBundle) {
        // The address id is the adapter's item id for the selected row, written as text, so an
        // item id of 42 becomes "42".
        initialBundle.putString(BuilderDeliveryDto.ValuesInfoAddress.ADDRESS_ID.toString(), (mAddressSelectedSpinner.getSelectedItemId()) + "");

        // Throws when nothing is selected, since getSelectedAddress() is then null.
        final String currentTelephone = getSelectedAddress().getTelephone();
        final String newTelephone = mTelephoneInput.getEditText().getText().toString();
        String value = "";

        // TELEPHONE always gets a string, namely the saved address's phone or "" when it has none.
        // For example, a null saved phone and a typed "555" give TELEPHONE "" and
        // TELEPHONE_PROFILE "555".
        if (currentTelephone != null) {
            initialBundle.putString(BuilderDeliveryDto.ValuesInfoAddress.TELEPHONE.toString(), currentTelephone);
        } else {
            initialBundle.putString(BuilderDeliveryDto.ValuesInfoAddress.TELEPHONE.toString(), value);
        }
        // TELEPHONE_PROFILE carries what the user typed, or "" when the field is empty.
        if (newTelephone != null && !newTelephone.isEmpty()) {
            initialBundle.putString(BuilderDeliveryDto.ValuesInfoAddress.TELEPHONE_PROFILE.toString(), newTelephone);
        } else {
            initialBundle.putString(BuilderDeliveryDto.ValuesInfoAddress.TELEPHONE_PROFILE.toString(), "");
        }
        return initialBundle;
    }

    @Override
    public void setAddressEnabled(boolean value) {
        // True means loading, so the spinner and button are hidden behind the progress bar; false
        // only hides the progress bar and leaves the other two for showAddressList to reveal.
        if (value) {
            mLoading.setVisibility(View.VISIBLE);
            mNewAddressButton.setVisibility(View.GONE);
            mAddressSelectedSpinner.setVisibility(View.GONE);
        } else {
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAddresses() {
        // Do nothing
    }

    /**
     * Sends the checkout presenter back to its current-address step and shows the
     * error_address_list text in a long snackbar anchored to the spinner.
     */
    @Override
    public void clearAddresses() {
        ((CheckoutPresenter)((CheckoutActivity)getActivity()).getPresenter()).showCurrentAddress();
        Snackbar.make(mAddressSelectedSpinner, getString(R.string.error_address_list), Snackbar.LENGTH_LONG).show();
    }

    /**
     * Same hand-off to the checkout presenter as clearAddresses, without the snackbar.
     */
    @OnClick(R.id.checkout_new_address_btn)
    void onClickNewAddressButton() {
        ((CheckoutPresenter)((CheckoutActivity)getActivity()).getPresenter()).showCurrentAddress();
    }

    /**
     * Each selection is reported to both tracking services of the hosting DeliveryActivity as the
     * SAVED location method; position and id are not used.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Log the location selected
        ((DeliveryActivity)getActivity()).getGtmTrackingService()
            .trackLocation((DeliveryActivity)getActivity(), TrackingValues.LocationMethod.SAVED, true);
        ((DeliveryActivity)getActivity()).getAppseeTrackingService().updateLocation();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }

}
