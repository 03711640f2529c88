/*
 * Maps each checkout operation to one HTTP request through Retrofit annotations; Retrofit
 * generates the implementation when a Retrofit instance creates the interface. Reads are GETs
 * keyed by the user id in the usuario_id query parameter. Writes are POSTs whose body is
 * serialized by that instance's converter. Every method returns an unstarted Call that the caller
 * must execute or enqueue.
 */
package com.mivirel.android.domiciliosbogota.clients.api.checkout;

import com.mivirel.android.domiciliosbogota.model.dto.checkout.ApplyCouponResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.CampaignUpsellingRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.ResponseOrderAtomicDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.ResponseOrderDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.CheckCoverageDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.CoverageResponse;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.DeliveryDto;
import com.mivirel.android.domiciliosbogota.model.dto.common.BaseResponse;
import com.mivirel.android.domiciliosbogota.model.dto.credit_card.CreditCardListDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.LastestDeliveriesResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.PaymentRecordsResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.feedback.FeedbackRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.profile.DeleteCreditCardRequestDto;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoint definitions of the checkout. Paths are relative to the base URL of the
 * Retrofit instance that creates this service. Orders and coupons carry nested objects, so they go
 * as JSON; the flat requests go as forms, like the other services.
 */
public interface CheckoutApiServices {

    /**
     * A user id of 7 requests get_tarjetas?usuario_id=7 against the base URL; Retrofit leaves the
     * parameter out when the id is null.
     */
    @GET("get_tarjetas")
    Call<CreditCardListDto> getCreditCards(@Query("usuario_id") String userId);

    /**
     * Both order endpoints take the same DeliveryDto and differ only in path and response type.
     */
    @POST("hacer_pedido")
    Call<ResponseOrderDto> doOrder(@Body DeliveryDto deliveryDto);

    @POST("hacer_pedido_atomico")
    Call<ResponseOrderAtomicDto> doOrderAtomic(@Body DeliveryDto deliveryDto);

    @GET("get_ultimos_pedidos")
    Call<LastestDeliveriesResponseDto> getLastestDeliveries(@Query("usuario_id") String userId);

    /**
     * The header only sets the Content-Type; the body bytes still come from the converter applied
     * to DeleteCreditCardRequestDto.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("eliminar_tarjeta")
    Call<BaseResponse> deleteCreditCard(@Body DeleteCreditCardRequestDto request);

    @GET("get_historial_pagos")
    Call<PaymentRecordsResponseDto> getPaymentRecords(@Query("usuario_id") String userId);

    @POST("aplicar_cupon")
    Call<ApplyCouponResponseDto> applyCoupon(@Body ApplyCouponDto applyCouponDto);

    /**
     * ResponseBody skips conversion and hands over the raw reply; whoever receives it must close
     * it to free the connection.
     */
    @POST("guardar_calificacion")
    Call<ResponseBody> sendFeedback(@Body FeedbackRequestDto feedbackRequest);

    @POST("guardar_upselling")
    Call<BaseResponse> sendCampaignUpselling(@Body CampaignUpsellingRequestDto requestDto);

    @POST("validar_cobertura")
    Call<CoverageResponse> checkCoverage(@Body CheckCoverageDto checkCoverageDto);
}
