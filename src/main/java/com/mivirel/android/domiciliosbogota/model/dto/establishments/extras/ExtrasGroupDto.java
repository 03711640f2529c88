/*
 * Read-only Gson view of one extras group: its quantity limits, its 2x1 settings, whether more
 * than one extra may be chosen, and the extras themselves. There are no setters, and nothing here
 * checks chosen extras against the limits.
 */
package com.mivirel.android.domiciliosbogota.model.dto.establishments.extras;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A group of extras of a product with its limits and 2x1 rules.
 */
public class ExtrasGroupDto {

    /**
     * Boxed, so a missing id reads as null instead of 0, unlike the primitive id of ExtraDto.
     */
    @SerializedName(value = "id")
    private Long id;
    @SerializedName(value = "nombre")
    private String name;
    /**
     * A missing key leaves either limit at 0, and nothing here checks that the minimum stays at or
     * below the maximum.
     */
    @SerializedName(value = "cantidad_maxima")
    private int maximumQuantity;
    @SerializedName(value = "cantidad_minima")
    private int minimumQuantity;
    /**
     * The number read from "dos_por_uno" comes from a separate key than the applyTwoForOne flag,
     * and neither value is derived from the other.
     */
    @SerializedName(value = "dos_por_uno")
    private int twoForOne;
    @SerializedName(value = "aplica_dos_por_uno")
    private boolean applyTwoForOne;
    @SerializedName(value = "multiple")
    private boolean multiple;
    @SerializedName(value = "extras")
    private List<ExtraDto> extraDtoList;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMaximumQuantity() {
        return maximumQuantity;
    }

    public int getMinimumQuantity() {
        return minimumQuantity;
    }

    public int getTwoForOne() {
        return twoForOne;
    }

    public boolean getApplyTwoForOne() {
        return applyTwoForOne;
    }

    public boolean getMultiple() {
        return multiple;
    }

    public List<ExtraDto> getExtraDtoList() {
        return extraDtoList;
    }

}
