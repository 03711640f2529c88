/*
 * Turns app events into Google Analytics event hits: each public method picks an action name,
 * event starts the hit with screen, user, city and A/B tests, withEstablishment adds the
 * establishment selected in its interactor, withCart adds the product count and total of a given
 * cart, and send builds the hit and hands it to the tracker. Two pieces of state persist between
 * calls: the A/B tests recorded since resetAbTests, and the shop list load method, which
 * trackShopListLoaded reports once and clears. Dimension indexes are shared across events, so one
 * index holds different kinds of values.
 */
package com.mivirel.android.domiciliosbogota.tracking.gtm;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.filters.FilterInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.re_order.ReOrderInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.cart.Cart;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.CouponData;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.model.favorites.FavoritesEstablishments;
import com.mivirel.android.domiciliosbogota.model.location.City;
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries;
import com.mivirel.android.domiciliosbogota.model.promos.Promo;
import com.mivirel.android.domiciliosbogota.model.re_order.ReOrderResponseData;
import com.mivirel.android.domiciliosbogota.model.supercategories.SuperCategory;
import com.mivirel.android.domiciliosbogota.model.user.User;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends GTM events as Google Analytics event hits. The category is the sending screen's event
 * label and the action names the event; the screen, user, city, running A/B tests and the event's
 * own values go in custom dimensions. The interactors are injected from the application's
 * component when the manager is built.
 */
public class GtmTrackingManager implements GtmTrackingService {

    /**
     * Property id the tracker is created with.
     */
    private static final String TRACKING_ID = "YOUR_GA_TRACKING_ID";
    /**
     * Category of the events that come from no screen.
     */
    private static final String APP_CATEGORY = "app";

    //region Custom dimensions
    private static final int SCREEN_DIMENSION = 1;
    /**
     * Google Analytics keys custom dimension values by index, so renumbering one sends its data to
     * another dimension. The user id goes here only while the session is valid.
     */
    private static final int USER_DIMENSION = 2;
    /**
     * Name of the current city, left out when there is none.
     */
    private static final int CITY_DIMENSION = 3;
    /**
     * All recorded tests as one string, in the order first recorded.
     */
    private static final int AB_TESTS_DIMENSION = 4;
    /**
     * Generic label: endpoint, dialog, list, tab, test id, coupon code, order id and more,
     * depending on the event.
     */
    private static final int LABEL_DIMENSION = 5;
    /**
     * Also generic: item counts, cart product totals, and the request duration in milliseconds.
     */
    private static final int COUNT_DIMENSION = 6;
    private static final int VISIBLE_DIMENSION = 7;
    /**
     * Position in a list, onboarding page number or support option depth.
     */
    private static final int POSITION_DIMENSION = 8;
    private static final int ESTABLISHMENT_DIMENSION = 9;
    private static final int PRODUCT_DIMENSION = 10;
    private static final int CATEGORY_DIMENSION = 11;
    private static final int SEARCH_DIMENSION = 12;
    /**
     * How something happened: load method, login or register source, payment method, shortcut or
     * variation id.
     */
    private static final int METHOD_DIMENSION = 13;
    /**
     * Response code, success flag, billing choice or refresh/select, as text.
     */
    private static final int STATUS_DIMENSION = 14;
    private static final int ERROR_DIMENSION = 15;
    /**
     * Money text made by amount.
     */
    private static final int AMOUNT_DIMENSION = 16;
    //endregion

    SessionInteractor sessionInteractor;
    /**
     * The interactors are package-private and unset until the constructor's inject call fills
     * them; event reads sessionInteractor and locationInteractor on every hit.
     */
    LocationInteractor locationInteractor;
    CommonSetUpInteractor commonSetUpInteractor;
    EstablishmentsInteractor establishmentsInteractor;
    CartInteractor cartInteractor;
    CheckoutInteractor checkoutInteractor;
    PostCheckoutInteractor postCheckoutInteractor;
    CampaignInteractor campaignInteractor;
    ReOrderInteractor reOrderInteractor;
    FilterInteractor filterInteractor;

    /**
     * One tracker for the app's property, created once in the constructor.
     */
    private final Tracker tracker;
    /**
     * Test id to variation id of the running tests reported since the last reset.
     */
    private final Map<String, String> abTests = new LinkedHashMap<>();
    /**
     * Set by setShopListLoadMethod and cleared after one trackShopListLoaded.
     */
    private TrackingValues.ShopListLoadMethod shopListLoadMethod;

    public GtmTrackingManager(DeliveryApplication application) {
        // Injection comes first so the interactor fields are set before any event is built.
        application.getDiComponent().inject(this);
        // Creates a tracker for the property id from the application context.
        tracker = GoogleAnalytics.getInstance(application).newTracker(TRACKING_ID);
    }

    //region App and screens
    @Override
    public void trackRequest(String endpoint, boolean success, long durationMillis, int responseCode, String errorDescription) {
        // Network calls have no screen, so they go under the app category with no screen
        // dimension.
        HitBuilders.EventBuilder event = event(APP_CATEGORY, "request", null)
                .setCustomDimension(LABEL_DIMENSION, endpoint)
                .setCustomDimension(COUNT_DIMENSION, String.valueOf(durationMillis))
                .setCustomDimension(STATUS_DIMENSION, String.valueOf(responseCode));
        // The success flag itself is not sent; only failed requests carry the error text.
        if (!success) {
            event.setCustomDimension(ERROR_DIMENSION, errorDescription);
        }
        send(event);
    }

    @Override
    public void trackScreen(TrackingView view) {
        // screen_view gets only the common dimensions from event.
        send(event(view, "screen_view"));
    }

    @Override
    public void trackAppOpened(boolean wasStopped, String shortcutId, TrackingView view) {
        // A return from the background is told apart from a fresh start.
        send(event(view, wasStopped ? "app_reopened" : "app_opened")
                .setCustomDimension(METHOD_DIMENSION, shortcutId));
    }

    @Override
    public void openNextScreen(TrackingView view) {
        send(event(view, "next_screen"));
    }

    @Override
    public void trackSkip(TrackingView view) {
        send(event(view, "skip"));
    }

    @Override
    public void trackOnBoardingPageView(int page, TrackingView view) {
        // Page number goes in the position dimension, as text.
        send(event(view, "onboarding_page_view").setCustomDimension(POSITION_DIMENSION, String.valueOf(page)));
    }

    @Override
    public void trackOnBoardingButtonClick(int page, TrackingView view) {
        // Same page dimension as the page view.
        send(event(view, "onboarding_button_click").setCustomDimension(POSITION_DIMENSION, String.valueOf(page)));
    }

    @Override
    public void trackDialogShown(String dialogName, TrackingView view) {
        // Dialog name goes in the label dimension.
        send(event(view, "dialog_shown").setCustomDimension(LABEL_DIMENSION, dialogName));
    }

    @Override
    public void trackListImpression(String listName, int itemCount, int visibleCount, TrackingView view) {
        // Example: 20 items with 6 on screen sends "20" and "6".
        send(event(view, "list_impression")
                .setCustomDimension(LABEL_DIMENSION, listName)
                .setCustomDimension(COUNT_DIMENSION, String.valueOf(itemCount))
                .setCustomDimension(VISIBLE_DIMENSION, String.valueOf(visibleCount)));
    }

    @Override
    public void trackSideBarInteraction(TrackingValues.SideBarInteraction interaction, String tabTitle, TrackingView view) {
        // A null interaction passes null instead of calling getValueString.
        send(event(view, "sidebar_interaction")
                .setCustomDimension(METHOD_DIMENSION, interaction != null ? interaction.getValueString() : null)
                .setCustomDimension(LABEL_DIMENSION, tabTitle));
    }

    @Override
    public void trackChatOpened(TrackingView view) {
        send(event(view, "chat_opened"));
    }

    @Override
    public void trackEvent(String actionType, String option, TrackingView view) {
        // Every call sends the action "support_action".
        send(event(view, "support_action")
                .setCustomDimension(METHOD_DIMENSION, actionType)
                .setCustomDimension(LABEL_DIMENSION, option));
    }

    @Override
    public void trackOption(String option, int depth, TrackingView view) {
        // Depth goes in the position dimension as text.
        send(event(view, "support_option")
                .setCustomDimension(LABEL_DIMENSION, option)
                .setCustomDimension(POSITION_DIMENSION, String.valueOf(depth)));
    }
    //endregion

    //region A/B tests
    @Override
    public void resetAbTests() {
        // Later events carry no tests until trackAbTestResult records new ones.
        abTests.clear();
    }

    @Override
    public void trackAbTestResult(AbTestProvider.TestResponse response, TrackingView view) {
        // A test that is not running has no variation to report.
        if (response == null || !response.isRunning()) {
            return;
        }
        // Recorded before the hit is built, so this ab_test event already lists the test.
        // Re-reporting a test replaces its variation but keeps its place in the LinkedHashMap.
        abTests.put(response.getTestId(), response.getVariationId());
        send(event(view, "ab_test")
                .setCustomDimension(LABEL_DIMENSION, response.getTestId())
                .setCustomDimension(METHOD_DIMENSION, response.getVariationId()));
    }
    //endregion

    //region Session and location
    @Override
    public void trackLocation(Context context, TrackingValues.LocationMethod method, boolean success) {
        // Only a Context that is also a TrackingView gives a category and screen; any other is
        // sent under the app category with no screen.
        String category = context instanceof TrackingView ? ((TrackingView) context).getTrackingEventLabel() : APP_CATEGORY;
        String screen = context instanceof TrackingView ? ((TrackingView) context).getTrackingScreenName() : null;
        // Success goes as "true" or "false" text.
        send(event(category, "location", screen)
                .setCustomDimension(METHOD_DIMENSION, method != null ? method.getValueString() : null)
                .setCustomDimension(STATUS_DIMENSION, String.valueOf(success)));
    }

    @Override
    public void trackLogin(TrackingValues.LoginFrom loginFrom, TrackingView view) {
        // Login source goes in method; a null source passes null.
        send(event(view, "login")
                .setCustomDimension(METHOD_DIMENSION, loginFrom != null ? loginFrom.getValueString() : null));
    }

    @Override
    public void trackLoginError(TrackingValues.LoginFrom loginFrom, String message, TrackingView view) {
        send(event(view, "login_error")
                .setCustomDimension(METHOD_DIMENSION, loginFrom != null ? loginFrom.getValueString() : null)
                .setCustomDimension(ERROR_DIMENSION, message));
    }

    @Override
    public void trackLogout(TrackingView view) {
        send(event(view, "logout"));
    }

    @Override
    public void trackRegisterSuccess(TrackingValues.RegisterUserFrom registerFrom, TrackingView view) {
        send(event(view, "register")
                .setCustomDimension(METHOD_DIMENSION, registerFrom != null ? registerFrom.getValueString() : null));
    }

    @Override
    public void trackRegisterError(String message, TrackingValues.RegisterUserFrom registerFrom, TrackingView view) {
        // Argument order differs from trackLoginError: message comes first.
        send(event(view, "register_error")
                .setCustomDimension(METHOD_DIMENSION, registerFrom != null ? registerFrom.getValueString() : null)
                .setCustomDimension(ERROR_DIMENSION, message));
    }
    //endregion

    //region Establishment lists
    @Override
    public void setShopListLoadMethod(TrackingValues.ShopListLoadMethod method) {
        // Kept until the next trackShopListLoaded, which reports and clears it.
        shopListLoadMethod = method;
    }

    @Override
    public TrackingValues.ShopListLoadMethod getShopListLoadMethod() {
        // Returns null after each load until set again.
        return shopListLoadMethod;
    }

    @Override
    public void trackShopListLoaded(int itemCount, int visibleCount, TrackingView view, SuperCategory superCategory, String filterText) {
        // Example: setShopListLoadMethod(m) then two loads: the first sends m's value, the second
        // sends null because the field was cleared.
        send(event(view, "shop_list_loaded")
                .setCustomDimension(METHOD_DIMENSION, shopListLoadMethod != null ? shopListLoadMethod.getValueString() : null)
                .setCustomDimension(COUNT_DIMENSION, String.valueOf(itemCount))
                .setCustomDimension(VISIBLE_DIMENSION, String.valueOf(visibleCount))
                .setCustomDimension(CATEGORY_DIMENSION, superCategory != null ? superCategory.getName() : null)
                .setCustomDimension(SEARCH_DIMENSION, filterText));
        // The method is reported once; the next load needs a new one.
        shopListLoadMethod = null;
    }

    @Override
    public void trackSuperCategoryView(SuperCategory superCategory, String itemCount, TrackingView view) {
        // Item count arrives already as text and is sent unchanged.
        send(event(view, "super_category_view")
                .setCustomDimension(CATEGORY_DIMENSION, superCategory != null ? superCategory.getName() : null)
                .setCustomDimension(COUNT_DIMENSION, itemCount));
    }

    @Override
    public void trackSearch(String text, int resultCount, SuperCategory superCategory, TrackingView view) {
        // Search text, result count and super category name; a null category passes null.
        send(event(view, "search")
                .setCustomDimension(SEARCH_DIMENSION, text)
                .setCustomDimension(COUNT_DIMENSION, String.valueOf(resultCount))
                .setCustomDimension(CATEGORY_DIMENSION, superCategory != null ? superCategory.getName() : null));
    }

    @Override
    public void trackFiltersReset(SuperCategory superCategory, TrackingView view) {
        send(event(view, "filters_reset")
                .setCustomDimension(CATEGORY_DIMENSION, superCategory != null ? superCategory.getName() : null));
    }

    @Override
    public void trackEstablishmentClicked(TrackingView view, Establishment establishment, String tabTitle, int position, String filterText, SuperCategory superCategory) {
        // establishment must not be null: its name is read without a check, while superCategory
        // may be null.
        send(event(view, "establishment_click")
                .setCustomDimension(ESTABLISHMENT_DIMENSION, establishment.getName())
                .setCustomDimension(LABEL_DIMENSION, tabTitle)
                .setCustomDimension(POSITION_DIMENSION, String.valueOf(position))
                .setCustomDimension(SEARCH_DIMENSION, filterText)
                .setCustomDimension(CATEGORY_DIMENSION, superCategory != null ? superCategory.getName() : null));
    }

    @Override
    public void trackFavoriteToggled(boolean isFavorite, Establishment establishment, SuperCategory superCategory, String filterText, int position, TrackingView view) {
        // One method covers both directions; the action name carries the new state.
        send(event(view, isFavorite ? "favorite_added" : "favorite_removed")
                .setCustomDimension(ESTABLISHMENT_DIMENSION, establishment.getName())
                .setCustomDimension(CATEGORY_DIMENSION, superCategory != null ? superCategory.getName() : null)
                .setCustomDimension(SEARCH_DIMENSION, filterText)
                .setCustomDimension(POSITION_DIMENSION, String.valueOf(position)));
    }

    @Override
    public void trackFavorite(boolean isFavorite, FavoritesEstablishments establishment, TrackingView view) {
        // Same actions as trackFavoriteToggled, but from the favorites list type with only the
        // name.
        send(event(view, isFavorite ? "favorite_added" : "favorite_removed")
                .setCustomDimension(ESTABLISHMENT_DIMENSION, establishment.getName()));
    }
    //endregion

    //region Promotions
    @Override
    public void trackPromoListLoadMethod(TrackingValues.PromoListLoadMethod method, TrackingView view) {
        // The load method comes in as a parameter here, unlike shop lists, so nothing is kept
        // between calls.
        send(event(view, "promo_list_loaded")
                .setCustomDimension(METHOD_DIMENSION, method != null ? method.getValueString() : null));
    }

    @Override
    public void trackPromoListImpression(TrackingView view, int itemCount, int visibleCount) {
        send(event(view, "promo_list_impression")
                .setCustomDimension(COUNT_DIMENSION, String.valueOf(itemCount))
                .setCustomDimension(VISIBLE_DIMENSION, String.valueOf(visibleCount)));
    }

    @Override
    public void trackPromoClicked(TrackingView view, Promo promo) {
        // Establishment id is sent as text in the establishment dimension, where other events put
        // a name.
        send(event(view, "promo_click")
                .setCustomDimension(LABEL_DIMENSION, promo.getName())
                .setCustomDimension(ESTABLISHMENT_DIMENSION, String.valueOf(promo.getEstablishmentId())));
    }
    //endregion

    //region Menu and cart
    @Override
    public void trackEstablishmentViewed(TrackingView view, String openFrom, Establishment establishment) {
        // openFrom goes in the method dimension as given.
        send(event(view, "establishment_view")
                .setCustomDimension(ESTABLISHMENT_DIMENSION, establishment.getName())
                .setCustomDimension(METHOD_DIMENSION, openFrom));
    }

    @Override
    public void trackSearchOpened(TrackingView view, Establishment establishment) {
        // The establishment passed in is used, not the selected one.
        send(event(view, "menu_search_opened")
                .setCustomDimension(ESTABLISHMENT_DIMENSION, establishment.getName()));
    }

    @Override
    public void trackAddToCart(Product product, TrackingView view, String searchText, int quantity) {
        // Amount is unit price times quantity: a price of 12500.0 and quantity 2 sends "25000.0"
        // plus the currency code when one is set up. The establishment is the selected one, not
        // read from the product.
        send(withEstablishment(event(view, "add_to_cart"))
                .setCustomDimension(PRODUCT_DIMENSION, product.getName())
                .setCustomDimension(COUNT_DIMENSION, String.valueOf(quantity))
                .setCustomDimension(AMOUNT_DIMENSION, amount(product.getPrice() * quantity))
                .setCustomDimension(SEARCH_DIMENSION, searchText));
    }

    @Override
    public void trackRemoveFromCart(Product product, String searchText, TrackingView view) {
        // No quantity or amount is sent for a removal.
        send(withEstablishment(event(view, "remove_from_cart"))
                .setCustomDimension(PRODUCT_DIMENSION, product.getName())
                .setCustomDimension(SEARCH_DIMENSION, searchText));
    }

    @Override
    public void trackCartViewed(TrackingView view) {
        // Reads the current cart from the interactor; a null cart adds no count or amount.
        send(withCart(withEstablishment(event(view, "cart_view")), cartInteractor.getCart()));
    }

    @Override
    public void trackEmptyCart(TrackingView view) {
        // Only the establishment is added; no cart dimensions.
        send(withEstablishment(event(view, "cart_empty")));
    }

    @Override
    public void trackCartRemoved(Cart cart, TrackingView view) {
        // Takes the cart from the caller rather than from the interactor.
        send(withCart(withEstablishment(event(view, "cart_removed")), cart));
    }
    //endregion

    //region Checkout and orders
    @Override
    public void trackCheckoutClicked(TrackingView view) {
        send(withCart(withEstablishment(event(view, "checkout_click")), cartInteractor.getCart()));
    }

    @Override
    public void trackCheckoutStarted(TrackingView view) {
        // Same cart and establishment dimensions as checkout_click, under its own action.
        send(withCart(withEstablishment(event(view, "checkout_start")), cartInteractor.getCart()));
    }

    @Override
    public void trackPaymentMethodSelected(String paymentMethod, String lastPaymentMethod, boolean isRefresh, TrackingView view) {
        // Payment method in method, the previous one in label, and whether it was a refresh in
        // status.
        send(event(view, "payment_method_selected")
                .setCustomDimension(METHOD_DIMENSION, paymentMethod)
                .setCustomDimension(LABEL_DIMENSION, lastPaymentMethod)
                .setCustomDimension(STATUS_DIMENSION, isRefresh ? "refresh" : "select"));
    }

    @Override
    public void trackConfirmDelivery(String paymentMethod, String billingRequested, String comments, TrackingView view) {
        // Builds on the cart dimensions, then adds payment method, the billing choice and the
        // comments text.
        send(withCart(withEstablishment(event(view, "confirm_delivery")), cartInteractor.getCart())
                .setCustomDimension(METHOD_DIMENSION, paymentMethod)
                .setCustomDimension(STATUS_DIMENSION, billingRequested)
                .setCustomDimension(LABEL_DIMENSION, comments));
    }

    @Override
    public void trackCheckoutFailed(String message, TrackingView view) {
        // Error text goes with the selected establishment; no cart data.
        send(withEstablishment(event(view, "checkout_error")).setCustomDimension(ERROR_DIMENSION, message));
    }

    @Override
    public void trackApplyCoupon(String code, TrackingView view) {
        // Reads the coupon data the campaign interactor holds as applied; when that or its
        // discount is null, the amount dimension gets null.
        CouponData couponData = campaignInteractor.getAppliedCouponData();
        send(event(view, "coupon_applied")
                .setCustomDimension(LABEL_DIMENSION, code)
                .setCustomDimension(AMOUNT_DIMENSION,
                        couponData != null && couponData.getDiscount() != null ? amount(couponData.getDiscount()) : null));
    }

    @Override
    public void trackApplyCouponFailure(String code, String message, TrackingView view) {
        // Sends the code with the failure message and no amount.
        send(event(view, "coupon_failed")
                .setCustomDimension(LABEL_DIMENSION, code)
                .setCustomDimension(ERROR_DIMENSION, message));
    }

    @Override
    public void trackOrderPlaced(TrackingView view) {
        // Payment type is read from the checkout interactor at send time.
        HitBuilders.EventBuilder event = withEstablishment(event(view, "order_placed"))
                .setCustomDimension(METHOD_DIMENSION, checkoutInteractor.getPaymentType());
        // Order id and total are added only when a last delivery is stored.
        LastDeliveries lastDelivery = postCheckoutInteractor.getLastDelivery();
        if (lastDelivery != null) {
            event.setCustomDimension(LABEL_DIMENSION, lastDelivery.getId())
                    .setCustomDimension(AMOUNT_DIMENSION, amount(lastDelivery.getTotal()));
        }
        send(event);
    }

    @Override
    public void trackOrderRated(int establishmentId, String establishmentName, boolean fromReOrder, TrackingView view) {
        // Establishment name and id are both sent; the method dimension tells a rating from a
        // reorder apart from one from an order.
        send(event(view, "order_rated")
                .setCustomDimension(ESTABLISHMENT_DIMENSION, establishmentName)
                .setCustomDimension(LABEL_DIMENSION, String.valueOf(establishmentId))
                .setCustomDimension(METHOD_DIMENSION, fromReOrder ? "reorder" : "order"));
    }

    @Override
    public void trackReOrderClick(TrackingView view) {
        HitBuilders.EventBuilder event = event(view, "reorder_click");
        // The order id is added only when the reorder interactor holds response data.
        ReOrderResponseData reOrder = reOrderInteractor.getResponseData();
        if (reOrder != null) {
            event.setCustomDimension(LABEL_DIMENSION, reOrder.getOrderId());
        }
        send(event);
    }
    //endregion

    //region Event building
    private HitBuilders.EventBuilder event(TrackingView view, String action) {
        // A null view sends the event under the app category with no screen.
        return view != null
                ? event(view.getTrackingEventLabel(), action, view.getTrackingScreenName())
                : event(APP_CATEGORY, action, null);
    }

    /**
     * Starts an event with the screen, the signed-in user, the city and the A/B tests recorded so
     * far; a missing user or city is left out.
     */
    private HitBuilders.EventBuilder event(String category, String action, String screen) {
        // A null category also falls back to the app category, so the builder always gets one.
        HitBuilders.EventBuilder event = new HitBuilders.EventBuilder(category != null ? category : APP_CATEGORY, action);
        if (screen != null) {
            event.setCustomDimension(SCREEN_DIMENSION, screen);
        }
        // getUser is called only while the session is valid.
        User user = sessionInteractor.isSessionValid() ? sessionInteractor.getUser() : null;
        if (user != null) {
            event.setCustomDimension(USER_DIMENSION, user.getId());
        }
        City city = locationInteractor.getCurrentCity();
        if (city != null) {
            event.setCustomDimension(CITY_DIMENSION, city.getName());
        }
        if (!abTests.isEmpty()) {
            // Example: tests a→1 then b→2 send "{a=1, b=2}", the map's toString.
            event.setCustomDimension(AB_TESTS_DIMENSION, abTests.toString());
        }
        return event;
    }

    private HitBuilders.EventBuilder withEstablishment(HitBuilders.EventBuilder event) {
        // Uses whichever establishment the establishments interactor has selected, not one passed
        // by the caller.
        Establishment establishment = establishmentsInteractor.getSelectedEstablishment();
        if (establishment != null) {
            event.setCustomDimension(ESTABLISHMENT_DIMENSION, establishment.getName());
        }
        return event;
    }

    private HitBuilders.EventBuilder withCart(HitBuilders.EventBuilder event, Cart cart) {
        // A null cart adds nothing; otherwise the product count and the formatted total.
        if (cart != null) {
            event.setCustomDimension(COUNT_DIMENSION, String.valueOf(cart.getTotalNumberOfProducts()))
                    .setCustomDimension(AMOUNT_DIMENSION, amount(cart.getTotal()));
        }
        return event;
    }

    /**
     * The amount followed by the set-up currency code, for example "12500.0 COP"; without a
     * currency only the amount is given.
     */
    private String amount(double value) {
        // Java formats the double, so 12500000.0 becomes "1.25E7 COP" and a whole amount keeps its
        // ".0".
        if (commonSetUpInteractor.getCommonSetUpWrapper() != null
                && commonSetUpInteractor.getCommonSetUpWrapper().getCurrency() != null) {
            return value + " " + commonSetUpInteractor.getCommonSetUpWrapper().getCurrency().getCode();
        }
        return String.valueOf(value);
    }

    private void send(HitBuilders.EventBuilder event) {
        // build() turns the builder into the hit's parameter map that the tracker sends.
        tracker.send(event.build());
    }
    //endregion
}
