/*
 * Screen contract for the payment history: a presenter hands over the list of payment records
 * together with a Currency for them, and signals loading through setLoading or showLoading.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.profile.profile_data.profile_payment_record;

import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.post_delivery.PaymentRecord;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

import java.util.List;

public interface ProfilePaymentRecordView extends DeliveryView {
    public void showPaymentRecords(List<PaymentRecord> paymentRecords, Currency currency);
    public void setLoading(boolean loading);
    public void showLoading();
}
