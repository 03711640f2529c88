/*
 * Holds two VisualComponentDto values read from the keys buscar and checkout, and is marked both
 * as an ORMLite table and as Serializable.
 */
package com.mivirel.android.domiciliosbogota.model.dto.init_data;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class UISectionDto implements Serializable{
    /**
     * Java serialization writes both fields as well, so it succeeds only if VisualComponentDto is
     * serializable too.
     */
    @SerializedName(value = "buscar")
    private VisualComponentDto search;

    @SerializedName(value = "checkout")
    private VisualComponentDto checkout;

    public VisualComponentDto getSearch() {
        return search;
    }

    public void setSearch(VisualComponentDto search) {
        this.search = search;
    }

    public VisualComponentDto getCheckout() {
        return checkout;
    }

    public void setCheckout(VisualComponentDto checkout) {
        this.checkout = checkout;
    }
}
