/*
 * Sends the app's user, order, cart, search and coupon activity to Appboy, reading each value at
 * call time from the session, location, establishment, checkout, cart and campaign interactors.
 * Every method fetches the Appboy instance for the stored context and then logs custom events,
 * logs a purchase, or sets attributes on the current Appboy user. trackLogin must run before the
 * other calls, because it switches the current Appboy user to the session user. Those other calls
 * then write to whichever user is current. The "app_last_abandoned_cart_product_name" attribute is
 * set by trackCartViewed and cleared by trackOrder and trackCartRemoved.
 */
package com.mivirel.android.domiciliosbogota.tracking.appboy;

import android.content.Context;

import com.appboy.Appboy;
import com.appboy.AppboyUser;
import com.appboy.models.outgoing.AppboyProperties;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.model.location.City;
import com.mivirel.android.domiciliosbogota.model.user.User;

import java.math.BigDecimal;

public class AppboyTrackingManager implements AppboyTrackingService {

    private final SessionInteractor sessionInteractor;
    private final LocationInteractor locationInteractor;
    private final EstablishmentsInteractor establishmentsInteractor;
    private final CheckoutInteractor checkoutInteractor;
    private final PostCheckoutInteractor postCheckoutInteractor;
    private final CommonSetUpInteractor commonSetUpInteractor;
    private final CartInteractor cartInteractor;
    private final CampaignInteractor campaignInteractor;
    private final Context context;

    public AppboyTrackingManager(SessionInteractor sessionInteractor, LocationInteractor locationInteractor,
                                 EstablishmentsInteractor establishmentsInteractor, CheckoutInteractor checkoutInteractor,
                                 PostCheckoutInteractor postCheckoutInteractor, CommonSetUpInteractor commonSetUpInteractor,
                                 CartInteractor cartInteractor, CampaignInteractor campaignInteractor, Context context) {
        this.sessionInteractor = sessionInteractor;
        this.locationInteractor = locationInteractor;
        this.establishmentsInteractor = establishmentsInteractor;
        this.checkoutInteractor = checkoutInteractor;
        this.postCheckoutInteractor = postCheckoutInteractor;
        this.commonSetUpInteractor = commonSetUpInteractor;
        this.cartInteractor = cartInteractor;
        this.campaignInteractor = campaignInteractor;
        this.context = context;
    }

    /**
     * Looks the Appboy instance up again on every call instead of keeping it in a field, so each
     * tracking call uses the instance tied to the stored context.
     */
    private Appboy getAppboy() {
        return Appboy.getInstance(context);
    }

    @Override
    public void trackRegisterSuccess() {
        // Switches the Appboy user first, so the data flush, the registration event and the push
        // token registration that follow belong to the newly registered user.
        trackLogin();
        getAppboy().requestImmediateDataFlush();
        getAppboy().logCustomEvent("app_finish_registration");
        getAppboy().registerAppboyPushMessages(sessionInteractor.getFirebaseToken());
    }

    @Override
    public void trackLogin() {
        // Reads the session user without a null check, so this must only be called once a user is
        // stored in the session.
        User user = sessionInteractor.getUser();
        AppboyUser appboyUser = Appboy.getInstance(context).changeUser(user.getId());
        appboyUser.setFirstName(user.getName());
        appboyUser.setEmail(user.getEmail());
        // A missing mobile number is sent as "" so setPhoneNumber never receives null.
        appboyUser.setPhoneNumber(user.getMobileNumber() != null ? user.getMobileNumber() : "");
    }

    @Override
    public void trackOrder() {
        AppboyProperties properties = new AppboyProperties();
        properties.addProperty("first_user_name",
                sessionInteractor.getUser().getName());
        properties.addProperty("address",
                locationInteractor.getDeliveryLocation().getPlainAddressLocation());
        properties.addProperty("restaurant",
                establishmentsInteractor.getSelectedEstablishment().getName());
        properties.addProperty("city",
                locationInteractor.getCurrentCity().getName());
        // This value comes from buildInfoDelivery(), while the purchase amount below is read from
        // getDeliveryDto().getInfoDelivery().
        properties.addProperty("order_value",
                checkoutInteractor.buildInfoDelivery().getTotal());
        properties.addProperty("payment_method",
                checkoutInteractor.getPaymentType());
        properties.addProperty("phone_number",
                sessionInteractor.getUser().getMobileNumber());
        properties.addProperty("platform", "android");
        // Placing an order ends any abandoned cart, so the product name stored by trackCartViewed
        // is removed before the purchase is logged.
        clearAbandonedCartAttribute();

        // The purchase id is the last delivery's id as text, the currency code comes from the
        // common setup, and the total is wrapped in a BigDecimal.
        getAppboy().logPurchase(String.valueOf(postCheckoutInteractor.getLastDelivery().getId()),
                commonSetUpInteractor.getCommonSetUpWrapper().getCurrency().getCode(),
                new BigDecimal(checkoutInteractor.getDeliveryDto().getInfoDelivery().getTotal()),
                properties);
        getAppboy().logCustomEvent("app_order");
        getAppboy().logCustomEvent("app_ordered_city", new AppboyProperties()
                .addProperty("city", locationInteractor.getCurrentCity().getName()));
        getAppboy().logCustomEvent("app_ordered_restaurant", new AppboyProperties()
                .addProperty("restaurant", establishmentsInteractor.getSelectedEstablishment().getName()));
        getAppboy().getCurrentUser().setCustomUserAttribute("app_orders",
                sessionInteractor.getUser().getOrders().intValue());
        getAppboy().getCurrentUser().setCustomUserAttribute("app_last_ordered_city",
                locationInteractor.getCurrentCity().getName());
        getAppboy().getCurrentUser().setCustomUserAttribute("app_last_ordered_restaurant",
                establishmentsInteractor.getSelectedEstablishment().getName());
        getAppboy().getCurrentUser().setCustomUserAttribute("app_last_ordered_restaurant_id",
                String.valueOf(establishmentsInteractor.getSelectedEstablishment().getId()));
        getAppboy().getCurrentUser().setCustomUserAttribute("app_last_ordered_cuisine",
                establishmentsInteractor.getSelectedEstablishment().getConcatCategories().replace("|", ","));
        // The phone is taken from the first address source that is present: the user's saved
        // address, then the user's new address, then the atomic address. For example, with no user
        // info but an atomic address, the atomic "telefono" is used. If none is present the
        // attribute is set to "".
        String phone = "";
        if (checkoutInteractor.getDeliveryDto().getInfoUser() != null &&
                checkoutInteractor.getDeliveryDto().getInfoUser().getInfoAddressDto() != null) {
            phone = (String) checkoutInteractor.getDeliveryDto().getInfoUser().getInfoAddressDto().get("telefono");
        } else if (checkoutInteractor.getDeliveryDto().getInfoUser() != null &&
                checkoutInteractor.getDeliveryDto().getInfoUser().getInfoNewAddressDto() != null) {
            phone = (String) checkoutInteractor.getDeliveryDto().getInfoUser().getInfoNewAddressDto().get("telefono");
        } else if (checkoutInteractor.getDeliveryDto().getInfoAtomicAddressDto() != null) {
            phone = (String) checkoutInteractor.getDeliveryDto().getInfoAtomicAddressDto().get("telefono");
        }
        getAppboy().getCurrentUser().setCustomUserAttribute("app_phone_number", phone);
        // Stored as a two-element array in the order city name, then plain address.
        String[] deliveryAddress = new String[]{
                locationInteractor.getCurrentCity().getName(),
                locationInteractor.getDeliveryLocation().getPlainAddressLocation()};
        getAppboy().getCurrentUser().setCustomAttributeArray("app_user_delivery_address",
                deliveryAddress);
    }

    private void clearAbandonedCartAttribute() {
        getAppboy().getCurrentUser().unsetCustomUserAttribute("app_last_abandoned_cart_product_name");
    }

    @Override
    public void trackFeedbackOpened() {
        getAppboy().logCustomEvent("app_rated_order");
    }

    @Override
    public void trackHomeScreen() {
        // When no current city is known, nothing is recorded.
        City city = locationInteractor.getCurrentCity();
        if (city != null) {
            getAppboy().getCurrentUser().setCustomUserAttribute("app_last_searched_city",
                    city.getName());
            getAppboy().logCustomEvent("app_searched_city", new AppboyProperties()
                    .addProperty("city", city.getName()));
        }
    }

    @Override
    public void trackEstablishment(Establishment establishment) {
        getAppboy().getCurrentUser().setCustomUserAttribute("app_last_searched_restaurant",
                establishment.getName());
        getAppboy().logCustomEvent("app_searched_restaurant", new AppboyProperties()
                .addProperty("restaurant", establishment.getName()));
        getAppboy().getCurrentUser().setCustomUserAttribute("app_last_viewed_restaurant_id",
                establishment.getId());
        getAppboy().getCurrentUser().setCustomUserAttribute("app_last_viewed_restaurant",
                establishment.getName());
        // Uses the same "|" to "," rewrite as the order attribute, so viewed and ordered cuisines
        // share one format.
        getAppboy().getCurrentUser().setCustomUserAttribute("app_last_viewed_cuisine",
                establishment.getConcatCategories().replace("|", ","));
    }

    @Override
    public void trackCartViewed() {
        // Picks the product with the highest full price. Because the test is >=, a tie goes to the
        // later product: prices 10, 25, 25 select the third item. An empty cart leaves
        // mostExpensiveProduct null and the attribute unchanged.
        Product mostExpensiveProduct = null;
        for (Product iteratedProduct : cartInteractor.getCart().getProducts()) {
            if (mostExpensiveProduct == null || iteratedProduct.getFullPrice() >= mostExpensiveProduct.getFullPrice()) {
                mostExpensiveProduct = iteratedProduct;
            }
        }
        if (mostExpensiveProduct != null) {
            getAppboy().getCurrentUser().setCustomUserAttribute("app_last_abandoned_cart_product_name",
                    mostExpensiveProduct.getName());
        }
    }

    @Override
    public void endSession() {
        // Marks the current Appboy user with a boolean attribute set to true.
        getAppboy().getCurrentUser().setCustomUserAttribute("app_pre_appboy_user",
                true);
    }

    @Override
    public void trackCartRemoved() {
        clearAbandonedCartAttribute();
        getAppboy().logCustomEvent("app_abandoned_cart");
    }

    @Override
    public void trackAddToCart(Product product) {
        getAppboy().logCustomEvent("app_add_to_basket", new AppboyProperties()
                .addProperty("product", product.getName())
                .addProperty("section",
                        product.getCategory() != null ? product.getCategory().getName() : ""));
    }

    @Override
    public void trackFacebookLogin() {
        getAppboy().logCustomEvent("finish_facebook_login");
    }

    @Override
    public void trackFacebookLoginStarted() {
        getAppboy().logCustomEvent("start_facebook_login");
    }

    @Override
    public void trackPromoListViewed() {
        getAppboy().logCustomEvent("app_viewed_promos_page");
    }

    @Override
    public void trackReOrder() {
        getAppboy().logCustomEvent("app_starts_reorder");
    }

    @Override
    public void trackApplyCoupon() {
        // With no applied coupon data, the voucher value is sent as "".
        getAppboy().logCustomEvent("app_voucher_redeemed", new AppboyProperties()
                .addProperty("voucher_value",
                        campaignInteractor.getAppliedCouponData() != null ?
                                String.valueOf(campaignInteractor.getAppliedCouponData().getDiscount()) : ""));
    }

    @Override
    public void trackApplyCouponFailure() {
        getAppboy().logCustomEvent("app_voucher_failed");
    }

    @Override
    public void trackRegistrationStarted() {
        getAppboy().logCustomEvent("app_start_registration");
    }

    @Override
    public void trackEmailRegister() {
        getAppboy().logCustomEvent("finish_email_registration");
    }

    @Override
    public void trackFacebookRegister() {
        getAppboy().logCustomEvent("finish_facebook_registration");
    }

    @Override
    public void trackFavorite(boolean isFavorite, String restaurantName) {
        // Unfavoriting logs no event and only removes the last-favorited restaurant attribute.
        if (isFavorite) {
            getAppboy().logCustomEvent("app_added_to_favorites");
            getAppboy().getCurrentUser().setCustomUserAttribute("app_last_favorited_restaurant", restaurantName);
        } else {
            getAppboy().getCurrentUser().unsetCustomUserAttribute("app_last_favorited_restaurant");
        }
    }

}
