/*
 * Contract for a promotions banner: a presenter can refresh it or show a single Promo.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.promos;

import com.mivirel.android.domiciliosbogota.model.promos.Promo;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

public interface PromotionsBannerView  extends DeliveryView {
    public void refreshBanner();
    public void showPromo(Promo promo);
}
