/*
 * Declares the checkout screen that a presenter drives. It extends the timer view and adds calls
 * for the cart, coverage, coupon, address, user, delivery, payment and summary sections, mostly as
 * show, hide or set-enabled pairs for each section. Section data travels in Android Bundles, and
 * saveState and restoreState carry the view's state through the Bundle the platform passes on
 * recreation. A few getters (locations, coupon code, address type, delivery note, payment
 * indicator) let the presenter read the buyer's current input back out of the view.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.checkout;

import android.os.Bundle;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.address.UserAddress;
import com.mivirel.android.domiciliosbogota.model.cart.CartStatus;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.Coupon;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.CoverageResponse;
import com.mivirel.android.domiciliosbogota.model.location.City;
import com.mivirel.android.domiciliosbogota.model.location.LocationResponse;
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries;
import com.mivirel.android.domiciliosbogota.ui.mvp.timer.TimerView;

public interface CheckoutView extends TimerView {

    /**
     * Two buyer kinds the checkout tells apart; the constants carry no data.
     */
    enum USER_TYPE {NEW_USER, LOGGED_USER}

    /**
     * Payment choice returned by getPaymentIndicator; each constant stores an Android string
     * resource id for its label, so turning it into text needs app Resources.
     */
    enum PAYMENT_INDICATOR {
        HOME(R.string.pay_home),
        ONLINE(R.string.pay_online);

        /**
         * An R.string resource id, not the label text itself.
         */
        int name;

        PAYMENT_INDICATOR(int name) {
            this.name = name;
        }

        public int getName() {
            return name;
        }
    }

    /**
     * Value returned by getAddressType; two constants with no payload.
     */
    enum ADDRESS_TYPE {NEW_ADDRESS, SAVED_ADDRESS}

    void showCartBundle(Bundle bundle);

    void restoreState(Bundle bundle);

    void showDeliveryOptions(Bundle bundle);

    void showPaymentOptions(Bundle bundle);

    void showPaymentBundle(Bundle bundle);

    void applyCoupon(Coupon coupon, Bundle bundle);

    void showUserData(Bundle bundle);

    /**
     * Whatever is written into outState here is what restoreState must read back from the Bundle
     * it later receives, so keys must match on both sides.
     */
    void saveState(Bundle outState);

    /**
     * Takes an int message id, unlike showMessage and the other error calls, which take text.
     */
    void showErrorMessageRes(int unknownDeliveryError);

    void showCartStatus(CartStatus cartStatus);

    void setCartEnabled(boolean enabled);

    void showLastDeliveries(LastDeliveries response, boolean b);

    void showEmptyCart();

    void clearCart();

    void showLocationPicker();

    void hideLocationPicker();

    void showCoverage(CoverageResponse response);

    void showNoCoverage();

    LocationResponse getLocationResponse();

    void showCheckoutDialog();

    LocationResponse getCoverageLocation();

    void showCity(City city);

    void showCouponDialog();

    String getCouponCode();

    boolean isCouponApplied();

    void setCouponEnabled(boolean isEnabled);

    void showCouponError(String message);

    void showAddressList();

    void hideAddressList();

    void showNewUser();

    void showSavedAddresses();

    void hideSavedAddresses();

    void showAddressNote(String s);

    UserAddress getUserAddress();

    void setUserEnabled(boolean isEnabled);

    ADDRESS_TYPE getAddressType();

    void setDeliveryEnabled(boolean enabled);

    void showDeliveryError(String message);

    String getDeliveryNote();

    boolean isDeliveryAvailable();

    void setPaymentEnabled(boolean enabled);

    void setPaymentVisible(boolean isPaymentVisible);

    PAYMENT_INDICATOR getPaymentIndicator();

    void setSubmitEnabled(boolean enabled);

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void setSummaryVisible(boolean enabled);

    void showSummaryError(String message);

    void showSummary(Bundle bundle);

    void showUserTypeSelector();
}
