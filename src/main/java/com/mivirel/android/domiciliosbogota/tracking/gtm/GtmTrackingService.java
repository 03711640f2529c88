package com.mivirel.android.domiciliosbogota.tracking.gtm;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.model.cart.Cart;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.model.favorites.FavoritesEstablishments;
import com.mivirel.android.domiciliosbogota.model.promos.Promo;
import com.mivirel.android.domiciliosbogota.model.supercategories.SuperCategory;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;

/**
 * GTM events. The screen passed in names the event category and goes with the event; the user,
 * city and running A/B tests are added by the implementation.
 */
public interface GtmTrackingService {

    //region App and screens
    void trackRequest(String endpoint, boolean success, long durationMillis, int responseCode, String errorDescription);
    void trackScreen(TrackingView view);
    void trackAppOpened(boolean wasStopped, String shortcutId, TrackingView view);
    void openNextScreen(TrackingView view);
    void trackSkip(TrackingView view);
    void trackOnBoardingPageView(int page, TrackingView view);
    void trackOnBoardingButtonClick(int page, TrackingView view);
    void trackDialogShown(String dialogName, TrackingView view);
    void trackListImpression(String listName, int itemCount, int visibleCount, TrackingView view);
    void trackSideBarInteraction(TrackingValues.SideBarInteraction interaction, String tabTitle, TrackingView view);
    void trackChatOpened(TrackingView view);
    void trackEvent(String actionType, String option, TrackingView view);
    void trackOption(String option, int depth, TrackingView view);
    //endregion

    //region A/B tests
    /**
     * Forgets the tests recorded so far; later events carry only the tests reported after this.
     */
    void resetAbTests();
    void trackAbTestResult(AbTestProvider.TestResponse response, TrackingView view);
    //endregion

    //region Session and location
    void trackLocation(Context context, TrackingValues.LocationMethod method, boolean success);
    void trackLogin(TrackingValues.LoginFrom loginFrom, TrackingView view);
    void trackLoginError(TrackingValues.LoginFrom loginFrom, String message, TrackingView view);
    void trackLogout(TrackingView view);
    void trackRegisterSuccess(TrackingValues.RegisterUserFrom registerFrom, TrackingView view);
    void trackRegisterError(String message, TrackingValues.RegisterUserFrom registerFrom, TrackingView view);
    //endregion

    //region Establishment lists
    /**
     * Keeps the method for the next {@link #trackShopListLoaded} event, which reports and clears it.
     */
    void setShopListLoadMethod(TrackingValues.ShopListLoadMethod method);
    /**
     * The method waiting for the next shop list event, or null when none is.
     */
    TrackingValues.ShopListLoadMethod getShopListLoadMethod();
    void trackShopListLoaded(int itemCount, int visibleCount, TrackingView view, SuperCategory superCategory, String filterText);
    void trackSuperCategoryView(SuperCategory superCategory, String itemCount, TrackingView view);
    void trackSearch(String text, int resultCount, SuperCategory superCategory, TrackingView view);
    void trackFiltersReset(SuperCategory superCategory, TrackingView view);
    void trackEstablishmentClicked(TrackingView view, Establishment establishment, String tabTitle, int position, String filterText, SuperCategory superCategory);
    void trackFavoriteToggled(boolean isFavorite, Establishment establishment, SuperCategory superCategory, String filterText, int position, TrackingView view);
    void trackFavorite(boolean isFavorite, FavoritesEstablishments establishment, TrackingView view);
    //endregion

    //region Promotions
    void trackPromoListLoadMethod(TrackingValues.PromoListLoadMethod method, TrackingView view);
    void trackPromoListImpression(TrackingView view, int itemCount, int visibleCount);
    void trackPromoClicked(TrackingView view, Promo promo);
    //endregion

    //region Menu and cart
    void trackEstablishmentViewed(TrackingView view, String openFrom, Establishment establishment);
    void trackSearchOpened(TrackingView view, Establishment establishment);
    void trackAddToCart(Product product, TrackingView view, String searchText, int quantity);
    void trackRemoveFromCart(Product product, String searchText, TrackingView view);
    void trackCartViewed(TrackingView view);
    void trackEmptyCart(TrackingView view);
    void trackCartRemoved(Cart cart, TrackingView view);
    //endregion

    //region Checkout and orders
    void trackCheckoutClicked(TrackingView view);
    void trackCheckoutStarted(TrackingView view);
    void trackPaymentMethodSelected(String paymentMethod, String lastPaymentMethod, boolean isRefresh, TrackingView view);
    void trackConfirmDelivery(String paymentMethod, String billingRequested, String comments, TrackingView view);
    void trackCheckoutFailed(String message, TrackingView view);
    void trackApplyCoupon(String code, TrackingView view);
    void trackApplyCouponFailure(String code, String message, TrackingView view);
    void trackOrderPlaced(TrackingView view);
    void trackOrderRated(int establishmentId, String establishmentName, boolean fromReOrder, TrackingView view);
    void trackReOrderClick(TrackingView view);
    //endregion
}
