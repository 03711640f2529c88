/*
 * Gson response model for a poll: a result flag and an optional list of values.
 */
package com.mivirel.android.domiciliosbogota.model.dto.post_delivery.poll

import com.google.gson.annotations.SerializedName

data class PollDto (@SerializedName("result") val response: Boolean = false, val data: List<PollValues>? = null)
