/*
 * Contract for post-delivery features: recent deliveries, payment records, the delivery selected
 * for rating, category feedback with its validation, a poll, and accepting terms, with callbacks
 * for the asynchronous loads.
 */
package com.mivirel.android.domiciliosbogota.domain.post_checkout;

import com.mivirel.android.domiciliosbogota.model.dto.init_data.CategoryQualification;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.poll.PollValues;
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries;
import com.mivirel.android.domiciliosbogota.model.post_delivery.PaymentRecord;

import java.util.HashMap;
import java.util.List;

public interface PostCheckoutInteractor {

  /**
   * In PostCheckoutController, reload set to true fetches anew instead of returning the cached
   * list.
   */
  void loadLastDeliveries(OnGetLastDeliveriesCallback callback, boolean reload);

  int getDeliveryCount();

  void requestPaymentRecord(OnGetPaymentRecordCallback onGetPaymentRecord);

  void saveLastDelivery(LastDeliveries selectedDelivery);

  void loadPoll(PollCallback pollCallback);

  LastDeliveries getLastDelivery();

  /**
   * PostCheckoutController returns the average of the category ratings it sends.
   */
  float sendFeedback(int establishmentId, int orderId, int userId, String comment, HashMap infoApp);

  List<CategoryQualification> getCategoryQualifications();

  void setCategoryQualifications(List<CategoryQualification> categoryQualifications);

  Boolean validateRatingSelected();

  /**
   * Checks that low-rated categories whose option needs details have a non-blank reason comment.
   */
  Boolean validateDataFilled();

  void sendPoll(int pollValuesId);

  void acceptTerms(boolean justSavePrivacyPolicy);

  interface OnGetLastDeliveriesCallback {

    void onLastDeliveries(List<LastDeliveries> deliveries);

    void onLastDeliveriesError();
  }

  interface OnGetPaymentRecordCallback {

    void onPaymentRecords(List<PaymentRecord> paymentRecords);

    void onPaymentRecordError();
  }

  interface PollCallback {
    void onPollValues(List<PollValues> firstValues, List<PollValues> lastValues);
  }
}
