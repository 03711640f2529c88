/*
 * Sends the checkout requests (orders, saved cards, delivery history, payment records, coupons,
 * coverage, feedback and upselling campaigns) through a Retrofit-generated service. Each request
 * is enqueued with its own anonymous BaseCallback built from the shared security interactor and
 * tracking service. That base class handles 401 retries, tracking and no-internet mapping before
 * the overrides here run. Each override either passes the reply to a caller-supplied success
 * callback or routes it through its own onCallFailure, which forwards the error to the caller.
 * Card deletion, feedback and upselling take no callback, so their outcome never reaches the
 * caller.
 */
package com.mivirel.android.domiciliosbogota.clients.api.checkout;

import android.support.annotation.NonNull;

import com.mivirel.android.domiciliosbogota.clients.api.common.BaseCallback;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.model.checkout.InfoPayment;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.ApplyCouponResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.CampaignUpsellingRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.ResponseOrderAtomicDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.ResponseOrderDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.CheckCoverageDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.Coupon;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.CoverageResponse;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.DeliveryDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.InfoDeliveryDto;
import com.mivirel.android.domiciliosbogota.model.dto.common.BaseResponse;
import com.mivirel.android.domiciliosbogota.model.dto.credit_card.CreditCardListDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.InfoAppRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.LastestDeliveriesResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.PaymentRecordsResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.feedback.FeedbackRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.profile.DeleteCreditCardRequestDto;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implementation of the CheckoutApi backed by Retrofit
 */
public class RetrofitCheckoutApi implements CheckoutApi {
    /**
     * Service proxy built once in the constructor; every method in this class sends its request
     * through it.
     */
    private final CheckoutApiServices checkoutApiServices;
    /**
     * Handed to each BaseCallback so that a 401 reply can start the OAuth retry sequence.
     */
    private final SecurityInteractor securityInteractor;
    /**
     * Handed to each BaseCallback, which reports endpoint, outcome and latency for every request.
     */
    private final TrackingService trackingService;

    /**
     * Constructor
     *
     * @param securityInteractor the security interactor
     * @param trackingService    the tracking service
     * @param retrofit           the Retrofit instance used to create the services
     */
    public RetrofitCheckoutApi(SecurityInteractor securityInteractor, TrackingService trackingService, Retrofit retrofit) {
        this.securityInteractor = securityInteractor;
        this.trackingService = trackingService;
        // Retrofit builds the interface implementation here, so the Retrofit instance passed in
        // sets the base URL, client and converters for every call this class makes.
        this.checkoutApiServices = retrofit.create(CheckoutApiServices.class);
    }


    /**
     * Gets the credit card list from the server
     *
     * @param userId   is the unique identifier of the user
     * @param callback is the callback that receives the response
     */
    @Override
    public void getCreditCards(@NonNull final String userId, final GetCreditCardCallback callback) {
        // A new BaseCallback is created for each request, so its pending-call queue and OAuth
        // state belong to this one call only.
        checkoutApiServices.getCreditCards(userId).enqueue(new BaseCallback<CreditCardListDto>(securityInteractor, trackingService) {
            @Override
            protected void onCallFailure(Call<CreditCardListDto> call, Throwable error) {
                callback.onCreditCardError(error);
            }

            @Override
            protected void onCallSuccess(Call<CreditCardListDto> call, Response<CreditCardListDto> response) {
                // A 2xx reply hands the body to the caller. Any other status becomes a generic
                // Throwable on the error path.
                if (response.isSuccessful()) {
                    callback.onCreditCardListReceived(response.body());
                } else {
                    onCallFailure(call, new Throwable("Unexpected response code"));
                }
            }

        });
    }

    /**
     * Makes orders
     *
     * @param deliveryDto  the delivery info
     * @param orderCallback is the callback that receives the order response
     */
    @Override
    public void doOrder(@NonNull DeliveryDto deliveryDto,
                        final DoOrderCallback orderCallback) {
        checkoutApiServices.doOrder(deliveryDto).enqueue(new BaseCallback<ResponseOrderDto>(securityInteractor, trackingService) {
            @Override
            protected void onCallFailure(Call<ResponseOrderDto> call, Throwable error) {
                orderCallback.onOrderError(error);
            }


            @Override
            protected void onCallSuccess(Call<ResponseOrderDto> call, Response<ResponseOrderDto> response) {
                ResponseOrderDto responseOrderDto = response.body();
                // An order counts as placed only when all three checks hold: a 2xx status, a body,
                // and the body's own response flag set. A 200 whose flag is false still ends in
                // onOrderError.
                if (response.isSuccessful() && responseOrderDto != null && responseOrderDto.isResponse()) {
                    // Stores the whole order reply as JSON under the DO_ORDER key in Crashlytics,
                    // so later crash reports carry the last placed order.
                    Crashlytics.getInstance().core.setString("DO_ORDER", new Gson().toJson(responseOrderDto));
                    // The second argument is always false on this path.
                    orderCallback.onOrderPlaced(responseOrderDto, false);
                } else {
                    // The error text is the body's error message when a body exists, otherwise a
                    // fixed user-facing message. A null getErrorMsg() yields a Throwable with a
                    // null message.
                    onCallFailure(call, new Throwable((responseOrderDto != null) ? responseOrderDto.getErrorMsg() : "Hemos encontrado un problema, inténtalo de nuevo"));
                }
            }

        });
    }

    @Override
    public void doOrderAtomic(@NonNull DeliveryDto deliveryDto, final DoOrderAtomicCallback callback) {
        // Uses the same acceptance rule as doOrder (2xx, body present, response flag set) but
        // without the Crashlytics record.
        checkoutApiServices.doOrderAtomic(deliveryDto).enqueue(new BaseCallback<ResponseOrderAtomicDto>(securityInteractor, trackingService) {

            @Override
            protected void onCallSuccess(Call<ResponseOrderAtomicDto> call, Response<ResponseOrderAtomicDto> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isResponse()) {
                    callback.onOrderAtomicPlaced(response.body());
                } else {
                    // Prefers the server's message from the body. When there is no body or no
                    // message, the caller gets the generic text.
                    if (response.body() != null && response.body().getMsg() != null) {
                        onCallFailure(call, new Throwable(response.body().getMsg()));
                    } else {
                        onCallFailure(call, new Throwable("Unexpected response code"));
                    }
                }
            }

            @Override
            protected void onCallFailure(Call<ResponseOrderAtomicDto> call, Throwable error) {
                callback.onOrderAtomicError(error);
            }
        });
    }

    /**
     * Gets the latest orders from the server
     *
     * @param userId   the unique identifier of the user
     * @param callback the callback to receive the LastestDeliveries response
     */
    @Override
    public void getLastestDeliveries(String userId, final GetLastestDeliveriesCallback callback) {
        checkoutApiServices.getLastestDeliveries(userId).enqueue(new BaseCallback<LastestDeliveriesResponseDto>(securityInteractor, trackingService) {

            @Override
            protected void onCallSuccess(Call<LastestDeliveriesResponseDto> call, Response<LastestDeliveriesResponseDto> response) {
                // Runs before the status check, so the Crashlytics key lastestDeliveries holds the
                // JSON of whatever body arrived, or the text null when there was none.
                Crashlytics.getInstance().core.setString("lastestDeliveries", new Gson().toJson(response.body()));

                if (response.isSuccessful()) {
                    callback.onLastestDeliveries(response.body());

                } else {
                    // A non-2xx reply becomes a DeliveryException naming the code; for example, a
                    // 500 gives the message Response code: 500.
                    onCallFailure(call, new DeliveryException("Response code: " + response.code()));
                }
            }


            @Override
            protected void onCallFailure(Call<LastestDeliveriesResponseDto> call, Throwable error) {
                callback.onLastestDeliveriesError(error);
            }
        });
    }

    /**
     * Deletes a creditCard from the server
     *
     * @param deleteCreditCardRequestDto is the deleteCreditCard entity
     */
    @Override
    public void deleteCreditCard(DeleteCreditCardRequestDto deleteCreditCardRequestDto) {
        // Both handlers are empty, so success, server errors and transport failures are not
        // reported to any caller; only the tracking done in BaseCallback records them.
        checkoutApiServices.deleteCreditCard(deleteCreditCardRequestDto).enqueue(new BaseCallback<BaseResponse>(securityInteractor, trackingService) {

            @Override
            protected void onCallSuccess(Call<BaseResponse> call, Response<BaseResponse> response) {

            }

            @Override
            protected void onCallFailure(Call<BaseResponse> call, Throwable error) {

            }

        });

    }

    @Override
    public void getPaymentRecords(String userId, final GetPaymentRecord callback) {
        // Uses the same success and failure mapping as getLastestDeliveries: a 2xx body goes to
        // onPaymentRecords, anything else to onPaymentRecordError with the status code.
        checkoutApiServices.getPaymentRecords(userId).enqueue(new BaseCallback<PaymentRecordsResponseDto>(securityInteractor, trackingService) {
            @Override
            protected void onCallSuccess(Call<PaymentRecordsResponseDto> call, Response<PaymentRecordsResponseDto> response) {
                if (response.isSuccessful()) {
                    callback.onPaymentRecords(response.body());
                } else {
                    onCallFailure(call, new DeliveryException("Response code: " + response.code()));
                }
            }

            @Override
            protected void onCallFailure(Call<PaymentRecordsResponseDto> call, Throwable error) {
                callback.onPaymentRecordError(error);
            }
        });
    }

    @Override
    public void applyCoupon(Coupon coupon, InfoDeliveryDto infoDelivery, InfoPayment paymentInfo, InfoAppRequestDto appInfoRequest, final ApplyCouponApiCallback callback) {
        // Builds the request body from the four inputs. The city id is read from the coupon's
        // delivery info, so coupon and getDeliveryCouponInfo() must be non-null or this throws
        // before any request is sent.
        ApplyCouponDto applyCouponDto = new ApplyCouponDto();
        applyCouponDto.setCityId(coupon.getDeliveryCouponInfo().getCityId());
        applyCouponDto.setCoupon(coupon);
        applyCouponDto.setDeliveryInfo(infoDelivery);
        applyCouponDto.setPaymentInfo(paymentInfo);
        applyCouponDto.setAppInfo(appInfoRequest);

    // There are three outcomes. onCouponApplied means the coupon was applied. onCouponMessage means
    // the server rejected it, with a null message when there was no body. onError means a transport
    // or HTTP error.
    checkoutApiServices.applyCoupon(applyCouponDto).enqueue(new BaseCallback<ApplyCouponResponseDto>(securityInteractor, trackingService) {
        @Override
        protected void onCallSuccess(Call<ApplyCouponResponseDto> call, Response<ApplyCouponResponseDto> response) {
            if (response.isSuccessful()) {
                ApplyCouponResponseDto responseDto = response.body();
                // The server marks an applied coupon with a failed flag of false; its message and
                // data are passed on together.
                if (responseDto != null && !responseDto.getFailed()) {
                    callback.onCouponApplied(responseDto.getMessage(), responseDto.getData());
                } else {
                    callback.onCouponMessage((responseDto != null) ? responseDto.getMessage() : null);
                }
            } else {
                onCallFailure(call, new DeliveryException("Response code: " + response.code()));
            }
        }

        @Override
        protected void onCallFailure(Call<ApplyCouponResponseDto> call, Throwable error) {
            callback.onError(error);
        }
    });
}

    @Override
    public void sendFeedback(FeedbackRequestDto feedbackRequest) {
        // The reply is read as a raw ResponseBody and both handlers are empty, so the outcome is
        // not reported to any caller.
        checkoutApiServices.sendFeedback(feedbackRequest).enqueue(new BaseCallback<ResponseBody>(securityInteractor, trackingService) {
            @Override
            protected void onCallSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            protected void onCallFailure(Call<ResponseBody> call, Throwable error) {

            }

        });
    }

    @Override
    public void sendUpselling(CampaignUpsellingRequestDto requestDto) {
        // Writes the full request JSON to the log before the request is queued.
        Log.logLong("campaign to send",new Gson().toJson(requestDto) );

        checkoutApiServices.sendCampaignUpselling(requestDto).enqueue(new BaseCallback<BaseResponse>(securityInteractor, trackingService) {
            @Override
            protected void onCallSuccess(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Only the HTTP status message is logged; the response body is not read.
                Log.debug("CampaignUpsellingResponse", response.message());
            }

            @Override
            protected void onCallFailure(Call<BaseResponse> call, Throwable error) {
                Log.debug("CampaignUpsellingFailure", error.getMessage());
            }
        });
    }

    @Override
    public void checkCoverage(CheckCoverageDto checkCoverageDto, final CheckCoverageCallBack callBack) {
        checkoutApiServices.checkCoverage(checkCoverageDto).enqueue(new BaseCallback<CoverageResponse>(securityInteractor, trackingService) {
            @Override
            protected void onCallSuccess(Call<CoverageResponse> call, Response<CoverageResponse> response) {

                // A 2xx body goes to onCoverageResponse, including a null one. Other statuses become a
                // DeliveryException carrying the code.
                if (response.isSuccessful()) {
                    callBack.onCoverageResponse(response.body());
                } else {
                    onCallFailure(call, new DeliveryException("Response code: " + response.code()));
                }
            }

            @Override
            protected void onCallFailure(Call<CoverageResponse> call, Throwable error) {
                // Both transport failures and the mapped non-2xx statuses end here.
                callBack.onCoverageError(error);
            }
        });
    }
}
