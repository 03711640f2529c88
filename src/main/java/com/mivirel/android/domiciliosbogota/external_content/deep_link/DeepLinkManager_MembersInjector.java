/*
 * Fills the five protected interactor fields of a DeepLinkManager, following Dagger's
 * MembersInjector contract. Unlike a lazy setup, each field is assigned provider.get() at
 * injection time. Every dependency is therefore created or fetched before injectMembers returns,
 * and the manager keeps the instances it got then. The create factory and the constructor only
 * store the providers.
 */
package com.mivirel.android.domiciliosbogota.external_content.deep_link;

import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.promos.PromosInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkManager_MembersInjector implements MembersInjector<DeepLinkManager> {
  private final Provider<EstablishmentsInteractor> establishmentsInteractorProvider;

  private final Provider<CheckoutInteractor> checkoutInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<PromosInteractor> promosInteractorProvider;

  public DeepLinkManager_MembersInjector(
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CheckoutInteractor> checkoutInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<PromosInteractor> promosInteractorProvider) {  
    // Assertions run only with -ea enabled, so normally a null provider is accepted here and fails
    // only when injectMembers calls get on it.
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractorProvider = establishmentsInteractorProvider;
    assert checkoutInteractorProvider != null;
    this.checkoutInteractorProvider = checkoutInteractorProvider;
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert promosInteractorProvider != null;
    this.promosInteractorProvider = promosInteractorProvider;
  }

  @Override
  public void injectMembers(DeepLinkManager instance) {
    // The null check comes before any provider is called, so no dependency is created for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order; if one provider throws, the fields before it are
    // already assigned and the rest stay null.
    instance.establishmentsInteractor = establishmentsInteractorProvider.get();
    instance.checkoutInteractor = checkoutInteractorProvider.get();
    instance.locationInteractor = locationInteractorProvider.get();
    instance.sessionInteractor = sessionInteractorProvider.get();
    instance.promosInteractor = promosInteractorProvider.get();
  }

  public static MembersInjector<DeepLinkManager> create(
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CheckoutInteractor> checkoutInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<PromosInteractor> promosInteractorProvider) {
    // create only wraps the constructor, so the same non-null rules apply.
    return new DeepLinkManager_MembersInjector(
        establishmentsInteractorProvider,
        checkoutInteractorProvider,
        locationInteractorProvider,
        sessionInteractorProvider,
        promosInteractorProvider);
  }
}
