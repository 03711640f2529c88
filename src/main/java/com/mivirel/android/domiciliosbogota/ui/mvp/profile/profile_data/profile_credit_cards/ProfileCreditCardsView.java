/*
 * Screen contract for the saved credit cards list: a presenter replaces the whole list, updates
 * one card at a given position, and shows loading through either showLoading and hideLoading or
 * setLoading.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.profile.profile_data.profile_credit_cards;

import com.mivirel.android.domiciliosbogota.model.credit_cards.CreditCard;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

import java.util.List;

public interface ProfileCreditCardsView extends DeliveryView {
    public void onFilterChanged(List<CreditCard> allCreditCards);
    public void showLoading();
    public void hideLoading();
    public void updateCard(int position, CreditCard creditCard);

    public void setLoading(boolean loading);
}
