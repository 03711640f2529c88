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
 * getSuperCategories, findProductById, findSuperCategoryById and getSelectedEstablishment return
 * their value directly.
 */
public interface EstablishmentsInteractor {


    void getCurrentEstablishment(GetEstablishmentCallback callback);


    void fetchEstablishment(int establishmentId, GetEstablishmentCallback callback);

    List<SuperCategory> getSuperCategories();


    void getVisualStructure(OnGetVisualStructure listener);


    void findEstablishments(FindEstablishmentsCallback callback);

    void findSuperCategoryEstablishments(int superCategoryId,
                                         FindEstablishmentsCallback callback);


    void getLoadedEstablishment(int establishmentId, GetEstablishmentPreLoadedCallback callback);


    void fetchProductsByCategory(Category category, GetProductsByCategoryCallback callback);


    void fetchProductExtras(Product product, GetProductExtrasCallback callback);

    void calculateProductTotalPrice(Product product, GetTotalPriceProductWithExtrasCallback callback);

    void validateProductExtras(Product product, GetValidateExtrasCallback callback);

    /**
     * Comments are requested page by page. The page number is passed through unchanged.
     */
    void fetchComments(int establishmentId, int page, GetEstablishmentCommentsCallback callback);

    void saveSelectedEstablishment(Establishment establishment);

    void saveCheckoutComment(String comment);

    /**
     * The callback receives two values: the delivery price and the coverage zone.
     */
    void calculateDeliveryFunction(double distance, GetDeliveryFunctionCallback callback);

    void clearEstablishments();

    void resetFilters();

    Product findProductById(int productId);

    SuperCategory findSuperCategoryById(int superCategoryId);

    void setEstablishmentClosed();

    void setEstablishmentFavorite(String name_url, boolean clicked);

    Establishment getSelectedEstablishment();

    void fetchEstablishmentByFranchise(String franchise, GetEstablishmentCallback callback);

    void fetchEstablishmentByNameUrl(String name_url, GetEstablishmentCallback callback);



    /**
     * An empty result has its own onEmpty path, separate from onSuccess with a list.
     */
    interface FindEstablishmentsCallback {
        void onSuccess(List<Establishment> establishments);

        void onError(DeliveryException e);

        void onEmpty();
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
     * There is no error path here: onEmpty is the only alternative to onSuccess.
     */
    interface OnGetVisualStructure {
        void onSuccess(Collection<UiComponent> uiComponents);

        void onEmpty();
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
     * Validation has two outcomes: a failure carrying the product, or a drawer together with a
     * category position.
     */
    interface GetValidateExtrasCallback {
        void onValidationFailed(Product product);

        void onExtrasReady(ExtrasDrawer extrasDrawer, int categoryPosition);
    }

    /**
     * Only a single outcome exists: the product passed back to the caller.
     */
    interface GetTotalPriceProductWithExtrasCallback{
        void onTotalPrice(Product product);
    }

}
