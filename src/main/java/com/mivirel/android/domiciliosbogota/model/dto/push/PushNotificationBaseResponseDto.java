/*
 * Holds the alert text and the order status shared by push payloads; Gson converts the JSON key
 * "estado_id" into a PostCheckoutType value for the status.
 */
package com.mivirel.android.domiciliosbogota.model.dto.push;

import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.PostCheckoutType;
import com.google.gson.annotations.SerializedName;

public class PushNotificationBaseResponseDto {

    private String alert;

    @SerializedName("estado_id")
    private PostCheckoutType status;

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public PostCheckoutType getStatus() {
        return status;
    }

    public void setStatus(PostCheckoutType status) {
        this.status = status;
    }
}
