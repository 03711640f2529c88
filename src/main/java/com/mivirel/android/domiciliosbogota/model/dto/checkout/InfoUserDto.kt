/*
 * User info holding a single address, read from the Direccione key.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout

import com.google.gson.annotations.SerializedName

data class InfoUserDto(
    @SerializedName("Direccione")
    var infoAddress: InfoUserAddressDto? = null
)
