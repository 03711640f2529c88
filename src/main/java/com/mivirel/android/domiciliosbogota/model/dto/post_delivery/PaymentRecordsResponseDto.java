/*
 * Extends the base response with the list of payment records, read from the JSON key "pagos".
 */
package com.mivirel.android.domiciliosbogota.model.dto.post_delivery;

import com.mivirel.android.domiciliosbogota.model.dto.common.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentRecordsResponseDto extends BaseResponse {

    @SerializedName("pagos")
    private List<PaymentRecordsDto> paymentRecordsDto;

    /**
     * Returns null, not an empty list, when the response had no "pagos" key, so callers must check
     * before iterating.
     */
    public List<PaymentRecordsDto> getPaymentRecordsDto() {
        return paymentRecordsDto;
    }

    public void setPaymentRecordsDto(List<PaymentRecordsDto> paymentRecordsDto) {
        this.paymentRecordsDto = paymentRecordsDto;
    }
}
