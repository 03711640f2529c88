/*
 * Drives the checkout screen. start() sets up terms, the address mode, payment options and cart
 * status, and a confirm fills the shared requestParams Bundle through the view before submitting.
 * Submission compares the address mode recorded at setup with what the view now shows. A change
 * goes through a coverage check before placeOrder, while an unchanged address is dispatched at
 * once. Coverage, order, location and credits results return through the implemented callbacks,
 * which update the view and either resend or stop. Account credits become a discount capped at the
 * cart subtotal.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.checkout;

import android.content.res.Resources;
import android.os.Bundle;

import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.constants.Permission;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.campaigns.BankCampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.timer.TimerInteractor;
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService;
import com.mivirel.android.domiciliosbogota.model.cart.CartStatus;
import com.mivirel.android.domiciliosbogota.model.dto.builderDto.BuilderDeliveryDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.CouponData;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.CoverageResponse;
import com.mivirel.android.domiciliosbogota.model.dto.credits.CurrentCreditsInfoDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.TermConditionsDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.TermsConditiosResponseDto;
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation;
import com.mivirel.android.domiciliosbogota.model.location.LocationResponse;
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries;
import com.mivirel.android.domiciliosbogota.model.user.User;
import com.mivirel.android.domiciliosbogota.ui.mvp.timer.TimerPresenter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryComponent;
import com.mivirel.android.domiciliosbogota.ui.view.dialogs.DeliveryInfoCoverageDialog;
import com.mivirel.android.domiciliosbogota.ui.view.exceptions.InputErrorDetails;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The presenter passes itself as the callback for cart status, coverage, order, address-location
 * and credits requests, and serves as the coverage dialog's listener, so every result lands on one
 * of the overrides below.
 */
public class CheckoutPresenter
    extends TimerPresenter<CheckoutView> implements CartInteractor.OnGetCartStatusCallback, CheckoutInteractor.CoverageCallback,
    CheckoutInteractor.OrderCallback,
    LocationInteractor.OnLocationBasedOnAddressCallback, SessionInteractor.CurrentCreditsCallback, DeliveryInfoCoverageDialog.CoverageDialogCallback {
  static final private String TAG = CheckoutPresenter.class.getSimpleName();
  LocationInteractor locationInteractor;
  SessionInteractor sessionInteractor;
  CheckoutInteractor checkoutInteractor;
  EstablishmentsInteractor establishmentsInteractor;
  AddressInteractor addressInteractor;
  /**
   * Order request fields shared across checkout. The view's fill methods and this presenter write
   * keys into it, and sendOrder hands a map of it to placeOrder. A Bundle put replaces an existing
   * key, so the last writer wins.
   */
  Bundle requestParams = new Bundle();
  /**
   * Holds the last value set by applyDiscount. removeDiscount subtracts this same value from the
   * cart.
   */
  Double discount = 0.0;
  /**
   * Stays -1 until setupAddress or onCoverageOk store a saved address id.
   */
  private long savedAddressId = -1;
  /**
   * Set when the view reports no delivery for a new address; this class only ever sets it to true.
   */
  private boolean addressRejected = false;
  private LinkedList<InputErrorDetails> inputErrors = new LinkedList<>();
  /**
   * Set by processDifferentAddress for a new address. While it is true, the next sendOrder or
   * resolved location runs a coverage check instead of placing the order.
   */
  private boolean waitingForGps = false;

  /**
   * Address mode recorded by setupAddress; it is compared with view.getAddressType(), the user's
   * current choice, to detect a switch.
   */
  private CheckoutView.ADDRESS_TYPE addressType;
  /**
   * Last response from onChangeEstablishment or onChangeMenu, read later by onShowNewMenu.
   */
  private CoverageResponse coverageResponse;
  private Resources resources;
  private final CartInteractor cartInteractor;
  private final CampaignInteractor campaignInteractor;
  private final BankCampaignInteractor bankCampaignInteractor;
  private CheckoutView view;

  private CommonSetUpInteractor commonSetUpInteractor;

  public CheckoutPresenter(CheckoutView view,
      LocationInteractor locationInteractor,
      SessionInteractor sessionInteractor,
      CheckoutInteractor checkoutInteractor,
      Resources resources,
      CartInteractor cartInteractor,
      CommonSetUpInteractor commonSetUpInteractor,
      EstablishmentsInteractor establishmentsInteractor,
      CampaignInteractor campaignInteractor,
      BankCampaignInteractor bankCampaignInteractor,
      AddressInteractor addressInteractor, TimerInteractor timerInteractor,
      ExternalContentService externalContentService) {
    super(timerInteractor, externalContentService);
    // The view is both attached to the base presenter and kept in this class's own field, because
    // methods here read either getView() or the field.
    attachView(view);
    this.view = view;
    this.locationInteractor = locationInteractor;
    this.sessionInteractor = sessionInteractor;
    this.cartInteractor = cartInteractor;
    this.checkoutInteractor = checkoutInteractor;
    this.campaignInteractor = campaignInteractor;
    this.bankCampaignInteractor = bankCampaignInteractor;
    this.resources = resources;
    // Seeds the REQUEST_PARAMS_BUILD entry with an empty HashSet before any fill step runs.
    requestParams.putSerializable(BuilderDeliveryDto.CheckoutValuesAdditional.REQUEST_PARAMS_BUILD.toString(), new HashSet<String>());
    this.commonSetUpInteractor = commonSetUpInteractor;
    this.establishmentsInteractor = establishmentsInteractor;
    this.addressInteractor = addressInteractor;
  }

  @Override
  public void start() {
    // Order matters. setupAddress assigns addressType, which isDifferentAddress switches on, and a
    // switch on a null enum throws NullPointerException.
    updateTermsState();
    setupAddress();
    setupPaymentMethods();
    loadCartStatus();
  }

  private void loadCartStatus() {
    requestCartStatus();
  }

  public void updateTermsState() {
    boolean sessionStarted = sessionInteractor.isSessionValid();
    if (sessionStarted) {
      TermConditionsDto localTerms = sessionInteractor.getLocalTerms();
      view.showCouponDialog();
      // Null local terms count as unchecked, so payment stays hidden.
      boolean paymentVisible = (localTerms != null) && localTerms.getOptionCheck();
      view.setPaymentVisible(paymentVisible);
    } else {
      view.showLoading();
    }
  }

  public void setupAddress() {
    boolean localAddress = locationInteractor.isNewAddress();
    if (localAddress) {
      view.showCity(locationInteractor.getCurrentCity());
      addressType = CheckoutView.ADDRESS_TYPE.NEW_ADDRESS;
      boolean sessionStarted = sessionInteractor.isSessionValid();
      // A null address list enables the cart just like a non-empty one. Only a valid session with
      // an empty list, or no session at all, disables it.
      if (sessionStarted && (addressInteractor.getAddresses() == null || !addressInteractor.getAddresses().isEmpty())) {
        view.setCartEnabled(true);
      } else {
        view.setCartEnabled(false);
      }
    } else {
      view.hideAddressList();
      addressType = CheckoutView.ADDRESS_TYPE.SAVED_ADDRESS;
      // Remembers the saved address checkout began with, for isSavedAddressDifferent to compare
      // against.
      savedAddressId = locationInteractor.getUserAddress().getId();
      view.setCartEnabled(true);
    }
  }

  public void setupPaymentMethods() {
    // With both payment kinds the selector is shown. Otherwise coupons are disabled and the one
    // available kind picks the view call. An establishment with neither gets only the coupon
    // change.
    if (establishmentsInteractor.getSelectedEstablishment().isHomePayment()
        && establishmentsInteractor.getSelectedEstablishment().hasOnlinePayment()) {
      view.showUserTypeSelector();
    } else {
      view.setCouponEnabled(false);
      if (establishmentsInteractor.getSelectedEstablishment().isHomePayment()) {
        view.hideLoading();
      } else if (establishmentsInteractor.getSelectedEstablishment().hasOnlinePayment()) {
        view.hideSavedAddresses();
      }
    }
  }

  @Override
  public void stop() {

  }

  @Override
  public List<Permission> getRequiredPermissions() {
    // Returns null rather than an empty list.
    return null;
  }

  @Override
  public void attachComponent(DeliveryComponent view) {
    // Only this class's field is replaced; calls made through getView() still read the base
    // presenter's reference.
    if (view instanceof CheckoutView) {
      this.view = (CheckoutView) view;
    }
  }

  public void showCurrentAddress() {
    view.showCity(locationInteractor.getCurrentCity());
  }

  public void onConfirmClicked() {
    // Fields are collected first so the Bundle is complete before submitOrder runs. Without an
    // applied coupon, the summary is shown and nothing is sent.
    collectOrderData();
    if (view.isCouponApplied()) {
      view.setSummaryVisible(false);
      submitOrder();
    } else {
      view.setSummaryVisible(true);
    }
  }

  public void submitOrder() {
    view.setPaymentEnabled(true);
    // For example, if checkout started on saved address 42 and the user now picks saved address
    // 57, isSavedAddressDifferent returns true and a coverage check runs before any order is
    // placed.
    if (isDifferentAddress()) {
      Log.debug(TAG, "differentAddress!");
      processDifferentAddress();
    } else {
      Log.debug(TAG, "sameAddress!");
      dispatchOrder();
    }
  }

  public void dispatchOrder() {
    // With the address unchanged, a new address goes to showNewUser and a saved one is sent at
    // once.
    switch (view.getAddressType()) {
      case NEW_ADDRESS:
        view.showNewUser();
        break;
      case SAVED_ADDRESS:
        sendOrder();
        break;
    }
  }

  public boolean isDifferentAddress() {
    boolean isDifferent = false;
    // Switches on the mode recorded by setupAddress; each helper then checks what the view shows
    // now. Moving between the two modes always counts as different.
    switch (addressType) {
      case NEW_ADDRESS:
        isDifferent = isNewAddressDifferent();
        break;
      case SAVED_ADDRESS:
        isDifferent = isSavedAddressDifferent();
    }
    return isDifferent;
  }

  private boolean isNewAddressDifferent() {
    boolean isDifferent = false;
    switch (view.getAddressType()) {
      case SAVED_ADDRESS:
        isDifferent = true;
        break;
      case NEW_ADDRESS:
        // The || short-circuits: once addressRejected is true, the view is not asked again, so
        // every later new-address confirm counts as different.
        isDifferent = addressRejected || !validateNewAddress();
        break;
    }
    return isDifferent;
  }

  private boolean isSavedAddressDifferent() {
    boolean isDifferent = false;
    switch (view.getAddressType()) {
      case SAVED_ADDRESS:
        isDifferent = savedAddressId != getView().getUserAddress().getId();
        break;
      case NEW_ADDRESS:
        isDifferent = true;
    }
    return isDifferent;
  }

  private boolean validateNewAddress() {
    boolean isValid = true;
    if (!view.isDeliveryAvailable()) {
      addressRejected = true;
      isValid = false;
    }
    return isValid;
  }

  public void processDifferentAddress() {
    switch (view.getAddressType()) {
      case NEW_ADDRESS:
        // The flag makes the following sendOrder or location result check coverage for the
        // delivery location instead of ordering.
        waitingForGps = true;
        view.showNewUser();
        break;
      case SAVED_ADDRESS:
        String gps = view.getUserAddress().getGps();
        // The establishment id is sent as a string, with the saved address's stored gps value as
        // the location. The outcome comes back through this presenter's callbacks.
        checkoutInteractor.checkCoverage("" + establishmentsInteractor.getSelectedEstablishment().getId(), gps, this);
        break;
    }
  }

  public void collectOrderData() {
    // Each step writes into requestParams in this order. The coupon and delivery-note steps run
    // after all the field fills.
    fillUserData();
    fillAddressData();
    fillDeliveryType();
    fillExtraInfo();
    showCouponData();
    saveInputErrors();
  }

  private void saveInputErrors() {
    // Stores the view's delivery note in establishmentsInteractor; inputErrors is not touched
    // here.
    establishmentsInteractor.setDeliveryNote(view.getDeliveryNote());
  }

  private void showCouponData() {
    view.applyCoupon(campaignInteractor.getCoupon(), requestParams);
  }

  public void prepareGpsAddress() {
    // Clearing the flag first makes the sendOrder below place the order directly. It uses CITY_ID
    // and a "lat,lng" GPS_ADDRESS taken from the current delivery location, with no coverage
    // check.
    waitingForGps = false;
    requestParams.putInt(BuilderDeliveryDto.CheckoutValuesAdditional.CITY_ID.toString(), locationInteractor.getCurrentCity().getId());
    requestParams.putSerializable(BuilderDeliveryDto.ValuesInfoAddress.GPS_ADDRESS.toString(), locationInteractor.getDeliveryLocation().getLat() + ","
        + locationInteractor.getDeliveryLocation().getLng());
    sendOrder();
  }

  public void sendOrder() {
    // The flag is cleared before checking coverage. When onCoverageOk or onChangeEstablishment
    // calls sendOrder again, it places the order instead of looping.
    if (waitingForGps) {
      waitingForGps = false;
      checkoutInteractor.checkCoverage("" + establishmentsInteractor.getSelectedEstablishment().getId(), locationInteractor.getDeliveryLocation().getLat() + "," +
          locationInteractor.getDeliveryLocation().getLng(), this);
    } else {
      // Shows the sending text, then places the order with a map built from requestParams by the
      // inherited bundleToMap.
      view.showAddressNote(resources.getString(com.mivirel.android.adomicilioya.R.string.dialog_checkout_sending));
      checkoutInteractor.placeOrder(bundleToMap(requestParams), this);
    }
  }

  private void fillUserData() {
    if (sessionInteractor.isSessionValid()) {
      // With a valid session the view restores into requestParams; without one, the view saves its
      // state into it.
      view.restoreState(requestParams);
    } else {
      view.saveState(requestParams);
    }
  }

  public void onLocationResolved(LocationResponse response) {
    // The result continues in onLocationResolved(DeliveryLocation) or onLocationError, because
    // this presenter is the callback.
    locationInteractor.loadLocationFromAddress(response, this);
  }

  private void fillAddressData() {
    switch (view.getAddressType()) {
      case NEW_ADDRESS:
        view.showPaymentOptions(requestParams);
        break;
      case SAVED_ADDRESS:
        view.showDeliveryOptions(requestParams);
        break;
    }

    // Written after the view's fill, so this city id replaces any CITY_ID the view put.
    requestParams.putInt(BuilderDeliveryDto.CheckoutValuesAdditional.CITY_ID.toString(), locationInteractor.getCurrentCity().getId());
  }

  private void fillDeliveryType() {
    // A null payment indicator makes this switch throw NullPointerException.
    switch (view.getPaymentIndicator()) {
      case HOME:
        view.showSummary(requestParams);
        break;
      case ONLINE:
        view.showCartBundle(requestParams);
        break;
    }
  }

  private void fillExtraInfo() {
    view.showUserData(requestParams);
    view.showPaymentBundle(requestParams);
  }

  @Override
  public void onOrderSuccess(LastDeliveries lastDelivery, boolean sendsWhatsapp) {
    // Submit is re-enabled only when sendsWhatsapp is true. Order data and the saved address are
    // cleared so a later checkout starts fresh.
    view.setPaymentEnabled(false);
    view.showLastDeliveries(lastDelivery, sendsWhatsapp);
    view.setSubmitEnabled(sendsWhatsapp);
    establishmentsInteractor.clearOrderData();
    locationInteractor.clearSavedAddress();
  }

  @Override
  public void onOrderError(Throwable t) {
    // Undoes submitOrder's setPaymentEnabled(true) and shows the summary again. The shown text is
    // the throwable's own message.
    view.setSummaryVisible(true);
    view.setPaymentEnabled(false);
    view.showMessage(t.getMessage());
  }

  @Override
  public void onCoverageOk() {
    // Only a saved address that passed the check counts as unchanged for a later
    // isSavedAddressDifferent; one refused or not checked is checked again at the next confirm.
    if (view.getAddressType() == CheckoutView.ADDRESS_TYPE.SAVED_ADDRESS) {
      savedAddressId = view.getUserAddress().getId();
    }
    // waitingForGps was cleared before this check was requested, so sendOrder now places the
    // order.
    sendOrder();
  }

  @Override
  public void onChangeEstablishment(CoverageResponse response) {
    // Kept for onShowNewMenu. Integer.parseInt throws NumberFormatException if the id string is
    // not a decimal integer. Unlike onCoverageOk, this leaves savedAddressId unchanged before
    // resending.
    coverageResponse = response;
    establishmentsInteractor.getSelectedEstablishment().setId(Integer.parseInt(response.getDataCoverageDto().getEstablishment().getId()));
    sendOrder();
  }

  @Override
  public void onChangeMenu(CoverageResponse response) {
    view.setPaymentEnabled(false);
    view.setSummaryVisible(true);
    // Stored for onShowNewMenu; no order is sent from here.
    coverageResponse = response;
    view.showCoverage(response);
  }

  @Override
  public void onNoCoverage(String title) {
    // onNoCoverage and onClosed reset the screen the same way and differ only in the view method
    // that shows the title.
    view.setPaymentEnabled(false);
    view.setSummaryVisible(true);
    view.showCouponError(title);
  }

  @Override
  public void onClosed(String title) {
    view.setPaymentEnabled(false);
    view.setSummaryVisible(true);
    view.showDeliveryError(title);
  }

  @Override
  public void onLocationResolved(DeliveryLocation location) {
    // Joins the two coordinates with a comma into one "lat,lng" string. A pending coverage check
    // then uses the same location; otherwise the picker is hidden.
    requestParams.putSerializable(BuilderDeliveryDto.ValuesInfoAddress.GPS_ADDRESS.toString(),
        location.getLat() + "," + location.getLng());
    view.showAddressList();
    if (waitingForGps) {
      waitingForGps = false;
      checkoutInteractor.checkCoverage("" + establishmentsInteractor.getSelectedEstablishment().getId(), location.getLat() + "," +
          location.getLng(), this);
    } else {
      view.hideLocationPicker();
    }
  }

  @Override
  public void onLocationError(DeliveryException exc) {
    view.showLocationPicker();
  }

  public Bundle getRequestParams() {
    return requestParams;
  }

  public LinkedList<InputErrorDetails> getInputErrors() {
    return inputErrors;
  }

  public void requestCartStatus() {
    cartInteractor.getCartStatus(this);
  }

  @Override
  public void onCartStatus(CartStatus status) {
    // A null view drops the status.
    if (view != null) {
      view.showCartStatus(status);
    }
  }

  public CouponData getCoupon() {
    return campaignInteractor.getCouponData();
  }

  public void updatePaymentIndicator(final CheckoutView.PAYMENT_INDICATOR state) {
    boolean enabled = false;
    switch (state) {
      case HOME:
        // HOME follows campaignInteractor.isSuccess and ONLINE follows isLoading; any other
        // indicator leaves delivery disabled.
        enabled = campaignInteractor.isSuccess();
        break;
      case ONLINE:
        enabled = campaignInteractor.isLoading();
        break;
    }
    view.setDeliveryEnabled(enabled);
  }

  public void loadCampaigns() {
    // Any bank discount is removed before subscribing; the observer returns without acting on
    // updates.
    bankCampaignInteractor.removeDiscount();
    campaignInteractor.observeCampaignUpdates(new Function1<CampaignInteractor.CampaignUpdate, Unit>() {
      @Override
      public Unit invoke(CampaignInteractor.CampaignUpdate campaignUpdate) {
        return null;
      }
    });
  }

  public String getCoverageLocation() {
    String text = "";
    // A saved address returns the view's coupon code and a new address returns the coverage
    // location's address; any other type returns the empty string.
    switch (view.getAddressType()) {
      case SAVED_ADDRESS:
        text = view.getCouponCode();
        break;
      case NEW_ADDRESS:
        text = view.getCoverageLocation().getAddress();
        break;
    }
    return text;
  }

  @Override
  public void onFirstOption() {
    // Only a saved address is stored in locationInteractor. Both types then clear the cart and
    // show no coverage.
    switch (view.getAddressType()) {
      case SAVED_ADDRESS:
        locationInteractor.saveUserAddress(view.getUserAddress());
        break;
    }
    cartInteractor.clearCart();
    view.showNoCoverage();
  }

  @Override
  public void onSecondOption() {
    cartInteractor.clearCart();
    view.showCheckoutDialog();
  }

  @Override
  public void onShowNewMenu() {
    // Needs an establishment inside a response stored by onChangeMenu or onChangeEstablishment;
    // otherwise nothing happens and the cart is kept.
    if (view != null
        && coverageResponse != null
        && coverageResponse.getDataCoverageDto() != null
        && coverageResponse.getDataCoverageDto().getEstablishment() != null) {
      cartInteractor.clearCart();
      view.showErrorMessageRes(Integer.parseInt(coverageResponse.getDataCoverageDto().getEstablishment().getId()));
    }
  }

  public void clearBankCampaigns() {
    bankCampaignInteractor.removeDiscount();
  }

  public void setPaymentEnabled(boolean enabled) {
    // Forwards to setUserEnabled, which is a different call from the view.setPaymentEnabled used
    // during submission.
    view.setUserEnabled(enabled);
  }

  public void requestSessionUpdate() {
    if (sessionInteractor.isSessionValid()) {
      // Without a valid session, no request is made and no credits callback fires.
      sessionInteractor.getCurrentCredits(this, false);
    }
  }

  public void applyDiscount(Double discount) {
    // The discount is capped at the subtotal. With a subtotal of 30000 and credit of 50000,
    // 30000-50000=-20000 is not positive, so -20000+50000 gives 30000. With credit of 10000 the
    // result is 20000, which is positive, so the discount stays 10000. Equal values give the
    // subtotal either way.
    Double costOrder = cartInteractor.getCart().getSubtotal();
    Double discountApplied = costOrder - discount;
    if (discountApplied <= 0) {
      discountApplied += discount;
      this.discount = discountApplied;
    } else {
      this.discount = discount;
    }

    // The capped value is shown formatted in the configured currency and also passed to
    // setDeliveryCost.
    getView().showSummaryError(StringUtils.formatCurrency(this.discount, commonSetUpInteractor.getCommonSetUpWrapper().getCurrency()));
    cartInteractor.setDeliveryCost(this.discount);
  }

  public void removeDiscount() {
    getView().showEmptyCart();
    // Uses 0.0 if applyDiscount never ran.
    cartInteractor.getCart().removeDiscount(discount);
  }

  @Override
  public void onCurrentCredits(CurrentCreditsInfoDto dto) {
    Double balance = dto.getData().getTotalBalance();
    // A balance of zero or less applies nothing and leaves the view as it is.
    if (balance > 0) {
      applyDiscount(balance);
    }
  }

  @Override
  public void onNoCredits() {
    getView().showEmptyCart();
  }

  @Override
  public void onCreditsError() {
    getView().showEmptyCart();
  }

  public User getUser() {
    return sessionInteractor.getUser();
  }

  public void requestTermsAcceptance() {
    // Loaded terms clear the view's cart and an error shows saved addresses; neither path changes
    // presenter state.
    sessionInteractor.requestTerms(new SessionInteractor.TermsAndCoditionsCallback() {
      @Override
      public void onTermsLoaded(TermsConditiosResponseDto dto) {
        view.clearCart();
      }

      @Override
      public void onTermsError(DeliveryException e) {
        view.showSavedAddresses();
      }
    });
  }
}
