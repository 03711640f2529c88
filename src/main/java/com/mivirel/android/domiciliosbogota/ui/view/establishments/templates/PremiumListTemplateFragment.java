/*
 * Establishment list template with search enabled and banner-style rows. A tap is reported to
 * analytics, then opens the establishment's menu screen if the establishment is open, or a
 * closed-notice dialog if not. Filter events open a filter screen, while reset and search events
 * go to tracking. The host must be a DeliveryActivity and, for taps, the parent a
 * SuperCategoriesFragment, since both are cast without checks.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.templates;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.dialogs.DeliveryInfoDialog;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.SuperCategoriesFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity.FilterActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuActivity;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist.BannerRowViewModel;

public class PremiumListTemplateFragment extends ListTemplateFragment {

  @Override protected boolean isSearchEnabled() {
    return true;
  }

  @Override
  protected Class getRowViewModelClass() {
    return BannerRowViewModel.class;
  }

  @Override protected void initComponent(@NonNull DiComponent component) {
    component.inject(this);
  }

  @Override
  public void showEstablishmentsMessage(String message) {

  }

  /**
   * Tracking runs first, for open and closed establishments alike.
   */
  @Override public void onEstablishmentClicked(Establishment establishment, View view) {
    openEstablishment(establishment, view);
    if(establishment.isOpened()) {
      Bundle bundle = new Bundle();
      // The menu screen receives the id and the selected tab title, and is started for a result
      // with a slide animation.
      bundle.putInt("establishmentId", establishment.getId());
      bundle.putString("openFrom", ((SuperCategoriesFragment)getParentFragment()).getSelectedTabTitle());
      MenuActivity.startForResult(getActivity(), bundle, 5);
      getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    } else {
      // The description is formatted with the establishment's getOpensIn value, and the dialog is
      // shown under the tag "legal_notice" on this fragment's manager.
      DeliveryInfoDialog.newInstanceWithDrawable(
              getString(R.string.establishment_close),
              getString(R.string.establishment_close_description, establishment.getOpensIn()),
              R.drawable.establishment_close).show(getFragmentManager(), "legal_notice");
    }
  }

  @Override public void onFiltersOpenChanged(boolean isOpen) {
    // Opens the filter screen for this super category with the requested open state, sliding up
    // from the bottom.
    FilterActivity.Companion.start(getContext(), getSuperCategory(), isOpen);
    getActivity().overridePendingTransition(R.anim.slide_from_bottom_in_activity, R.anim.dummy_stay_anim);
  }

  @Override public void onFiltersReset() {
    ((DeliveryActivity)getActivity()).getGtmTrackingService().trackFiltersReset(getSuperCategory(), (DeliveryActivity)getActivity());
  }

  @Override
  public void onSearchChanged(String newSearch) {
    ((DeliveryActivity)getActivity()).getGtmTrackingService().trackSearch(newSearch, adapter.getItemsCount(), getSuperCategory(), (DeliveryActivity)getActivity());
  }

  /**
   * The position comes from the layout manager for the tapped row view, so the view must be a
   * child of this list.
   */
  private void openEstablishment(Establishment establishment, View view) {
    // Search text goes to the adjust tracking service only when it is non-empty; with an empty
    // filter that step is skipped, yet the click below is still tracked.
    if(getFilterText().length() > 0) {
      ((DeliveryActivity)getActivity()).getAdjustTrackingService().trackSearch(getFilterText(), establishments, getSuperCategory());
    }

    ((DeliveryActivity)getActivity()).getGtmTrackingService().trackEstablishmentClicked((DeliveryActivity)getActivity(), establishment, ((SuperCategoriesFragment)getParentFragment()).getSelectedTabTitle(),
            layoutManager.getPosition(view), getFilterText(), getSuperCategory());
  }
}
