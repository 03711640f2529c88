/*
 * A FlexibleAdapter for the establishment list, built with the library's stable-ids flag set to
 * true. getItemsCount counts only items whose layout is layout_item_establishment_default, so
 * other item types in the same list are left out.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.annotation.Nullable;

import com.mivirel.android.adomicilioya.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.List;

public class EstablishmentAdapter extends FlexibleAdapter<AbstractFlexibleItem> {

    private List<AbstractFlexibleItem> items;

    public EstablishmentAdapter(@Nullable List<AbstractFlexibleItem> items, @Nullable Object listeners) {
        super(items, listeners, true);
        this.items = items;
    }

    public int getItemsCount() {
        return getItemCountOfTypes(R.layout.layout_item_establishment_default);
    }

}
