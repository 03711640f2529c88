/*
 * Post-checkout contract: the presenter passes poll values already split into positive and
 * negative lists, and a LastDeliveries record either as the delivery itself or as its detail.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout;

import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.poll.PollValues;
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

import java.util.List;

public interface PostCheckoutView extends DeliveryView {

    void showPollValues(List<PollValues> positiveValues, List<PollValues> negativeValues);

    void showDelivery(LastDeliveries data);

    void showDeliveryDetail(LastDeliveries data);
}
