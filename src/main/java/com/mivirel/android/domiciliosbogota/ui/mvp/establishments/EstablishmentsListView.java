/*
 * Contract for an establishment list screen. It reports its super category id to the presenter,
 * and it receives establishments, promotions and filter items together. It can also show a
 * message, hide the list and stop the loading indicator.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.establishments;

import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.promos.Promo;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterItem;

import java.util.List;

public interface EstablishmentsListView extends DeliveryView {

    void hideEstablishmentsLoading();

    /**
     * Lets the presenter read which super category this list belongs to.
     */
    int getSuperCategoryId();

    void showEstablishments(List<Establishment> list, List<Promo> promotedEstablishments, List<FilterItem> filterItems);

    void showEstablishmentsMessage(String message);

    void hideEstablishments();
}
