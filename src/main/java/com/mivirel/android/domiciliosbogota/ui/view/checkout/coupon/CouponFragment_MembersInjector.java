/*
 * Fills the coupon fragment's four interactor fields, for campaigns, establishments, location and
 * bank campaigns, from providers kept since construction. injectMembers rejects a null fragment
 * and then sets each field from its provider's get, in the order campaign, establishments,
 * location, bank campaign. The fields are assigned directly, so CouponFragment must keep them
 * reachable from this package.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.coupon;

import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.campaigns.BankCampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link CouponFragment}.
 */
public final class CouponFragment_MembersInjector implements MembersInjector {
  private final Provider<CampaignInteractor> campaignProvider;
  private final Provider<EstablishmentsInteractor> establishmentsProvider;
  private final Provider<LocationInteractor> locationProvider;
  private final Provider<BankCampaignInteractor> bankCampaignProvider;

  @Override
  public void injectMembers(Object instance) {
    // Untyped entry point; an argument that is not a CouponFragment fails with ClassCastException.
    injectMembers((CouponFragment) instance);
  }

  public CouponFragment_MembersInjector(
      Provider<CampaignInteractor> campaignProvider,
      Provider<EstablishmentsInteractor> establishmentsProvider,
      Provider<LocationInteractor> locationProvider,
      Provider<BankCampaignInteractor> bankCampaignProvider) {
    // Each provider is checked for null only when Java assertions are enabled, then stored.
    assert campaignProvider != null;
    this.campaignProvider = campaignProvider;
    assert establishmentsProvider != null;
    this.establishmentsProvider = establishmentsProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert bankCampaignProvider != null;
    this.bankCampaignProvider = bankCampaignProvider;
  }

  /**
   * Static factory; its argument order must stay the same as the constructor's, or providers of
   * the same type would be swapped.
   */
  public static MembersInjector<CouponFragment> create(
      Provider<CampaignInteractor> campaignProvider,
      Provider<EstablishmentsInteractor> establishmentsProvider,
      Provider<LocationInteractor> locationProvider,
      Provider<BankCampaignInteractor> bankCampaignProvider) {
    return new CouponFragment_MembersInjector(
        campaignProvider, establishmentsProvider, locationProvider, bankCampaignProvider);
  }

  public void injectMembers(CouponFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are called again on every injection, so a provider that builds a new object for
    // each get gives each fragment its own interactor.
    instance.campaignInteractor = campaignProvider.get();
    instance.establishmentsInteractor = establishmentsProvider.get();
    instance.locationInteractor = locationProvider.get();
    instance.bankCampaignInteractor = bankCampaignProvider.get();
  }
}
