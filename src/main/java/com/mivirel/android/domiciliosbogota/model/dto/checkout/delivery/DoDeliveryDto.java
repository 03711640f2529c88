/*
 * Nested order block placed under hacer_pedido by the combined DeliveryDto constructor. Its keys
 * info_usuario, info_pedido, info_app, info_pago, info_campaign and cupon match the flat
 * DeliveryDto's keys, so the server receives the same order fields in either shape. The
 * constructor fills every field except coupon, which only setCoupon sets.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery;

import com.mivirel.android.domiciliosbogota.model.checkout.InfoPayment;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.InfoAppRequestDto;
import com.google.gson.annotations.SerializedName;

public class DoDeliveryDto  {
    @SerializedName(value = "info_usuario")
    private InfoUserDto infoUser;

    @SerializedName(value = "info_pedido")
    private InfoDeliveryDto infoDelivery;

    @SerializedName(value = "info_app")
    private InfoAppRequestDto infoApp;

    @SerializedName(value = "info_pago")
    private InfoPayment infoPayment;

    @SerializedName(value = "info_campaign")
    private InfoCampaignDto infoCampaign;

    /**
     * Null after construction; without a setCoupon call, Gson's default settings leave cupon out
     * of the JSON.
     */
    @SerializedName(value = "cupon")
    private Coupon coupon;

    /**
     * Stores each argument as passed, with no null checks; a null argument means that key is
     * omitted under default Gson settings.
     */
    public DoDeliveryDto(InfoUserDto infoUser, InfoDeliveryDto infoDeliveryDto, InfoAppRequestDto appRequestDto, InfoPayment infoPayment, InfoCampaignDto infoCampaign) {
        this.infoUser = infoUser;
        this.infoDelivery = infoDeliveryDto;
        this.infoApp = appRequestDto;
        this.infoPayment = infoPayment;
        this.infoCampaign = infoCampaign;
    }

    public InfoUserDto getInfoUser() {
        return infoUser;
    }

    public void setInfoUser(InfoUserDto infoUser) {
        this.infoUser = infoUser;
    }

    public InfoDeliveryDto getInfoDelivery() {
        return infoDelivery;
    }

    public void setInfoDelivery(InfoDeliveryDto infoDelivery) {
        this.infoDelivery = infoDelivery;
    }

    public InfoAppRequestDto getInfoApp() {
        return infoApp;
    }

    public void setInfoApp(InfoAppRequestDto infoApp) {
        this.infoApp = infoApp;
    }

    public InfoPayment getInfoPayment() {
        return infoPayment;
    }

    public void setInfoPayment(InfoPayment infoPayment) {
        this.infoPayment = infoPayment;
    }

    public InfoCampaignDto getInfoCampaign() {
        return infoCampaign;
    }

    public void setInfoCampaign(InfoCampaignDto infoCampaign) {
        this.infoCampaign = infoCampaign;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }
}
