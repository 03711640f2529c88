/*
 * Adapts the Retrofit support endpoint to the callback-style SupportApi. Each fetch enqueues an
 * asynchronous call and turns the outcome into a success flag, a message and the options. A
 * successful HTTP response always yields a non-null list, while other responses and transport
 * failures yield null options, so callers can tell an empty list from a failed request.
 */
package com.mivirel.android.domiciliosbogota.clients.api.support

import com.mivirel.android.domiciliosbogota.clients.api.common.BaseCallback
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor
import com.mivirel.android.domiciliosbogota.model.dto.support.SupportOption
import com.mivirel.android.domiciliosbogota.model.dto.support.SupportResponseDto
import com.mivirel.android.domiciliosbogota.tracking.TrackingService
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

class RetrofitSupportApi(private val securityInteractor: SecurityInteractor,
                         private val trackingService: TrackingService,
                         private val retrofit: Retrofit) : SupportApi {

    /**
     * Built once per instance from the injected Retrofit, so the base URL and converters come from
     * that Retrofit configuration.
     */
    private var supportApiServices = retrofit.create(SupportApiServices::class.java)

    override fun fetchSupportOptions(establishmentId: Int, callback: (Boolean, String?, List<SupportOption>?) -> Unit) {
        supportApiServices.getSupportOptions(establishmentId)
                .enqueue(object : BaseCallback<SupportResponseDto>(securityInteractor, trackingService) {
                    override fun onCallSuccess(call: Call<SupportResponseDto>?, response: Response<SupportResponseDto>?) {
                        if (response != null && response.isSuccessful) {
                            // A 2xx response with no body or no options still reports success,
                            // with an empty list instead of null.
                            callback.invoke(true, response.body()?.message, response.body()?.options ?: arrayListOf())
                        } else {
                            callback.invoke(false, response?.body()?.message, null)
                        }
                    }

                    override fun onCallFailure(call: Call<SupportResponseDto>?, t: Throwable?) {
                        // A transport failure reports the throwable's message, which may itself be
                        // null.
                        callback.invoke(false, t?.message, null)
                    }

                })
    }

}
