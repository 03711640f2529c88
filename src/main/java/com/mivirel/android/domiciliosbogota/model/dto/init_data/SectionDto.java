/*
 * Wraps a single UISectionDto read from the JSON key movil; getMobile returns null when that key
 * is absent.
 */
package com.mivirel.android.domiciliosbogota.model.dto.init_data;

import com.google.gson.annotations.SerializedName;

public class SectionDto {
    @SerializedName(value = "movil")
    private UISectionDto mobile;

    public UISectionDto getMobile() {
        return mobile;
    }

    public void setMobile(UISectionDto mobile) {
        this.mobile = mobile;
    }
}
