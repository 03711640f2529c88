/*
 * Declares the Appsee tracking calls the app makes: user identity, location, shop and menu views,
 * cart and checkout steps, login, registration and coupon failures, GPS status, and service
 * errors. AppseeTrackingManager implements each of them.
 */
package com.mivirel.android.domiciliosbogota.tracking.appsee;

import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;

public interface AppseeTrackingService {
    void identifyUser();
    void updateLocation();
    void trackShopList(String superCategory);
    /**
     * The loadMethod passed here is also the origin that the implementation attaches to later
     * cart, checkout, coupon and transaction events.
     */
    void trackEstablishmentViewed(final Establishment establishment, final String loadMethod);
    void trackAddToCart(Product product, TrackingValues.AddCartClickedFrom addCartClickedFrom);
    void trackCartLoaded();
    void trackPurchase(String orderPaymentMethod);
    void trackCheckoutError(String checkoutErrorMessage);
    void trackLoginFailed(TrackingValues.LoginFrom loginFrom, String errorMessage);
    void trackRegisterFailed(TrackingValues.CreateAccountFrom createAccountFrom, String message);
    void trackApplyCouponFailure(String coupon, String couponRejectedMessage);
    void trackLogout();
    void trackCheckoutScreen();
    void trackSplashOpened();
    void trackGpsStatus();
    void logFailure(String serviceName, int status, String errorDetail);
}
