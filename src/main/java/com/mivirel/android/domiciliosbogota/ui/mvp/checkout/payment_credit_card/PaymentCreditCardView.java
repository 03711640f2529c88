/*
 * Contract for the card payment section. It lists saved cards or shows an empty state, and it
 * holds a card form that can be enabled, validated, cleared and marked with errors. It also writes
 * card data into a checkout Bundle and draws bank campaigns and UiComponents.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.checkout.payment_credit_card;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.mivirel.android.domiciliosbogota.model.credit_cards.CreditCard;
import com.mivirel.android.domiciliosbogota.model.establishment.BankCampaign;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

import java.util.List;

public interface PaymentCreditCardView extends DeliveryView {

    void setCardFormEnabled(boolean enabled);

    void showCardError(String message);

    Bundle buildCardBundle(Bundle bundle);

    /**
     * Like buildCardBundle, but it also takes a token string to go into the returned Bundle.
     */
    Bundle buildCardBundleWithToken(Bundle bundle, String token);

    void showCreditCards(List<CreditCard> cards);

    void clearCardForm();

    void showCards();

    boolean isFormValid();

    void showNoCards();

    void showBankCampaign(BankCampaign bankCampaign);

    void showComponent(@NonNull UiComponent component, String value);
}
