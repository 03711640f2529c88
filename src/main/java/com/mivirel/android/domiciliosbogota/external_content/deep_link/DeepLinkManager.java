/*
 * Parses incoming deep-link URIs and routes the user to the matching screen. parseDeepLink stores
 * the parsed DeepLinkData. handleDeepLink resolves promos and restaurant URLs through the
 * interactors and may send the user to a landing screen, while openDeepLink opens the target
 * directly. Promo and restaurant links go through an asynchronous chain: the promo load, then an
 * establishment lookup, then a coverage check whose callbacks open the menu or a landing screen
 * with a message. The activity passed in last is kept and used by every later callback, and
 * finishSplash closes it when it is the splash screen.
 */
package com.mivirel.android.domiciliosbogota.external_content.deep_link;

import android.net.Uri;
import android.os.Bundle;

import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.promos.PromosInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.utils.DeepLinkParserUtil;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.CoverageResponse;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.external_data.deeplink.DeepLinkData;
import com.mivirel.android.domiciliosbogota.model.promos.Promo;
import com.mivirel.android.domiciliosbogota.ui.mvp.address.DeepLinkLandingView;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.external_content.ExternalContentActivity;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.mivirel.android.domiciliosbogota.ui.view.splash.SplashActivity;

public class DeepLinkManager implements CheckoutInteractor.CoverageCallback,
        PromosInteractor.SinglePromoCallback, DeepLinkService {

    private static final String TAG = DeepLinkManager.class.getSimpleName();

    /**
     * These fields are filled by the Dagger component in the constructor rather than passed in,
     * and they are null until inject returns.
     */
    protected EstablishmentsInteractor establishmentsInteractor;
    protected CheckoutInteractor checkoutInteractor;
    protected LocationInteractor locationInteractor;
    protected SessionInteractor sessionInteractor;
    protected PromosInteractor promosInteractor;
    /**
     * After parsing, both fields refer to the same object, so setters called on currentDeepLink
     * also change the original. loadDeepLinkData only undoes setDeepLinkData.
     */
    private DeepLinkData originalDeepLink;
    private DeepLinkData currentDeepLink;
    /**
     * Set by openDeepLink or handleDeepLink. Every asynchronous callback below uses it, so a later
     * call with another activity sends pending results to that activity.
     */
    private DeliveryActivity activity;

    public DeepLinkManager(DeliveryApplication deliveryApplication) {
        deliveryApplication.getDiComponent().inject(this);
    }

    @Override
    public void parseDeepLink(Uri data) {
        // A null URI or a parse failure leaves both stored links as they were, so an earlier link
        // can still be handled.
        if (data != null) {
            try {
                Log.debug(TAG, "try to parse deeplink: " + data.toString());
                DeepLinkData deepLink = DeepLinkParserUtil.Companion.parseDeepLink(data);
                Log.debug(TAG, "object deeplink parsed: " + deepLink.toString());
                currentDeepLink = deepLink;
                originalDeepLink = deepLink;
            } catch (Exception e) {
                Log.debug(TAG, "cant parse the current deeplink: " + data.toString());
                e.printStackTrace();
            }
        } else {
            Log.debug(TAG, "no deeplink found.");
        }
    }


    @Override
    public DeepLinkData getDeepLinkData() {
        return currentDeepLink;
    }

    @Override
    public DeepLinkData getOriginalDeepLinkData() {
        return originalDeepLink;
    }

    @Override
    public void loadDeepLinkData() {
        this.currentDeepLink = originalDeepLink;
    }

    /**
     * After clearing, hasDeepLink returns false and loadDeepLinkData has nothing to restore.
     */
    @Override
    public void clearDeepLink() {
        this.currentDeepLink = null;
        this.originalDeepLink = null;
    }

    @Override
    public void setDeepLinkData(DeepLinkData deepLinkData) {
        this.currentDeepLink = deepLinkData;
    }

    @Override
    public boolean hasDeepLink() {
        return this.currentDeepLink != null;
    }

    /**
     * Unlike handleDeepLink, this ignores getDirect and the landing screen. TAB, FILTER and
     * PROMO_LIST open at once, while PROMO and RESTAURANT go straight to a coverage check with the
     * restaurant id already stored in the link, skipping the promo and URL lookups.
     */
    @Override
    public void openDeepLink(DeliveryActivity activity) {
        this.activity = activity;
        switch (currentDeepLink.getDeepLinkType()){
            case TAB:
                this.activity.openHomeFromLink(currentDeepLink);
                this.activity.hideLoading();
                break;
            case PROMO:
                checkCoverage(currentDeepLink.getRestaurantId());
                break;
            case FILTER:
                this.activity.openHome(currentDeepLink);
                this.activity.hideLoading();
                break;
            case PROMO_LIST:
                this.activity.openPromotions(currentDeepLink);
                this.activity.hideLoading();
                break;
            case RESTAURANT:
                checkCoverage(currentDeepLink.getRestaurantId());
        }
    }

    /**
     * Each type is resolved through the interactors first: PROMO loads the promo by its id, and
     * RESTAURANT looks up the establishment by its URL. The other three types open at once
     * according to getDirect.
     */
    @Override
    public void handleDeepLink(DeliveryActivity activity) {
        this.activity = activity;
        switch (currentDeepLink.getDeepLinkType()){
            case TAB:
                openTab();
                break;
            case PROMO:
                openPromo(currentDeepLink.getPromoId());
                break;
            case FILTER:
                openFilter();
                break;
            case PROMO_LIST:
                openPromoList();
                break;
            case RESTAURANT:
                searchRestaurantByUrl(currentDeepLink.getRestaurantURL());
                break;
        }

    }

    /**
     * A direct link opens the target screen; otherwise the landing screen gets the link with an
     * empty bundle. openFilter and openPromoList follow the same pattern with their own targets.
     */
    private void openTab(){
        if (currentDeepLink.getDirect()){
            activity.openHomeFromLink(currentDeepLink);
        } else {
            activity.openLanding(currentDeepLink, new Bundle());
        }
        finishSplash();
    }

    private void openFilter(){
        if (currentDeepLink.getDirect()){
            activity.openHome(currentDeepLink);
        } else {
            activity.openLanding(currentDeepLink, new Bundle());
        }
        finishSplash();
    }

    private void openPromoList(){
        if (currentDeepLink.getDirect()){
            activity.openPromotions(currentDeepLink);
        } else {
            activity.openLanding(currentDeepLink, new Bundle());
        }
        finishSplash();
    }

    /**
     * Only the splash activity is finished; any other activity is left open.
     */
    private void finishSplash(){
        if (activity instanceof SplashActivity){
            activity.finish();
        }
    }

    private void openPromo(String promoId) {
        promosInteractor.loadPromo(promoId, this);
    }

    /**
     * Prefers the GPS text of the saved address. Without an address, it builds "lat,lng" from the
     * delivery location, so 4.6 and -74.1 give "4.6,-74.1".
     */
    private String getLocationString() {
        if (locationInteractor.getUserAddress() != null) {
            return locationInteractor.getUserAddress().getGps();
        } else {
            return locationInteractor.getDeliveryLocation().getLat() + "," + locationInteractor.getDeliveryLocation().getLng();
        }
    }

    public void searchRestaurantByUrl(String url) {
        establishmentsInteractor.getEstablishmentByUrl(url, establishmentCallback);
    }

    /**
     * Establishment lookups answer here: the promo callback this class implements also declares
     * onError(DeliveryException), with another fallback.
     */
    private final EstablishmentsInteractor.GetEstablishmentCallback establishmentCallback =
            new EstablishmentsInteractor.GetEstablishmentCallback() {
                @Override public void onSuccess(Establishment establishment) {
                    DeepLinkManager.this.onSuccess(establishment);
                }

                @Override public void onError(DeliveryException error) {
                    onEstablishmentError(error);
                }
            };

    /**
     * Copies the establishment's id, name and logo into the current link. A direct link continues
     * to the coverage check; otherwise the landing screen opens with type OPEN and the chain stops
     * here.
     */
    public void onSuccess(Establishment establishment) {
        currentDeepLink.setRestaurantId(establishment.getId());
        currentDeepLink.setRestaurantName(establishment.getName());
        currentDeepLink.setRestaurantImageURL(establishment.getLogoPath());

        if (currentDeepLink.getDirect()) {
            checkCoverage(establishment.getId());
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ExternalContentActivity.typeLandingDeeplink, ExternalContentActivity.TYPE_LANDING.OPEN);
            activity.openLanding(currentDeepLink, bundle);
            finishSplash();
        }

    }

    public void checkCoverage(int id) {
        // The id becomes text by concatenation, so 42 becomes "42". The checkout interactor
        // answers through one of the coverage callbacks below.
        checkoutInteractor.checkCoverage(id + "", getLocationString(), this);
    }

    /**
     * After a failed lookup, the user is sent to the home screen. The stored link is not cleared
     * here and the splash is not finished here.
     */
    public void onEstablishmentError(DeliveryException e) {
        HomeActivity.start(activity);
    }

    @Override
    public void onCoverageOk() {
        activity.openMenu(currentDeepLink, new Bundle());
        activity.hideLoading();
        finishSplash();
    }

    @Override
    public void onChangeEstablishment(CoverageResponse coverageResponse) {
        // The coverage answer carries the establishment id as text. That id replaces the link's
        // restaurant id before the menu opens, and Integer.parseInt throws if the text is not a
        // whole number.
        currentDeepLink.setRestaurantId(Integer.parseInt(coverageResponse.getDataCoverageDto().getEstablishment().getId()));
        activity.openMenu(currentDeepLink, new Bundle());
        activity.hideLoading();
        finishSplash();
    }

    @Override
    public void onChangeMenu(CoverageResponse coverageResponse) {
        currentDeepLink.setRestaurantId(Integer.parseInt(coverageResponse.getDataCoverageDto().getEstablishment().getId()));
        activity.openMenu(currentDeepLink, new Bundle());
        activity.hideLoading();
        finishSplash();
    }

    @Override
    public void onNoCoverage(String message) {
        Bundle bundle = new Bundle();
        bundle.putString(ExternalContentActivity.messageDeeplinkLanding, message);
        bundle.putSerializable(ExternalContentActivity.typeLandingDeeplink, ExternalContentActivity.TYPE_LANDING.NO_COVERAGE);
        // A landing view already on screen shows the message in place; any other activity opens a
        // new landing screen with the NO_COVERAGE type and the message.
        if (activity instanceof DeepLinkLandingView) {
            ((DeepLinkLandingView) activity).showDeepLink(bundle);
        } else {
            activity.openLanding(currentDeepLink, bundle);
        }
        activity.hideLoading();
        finishSplash();
    }

    @Override
    public void onClosed(String message) {
        Bundle bundle = new Bundle();
        bundle.putString(ExternalContentActivity.messageDeeplinkLanding, message);
        bundle.putSerializable(ExternalContentActivity.typeLandingDeeplink, ExternalContentActivity.TYPE_LANDING.CLOSED);
        if (activity instanceof DeepLinkLandingView) {
            ((DeepLinkLandingView) activity).showDeepLink(bundle);
        } else {
            activity.openLanding(currentDeepLink, bundle);
        }
        activity.hideLoading();
        finishSplash();
    }

    @Override
    public void onPromoLoaded(Promo promo) {
        Log.debug(TAG, "searching for restaurant: " + promo.getEstablishmentId() + " promoID: " + promo.getId());
        // Only the first product id is kept; without one the menu opens with no product (-1).
        currentDeepLink.setProductRelatedPromoId(promo.getProductsIds() == null || promo.getProductsIds().isEmpty()
                ? -1 : promo.getProductsIds().get(0));
        // This lookup ends in onSuccess or onEstablishmentError.
        establishmentsInteractor.getEstablishmentById(promo.getEstablishmentId(), establishmentCallback);
    }

    /**
     * A failed promo load falls back to the promo list. Setting direct first makes openPromoList
     * open the list straight away instead of the landing screen.
     */
    @Override
    public void onError(DeliveryException exception) {
        currentDeepLink.setDirect(true);
        openPromoList();
    }

    @Override
    public void onComplete() {
        Log.debug(TAG, "promo not avaliable, showing promo list ");
        currentDeepLink.setDirect(true);
        openPromoList();
    }

}
