/*
 * Supplies CheckoutController's campaignInteractor field with a DoubleCheck-wrapped Lazy, so the
 * CampaignInteractor is obtained from its provider on the first get() and reused afterwards.
 * CheckoutController's constructor requests this injection through the DI component.
 */
package com.mivirel.android.domiciliosbogota.domain.checkout;

import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CheckoutController_MembersInjector implements MembersInjector<CheckoutController> {
  private final Provider<CampaignInteractor> campaignInteractorProvider;

  public CheckoutController_MembersInjector(
      Provider<CampaignInteractor> campaignInteractorProvider) {
    // Only checked when assertions are enabled.
    assert campaignInteractorProvider != null;
    this.campaignInteractorProvider = campaignInteractorProvider;
  }

  public static MembersInjector<CheckoutController> create(
      Provider<CampaignInteractor> campaignInteractorProvider) {
    return new CheckoutController_MembersInjector(campaignInteractorProvider);
  }

  @Override
  public void injectMembers(CheckoutController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.campaignInteractor = DoubleCheck.lazy(campaignInteractorProvider);
  }
}
