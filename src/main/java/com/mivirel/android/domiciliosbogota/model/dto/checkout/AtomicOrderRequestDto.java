/*
 * Gson request body grouping an order, a user to create and an address map under hacer_pedido,
 * crear_usuario and crear_direccion, plus ciudad_id; app starts as an empty string and, with no
 * annotation, goes under the key app.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout;

import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.DeliveryDto;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class AtomicOrderRequestDto {
    @SerializedName(value = "hacer_pedido")
    private DeliveryDto deliveryDto;
    @SerializedName(value = "crear_usuario")
    private CreateUserDto createUser;
    @SerializedName(value = "crear_direccion")
    private HashMap<String,String> createAddress;
    @SerializedName(value = "ciudad_id")
    private Integer ciudadId;
    private String app = "";
}
