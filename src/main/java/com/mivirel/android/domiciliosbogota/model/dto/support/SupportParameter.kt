/*
 * Key and content pair on an action; SupportAction reads the types "subject" and "email".
 */
package com.mivirel.android.domiciliosbogota.model.dto.support

import com.google.gson.annotations.SerializedName

data class SupportParameter (@SerializedName("tipo") var type: String, @SerializedName("descripcion") var content: String) : java.io.Serializable
