/*
 * Loads promotions for the user's current delivery location and caches them, reusing the cached
 * list until the location changes. loadPromos compares its own clone of the location from
 * LocationInteractor with the current one. It then either hands back the cached promos or calls
 * PromosApi through requestPromos, whose callbacks fill the cache or clear the location key.
 * loadPromo fetches one promo by id for the current location and leaves the cache alone.
 */
package com.mivirel.android.domiciliosbogota.domain.promos;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.clients.api.promos.PromosApi;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.utils.ParserUtils;
import com.mivirel.android.domiciliosbogota.model.dto.promos.PromosResponseDto;
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation;
import com.mivirel.android.domiciliosbogota.model.promos.Promo;

import java.util.List;

import javax.inject.Inject;

public class PromosController implements PromosInteractor {

    private final LocationInteractor locationInteractor;
    private final PromosApi promosApi;

    /**
     * Last successfully parsed list, handed out while the cached location still matches the
     * current one.
     */
    private List<Promo> promos;
    /**
     * Cache key for the promos list.
     */
    private DeliveryLocation location;

    @Inject
    public PromosController(LocationInteractor locationInteractor,
                            PromosApi promosApi) {
        this.locationInteractor = locationInteractor;
        this.promosApi = promosApi;
    }

    @Override
    public void loadPromos(PromosCallback callback) {
        // With no delivery location nothing is requested, and the caller just gets onComplete.
        if (locationInteractor.getDeliveryLocation() == null) {
            callback.onComplete();
        } else if ((location != null && !location.toString().equalsIgnoreCase(locationInteractor.getDeliveryLocation().toString())) ||
                location == null) {
            // Keeps its own clone as the cache key. It is set before the request and cleared
            // when the request fails, so the same location is requested again after a failure.
            this.location = locationInteractor.getDeliveryLocation() != null ?
                    locationInteractor.getDeliveryLocation().clone() : null;
            requestPromos(callback);
        } else {
            // Reached when the cached key's toString equals the current location's toString
            // ignoring case, so two locations whose text differs only in letter case share the
            // cached list without a new request.
            callback.onPromosLoaded(promos);
        }
    }

    private void requestPromos(final PromosCallback callback) {
        // The request uses the cached clone, not the live location.
        promosApi.getPromos(location, new PromosApi.GetPromosCallback() {
            @Override
            public void onPromosLoaded(PromosResponseDto promosResponseDto) {
                // The parsed list replaces the cache before the caller is notified.
                promos = ParserUtils.parsePromos(promosResponseDto);
                callback.onPromosLoaded(promos);
            }

            @Override
            public void onPromosError(Throwable throwable) {
                location = null;
                // The underlying message is kept and paired with a user-facing string resource.
                callback.onError(new DeliveryException(throwable.getMessage(), R.string.promos_load_failure));
            }

            @Override
            public void onNoLocation() {
                // The cache key stays set here, so a repeat call for the same location returns the
                // previously cached promos list instead of asking again.
                callback.onNoPromos();
            }
        });
    }

    @Override
    public void loadPromo(String id, final SinglePromoCallback callback) {
        // Uses the live delivery location rather than the cached key, and neither reads nor writes
        // the promos cache.
        promosApi.getSinglePromo(id, locationInteractor.getDeliveryLocation(), new PromosApi.GetSinglePromoCallback() {
            @Override
            public void onPromoLoaded(PromosResponseDto promosResponseDto) {
                List<Promo> promoList = ParserUtils.parsePromos(promosResponseDto);
                // An empty parse ends with onComplete; otherwise only the first parsed promo is
                // delivered.
                if (promoList.isEmpty()) {
                    callback.onComplete();
                } else {
                    callback.onPromoLoaded(promoList.get(0));
                }
            }

            @Override
            public void onPromoError(Throwable throwable) {
                callback.onError(new DeliveryException(throwable.getMessage(), R.string.promos_load_failure));
            }
        });
    }

}
