/*
 * Binds the checkout layout's views to fields of a CheckoutActivity and wires four of them to its
 * click handlers. The constructor first lets DeliveryActivity_ViewBinding bind the shared views,
 * then looks up each id in the source view, casting wherever the field needs a concrete widget
 * type. Every lookup is required, so a missing id or a view of the wrong class throws during
 * construction and leaves the activity only partly bound. Taps on the online tab, home tab,
 * confirm button and saved-address button reach the matching target methods through debouncing
 * listeners.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

/**
 * Extends the delivery binding so that one constructor call binds both the shared views and the
 * checkout-specific ones.
 */
public class CheckoutActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  /**
   * Keeps a reference to the bound activity; the click listeners below capture the constructor
   * parameter, which shadows this field.
   */
  private CheckoutActivity target;

  /**
   * These four fields keep the views that received click listeners, one per handler.
   */
  private View viewOnlineTab;

  private View viewConfirmDelivery;

  private View viewSavedAddress;

  private View viewHomeTab;

  /**
   * Must run on the main thread, as the annotation declares, because it reads views and attaches
   * listeners.
   */
  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity target, View source) {
    // The parent binding runs first, so the base fields are already set if a later checkout lookup
    // throws.
    super(target, source);

    this.target = target;

    View view;
    // The quoted description is used only in the exception message when the id is missing from
    // source.
    target.tabsPaymentMethodContainer = Utils.findRequiredView(source, R.id.include_layout_tabs_payment, "field 'tabsPaymentMethodContainer'");
    target.newAddressContainer = Utils.findRequiredView(source, R.id.new_address_container, "field 'newAddressContainer'");
    // A single lookup serves both the field and the handler, which is why the description names
    // both; the field is a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.pay_online_tab, "field 'onlineTab' and method 'onClickOnlineTab'");
    target.onlineTab = view;
    viewOnlineTab = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // it after the current one, so a burst of rapid taps calls onClickOnlineTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnlineTab();
      }
    });
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.delivery_total_tv, "field 'mTotalTv'", TextView.class);
    target.mActivityScroll = Utils.findRequiredViewAsType(source, R.id.checkout_scroll, "field 'mActivityScroll'", NestedScrollView.class);
    target.payOnlineLogoContainer = Utils.findRequiredView(source, R.id.payment_online_provider_logo_container, "field 'payOnlineLogoContainer'");
    target.mTermsAndConditionsCheck = Utils.findRequiredViewAsType(source, R.id.check_box_terms, "field 'mTermsAndConditionsCheck'", CheckBox.class);
    target.mBillEnterpiseContainer = Utils.findRequiredView(source, R.id.fields_enterprise_container, "field 'mBillEnterpiseContainer'");
    target.mCommentsLayout = Utils.findRequiredViewAsType(source, R.id.comments_checkout_txt_lyt, "field 'mCommentsLayout'", TextInputLayout.class);
    target.commentsEt = Utils.findRequiredViewAsType(source, R.id.comments_checkout_et, "field 'commentsEt'", EditText.class);
    target.couponContainer = Utils.findRequiredViewAsType(source, R.id.coupon_container, "field 'couponContainer'", ViewGroup.class);
    target.mAddressSaveNameSpinner = Utils.findRequiredViewAsType(source, R.id.address_name_save_sp, "field 'mAddressSaveNameSpinner'", Spinner.class);
    target.creditCardContainer = Utils.findRequiredView(source, R.id.credit_card_container, "field 'creditCardContainer'");
    target.mAddressCustomName = Utils.findRequiredViewAsType(source, R.id.custom_address_name_txt_lyt, "field 'mAddressCustomName'", TextInputLayout.class);
    target.loggedUserContainer = Utils.findRequiredView(source, R.id.logged_user_container, "field 'loggedUserContainer'");
    target.tabInidicatorPayHome = Utils.findRequiredView(source, R.id.layout_title_payment_home_container, "field 'tabInidicatorPayHome'");
    target.newUserContainer = Utils.findRequiredView(source, R.id.new_user_container, "field 'newUserContainer'");
    target.tabInidicatorPayOnline = Utils.findRequiredView(source, R.id.layout_title_payment_online_container, "field 'tabInidicatorPayOnline'");
    target.mDeliveryCostTv = Utils.findRequiredViewAsType(source, R.id.delivery_cost_tv, "field 'mDeliveryCostTv'", TextView.class);
    target.whoReceiveContainer = Utils.findRequiredView(source, R.id.who_receive_container, "field 'whoReceiveContainer'");
    // castView checks that the found view is a Button and throws if not. The listener is attached
    // to the uncast reference, which is the same object.
    view = Utils.findRequiredView(source, R.id.confirm_delivery_btn, "field 'mConfirmDeliveryBtn' and method 'onClickConfirmDelivery'");
    target.mConfirmDeliveryBtn = Utils.castView(view, R.id.confirm_delivery_btn, "field 'mConfirmDeliveryBtn'", Button.class);
    viewConfirmDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirmDelivery();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkout_saved_address_btn, "field 'mMyAddressButton' and method 'onClickMySavedAddressBtn'");
    target.mMyAddressButton = Utils.castView(view, R.id.checkout_saved_address_btn, "field 'mMyAddressButton'", Button.class);
    viewSavedAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMySavedAddressBtn();
      }
    });
    target.savedAddressContainer = Utils.findRequiredView(source, R.id.saved_address_container, "field 'savedAddressContainer'");
    target.mCreditDiscountTv = Utils.findRequiredViewAsType(source, R.id.credit_discount_tv, "field 'mCreditDiscountTv'", TextView.class);
    target.termsAndConditionsTv = Utils.findRequiredViewAsType(source, R.id.text_terms_accept, "field 'termsAndConditionsTv'", TextView.class);
    target.homeContainer = Utils.findRequiredView(source, R.id.home_payment_container, "field 'homeContainer'");
    target.mDiscountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'mDiscountTv'", TextView.class);
    target.mSubtotalTv = Utils.findRequiredViewAsType(source, R.id.subtotal_tv, "field 'mSubtotalTv'", TextView.class);
    // Like the online tab, and unlike the two buttons, the home tab is kept as a plain View with
    // no cast.
    view = Utils.findRequiredView(source, R.id.pay_home_tab, "field 'homeTab' and method 'onClickHomeTab'");
    target.homeTab = view;
    viewHomeTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHomeTab();
      }
    });
  }
}
