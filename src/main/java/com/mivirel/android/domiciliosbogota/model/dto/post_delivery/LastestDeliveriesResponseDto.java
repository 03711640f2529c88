/*
 * Extends the base response with the list of recent deliveries; with no annotation, Gson reads it
 * from the JSON key "data".
 */
package com.mivirel.android.domiciliosbogota.model.dto.post_delivery;

import com.mivirel.android.domiciliosbogota.model.dto.common.BaseResponse;

import java.util.List;

public class LastestDeliveriesResponseDto extends BaseResponse {

    private List<LastestDeliveriesDto> data;

    public List<LastestDeliveriesDto> getData() {
        return data;
    }

    public void setData(List<LastestDeliveriesDto> data) {
        this.data = data;
    }
}
