/*
 * Wraps the tracking status read from rastreo_id; Gson converts that value according to how
 * InfoLogisticType is defined.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery;

import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.InfoLogisticType;
import com.google.gson.annotations.SerializedName;

public class LogisticInformation {
    @SerializedName(value = "rastreo_id")
    InfoLogisticType status;

    public InfoLogisticType getStatus() {
        return status;
    }

    public void setStatus(InfoLogisticType status) {
        this.status = status;
    }
}
