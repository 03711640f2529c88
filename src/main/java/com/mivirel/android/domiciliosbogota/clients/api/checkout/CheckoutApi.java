/*
 * Declares the checkout operations as asynchronous calls. Each operation that returns data takes
 * its own single-purpose callback, and every one of these callbacks has an error method taking a
 * Throwable; ApplyCouponApiCallback also splits the outcome into an applied result and a refusal
 * message. deleteCreditCard, sendFeedback and sendUpselling take no callback, so their caller
 * learns neither success nor failure.
 */
package com.mivirel.android.domiciliosbogota.clients.api.checkout;

import android.support.annotation.NonNull;

import com.mivirel.android.domiciliosbogota.model.checkout.InfoPayment;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.CampaignUpsellingRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.CouponData;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.ResponseOrderAtomicDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.ResponseOrderDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.CheckCoverageDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.Coupon;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.CoverageResponse;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.DeliveryDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.InfoDeliveryDto;
import com.mivirel.android.domiciliosbogota.model.dto.credit_card.CreditCardListDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.InfoAppRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.LastestDeliveriesResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.PaymentRecordsResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.feedback.FeedbackRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.profile.DeleteCreditCardRequestDto;

/**
 * Checkout endpoints: credit cards, orders, coupons, feedback and coverage. Results arrive only
 * through the callback passed with each call; the fire-and-forget calls report nothing.
 */
public interface CheckoutApi {

    interface GetCreditCardCallback {
        void onCreditCardListReceived(CreditCardListDto response);

        void onCreditCardError(Throwable throwable);
    }

    interface DoOrderCallback {
        void onOrderPlaced(ResponseOrderDto order, boolean isAtomic);

        void onOrderError(Throwable throwable);
    }

    interface DoOrderAtomicCallback {
        void onOrderAtomicPlaced(ResponseOrderAtomicDto order);

        void onOrderAtomicError(Throwable throwable);
    }

    interface GetLastestDeliveriesCallback {
        void onLastestDeliveries(LastestDeliveriesResponseDto lastestDeliveriesResponseDto);

        void onLastestDeliveriesError(Throwable throwable);
    }

    interface GetPaymentRecord {
        void onPaymentRecords(PaymentRecordsResponseDto paymentRecordsResponse);

        void onPaymentRecordError(Throwable error);
    }

    /**
     * onCouponApplied when the server applied the coupon, onCouponMessage when it refused it (the
     * message may be null), onError on a transport or HTTP error.
     */
    interface ApplyCouponApiCallback {
        void onCouponApplied(String message, CouponData couponData);

        void onCouponMessage(String errorMessage);

        void onError(Throwable throwable);
    }

    interface CheckCoverageCallBack {
        void onCoverageResponse(CoverageResponse coverageResponse);

        void onCoverageError(Throwable throwable);
    }

    void getCreditCards(@NonNull String userId, GetCreditCardCallback callback);

    /**
     * doOrder and doOrderAtomic take the same DeliveryDto but answer on different callbacks, one
     * carrying a ResponseOrderDto and the other a ResponseOrderAtomicDto.
     */
    void doOrder(@NonNull DeliveryDto deliveryDto, DoOrderCallback orderCallback);

    void doOrderAtomic(@NonNull DeliveryDto deliveryDto, DoOrderAtomicCallback callback);

    void getLastestDeliveries(String userId, GetLastestDeliveriesCallback callback);

    /**
     * With no callback, the caller can only see the outcome of a deletion by reading the card list
     * again with getCreditCards.
     */
    void deleteCreditCard(DeleteCreditCardRequestDto deleteCreditCardRequestDto);

    void getPaymentRecords(String userId, GetPaymentRecord callback);

    /**
     * The four objects match the coupon, order, payment and app fields of ApplyCouponDto, the body
     * that the aplicar_cupon request sends; that body's city id is not among these parameters.
     */
    void applyCoupon(Coupon coupon, InfoDeliveryDto infoDelivery, InfoPayment paymentInfo,
                     InfoAppRequestDto appInfoRequest, ApplyCouponApiCallback callback);

    /**
     * Like sendUpselling this is fire-and-forget: nothing reports whether the server accepted it.
     */
    void sendFeedback(FeedbackRequestDto feedbackRequest);

    void sendUpselling(CampaignUpsellingRequestDto requestDto);

    void checkCoverage(CheckCoverageDto checkCoverageDto, CheckCoverageCallBack callBack);
}
