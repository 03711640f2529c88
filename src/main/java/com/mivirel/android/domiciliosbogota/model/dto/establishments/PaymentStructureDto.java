/*
 * Groups three independent lists of VisualComponentDto, read from the "pago_casa", "pago_online"
 * and "coupon" keys. EstablishmentSummaryDto holds this object under "estructura_pago", and each
 * list stays null when its key is absent.
 */
package com.mivirel.android.domiciliosbogota.model.dto.establishments;

import com.mivirel.android.domiciliosbogota.model.dto.init_data.VisualComponentDto;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class of PaymentStructure
 */
public class PaymentStructureDto {

    @Expose
    @SerializedName(value = "pago_casa")
    private List<VisualComponentDto> pagoCasa = null;
    @Expose
    @SerializedName(value = "pago_online")
    private List<VisualComponentDto> pagoOnline = null;
    @Expose
    @SerializedName(value = "coupon")
    private List<VisualComponentDto> coupon = null;

    /**
     * Like the other getters here, this returns the stored list itself, so adding to or removing
     * from it changes this object.
     */
    public List<VisualComponentDto> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<VisualComponentDto> coupon) {
        this.coupon = coupon;
    }

    public List<VisualComponentDto> getPagoCasa() {
        return pagoCasa;
    }

    public void setPagoCasa(List<VisualComponentDto> pagoCasa) {
        this.pagoCasa = pagoCasa;
    }

    public List<VisualComponentDto> getPagoOnline() {
        return pagoOnline;
    }

    public void setPagoOnline(List<VisualComponentDto> pagoOnline) {
        this.pagoOnline = pagoOnline;
    }
}
