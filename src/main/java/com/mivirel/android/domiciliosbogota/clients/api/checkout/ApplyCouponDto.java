package com.mivirel.android.domiciliosbogota.clients.api.checkout;

import com.mivirel.android.domiciliosbogota.model.checkout.InfoPayment;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.Coupon;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.InfoDeliveryDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.InfoAppRequestDto;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the coupon check: the coupon with its order data, and the order, payment and app
 * info under the same keys the order request uses.
 */
public class ApplyCouponDto {

    @SerializedName(value = "ciudad_id")
    private String cityId;
    @SerializedName(value = "cupon")
    private Coupon coupon;
    @SerializedName(value = "info_pedido")
    private InfoDeliveryDto deliveryInfo;
    @SerializedName(value = "info_pago")
    private InfoPayment paymentInfo;
    @SerializedName(value = "info_app")
    private InfoAppRequestDto appInfo;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setDeliveryInfo(InfoDeliveryDto deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public void setPaymentInfo(InfoPayment paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setAppInfo(InfoAppRequestDto appInfo) {
        this.appInfo = appInfo;
    }
}
