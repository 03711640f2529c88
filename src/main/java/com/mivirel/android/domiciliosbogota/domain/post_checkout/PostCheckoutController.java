/*
 * Post-delivery logic for the signed-in user: loading and caching recent deliveries, fetching
 * payment records, remembering the delivery being rated, sending category feedback and a
 * first-order poll, and accepting terms. Remote calls go through CheckoutApi, PostDeliveryApi and
 * ConfigApi. Results are forwarded to the caller's callback either from anonymous callbacks or
 * from the CheckoutApi and ConfigApi callback methods this class implements. The delivery chosen
 * for rating lives both in a field and in PostDeliveryManager, so getLastDelivery can reload it
 * when the field is empty, and sendPoll reads that field.
 */
package com.mivirel.android.domiciliosbogota.domain.post_checkout;

import android.util.Log;

import com.mivirel.android.domiciliosbogota.clients.api.checkout.CheckoutApi;
import com.mivirel.android.domiciliosbogota.clients.api.config.ConfigApi;
import com.mivirel.android.domiciliosbogota.clients.api.post_delivery.PostDeliveryApi;
import com.mivirel.android.domiciliosbogota.clients.storage.database.post_delivery.PostDeliveryManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.terms.TermsManager;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.utils.ParserUtils;
import com.mivirel.android.domiciliosbogota.model.dto.builderDto.BuilderDeliveryDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.CategoryQualification;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.InfoAppRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.TermConditionsDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.TermsAndConditionsAcceptedDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.LastestDeliveriesResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.PaymentRecordsResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.feedback.FeedbackQualificationsDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.feedback.FeedbackRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.poll.PollToSaveDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.poll.PollValues;
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries;
import com.mivirel.android.domiciliosbogota.model.post_delivery.PaymentRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds per-session feedback state. setCategoryQualifications must run before sendFeedback,
 * validateRatingSelected or validateDataFilled, because those read the list without a null check.
 */
public class PostCheckoutController implements CheckoutApi.GetPaymentRecord,
    ConfigApi.TermsCallback, PostCheckoutInteractor {

  private final CheckoutApi checkoutApi;
  private final PostDeliveryApi postDeliveryApi;
  private final PostDeliveryManager postDeliveryManager;
  private final TermsManager termsManager;
  private SessionInteractor sessionInteractor;
  /**
   * Set on each requestPaymentRecord and read by onPaymentRecords and onPaymentRecordError, so a
   * newer request's callback replaces an older one still waiting.
   */
  private PostCheckoutInteractor.OnGetPaymentRecordCallback onGetPaymentRecordCallback;
  private LastDeliveries lastDelivery;
  /**
   * Size of the most recently fetched delivery list; it stays 0 until the first successful fetch
   * and is not changed by a cache hit.
   */
  private int deliveryCount;
  /**
   * Null until the first successful fetch; afterwards loadLastDeliveries serves it as a cache.
   */
  private List<LastDeliveries> lastDeliveries;
  private List<CategoryQualification> categoryQualifications;
  private ConfigApi configApi;

  public PostCheckoutController(CheckoutApi checkoutApi, SessionInteractor sessionInteractor,
      PostDeliveryApi postDeliveryApi, PostDeliveryManager postDeliveryManager,
      ConfigApi configApi, TermsManager termsManager) {
    this.checkoutApi = checkoutApi;
    this.sessionInteractor = sessionInteractor;
    this.postDeliveryManager = postDeliveryManager;
    this.postDeliveryApi = postDeliveryApi;
    this.configApi = configApi;
    this.termsManager = termsManager;
  }

  @Override
  public void loadLastDeliveries(OnGetLastDeliveriesCallback callback, boolean isSelectedDelivery) {
    // The cached list is returned unless isSelectedDelivery is true, which forces a fresh request;
    // for example, a second call with false after one fetch returns the same list instance.
    if (lastDeliveries != null && !isSelectedDelivery) {
      callback.onLastDeliveries(lastDeliveries);
      return;
    }
    // With no valid session no request is made and the callback is not invoked.
    if (sessionInteractor.isSessionValid()) {
      checkoutApi.getLastestDeliveries(sessionInteractor.getUser().getId(), new CheckoutApi.GetLastestDeliveriesCallback() {
        @Override public void onLastestDeliveries(LastestDeliveriesResponseDto lastestDeliveriesResponseDto) {
          // The parsed list is stored before its size is read, so deliveryCount matches the list
          // the callback receives; for example, three parsed deliveries give a count of 3.
          setLastDeliveries(ParserUtils.parseLastDeliveries(lastestDeliveriesResponseDto.getData()));
          deliveryCount = lastDeliveries.size();
          callback.onLastDeliveries(lastDeliveries);
        }

        @Override public void onLastestDeliveriesError(Throwable t) {
          callback.onLastDeliveriesError();
        }
      });
    }
  }

  private void setLastDeliveries(List<LastDeliveries> lastDeliveries) {
    this.lastDeliveries = lastDeliveries;
  }

  @Override public int getDeliveryCount() {
    return deliveryCount;
  }

  @Override public void requestPaymentRecord(OnGetPaymentRecordCallback callback) {
    onGetPaymentRecordCallback = callback;
    // When there is no user, the callback is stored but never called.
    if(sessionInteractor.getUser() != null){
      checkoutApi.getPaymentRecords(sessionInteractor.getUser().getId(), this);
    }
  }

  @Override public void saveLastDelivery(LastDeliveries lastDelivery) {
    // The manager is cleared before the new state is stored, so only the delivery given here
    // remains persisted.
    postDeliveryManager.clear();
    this.lastDelivery = lastDelivery;
    postDeliveryManager.setState(new PostDeliveryManager.PostDeliveryState(lastDelivery));
  }

  @Override public void loadPoll(final PollCallback callback) {
    // The poll is only shown after the user's first order; values are split alternately into two columns
    if ((sessionInteractor.getUser().getOrders() == 1)) {
      postDeliveryApi.getPollValues(pollValues -> {
          List<PollValues> firstValues = new ArrayList<>();
          List<PollValues> lastValues  = new ArrayList<>();
          // Even indexes go to the first list and odd ones to the second; for example, values A,
          // B, C, D, E give [A, C, E] and [B, D].
          for (int i= 0;  i < pollValues.size(); i++){
            if(i % 2 == 0){
              firstValues.add(pollValues.get(i));
            }else{
              lastValues.add(pollValues.get(i));
            }
          }
          callback.onPollValues(firstValues, lastValues);
      });
    }
  }

  @Override public LastDeliveries getLastDelivery() {
    // Falls back to the persisted state whenever saveLastDelivery has not set the field on this
    // instance, then keeps the result for later calls.
    if (lastDelivery == null) {
      lastDelivery = fetchLastDelivery();
    }
    return lastDelivery;
  }

  private LastDeliveries fetchLastDelivery() {
    return postDeliveryManager.getState().getLastDelivery();
  }

  @Override
  public float sendFeedback(
      int establishmentId,
      int orderId,
      int userId,
      String comment,
      HashMap infoApp) {
    FeedbackRequestDto feedbackRequestDto = new FeedbackRequestDto();
    feedbackRequestDto.setEstablishmentId(String.valueOf(establishmentId));
    // The info map is read by the enum constants' toString keys and each value is cast to String;
    // a missing key yields null, and a non-String value throws ClassCastException.
    feedbackRequestDto.setInfoApp(
        new InfoAppRequestDto(
            (String) infoApp.get(BuilderDeliveryDto.ValuesInfoApp.APP_NAME.toString()),
            (String) infoApp.get(BuilderDeliveryDto.ValuesInfoApp.APP_INSTALL_DATE.toString()),
            (String) infoApp.get(BuilderDeliveryDto.ValuesInfoApp.APP_VERSION.toString())));
    feedbackRequestDto.setOrderId(orderId);
    feedbackRequestDto.setUserId(userId);
    feedbackRequestDto.setComment(comment);
    feedbackRequestDto.setQualifications(new ArrayList<>());
    float rating = 0;
    for(int i=0;i< categoryQualifications.size(); i++) {
      FeedbackQualificationsDto lastQualification = new FeedbackQualificationsDto();
      CategoryQualification categoryQualification = categoryQualifications.get(i);
      // The sum uses the full float rating while the DTO gets it truncated by the int cast; for
      // example, 3.5 adds 3.5 to the sum but is sent as 3 and so takes the low-rating branch
      // below.
      rating += categoryQualification.getRating();
      lastQualification.setQualificationRating((int)categoryQualification.getRating());
      lastQualification.setQualificationCategoryId(categoryQualification.getId());
      // Ratings of 3 or below also send the reason comment and, when an option was chosen, the
      // selected option's id.
      if(lastQualification.getQualificationRating() <= 3 ) {
        lastQualification.setComment(categoryQualification.getReasonComment());
        if (categoryQualification.getOptionSelected() != null) {
          lastQualification
              .setQualificationOptionSelected(categoryQualification.getOptionSelected().getId());
        }
      }
      feedbackRequestDto.getQualifications().add(lastQualification);
      // Each rating is reset to 0 after it is read, so validateRatingSelected returns false once feedback has
      // been sent.
      categoryQualification.setRating(0f);
    }
    // Returns the mean of the ratings read before the reset; for example, ratings 5, 4 and 3 sum
    // to 12 and give 4.0. An empty list gives 0f/0f, which is NaN.
    float calculatedRate = rating/(float)categoryQualifications.size();
    // The JSON string is built only for the debug log; the API call receives the DTO object.
    com.google.gson.Gson gson = new com.google.gson.Gson();
    String feedbackRequest = gson.toJson(feedbackRequestDto);
    Log.d("Json to send feedback", feedbackRequest);
    checkoutApi.sendFeedback(feedbackRequestDto);
    return calculatedRate;
  }

  @Override public void setCategoryQualifications(List<CategoryQualification> categoryQualifications) {
    // Entries are stored as clone() results in a new list, so later adding or removing items in
    // the caller's list does not change this one.
    this.categoryQualifications = new ArrayList<>(categoryQualifications.size());
    for (CategoryQualification categoryQualification: categoryQualifications) {
      this.categoryQualifications.add(categoryQualification.clone());
    }
  }

  @Override public List<CategoryQualification> getCategoryQualifications() {
    // Returns the internal list itself, so edits made to its items are what sendFeedback and the
    // validators read.
    return categoryQualifications;
  }

  @Override
  public void sendPoll(int pollValuesId) {
    // Reads the lastDelivery field directly, not getLastDelivery, so saveLastDelivery or
    // getLastDelivery must have filled it first; both ids must parse as int, or Integer.parseInt
    // throws NumberFormatException.
    PollToSaveDto pollToSave = new PollToSaveDto(Integer.parseInt(sessionInteractor.getUser().getId()), pollValuesId,
        Integer.parseInt(lastDelivery.getId()));
    postDeliveryApi.savePoll(pollToSave);
  }

  @Override public Boolean validateRatingSelected() {
    // A single rating of 0 is enough to return false; an empty list returns true.
    Boolean rated = true;
    for(int i=0; i < categoryQualifications.size(); i++) {
      CategoryQualification categoryQualification = categoryQualifications.get(i);
      if (categoryQualification.getRating() == 0) rated = false;
    }
    return rated;
  }

  @Override
  public Boolean validateDataFilled() {
    Boolean hasDetails = true;
    for(int i=0; i < categoryQualifications.size(); i++) {
      CategoryQualification categoryQualification = categoryQualifications.get(i);
      // A category fails only when its rating is 3 or lower, the chosen option has isApplyDetail
      // true and the reason comment is blank after trimming. For example, rating 2 with such an
      // option and a comment of spaces gives false. In that case getReasonComment must not return
      // null.
      if (categoryQualification.getRating() <= 3
              && categoryQualification.getOptionSelected() != null
              && categoryQualification.getOptionSelected().isApplyDetail()
              && categoryQualification.getReasonComment().trim().equals(""))  hasDetails = false;
    }
    return hasDetails;
  }

  @Override
  public void acceptTerms(boolean justSavePrivacyPolicy) {
    // Passes this as the TermsCallback, whose onTermsLoaded saves the returned terms.
    configApi.acceptTerms(new TermsAndConditionsAcceptedDto(sessionInteractor.getUser().getId()), this);
  }

  @Override
  public void onPaymentRecords(PaymentRecordsResponseDto paymentRecordsResponse) {
    final List<PaymentRecord> paymentRecords = ParserUtils.parsePaymentRecords(paymentRecordsResponse);
    // Parsed records go to the callback stored by the latest requestPaymentRecord.
    onGetPaymentRecordCallback.onPaymentRecords(paymentRecords);
  }

  @Override
  public void onPaymentRecordError(Throwable error) {
    onGetPaymentRecordCallback.onPaymentRecordError();
  }

  @Override
  public void onTermsLoaded(TermConditionsDto dto) {
    // Loaded terms are persisted through TermsManager, wrapped in its state object.
    termsManager.saveTerms(new TermsManager.TermsEstate(dto));
  }

  @Override
  public void onTermsError(Throwable error) {

  }
}
