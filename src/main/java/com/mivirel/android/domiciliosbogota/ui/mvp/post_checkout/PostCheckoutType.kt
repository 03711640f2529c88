/*
 * Lists post-checkout states with the string resource shown for each, and Gson matches serialized
 * codes through @SerializedName.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout

import com.mivirel.android.adomicilioya.R
import com.google.gson.annotations.SerializedName

enum class PostCheckoutType(val displayText: Int) {
    @SerializedName("") FEEDBACK(R.string.added_coupon_text),
    @SerializedName("1")  RECEIVED( R.string.delivery_received),
    @SerializedName("2") CONFIRMED(R.string.delivery_confirmed),
    @SerializedName("4") REJECTED(R.string.delivery_rejected),
    @SerializedName("11")CHAT(R.string.delivery_received),

    /**
     * These two have no annotation, so Gson reads and writes them by constant name.
     */
    DELIVERED(R.string.delivery_delivered),
    ON_THE_WAY(R.string.delivery_on_the_way)
}
