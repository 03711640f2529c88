/*
 * Holds the currency formatting settings Gson reads from a JSON object: strings for thousands and
 * decimals, the number of decimal places, text placed before and after an amount, and a code.
 * Fields are only stored, and no formatting happens here.
 */
package com.mivirel.android.domiciliosbogota.model.dto.init_data;

import com.google.gson.annotations.SerializedName;

public class CurrencyDto {
    @SerializedName(value = "thousands")
    private String thousandsFormat;
    /**
     * Boxed Integer, so it is null when places is missing; unboxing it into an int without a check
     * throws NullPointerException.
     */
    @SerializedName(value = "places")
    private Integer decimalPlaces;
    /**
     * The keys before and after map to prefix and suffix; either is null when absent rather than
     * an empty string.
     */
    @SerializedName(value = "before")
    private String prefix;
    @SerializedName(value = "after")
    private String suffix;
    @SerializedName(value = "decimals")
    private String decimalsFormat;
    @SerializedName(value = "code")
    private String code;

    public String getThousandsFormat() {
        return thousandsFormat;
    }

    public void setThousandsFormat(String thousandsFormat) {
        this.thousandsFormat = thousandsFormat;
    }

    public Integer getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(Integer decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getDecimalsFormat() {
        return decimalsFormat;
    }

    public void setDecimalsFormat(String decimalsFormat) {
        this.decimalsFormat = decimalsFormat;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
