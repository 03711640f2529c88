package com.mivirel.android.domiciliosbogota.clients.api.establishment;

import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.extras.ExtrasResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.EstablishmentInfoDto;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.SubcategoryProductsDto;
import com.mivirel.android.domiciliosbogota.model.dto.search.SearchDto;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.comments.EstablishmentCommentContainer;
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation;
import com.mivirel.android.domiciliosbogota.model.supercategories.AppCategory;

import java.util.List;

/**
 * Establishment, catalogue and comment lookups. Each method answers through its own callback type.
 */
@SuppressWarnings("unused")
public interface EstablishmentApi {

    /**
     * Used for the products of one category id.
     */
    interface OnGetProductsByCategoryFinished {
        void onSuccess(SubcategoryProductsDto response);

        void onError(Throwable t);
    }

    /**
     * Each call delivers one page of comments.
     */
    interface OnGetCommentsFinished {
        void onSuccess(EstablishmentCommentContainer response);

        void onError(Throwable t);
    }

    interface OnGetProductExtrasFinished {
        void onSuccess(ExtrasResponseDto response);

        void onError(Throwable t);
    }

    interface OnGetEstablishmentFinished {
        void onSuccess(EstablishmentInfoDto response);

        void onError(Throwable t);
    }

    /**
     * Location problems are reported separately from request failures.
     */
    interface OnSearchEstablishmentsFinished {
        void onSearchEstablishmentsSuccess(SearchDto response);

        void onError(Throwable t);

        /**
         * Called instead of onError when no location is given. No request is made in that case.
         */
        void onComplete();
    }

    /**
     * Failures always arrive as DeliveryException, because the implementation wraps transport
     * errors.
     */
    interface AppCategoriesCallback {

        void onSuccess(List<AppCategory> categories);

        void onError(DeliveryException deliveryException);
    }

    /**
     * Searchs for all the establishments in the current gps location. Returns the reponse through
     * an interface.
     *
     * @param location   current user location
     * @param onFinished callback with success and failure pas the response
     */
    void searchEstablishments(DeliveryLocation location,
                              OnSearchEstablishmentsFinished onFinished);

    /**
     * deliveryLocation must not be null. Its toString value is sent as gps, so the format depends
     * on DeliveryLocation.
     */
    void getAppCategories(DeliveryLocation deliveryLocation, AppCategoriesCallback callback);

    /**
     * Gets the establishment info dto according to the passed establishment id. Returns the reponse
     * through an interface.
     *
     * @param establishmentId establishment id
     * @param onFinished      callback with success and failure pas the response
     */
    void getEstablishment(int establishmentId, DeliveryLocation deliveryLocation, OnGetEstablishmentFinished onFinished);

    /**
     * Gets the establishment info dto according to the passed establishment url. Returns the reponse
     * through an interface.
     *
     * @param establishmentUrl the establishment url
     * @param onFinished       callback with success and failure pas the response
     */
    void getEstablishmentByNameUrl(String establishmentUrl, OnGetEstablishmentFinished onFinished);

    /**
     * Gets the establishment info dto according to the passed franchise id. Returns the reponse
     * through an interface.
     *
     * @param franchiseId franchise id
     * @param onFinished  callback with success and failure pas the response
     */
    void getEstablishmentByFranchise(String franchiseId, DeliveryLocation location, OnGetEstablishmentFinished onFinished);


    /**
     * Gets product's available extra. Return the response in a callback.
     *
     * @param productId  product id
     * @param onFinished callback with success and failure pas the response
     */
    void getProductExtras(int productId, OnGetProductExtrasFinished onFinished);

    /**
     * Gets the establishment comments. Returns the reponse through a callback.
     *
     * @param establishmentId establihsment id
     * @param page            comments page
     * @param onFinished      callback with success and failure pas the response
     */
    void getComments(int establishmentId, int page, OnGetCommentsFinished onFinished);


    /**
     * id is sent as categoria_id.
     */
    void getProductsByCategory(int id, OnGetProductsByCategoryFinished getProductsByCategoryFinished);
}
