/*
 * Contract for reporting sign-up, login, browsing, cart, purchase and feedback milestones to
 * Adjust. Only establishment views, list and search results, the purchase user type and feedback
 * pass data in.
 */
package com.mivirel.android.domiciliosbogota.tracking.adjust;

import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.supercategories.SuperCategory;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.CheckoutView;

import java.util.List;

/**
 * Adjust events. Implementations read the session, location, establishment and order data
 * themselves, so most methods take no arguments.
 */
public interface AdjustTrackingService {
    void trackAppOpened();
    void trackAccountCreated();
    void trackEmailLogin();
    void trackFacebookLogin();
    void trackEmailRegister();
    void trackFacebookRegister();
    void trackRegisterStart();
    void trackEstablishment(Establishment establishment);
    void trackEstablishmentsShown(List<Establishment> establishments, SuperCategory category);
    void trackSearch(String query, List<Establishment> establishments, SuperCategory category);
    void trackAddToCart();
    void trackCheckoutClicked();
    /**
     * The caller passes the user type; trackNewUserPurchase is a separate call.
     */
    void trackPurchase(CheckoutView.USER_TYPE userType);
    void trackNewUserPurchase();
    void trackReorderFeedback();
    /**
     * Feedback values come from the caller, not from stored order data.
     */
    void trackFeedback(int vendorId, String vendorName, int orderId, int rating);
}
