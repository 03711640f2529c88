/*
 * Reports analytics events to the Adjust SDK. Each event has a fixed token and is filled with data
 * read from the domain interactors. The add*Param helpers for user, location, app and device write
 * SDK-wide session parameters rather than touching the event, so they must run before
 * Adjust.trackEvent to apply to it. Establishment, order, vendor-list and filter details go on the
 * individual event, mostly as a callback and a partner parameter under the same key. Several
 * methods build and send their event on a fresh background thread, and the search and listing
 * events are sent later from the filter-loading callback instead of directly.
 */
package com.mivirel.android.domiciliosbogota.tracking.adjust;

import android.content.Context;
import android.os.Build;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.filters.FilterInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.re_order.ReOrderInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.EstablishmentCategory;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.CategoryQualification;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.SortType;
import com.mivirel.android.domiciliosbogota.model.location.City;
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation;
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries;
import com.mivirel.android.domiciliosbogota.model.re_order.ReOrderResponseData;
import com.mivirel.android.domiciliosbogota.model.supercategories.SuperCategory;
import com.mivirel.android.domiciliosbogota.model.user.User;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.CheckoutView;
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Keeps no mutable state of its own: everything that changes is read on demand from the
 * interactors or written into the Adjust SDK.
 */
public class AdjustTrackingManager implements AdjustTrackingService {

    /**
     * Used only to resolve string resources in the filter callback and to measure the screen for
     * the display parameter.
     */
    private final Context context;
    private final LocationInteractor locationInteractor;
    private final SessionInteractor sessionInteractor;
    private final CommonSetUpInteractor commonSetUpInteractor;
    private final EstablishmentsInteractor establishmentsInteractor;
    private final CartInteractor cartInteractor;
    private final CheckoutInteractor checkoutInteractor;
    private final PostCheckoutInteractor postCheckoutInteractor;
    private final FilterInteractor filterInteractor;
    private final ReOrderInteractor reOrderInteractor;
    /**
     * Most keys below are sent both as a callback parameter and as a partner parameter, so
     * renaming one changes the name seen by both receivers.
     */
    private final String userIdKey = "user_id";
    private final String countryKey = "country";
    private final String cityKey = "city";
    private final String latitudeKey = "latitude";
    private final String longitudeKey = "longitude";
    private final String appVersionKey = "app_version";
    private final String displayResolutionKey = "display_resolution";
    private final String deviceManufacturerKey = "device_manufacturer";
    private final String deviceModelKey = "device_model";
    private final String vendorIdKey = "vendor_id";
    private final String vendorNameKey = "vendor_name";
    private final String ratingScoreKey = "rating_score";
    private final String ratingQuantityKey = "rating_quantity";
    private final String cuisineNamesKey = "cuisine_names";
    private final String fbContentIdKey = "fb_content_id";
    private final String fbContentTypeKey = "fb_content_type";
    /**
     * A value rather than a key: it is sent as fb_content_type.
     */
    private final String productType = "product";
    private final String totalTransactionKey = "total_transaction";
    private final String paymentMethodKey = "payment_method";
    private final String transactionIdKey = "transaction_id";
    private final String fbCurrencyKey = "fb_currency";
    private final String isAcquisitionKey = "is_acquisition";
    private final String vendorIdsKey = "vendor_ids";
    private final String vendorNamesKey = "vendor_names";
    private final String categoryKey = "category";
    private final String sortingKey = "sorting";
    private final String ratingKey = "rating";
    private final String filterKey = "filter";

    /**
     * Only stores the collaborators; no tracking happens until a track method is called.
     */
    public AdjustTrackingManager(Context context, LocationInteractor locationInteractor,
                                 SessionInteractor sessionInteractor, CommonSetUpInteractor commonSetUpInteractor,
                                 EstablishmentsInteractor establishmentsInteractor, CartInteractor cartInteractor,
                                 CheckoutInteractor checkoutInteractor, PostCheckoutInteractor postCheckoutInteractor,
                                 FilterInteractor filterInteractor, ReOrderInteractor reOrderInteractor) {
        this.context = context;
        this.locationInteractor = locationInteractor;
        this.sessionInteractor = sessionInteractor;
        this.commonSetUpInteractor = commonSetUpInteractor;
        this.establishmentsInteractor = establishmentsInteractor;
        this.cartInteractor = cartInteractor;
        this.checkoutInteractor = checkoutInteractor;
        this.postCheckoutInteractor = postCheckoutInteractor;
        this.filterInteractor = filterInteractor;
        this.reOrderInteractor = reOrderInteractor;
    }

    /**
     * Sends the add-to-cart event with the details of the establishment currently selected in the
     * interactor, not one passed in.
     */
    @Override
    public void trackAddToCart() {
        // Each call starts its own thread, so events from separate calls have no guaranteed order
        // relative to each other.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                AdjustEvent event = new AdjustEvent("tt9uvn");
                // The selected establishment must be non-null, because addEstablishmentParams
                // reads its fields without a check.
                Establishment establishment = establishmentsInteractor.getSelectedEstablishment();
                Adjust.trackEvent(addEstablishmentParams(event, establishment));
            }
        });
        thread.start();
    }

    @Override
    public void trackAppOpened() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The event gets no parameters of its own; all its data comes from the session
                // parameters set below, which the SDK then attaches to this and later events.
                final AdjustEvent event = new AdjustEvent("xgpj27");
                addUserIdParam();
                addCountryParam();
                addCityParam();
                addLatitudeParam();
                addLongitudeParam();
                addAppVersionParam();
                addDisplayResolutionParam();
                addDeviceManufacturerParam();
                addDeviceModelParam();
                // Sent only after every session parameter is set, so this event already carries
                // them.
                Adjust.trackEvent(event);
            }
        });
        thread.start();


    }

    @Override
    public void trackAccountCreated() {
        // Runs on the caller's thread; the only data it adds is the user id session parameter,
        // which is skipped when no user is logged in.
        final AdjustEvent event = new AdjustEvent("5xxnrw");
        addUserIdParam();
        Adjust.trackEvent(event);
    }

    @Override
    public void trackEmailLogin() {
        // Same pattern as trackAccountCreated, differing only in the event token.
        final AdjustEvent event = new AdjustEvent("ip3atn");
        addUserIdParam();
        Adjust.trackEvent(event);
    }

    @Override
    public void trackFacebookLogin() {
        final AdjustEvent event = new AdjustEvent("q4fb7l");
        addUserIdParam();
        Adjust.trackEvent(event);
    }

    @Override
    public void trackEmailRegister() {
        final AdjustEvent event = new AdjustEvent("m2er8k");
        addUserIdParam();
        Adjust.trackEvent(event);
    }

    @Override
    public void trackFacebookRegister() {
        final AdjustEvent event = new AdjustEvent("w9fr3c");
        addUserIdParam();
        Adjust.trackEvent(event);
    }

    /**
     * Builds the purchase event on a background thread from the last delivery, the checkout data
     * and the selected establishment.
     */
    @Override
    public void trackPurchase(final CheckoutView.USER_TYPE userType) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final AdjustEvent event = new AdjustEvent("hb9fkt");
                addUserIdParam();
                addCountryParam();
                addCityParam();
                addLatitudeParam();
                addLongitudeParam();
                // Adds total, payment method and transaction id only when a last delivery exists.
                addLastDeliveryParams(event);
                // Only NEW_USER yields "true"; every other user type, including null, yields
                // "false".
                event.addPartnerParameter(isAcquisitionKey, userType == CheckoutView.USER_TYPE.NEW_USER ? "true" : "false");
                event.addCallbackParameter(isAcquisitionKey, userType == CheckoutView.USER_TYPE.NEW_USER ? "true" : "false");
                // Sent only to partners and fixed, independent of the currency code passed to
                // setRevenue below.
                event.addPartnerParameter(fbCurrencyKey, "USD");
                // The total is a string parsed as a double, e.g. "25000" becomes 25000.0 with the
                // currency code from the common setup; a total that is not a number makes
                // parseDouble throw, and the event is then not sent.
                event.setRevenue(
                        Double.parseDouble(checkoutInteractor.getDeliveryDto().getInfoDelivery().getTotal()),
                        commonSetUpInteractor.getCommonSetUpWrapper().getCurrency().getCode());
                // Reads the last delivery's id directly, so this path expects a last delivery to
                // exist even though addLastDeliveryParams tolerates null.
                event.setOrderId(String.valueOf(postCheckoutInteractor.getLastDelivery().getId()));
                Establishment establishment = establishmentsInteractor.getSelectedEstablishment();
                Adjust.trackEvent(addEstablishmentParams(event, establishment));
            }
        });
        thread.start();


    }

    /**
     * Sends only the selected establishment's parameters, with no user or order data.
     */
    @Override
    public void trackNewUserPurchase() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final AdjustEvent event = new AdjustEvent("f1rdgj");
                Establishment establishment = establishmentsInteractor.getSelectedEstablishment();
                Adjust.trackEvent(addEstablishmentParams(event, establishment));
            }
        });
        thread.start();


    }

    /**
     * Runs on the caller's thread and expects both the category ratings list and the reorder
     * response data to be present.
     */
    @Override
    public void trackReorderFeedback() {
        List<CategoryQualification> categoryRatings = postCheckoutInteractor.getCategoryQualifications();
        ReOrderResponseData reOrderResponseData = reOrderInteractor.getResponseData();

        final AdjustEvent event = new AdjustEvent("6tj4xn");
        addCountryParam();
        addCityParam();
        addLatitudeParam();
        addLongitudeParam();

        // Vendor id, name and transaction id come from the establishment and order in the reorder
        // response, not from the selected establishment.
        event.addCallbackParameter(vendorIdKey, String.valueOf(reOrderResponseData.getEstablishment().getId()));
        event.addPartnerParameter(vendorIdKey, String.valueOf(reOrderResponseData.getEstablishment().getId()));
        event.addCallbackParameter(vendorNameKey, reOrderResponseData.getEstablishment().getName());
        event.addPartnerParameter(vendorNameKey, reOrderResponseData.getEstablishment().getName());
        event.addCallbackParameter(transactionIdKey, reOrderResponseData.getOrderId());
        event.addPartnerParameter(transactionIdKey, reOrderResponseData.getOrderId());

        // Averages every category rating the user gave; see averageRating for the empty case.
        String averageRating = averageRating(categoryRatings);

        event.addCallbackParameter(ratingKey, String.valueOf(averageRating));
        event.addPartnerParameter(ratingKey, String.valueOf(averageRating));

        // Builds a JSON-style array of category names, e.g. categories Pizza and Sushi give
        // ["Pizza","Sushi"]; the first pass of the loop writes the opening bracket instead of a
        // comma.
        StringBuilder reportString = new StringBuilder();
        for(EstablishmentCategory entry : reOrderResponseData.getEstablishment().getCategories()){
            if (reportString.length() > 0){
                reportString.append(",");
            }else if (reportString.length() == 0){
                reportString.append("[");
            }
            reportString.append("\"").append(entry.getName()).append("\"");
        }
        // "[" is only added inside the loop, so it is added here when there are no categories.
        if (reportString.length() == 0){
            reportString.append("[");
        }
        // Always closes the array, so the parameter is never left half-built.
        reportString.append("]");

        event.addCallbackParameter(cuisineNamesKey, reportString.toString());
        event.addPartnerParameter(cuisineNamesKey, reportString.toString());
        Adjust.trackEvent(event);
    }

    /**
     * Unlike trackReorderFeedback, vendor and order values come from the arguments; only the
     * rating is derived from stored category qualifications.
     */
    @Override
    public void trackFeedback(int vendorId, String vendorName, int orderId, int rating) {
        List<CategoryQualification> categoryRatings = postCheckoutInteractor.getCategoryQualifications();
        // Uses the same event token as trackReorderFeedback, so both arrive as one event type. Only the
        // parameters tell them apart.
        final AdjustEvent event = new AdjustEvent("6tj4xn");
        addCountryParam();
        addCityParam();
        addLatitudeParam();
        addLongitudeParam();

        // Ints are turned into strings because Adjust parameters only take string values.
        event.addCallbackParameter(vendorIdKey, String.valueOf(vendorId));
        event.addPartnerParameter(vendorIdKey, String.valueOf(String.valueOf(vendorId)));
        event.addCallbackParameter(vendorNameKey, vendorName);
        event.addPartnerParameter(vendorNameKey, vendorName);
        event.addCallbackParameter(transactionIdKey, String.valueOf(orderId));
        event.addPartnerParameter(transactionIdKey, String.valueOf(orderId));

        String averageRating = averageRating(categoryRatings);

        event.addCallbackParameter(ratingKey, String.valueOf(averageRating));
        event.addPartnerParameter(ratingKey, String.valueOf(averageRating));
        Adjust.trackEvent(event);
    }

    /**
     * Returns the mean of the ratings as a float string, e.g. ratings 4, 5 and 3 sum to 12.0 and
     * divide by 3 to give "4.0".
     */
    private String averageRating(List<CategoryQualification> categoryRatings){
        float average = 0;
        for(CategoryQualification categoryQualification : categoryRatings){
            // Summed into a float, so a fractional mean such as 9/2 gives "4.5" rather than being
            // truncated.
            average += categoryQualification.getRating();
        }
        // With an empty list the sum is left undivided, so the result is "0.0".
        if (!categoryRatings.isEmpty()) {
            average /= categoryRatings.size();
        }
        return String.valueOf(average);
    }

    /**
     * Same data as the purchase event, minus revenue, order id and acquisition flag, and sent when
     * the checkout is clicked.
     */
    @Override
    public void trackCheckoutClicked() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final AdjustEvent event = new AdjustEvent("k8w6ak");
                addUserIdParam();
                addCountryParam();
                addCityParam();
                addLatitudeParam();
                addLongitudeParam();
                addLastDeliveryParams(event);
                Establishment establishment = establishmentsInteractor.getSelectedEstablishment();
                Adjust.trackEvent(addEstablishmentParams(event, establishment));
            }
        });
        thread.start();


    }

    /**
     * Reports a search with its query, the shown vendors, the category and the active filters.
     */
    @Override
    public void trackSearch(final String query, final List<Establishment> establishments, final SuperCategory category) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // There is no trackEvent call in this method; addFilterParams sends the event from
                // its callback, so it must stay the last step.
                final AdjustEvent event = new AdjustEvent("sv5yws");
                addCountryParam();
                addCityParam();
                addLatitudeParam();
                addLongitudeParam();
                // The query is sent as given, with no trimming or case change.
                event.addCallbackParameter("search_query", query);
                event.addPartnerParameter("search_query", query);
                addVendorParams(establishments, event);
                // The category must be non-null; its name is lowercased before sending.
                addCategoryParam(category.getName().toLowerCase(), event);
                addProductType(event);
                addFilterParams(category, event);
            }
        });
        thread.start();

    }

    @Override
    public void trackRegisterStart() {
        final AdjustEvent event = new AdjustEvent("wpo6fx");
        addUserIdParam();
        Adjust.trackEvent(event);
    }

    /**
     * Uses the establishment passed in, unlike the cart and purchase events, which read the
     * selected one.
     */
    @Override
    public void trackEstablishment(final Establishment establishment) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final AdjustEvent event = new AdjustEvent("c26kji");
                Adjust.trackEvent(addEstablishmentParams(event, establishment));
            }
        });
        thread.start();

    }

    /**
     * Adds the vendor id, name, rating, rating count and cuisine list to the event and returns the
     * same event so the call can be passed straight to trackEvent.
     */
    private AdjustEvent addEstablishmentParams(AdjustEvent event, Establishment establishment){
        event.addCallbackParameter(vendorIdKey, String.valueOf(establishment.getId()));
        event.addPartnerParameter(vendorIdKey, String.valueOf(establishment.getId()));
        event.addCallbackParameter(vendorNameKey, establishment.getName());
        event.addPartnerParameter(vendorNameKey, establishment.getName());
        event.addCallbackParameter(ratingScoreKey, String.valueOf(establishment.getRating()));
        event.addPartnerParameter(ratingScoreKey, String.valueOf(establishment.getRating()));
        event.addCallbackParameter(ratingQuantityKey, String.valueOf(establishment.getRatingQuantity()));
        event.addPartnerParameter(ratingQuantityKey, String.valueOf(establishment.getRatingQuantity()));
        // The pipe-separated category string becomes a JSON-style array, e.g. "Pizza|Pasta" gives
        // ["Pizza","Pasta"]; an empty string gives [""].
        event.addCallbackParameter(cuisineNamesKey, "[\"" + establishment.getConcatCategories().replace("|", "\",\"") + "\"]");
        event.addPartnerParameter(cuisineNamesKey, "[\"" + establishment.getConcatCategories().replace("|", "\",\"") + "\"]");
        // The fb_ content keys are sent only as partner parameters, never as callback parameters.
        event.addPartnerParameter(fbContentIdKey, String.valueOf(establishment.getId()));
        event.addPartnerParameter(fbContentTypeKey, productType);
        return event;
    }

    /**
     * Same flow as trackSearch without the query: the event is sent later by addFilterParams.
     */
    @Override
    public void trackEstablishmentsShown(final List<Establishment> establishments, final SuperCategory category) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final AdjustEvent event = new AdjustEvent("di0qfi");
                addCountryParam();
                addCityParam();
                addLatitudeParam();
                addLongitudeParam();
                addVendorParams(establishments, event);
                addCategoryParam(category.getName().toLowerCase(), event);
                addProductType(event);
                addFilterParams(category, event);
            }
        });
        thread.start();

    }

    /**
     * Partner-only, marking the event's content type for the fb_ parameters.
     */
    private void addProductType(AdjustEvent event) {
        event.addPartnerParameter(fbContentTypeKey, productType);
    }

    // The event is sent from the callback, once the filters and sorting are known.
    private void addFilterParams(SuperCategory category, final AdjustEvent event) {
        // The callback receives the filter items and the current sort type, fills in the last
        // parameters and sends the event; if it is never invoked, nothing is sent.
        filterInteractor.loadFilterItems(category, true, new Function2<List<? extends FilterItem>, SortType, Unit>() {
            @Override
            public Unit invoke(List<? extends FilterItem> filterItems, SortType sortType) {
                // Joins the display text of the selected items with commas, e.g. two selected
                // filters give "Text A,Text B"; with none selected the parameter is an empty
                // string.
                StringBuilder filterString = new StringBuilder();
                for(FilterItem item : filterItems){
                    if (item.isSelected()){
                        if (filterString.length() > 0){
                            filterString.append(",");
                        }
                        filterString.append(item.resolveText(context));
                    }
                }
                // The sort type is sent as its localized display name, resolved through the
                // context.
                event.addPartnerParameter(sortingKey, context.getString(sortType.getNameId()));
                event.addCallbackParameter(sortingKey, context.getString(sortType.getNameId()));
                event.addPartnerParameter(filterKey, filterString.toString());
                event.addCallbackParameter(filterKey, filterString.toString());
                Adjust.trackEvent(event);
                // The Kotlin function type needs a Unit return; null is returned from Java.
                return null;
            }
        });
    }

    /**
     * Sets the category under one key for both callback and partner receivers.
     */
    private void addCategoryParam(String category, AdjustEvent event) {
        event.addPartnerParameter(categoryKey, category);
        event.addCallbackParameter(categoryKey, category);
    }

    /**
     * Writes at most the first 11 vendors as JSON-style arrays of quoted ids and names; a null
     * list adds nothing.
     */
    private void addVendorParams(List<Establishment> establishments, AdjustEvent event) {
        if (establishments != null) {
            StringBuilder vendorsIdsString = new StringBuilder();
            StringBuilder vendorsNamesString = new StringBuilder();

            for (int i = 0; i < establishments.size(); i++) {
                // Indices 0 to 10 are written and the rest are skipped, e.g. a list of 15 yields
                // 11 entries.
                if (i < 11) {
                    Establishment establishment = establishments.get(i);
                    // Both builders grow in step, so testing either one alone would pick the same
                    // branch.
                    if (vendorsIdsString.length() > 0 && vendorsNamesString.length() > 0) {
                        vendorsIdsString.append(",");
                        vendorsNamesString.append(",");
                    } else if (vendorsIdsString.length() == 0 && vendorsNamesString.length() == 0) {
                        vendorsIdsString.append("[");
                        vendorsNamesString.append("[");
                    }
                    vendorsIdsString.append("\"").append(establishment.getId()).append("\"");
                    vendorsNamesString.append("\"").append(establishment.getName()).append("\"");
                    // Closes the arrays at the last element or at the eleventh, whichever comes
                    // first; a list of 3 gives ["1","2","3"].
                    if (i == establishments.size() - 1 || i == 10) {
                        vendorsIdsString.append("]");
                        vendorsNamesString.append("]");
                    }
                }
            }
            // For an empty list the loop writes nothing, so these parameters are empty strings
            // without brackets.
            event.addPartnerParameter(vendorIdsKey, vendorsIdsString.toString());
            event.addCallbackParameter(vendorIdsKey, vendorsIdsString.toString());
            event.addPartnerParameter(vendorNamesKey, vendorsNamesString.toString());
            event.addCallbackParameter(vendorNamesKey, vendorsNamesString.toString());
            // The whole id array is reused as the partner-only fb_content_id.
            event.addPartnerParameter(fbContentIdKey, vendorsIdsString.toString());
        }
    }

    /**
     * Writes the user id as a session parameter, not on a single event; with no user nothing is
     * written, so a value set earlier stays in the SDK.
     */
    private void addUserIdParam() {

        User user = sessionInteractor.getUser();
        if (user != null) {
            Adjust.addSessionCallbackParameter(userIdKey, user.getId());
            Adjust.addSessionPartnerParameter(userIdKey, user.getId());
        }
    }

    /**
     * Needs both a current city and its country; otherwise no country parameter is set.
     */
    private void addCountryParam() {
        City city = locationInteractor.getCurrentCity();
        if (city != null && city.getCountry() != null) {
            Adjust.addSessionCallbackParameter(countryKey, city.getCountry().getName());
            Adjust.addSessionPartnerParameter(countryKey, city.getCountry().getName());
        }
    }

    /**
     * Looks up the current city again rather than sharing the lookup with addCountryParam.
     */
    private void addCityParam() {
        City city = locationInteractor.getCurrentCity();
        if (city != null) {
            Adjust.addSessionCallbackParameter(cityKey, city.getName());
            Adjust.addSessionPartnerParameter(cityKey, city.getName());
        }

    }

    /**
     * Lat is a nullable object, so a delivery location without coordinates adds no latitude.
     */
    private void addLatitudeParam(){
        DeliveryLocation deliveryLocation = locationInteractor.getDeliveryLocation();
        if (deliveryLocation != null && deliveryLocation.getLat() != null){
            Adjust.addSessionCallbackParameter(latitudeKey, String.valueOf(deliveryLocation.getLat()));
            Adjust.addSessionPartnerParameter(latitudeKey, String.valueOf(deliveryLocation.getLat()));
        }
    }

    /**
     * Checked apart from latitude, so one coordinate can be set without the other.
     */
    private void addLongitudeParam(){
        DeliveryLocation deliveryLocation = locationInteractor.getDeliveryLocation();
        if (deliveryLocation != null && deliveryLocation.getLng() != null){
            Adjust.addSessionCallbackParameter(longitudeKey, String.valueOf(deliveryLocation.getLng()));
            Adjust.addSessionPartnerParameter(longitudeKey, String.valueOf(deliveryLocation.getLng()));
        }
    }

    /**
     * The version is a literal in this method rather than read from the installed package.
     */
    private void addAppVersionParam() {
        Adjust.addSessionCallbackParameter(appVersionKey, "3.2.19");
        Adjust.addSessionPartnerParameter(appVersionKey, "3.2.19");
    }

    /**
     * The value comes from ViewUtils.getScreenDiagonalInches, which is called once for each
     * parameter.
     */
    private void addDisplayResolutionParam() {
        Adjust.addSessionCallbackParameter(displayResolutionKey, ViewUtils.getScreenDiagonalInches(context));
        Adjust.addSessionPartnerParameter(displayResolutionKey, ViewUtils.getScreenDiagonalInches(context));
    }

    /**
     * Build.MANUFACTURER and Build.MODEL are Android system constants, so these parameters hold
     * the same values on every call.
     */
    private void addDeviceManufacturerParam() {
        Adjust.addSessionCallbackParameter(deviceManufacturerKey, Build.MANUFACTURER);
        Adjust.addSessionPartnerParameter(deviceManufacturerKey, Build.MANUFACTURER);
    }

    private void addDeviceModelParam() {
        Adjust.addSessionCallbackParameter(deviceModelKey, Build.MODEL);
        Adjust.addSessionPartnerParameter(deviceModelKey, Build.MODEL);
    }

    /**
     * Adds the last delivery's total, payment method and id to the event itself; with no last
     * delivery none of them are added.
     */
    private void addLastDeliveryParams(AdjustEvent adjustEvent) {
        LastDeliveries lastDeliveries = postCheckoutInteractor.getLastDelivery();
        if (lastDeliveries != null) {
            adjustEvent.addCallbackParameter(totalTransactionKey, String.valueOf(lastDeliveries.getTotal()));
            adjustEvent.addCallbackParameter(paymentMethodKey, checkoutInteractor.getPaymentType());
            adjustEvent.addCallbackParameter(transactionIdKey, String.valueOf(lastDeliveries.getId()));
            adjustEvent.addPartnerParameter(totalTransactionKey, String.valueOf(lastDeliveries.getTotal()));
            adjustEvent.addPartnerParameter(paymentMethodKey, checkoutInteractor.getPaymentType());
            adjustEvent.addPartnerParameter(transactionIdKey, String.valueOf(lastDeliveries.getId()));
        }
    }
}
