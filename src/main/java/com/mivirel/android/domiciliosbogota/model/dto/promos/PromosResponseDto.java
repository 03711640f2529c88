/*
 * Extends the base response with three lists of promos that Gson fills from the JSON keys "data",
 * "custom" and "filters". Each list stays null when its key is absent, so callers must check every
 * list separately.
 */
package com.mivirel.android.domiciliosbogota.model.dto.promos;

import com.mivirel.android.domiciliosbogota.model.dto.common.BaseResponse;
import com.mivirel.android.domiciliosbogota.model.promos.Promo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromosResponseDto extends BaseResponse {

    @SerializedName("data")
    private List<Promo> regularPromos;
    @SerializedName("custom")
    private List<Promo> firstUserPromos;
    @SerializedName("filters")
    private List<Promo> filteringPromos;

    public List<Promo> getRegularPromos() {
        return regularPromos;
    }

    /**
     * Returns this so the setters chain, as in new
     * PromosResponseDto().setRegularPromos(a).setFilteringPromos(b), which sets two lists and
     * leaves firstUserPromos null.
     */
    public PromosResponseDto setRegularPromos(List<Promo> regularPromos) {
        this.regularPromos = regularPromos;
        return this;
    }

    public List<Promo> getFirstUserPromos() {
        return firstUserPromos;
    }

    public PromosResponseDto setFirstUserPromos(List<Promo> firstUserPromos) {
        this.firstUserPromos = firstUserPromos;
        return this;
    }

    public List<Promo> getFilteringPromos() {
        return filteringPromos;
    }

    public PromosResponseDto setFilteringPromos(List<Promo> filteringPromos) {
        this.filteringPromos = filteringPromos;
        return this;
    }
}
