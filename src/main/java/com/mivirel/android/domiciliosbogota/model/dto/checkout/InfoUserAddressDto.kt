/*
 * One address entry with its id and street text, read from direccion.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout

import com.google.gson.annotations.SerializedName

data class InfoUserAddressDto(
    var id: String? = null,
    @SerializedName("direccion")
    var address: String? = null
)
