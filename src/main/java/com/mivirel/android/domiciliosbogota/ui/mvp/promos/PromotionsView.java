/*
 * Screen contract for the promotions list: a presenter shows loading, an error, the filtered list,
 * the detail of one promo, or a state for when no location is available.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.promos;

import com.mivirel.android.domiciliosbogota.model.promos.Promo;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

import java.util.List;

public interface PromotionsView extends DeliveryView {
    public void showLoading();
    public void showError(String errorMessage);
    public void showPromoDetail(Promo promo);
    public void onFilterChanged(List<Promo> promos);
    public void showNoLocation();
}
