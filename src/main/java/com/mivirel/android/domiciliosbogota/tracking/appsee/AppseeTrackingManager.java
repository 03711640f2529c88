/*
 * Sends screen, cart, checkout, login and error events to Appsee. Most of them go through
 * sendEvent, which adds a "userLoggedIn" flag before calling Appsee.addEvent. Cart, checkout,
 * purchase, coupon and register-failure events build their parameters on a new background thread.
 * Those threads read the selected establishment and checkout data when they run, not when the
 * method is called. trackEstablishmentViewed stores the menu origin in shopMenuOrigin, and later
 * cart, checkout, coupon and transaction events repeat that stored value.
 */
package com.mivirel.android.domiciliosbogota.tracking.appsee;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.appsee.Appsee;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.model.location.City;
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;

import java.util.HashMap;
import java.util.Map;

public class AppseeTrackingManager implements AppseeTrackingService {

    private final SessionInteractor sessionInteractor;
    private final LocationInteractor locationInteractor;
    private final EstablishmentsInteractor establishmentsInteractor;
    private final CheckoutInteractor checkoutInteractor;
    private final Context context;

    public AppseeTrackingManager(LocationInteractor locationInteractor, SessionInteractor sessionInteractor,
                                 EstablishmentsInteractor establishmentsInteractor, CheckoutInteractor checkoutInteractor,
                                 Context context) {
        this.sessionInteractor = sessionInteractor;
        this.locationInteractor = locationInteractor;
        this.establishmentsInteractor = establishmentsInteractor;
        this.checkoutInteractor = checkoutInteractor;
        this.context = context;
    }

    /**
     * Appsee event names. hasGpsKey is also passed as an event name, in trackGpsStatus.
     */
    private final String addCartClickedEvent = "add_cart.clicked";
    private final String cartLoadedEvent = "cart.loaded";
    private final String splashOpenedEvent = "splash.opened";
    private final String shopListLoadedEvent = "shop_list.loaded";
    private final String shopDetailsLoadedEvent = "shop_details.loaded";
    private final String transactionEvent = "transaction";
    private final String checkoutErrorEvent = "checkout.error";
    private final String loginFailedEvent = "login.failed";
    private final String registerFailedEvent = "register.failed";
    private final String couponFailedEvent = "order_coupon.failed";
    private final String logoutSubmittedEvent = "logout.submitted";
    private final String checkoutLoadedEvent = "checkout.loaded";
    private final String hasGpsKey = "hasGps";
    private final String serviceErrorEvent = "service.error";

    /**
     * Holds the last loadMethod given to trackEstablishmentViewed. Later cart, checkout, coupon and
     * transaction events report it, and it is "" until that first call.
     */
    private String shopMenuOrigin = "";

    @Override
    public void identifyUser() {
        // With no session user, Appsee is left without a user id.
        if (sessionInteractor.getUser() != null) {
            Appsee.setUserId(sessionInteractor.getUser().getId());
        }
    }

    private Map<String, Object> buildBaseParams() {
        Map<String, Object> params = new HashMap<>();
        // The login flag is read each time an event is sent, so it reflects the session state at
        // that moment.
        params.put("userLoggedIn", sessionInteractor.isSessionValid());
        return params;
    }

    @Override
    public void updateLocation() {
        DeliveryLocation deliveryLocation = locationInteractor.getDeliveryLocation();
        City location = locationInteractor.getCurrentCity();
        // The location is only sent when the latitude, longitude and current city are all present.
        // If any is missing, Appsee keeps whatever it had before.
        if (deliveryLocation != null && deliveryLocation.getLat() != null
                && deliveryLocation.getLng() != null && location != null) {
            // The two trailing arguments are passed as zero.
            Appsee.setLocation(deliveryLocation.getLat(), deliveryLocation.getLng(), 0, 0);
            // The description is written as "country, city", for example "Colombia, Bogotá".
            Appsee.setLocationDescription(location.getCountry().getName() + ", " + location.getName());
        }
    }

    @Override
    public void trackSplashOpened() {
        Appsee.addEvent(splashOpenedEvent);
    }

    @Override
    public void trackShopList(String loadMethod) {
        Map<String, Object> params = new HashMap<>();
        params.put("superCategory", loadMethod);
        sendEvent(shopListLoadedEvent, params);
    }

    @Override
    public void trackEstablishmentViewed(Establishment establishment, String loadMethod) {
        // Stored before building the event, so this event and every later event that reads
        // shopMenuOrigin carry the new load method.
        shopMenuOrigin = loadMethod;
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", establishment.getId());
        params.put("shopName", establishment.getName());
        params.put("shopMenuOrigin", shopMenuOrigin);
        sendEvent(shopDetailsLoadedEvent, params);
    }

    @Override
    public void trackAddToCart(final Product product, final TrackingValues.AddCartClickedFrom addCartClickedFrom) {
        // Runs on a new thread, so the caller returns at once. The establishment is read when the
        // thread runs. It is dereferenced without a null check, so a missing selection throws on
        // that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Establishment establishment = establishmentsInteractor.getSelectedEstablishment();

                Map<String, Object> params = new HashMap<>();
                params.put("productId", product.getId());
                params.put("shopId", establishment.getId());
                params.put("shopName", establishment.getName());
                params.put("loadMethod", addCartClickedFrom.toString());
                params.put("shopMenuOrigin", shopMenuOrigin);
                sendEvent(addCartClickedEvent, params);
            }
        }).start();
    }

    @Override
    public void trackCartLoaded() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Establishment establishment = establishmentsInteractor.getSelectedEstablishment();

                Map<String, Object> params = new HashMap<>();
                params.put("shopId", establishment.getId());
                params.put("shopName", establishment.getName());
                params.put("shopMenuOrigin", shopMenuOrigin);
                sendEvent(cartLoadedEvent, params);
            }
        }).start();
    }

    @Override
    public void trackPurchase(final String orderPaymentMethod) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Establishment establishment = establishmentsInteractor.getSelectedEstablishment();

                // The order counts as an acquisition when the delivery carries data for creating a
                // new user. Otherwise it is reported as a reorder.
                boolean newUser = checkoutInteractor.getDeliveryDto().getCreateInfoUserDto() != null;

                Map<String, Object> params = new HashMap<>();
                params.put("shopId", establishment.getId());
                params.put("shopName", establishment.getName());
                params.put("orderPaymentMethod", orderPaymentMethod);
                params.put("transactionType", newUser ? "acquisition" : "reorder");
                params.put("shopMenuOrigin", shopMenuOrigin);
                sendEvent(transactionEvent, params);
            }
        }).start();
    }

    @Override
    public void trackCheckoutError(final String checkoutErrorMessage) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Establishment establishment = establishmentsInteractor.getSelectedEstablishment();

                Map<String, Object> params = new HashMap<>();
                params.put("checkoutErrorMessage", checkoutErrorMessage);
                params.put("shopId", establishment.getId());
                params.put("shopName", establishment.getName());
                params.put("shopMenuOrigin", shopMenuOrigin);
                sendEvent(checkoutErrorEvent, params);
            }
        }).start();
    }

    @Override
    public void trackLoginFailed(TrackingValues.LoginFrom loginFrom, String errorMessage) {
        Map<String, Object> params = new HashMap<>();
        // A null loginFrom is reported as the EMAIL value.
        String loginFromString = loginFrom != null ? loginFrom.getValueString() : TrackingValues.LoginFrom.EMAIL.getValueString();
        params.put("loginFrom", loginFromString);
        params.put("errorMessage", errorMessage);
        sendEvent(loginFailedEvent, params);
    }

    @Override
    public void trackRegisterFailed(final TrackingValues.CreateAccountFrom createAccountFrom, String errorMessage) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                // Only the account-creation source is sent, as its toString() form.
                params.put("loadMethod", createAccountFrom.toString());
                sendEvent(registerFailedEvent, params);
            }
        }).start();
    }

    @Override
    public void trackApplyCouponFailure(final String coupon, final String couponRejectedMessage) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("coupon", coupon);
                params.put("couponRejectedMessage", couponRejectedMessage);
                params.put("shopMenuOrigin", shopMenuOrigin);
                sendEvent(couponFailedEvent, params);
            }
        }).start();
    }

    @Override
    public void trackLogout() {
        // Sent without parameters and without the base login flag, like trackSplashOpened.
        Appsee.addEvent(logoutSubmittedEvent);
    }

    @Override
    public void trackCheckoutScreen() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Establishment establishment = establishmentsInteractor.getSelectedEstablishment();

                Map<String, Object> params = new HashMap<>();
                params.put("shopId", establishment.getId());
                params.put("shopName", establishment.getName());
                params.put("shopMenuOrigin", shopMenuOrigin);
                sendEvent(checkoutLoadedEvent, params);
            }
        }).start();
    }

    @Override
    public void trackGpsStatus() {
        // Reports two facts as the strings "true" or "false": whether the GPS provider is enabled,
        // and whether coarse location permission is granted.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        int it = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);

        Map<String, Object> params = new HashMap<>();
        params.put("gps", String.valueOf(gpsProvider));
        params.put("permissions", String.valueOf(it == PackageManager.PERMISSION_GRANTED));
        sendEvent(hasGpsKey, params);
    }

    @Override
    public void logFailure(String serviceName, int status, String errorDetail) {
        Map<String, Object> params = new HashMap<>();
        params.put("serviceName", serviceName);
        // The status is appended in brackets, so detail "timeout" with status 504 becomes "timeout
        // [504]".
        params.put("serviceErrorDetail", errorDetail + " [" + status + ']');
        sendEvent(serviceErrorEvent, params);
    }

    private void sendEvent(String key, Map<String, Object> params) {
        // The base parameters are merged last, so a "userLoggedIn" key in params would be
        // overwritten by the session value.
        params.putAll(buildBaseParams());
        Appsee.addEvent(key, params);
    }

}
