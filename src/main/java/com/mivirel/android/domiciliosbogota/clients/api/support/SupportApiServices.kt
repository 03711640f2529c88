/*
 * Declares the Retrofit HTTP call behind the support options fetch.
 */
package com.mivirel.android.domiciliosbogota.clients.api.support

import com.mivirel.android.domiciliosbogota.model.dto.support.SupportResponseDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SupportApiServices {

    companion object

    /**
     * This relative path is resolved against Retrofit's base URL, so an id of 7 requests
     * get_support?establecimiento_id=7.
     */
    @GET("get_support")
    fun getSupportOptions(@Query("establecimiento_id") establishmentId: Int): Call<SupportResponseDto>

}
