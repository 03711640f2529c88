/*
 * Declares the checkout operations the UI drives: loading saved cards, checking delivery coverage,
 * applying a coupon and placing an order. It also declares the callback interfaces that carry each
 * result back to the caller that passed them.
 */
package com.mivirel.android.domiciliosbogota.domain.checkout;

import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.model.credit_cards.CreditCard;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.CouponData;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.Coupon;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.CoverageResponse;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.DeliveryDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.InfoDeliveryDto;
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries;

import java.util.HashMap;
import java.util.List;

public interface CheckoutInteractor {

  String getPaymentType();

  void loadCreditCards(CreditCardListCallback callback);

  void placeOrder(HashMap params, OrderCallback callback);

  void applyCoupon(HashMap params, Coupon couponDtoRequest, ApplyCouponCallback callback);

  void deleteCreditCard(CreditCard creditCard);

  /**
   * CheckoutController puts the second argument into CheckCoverageDto as the establishment name.
   */
  void checkCoverage(String estId, String cartId, CoverageCallback callback);

  InfoDeliveryDto buildInfoDelivery();

  DeliveryDto getDeliveryDto();

  interface CreditCardListCallback {
    void onLoaded(List<CreditCard> creditCards);

    void onError(DeliveryException e);

    void onEmpty();
  }

  interface OrderCallback {
    /**
     * isLoginAtomic is true when the order went through the guest flow that also creates and logs
     * in the user.
     */
    void onOrderSuccess(LastDeliveries lastDeliveries, boolean isLoginAtomic);

    void onOrderError(Throwable throwable);
  }

  interface ApplyCouponCallback {

    void onError(DeliveryException e);

    void onCouponMessage(String message);

    void onCouponApplied(String table, CouponData couponDto);
  }

  /**
   * CheckoutController calls exactly one of these for each recognised server response, and none
   * for a response it does not recognise.
   */
  interface CoverageCallback {

    void onCoverageOk();

    void onChangeEstablishment(CoverageResponse coverageResponse);

    void onNoCoverage(String message);

    void onChangeMenu(CoverageResponse coverageResponse);

    void onClosed(String message);
  }
}
