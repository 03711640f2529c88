/*
 * Gson-mapped version details: the url_estatica and url_img keys fill urlStatic and urlImage,
 * other fields match by name, and all default to empty.
 */
package com.mivirel.android.domiciliosbogota.model.common

import com.google.gson.annotations.SerializedName

data class DataVersion (
    var version:String =  "",
    var level:String = "",
    var date:String = "",
    var name:String = "",
    @SerializedName("url_estatica") var urlStatic:String = "",
    @SerializedName("url_img") var urlImage:String = ""
)
