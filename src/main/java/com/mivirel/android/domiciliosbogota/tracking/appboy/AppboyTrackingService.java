package com.mivirel.android.domiciliosbogota.tracking.appboy;

import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;

/**
 * Appboy events and user attributes. Implementations read the session, location, establishment,
 * cart and order data themselves, so most methods take no arguments.
 */
public interface AppboyTrackingService {
    void trackLogin();
    void trackFacebookLoginStarted();
    void trackFacebookLogin();
    void trackRegistrationStarted();
    void trackEmailRegister();
    void trackFacebookRegister();
    void trackRegisterSuccess();
    void endSession();
    void trackHomeScreen();
    void trackEstablishment(Establishment establishment);
    void trackFavorite(boolean isFavorite, String restaurantName);
    void trackAddToCart(Product product);
    void trackCartViewed();
    void trackCartRemoved();
    void trackApplyCoupon();
    void trackApplyCouponFailure();
    void trackOrder();
    void trackFeedbackOpened();
    void trackPromoListViewed();
    void trackReOrder();
}
