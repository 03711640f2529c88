/*
 * Turns user actions on the searchable establishments list into screen launches and tracking
 * events. A tap on an open establishment, or on a promo, opens MenuActivity with an establishment
 * id and an origin. A tap on a closed establishment shows a dialog with its opening time instead.
 * Search and filter-reset events go to the host activity's tracking services, so the host must be
 * a DeliveryActivity, and the establishment-click path also needs the parent fragment to be a
 * SuperCategoriesFragment.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.templates;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.promos.Promo;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.dialogs.DeliveryInfoDialog;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.SuperCategoriesFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuActivity;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.mivirel.android.domiciliosbogota.ui.view.promos.PromotionsActivity;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist.PromoRowViewModel;

public class EstablishmentsListTemplateFragment extends ListTemplateFragment {

    @Override
    protected boolean isSearchEnabled() {
        // Passed to ViewModelUtils.createEstablishmentItems when ListTemplateFragment builds the
        // rows.
        return true;
    }

    @Override
    protected Class getRowViewModelClass() {
        return PromoRowViewModel.class;
    }

    @Override
    public void onEstablishmentClicked(Establishment establishment, View itemView) {
        // Tracking runs before the branch, so clicks on closed establishments are counted too.
        trackEstablishmentClick(establishment, itemView);
        if (establishment.isOpened()) { //open the establishment menu
            Bundle bundleCall = new Bundle();
            bundleCall.putInt("establishmentId", establishment.getId());
            // The origin is the title of the parent's selected tab, so this fragment must sit
            // inside a SuperCategoriesFragment or the cast fails.
            bundleCall.putString("openFrom", ((SuperCategoriesFragment) getParentFragment()).getSelectedTabTitle());
            MenuActivity.startForResult(getActivity(), bundleCall, 5);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

        } else { //show dialog with closing info
            DeliveryInfoDialog.newInstanceWithDrawable(getString(R.string.establishment_close),
                    getString(R.string.establishment_close_description, establishment.getOpensIn()), R.drawable.establishment_close)
                    .show(getFragmentManager(), "legal_notice");

        }
    }

    private void trackEstablishmentClick(Establishment establishment, View itemView) {
        // The search event is sent only while a text filter is set: "" sends nothing, while
        // "pizza" sends the query with the last loaded establishments.
        if(getFilterText().length() > 0){
            ((DeliveryActivity)getActivity()).getAdjustTrackingService().trackSearch(getFilterText(), establishments, getSuperCategory());
        }

        ((DeliveryActivity) getActivity()).getGtmTrackingService().trackEstablishmentClicked((DeliveryActivity) getActivity(),
                establishment,
                ((SuperCategoriesFragment) getParentFragment()).getSelectedTabTitle(),
                layoutManager.getPosition(itemView), getFilterText(), getSuperCategory());
    }

    @Override
    protected void initComponent(@NonNull DiComponent diComponent) {
        // The inject overload is chosen at compile time for EstablishmentsListTemplateFragment, so
        // subclasses such as FilteredListTemplateFragment get the same field injection.
        diComponent.inject(this);
    }

    @Override
    public void showEstablishmentsMessage(String establishmentsMessage) {

    }

    @Override
    public void onFiltersReset() {
        ((DeliveryActivity) getActivity()).getGtmTrackingService().trackFiltersReset(getSuperCategory(), (DeliveryActivity) getActivity());
    }

    @Override
    public void onSearchChanged(String text) {
        ((DeliveryActivity) getActivity()).getGtmTrackingService().trackSearch(text, adapter.getMainItemCount(), getSuperCategory(), (DeliveryActivity) getActivity());
    }

    @Override
    public void onPromoSelected(Promo promo) {
        // The inherited handler does nothing, so all promo handling happens below.
        super.onPromoSelected(promo);
        trackPromoClick(promo);

        Bundle bundleCall = new Bundle();
        bundleCall.putInt("establishmentId", promo.getEstablishmentId());
        // -1 is sent when the promo names no usable first product.
        bundleCall.putInt("PRODUCT_ID", getPromoProductId(promo));
        bundleCall.putString("openFrom", TrackingValues.ShopMenuOrigin.OFFER_BANNER.getValueString());
        MenuActivity.startForResult(getActivity(), bundleCall, 6);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    private void trackPromoClick(Promo promo) {
        ((DeliveryActivity) getActivity()).getGtmTrackingService().trackPromoClicked((DeliveryActivity) getActivity(), promo);
    }

    private int getPromoProductId(Promo promo) {
        // Takes the first product id: [42, 7] gives 42, while a null list, an empty list or a null
        // first entry gives -1.
        return promo.getProductsIds() != null && promo.getProductsIds().size() > 0 && promo.getProductsIds().get(0) != null ? promo.getProductsIds().get(0) : -1;
    }

    @Override
    public void onSeeAllPromosClicked() {
        // Needs a HomeActivity host and an Activity context, because both are cast below.
        super.onSeeAllPromosClicked();
        ((HomeActivity)getActivity()).getGtmTrackingService().trackPromoListLoadMethod(TrackingValues.PromoListLoadMethod.STORE_LIST, (HomeActivity)getActivity());
        PromotionsActivity.start(getContext());
        ((Activity)getContext()).overridePendingTransition(R.anim.slide_from_bottom_in_activity, R.anim.dummy_stay_anim);
    }

    @Override
    public void onBannerRefresh() {
        // The inherited handler finishes this activity's affinity stack and opens the location
        // request screen.
        super.onBannerRefresh();
    }
}
