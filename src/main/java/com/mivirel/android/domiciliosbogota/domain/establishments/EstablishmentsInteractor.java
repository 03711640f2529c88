/*
 * Declares the domain contract for establishments: lookups by id, franchise or url, super-category
 * searches, menus, product extras, comments, favorites, delivery pricing and the state kept for
 * the current selection. Each asynchronous operation takes its own nested callback type. Most of
 * these pair a success method with an onError that carries a DeliveryException, whose string
 * resource id gives the text shown to the user. The interface says nothing about which thread
 * callbacks run on.
 */
package com.mivirel.android.domiciliosbogota.domain.establishments;

import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.Category;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.comments.EstablishmentCommentContainer;
import com.mivirel.android.domiciliosbogota.model.supercategories.SuperCategory;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent;
import com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer.ExtrasDrawer;

import java.util.Collection;
import java.util.List;

/**
 * Domain operations on establishments. Most results come back through the nested callbacks, while
 * getSuperCategories, getProductById, getSuperCategoryById and getSelectedEstablishment return
 * their value directly.
 */
public interface EstablishmentsInteractor {


    /**
     * Uses GetEstablishmentCallback, as the id, franchise and url lookups do, so a single handler
     * can serve all four.
     */
    void loadEstablishment(GetEstablishmentCallback callback);


    void getEstablishmentById(int establishmentId, GetEstablishmentCallback callback);

    List<SuperCategory> getSuperCategories();


    void getVisualStructure(OnGetVisualStructure listener);


    /**
     * Takes the same FindEstablishmentsCallback type as findEstablishments; the interface requires
     * no order between the two calls.
     */
    void registerCallback(FindEstablishmentsCallback callback);

    void findEstablishments(int superCategoryId,
                                         FindEstablishmentsCallback callback);


    /**
     * Its callback type is separate from GetEstablishmentCallback even though both receive an
     * Establishment, so a handler of one type cannot be passed where the other is expected.
     */
    void getEstablishmentPreLoaded(int establishmentId, GetEstablishmentPreLoadedCallback callback);


    void getProductsByCategory(Category category, GetProductsByCategoryCallback callback);


    void getProductExtras(Product product, GetProductExtrasCallback callback);

    /**
     * There is no error path. The callback receives a Product rather than a number, so any total
     * reaches the caller on the product object.
     */
    void getTotalPriceWithExtras(Product product, GetTotalPriceProductWithExtrasCallback callback);

    void validateExtras(Product product, GetValidateExtrasCallback callback);

    /**
     * The page index is part of the request, and each call yields one comment container through
     * the callback.
     */
    void getEstablishmentComments(int establishmentId, int page, GetEstablishmentCommentsCallback callback);

    void toggleFavorite(Establishment establishment);

    void setDeliveryNote(String comment);

    /**
     * For the given distance, the callback receives two doubles, a delivery price and a coverage
     * zone, or else a DeliveryException.
     */
    void loadDeliveryFunction(double distance, GetDeliveryFunctionCallback callback);

    void clearData();

    /**
     * Forgets the selected establishment; the super-categories stay.
     */
    void clearSelectedEstablishment();

    /**
     * Forgets the checkout comment kept with the selected establishment; the selection stays.
     */
    void clearOrderData();

    void resetFilters();

    Product getProductById(int productId);

    SuperCategory getSuperCategoryById(int superCategoryId);

    void setEstablishmentClosed();

    /**
     * Takes the establishment's url name and an explicit boolean, whereas toggleFavorite takes the
     * whole Establishment and no state.
     */
    void setFavorite(String name_url, boolean clicked);

    /**
     * Returns its value directly, unlike most lookups here.
     */
    Establishment getSelectedEstablishment();

    void getEstablishmentByFranchiseId(String franchise, GetEstablishmentCallback callback);

    void getEstablishmentByUrl(String name_url, GetEstablishmentCallback callback);



    /**
     * A search that cannot run ends in onComplete, separate from onSuccess with a list.
     */
    interface FindEstablishmentsCallback {
        void onSuccess(List<Establishment> establishments);

        void onError(DeliveryException e);

        void onComplete();
    }

    interface GetEstablishmentCommentsCallback {
        void onSuccess(EstablishmentCommentContainer establishmentComment);

        void onError(DeliveryException error);
    }

    interface GetProductExtrasCallback {
        void onSuccess(Product product);

        void onError(DeliveryException createMessage);
    }

    /**
     * onError, without a cause, is the only alternative to onSuccess.
     */
    interface OnGetVisualStructure {
        void onSuccess(Collection<UiComponent> uiComponents);

        void onError();
    }

    interface GetEstablishmentCallback {
        void onSuccess(Establishment establishment);

        void onError(DeliveryException error);
    }

    interface GetDeliveryFunctionCallback {
        void onSuccess(double delivery_price, double coverage_zone);

        void onError(DeliveryException error);
    }

    interface GetProductsByCategoryCallback {
        void onSuccess(Category productCategory);

        void onError(DeliveryException e);
    }

    interface GetEstablishmentPreLoadedCallback {
        void onSuccess(Establishment establishment);

        void onError(DeliveryException e);
    }

    /**
     * Validation has two outcomes: the valid product, or the first incorrect drawer together with its
     * category position.
     */
    interface GetValidateExtrasCallback {
        void onValid(Product product);

        void onInvalid(ExtrasDrawer extrasDrawer, int categoryPosition);
    }

    interface GetTotalPriceProductWithExtrasCallback{
        void onTotalPrice(Product product);
    }

}
