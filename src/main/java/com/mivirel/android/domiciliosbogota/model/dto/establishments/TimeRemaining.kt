/*
 * Pairs a server-sent date string with the minutes remaining, read from "fecha" and "minutos".
 */
package com.mivirel.android.domiciliosbogota.model.dto.establishments

import com.google.gson.annotations.SerializedName

class TimeRemaining(@SerializedName("fecha") var date: String,
                        @SerializedName("minutos") var minutesLeft: Int)
