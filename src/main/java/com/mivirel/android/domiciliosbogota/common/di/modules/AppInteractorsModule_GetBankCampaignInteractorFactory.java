/*
 * Supplies a BankCampaignInteractor through Dagger's Factory interface. It resolves a credit-card
 * API, an establishments interactor and a cart interactor from their providers and passes them to
 * AppInteractorsModule.createBankCampaignInteractor. Because the cart interactor is itself built
 * from establishments, common set-up, re-order and cart storage, resolving it here pulls in that
 * whole chain. Construction only stores references, so nothing happens until get().
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.api.checkout.credit_card.CreditCardApi;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.campaigns.BankCampaignInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetBankCampaignInteractorFactory implements Factory<BankCampaignInteractor> {
  private final AppInteractorsModule appInteractorsModule;

  private final Provider<CreditCardApi> creditCardApiProvider;

  private final Provider<EstablishmentsInteractor> establishmentsInteractorProvider;

  private final Provider<CartInteractor> cartInteractorProvider;

  public AppInteractorsModule_GetBankCampaignInteractorFactory(
      AppInteractorsModule appInteractorsModule,
      Provider<CreditCardApi> creditCardApiProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider) {
    // These asserts only run when Java assertions are enabled. Without them a null provider is
    // stored and fails later, inside get().
    assert appInteractorsModule != null;
    this.appInteractorsModule = appInteractorsModule;
    assert creditCardApiProvider != null;
    this.creditCardApiProvider = creditCardApiProvider;
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractorProvider = establishmentsInteractorProvider;
    assert cartInteractorProvider != null;
    this.cartInteractorProvider = cartInteractorProvider;
  }

  @Override
  public BankCampaignInteractor get() {
    // The providers are queried left to right: credit card, establishments, then cart. The
    // module's result is checked, and a null turns into a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        appInteractorsModule.createBankCampaignInteractor(
            creditCardApiProvider.get(),
            establishmentsInteractorProvider.get(),
            cartInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, with the same parameter order.
   */
  public static Factory<BankCampaignInteractor> create(
      AppInteractorsModule appInteractorsModule,
      Provider<CreditCardApi> creditCardApiProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider) {
    return new AppInteractorsModule_GetBankCampaignInteractorFactory(
        appInteractorsModule,
        creditCardApiProvider,
        establishmentsInteractorProvider,
        cartInteractorProvider);
  }
}
