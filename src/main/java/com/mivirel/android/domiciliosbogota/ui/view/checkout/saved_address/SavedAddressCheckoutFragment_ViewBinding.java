/*
 * Finds the fragment's progress bar, spinner, phone input and new-address button in the inflated
 * layout, assigns them to its fields and routes button clicks to onClickNewAddressButton. unbind
 * reverses this by nulling the fields and detaching the click listener. It may run only once,
 * because it clears target and throws when target is already null.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.saved_address;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class SavedAddressCheckoutFragment_ViewBinding implements Unbinder {
  private SavedAddressCheckoutFragment target;

  private View newAddressButtonView;

  @UiThread
  public SavedAddressCheckoutFragment_ViewBinding(final SavedAddressCheckoutFragment target,
      View source) {
    this.target = target;

    View view;
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_saved_address, "field 'mLoading'", ProgressBar.class);
    target.mAddressSelectedSpinner = Utils.findRequiredViewAsType(source, R.id.address_list_sp, "field 'mAddressSelectedSpinner'", Spinner.class);
    target.mTelephoneInput = Utils.findRequiredViewAsType(source, R.id.telephone_saved_address_txt_lyt, "field 'mTelephoneInput'", TextInputLayout.class);
    // The button is found as a plain View so the same reference can take the click listener and be
    // kept for unbind; the message names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.checkout_new_address_btn, "field 'mNewAddressButton' and method 'onClickNewAddressButton'");
    target.mNewAddressButton = Utils.castView(view, R.id.checkout_new_address_btn, "field 'mNewAddressButton'", Button.class);
    // Kept so unbind can detach the listener after the fragment's own field has been cleared.
    newAddressButtonView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls onClickNewAddressButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNewAddressButton();
      }
    });
  }

  @Override
  public void unbind() {
    SavedAddressCheckoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoading = null;
    target.mAddressSelectedSpinner = null;
    target.mTelephoneInput = null;
    target.mNewAddressButton = null;

    // Detaching the listener keeps late clicks from calling into the fragment after its views are
    // cleared.
    newAddressButtonView.setOnClickListener(null);
    newAddressButtonView = null;
  }
}
