/*
 * Maps the numeric string codes of delivery logistic states to constants when Gson reads them,
 * e.g. "3" becomes ON_THE_WAY.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout

import com.google.gson.annotations.SerializedName

enum class InfoLogisticType{
    @SerializedName("1") RECEIVED,
    @SerializedName("2") CONFIRMED,
    @SerializedName("3") ON_THE_WAY,
    @SerializedName("4") DELIVERED,
    @SerializedName("5") REJECTED,
    @SerializedName("6") IN_TRANSMISSION

}
