/*
 * Gathers the order summary in one constructor call for Gson to write. Every amount and count is a
 * String, so callers format the numbers before passing them in. Only the establishment and the
 * total can be read back.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery;

import com.google.gson.annotations.SerializedName;

/**
 * Order data under "info_pedido": the establishment with its items, the discount, the number
 * of products and the totals.
 */
public class InfoDeliveryDto {

    @SerializedName(value = "descuento")
    private String discount;
    @SerializedName(value = "establecimiento")
    private EstablishmentDeliveryDto establishment;
    @SerializedName(value = "numero_productos")
    private String numberOfProducts;
    @SerializedName(value = "cantidad")
    private String quantity;
    @SerializedName(value = "total")
    private String total;
    @SerializedName(value = "total_pedido")
    private String totalOrder;

    /**
     * After the discount and the establishment come four String parameters in a row: number of
     * products, quantity, total, total order. Their order must follow this signature, and the
     * constructor checks none of them.
     */
    public InfoDeliveryDto(String discount, EstablishmentDeliveryDto establishment, String numberOfProducts, String quantity, String total, String totalOrder) {
        this.discount = discount;
        this.establishment = establishment;
        this.numberOfProducts = numberOfProducts;
        this.quantity = quantity;
        this.total = total;
        this.totalOrder = totalOrder;
    }

    public EstablishmentDeliveryDto getEstablishment() {
        return establishment;
    }

    public String getTotal() {
        return total;
    }

}
