/*
 * Fills the six dependency fields of PaymentCreditCardFragment from javax.inject Providers,
 * implementing Dagger's MembersInjector. The providers are captured once, through the constructor
 * or the create factory. Each injectMembers call then asks every provider for a value and writes
 * it into the fragment's package-visible fields, which the fragment passes to its presenter in
 * createPresenter. Injection therefore has to happen before the presenter is created.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.payment_credit_card;

import com.mivirel.android.domiciliosbogota.common.provider.FileProvider;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.campaigns.BankCampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected fragment field. A single instance can inject any number of
 * fragments.
 */
public final class PaymentCreditCardFragment_MembersInjector implements MembersInjector<PaymentCreditCardFragment> {
  private final Provider<CommonSetUpInteractor> commonSetUpInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<CheckoutInteractor> checkoutInteractorProvider;

  private final Provider<EstablishmentsInteractor> establishmentsInteractorProvider;

  private final Provider<FileProvider> fileProviderProvider;

  private final Provider<BankCampaignInteractor> bankCampaignInteractorProvider;

  /**
   * Parameter order matters: it must match the order used by create and by whoever builds this
   * injector.
   */
  public PaymentCreditCardFragment_MembersInjector(
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<CheckoutInteractor> checkoutInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<FileProvider> fileProviderProvider,
      Provider<BankCampaignInteractor> bankCampaignInteractorProvider) {  
    // These asserts only check when Java assertions are enabled. Otherwise a null provider shows
    // up later as a NullPointerException inside injectMembers.
    assert commonSetUpInteractorProvider != null;
    this.commonSetUpInteractorProvider = commonSetUpInteractorProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert checkoutInteractorProvider != null;
    this.checkoutInteractorProvider = checkoutInteractorProvider;
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractorProvider = establishmentsInteractorProvider;
    assert fileProviderProvider != null;
    this.fileProviderProvider = fileProviderProvider;
    assert bankCampaignInteractorProvider != null;
    this.bankCampaignInteractorProvider = bankCampaignInteractorProvider;
  }

  /**
   * A static factory that returns the injector as the MembersInjector interface, with the same
   * parameter order as the constructor.
   */
  public static MembersInjector<PaymentCreditCardFragment> create(
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<CheckoutInteractor> checkoutInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<FileProvider> fileProviderProvider,
      Provider<BankCampaignInteractor> bankCampaignInteractorProvider) {
    return new PaymentCreditCardFragment_MembersInjector(
        commonSetUpInteractorProvider, sessionInteractorProvider, checkoutInteractorProvider, establishmentsInteractorProvider, fileProviderProvider, bankCampaignInteractorProvider);
  }

  @Override
  public void injectMembers(PaymentCreditCardFragment instance) {
    // Refuses a null fragment explicitly rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
     // get() is called on every injection. Whether each call returns a new or a shared instance
     // depends on how the provider is scoped. The fields do not depend on one another, so their
     // order is free.
     instance.commonSetUpInteractor = commonSetUpInteractorProvider.get();  
     instance.sessionInteractor = sessionInteractorProvider.get();  
     instance.checkoutInteractor = checkoutInteractorProvider.get();  
     instance.establishmentsInteractor = establishmentsInteractorProvider.get();  
     instance.fileProvider = fileProviderProvider.get();  
     instance.bankCampaignInteractor = bankCampaignInteractorProvider.get();  
  }
}
