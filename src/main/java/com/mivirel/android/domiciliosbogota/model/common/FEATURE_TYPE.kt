/*
 * Feature kinds read from JSON through their Gson names, each tied to a broader
 * GENERAL_FEATURE_TYPE. The three chat providers all share CHAT, so code can group them by
 * typeName.
 */
package com.mivirel.android.domiciliosbogota.model.common

import com.google.gson.annotations.SerializedName

enum class FEATURE_TYPE(var typeName: GENERAL_FEATURE_TYPE) {
    @SerializedName("chat_clickdelivery")
    CLICKDELIVERY_CHAT(GENERAL_FEATURE_TYPE.CHAT),
    @SerializedName("chat_salesforce")
    SALESFORCE_CHAT(GENERAL_FEATURE_TYPE.CHAT),
    @SerializedName("chat_helpshift")
    HELPSHIFT_CHAT(GENERAL_FEATURE_TYPE.CHAT),
    @SerializedName("elastic_search")
    ELASTIC_SEARCH(GENERAL_FEATURE_TYPE.SEARCH),
}
