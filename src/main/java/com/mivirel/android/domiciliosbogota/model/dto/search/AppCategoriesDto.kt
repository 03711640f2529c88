/*
 * Gson model of a category list reply: a success flag plus the parsed AppCategory entries, both
 * required.
 */
package com.mivirel.android.domiciliosbogota.model.dto.search

import com.mivirel.android.domiciliosbogota.model.supercategories.AppCategory
import com.google.gson.annotations.SerializedName

data class AppCategoriesDto (@SerializedName("response") val response: Boolean,
                              @SerializedName("data") val data: List<AppCategory>)
