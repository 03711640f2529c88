/*
 * Builds a CampaignInteractor for the dependency graph by taking eleven dependencies from their
 * providers and passing them to AppInteractorsModule.createCampaignInteractor. The constructor, or
 * the static create method, stores only the module and the providers. Nothing is resolved until
 * get() is called, which hands off to provideCampaignInteractor. Each call asks every provider
 * again and calls the module again, so this class keeps no instance of its own; any sharing
 * depends on how the providers and the module behave. A null result from the module is turned into
 * an exception rather than returned.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.res.Resources;

import com.mivirel.android.domiciliosbogota.clients.api.checkout.CheckoutApi;
import com.mivirel.android.domiciliosbogota.clients.api.config.ConfigApi;
import com.mivirel.android.domiciliosbogota.clients.storage.database.campaigns.CampaignManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.config.ConfigManager;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.clock.ClockInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetCampaignInteractorFactory
    implements Factory<CampaignInteractor> {
  /**
   * Module instance whose createCampaignInteractor method does the actual construction. It is kept
   * so the factory can call that instance method each time a value is requested.
   */
  private final AppInteractorsModule module;

  /**
   * The providers from here on stay unresolved while the factory exists. Each one's get() runs
   * only inside provideCampaignInteractor, once per call.
   */
  private final Provider<EstablishmentsInteractor> establishmentsInteractorProvider;

  private final Provider<CartInteractor> cartInteractorProvider;

  private final Provider<CheckoutInteractor> checkoutInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<CheckoutApi> checkoutApiProvider;

  private final Provider<ClockInteractor> clockInteractorProvider;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<CampaignManager> campaignManagerProvider;

  private final Provider<Resources> resourcesProvider;

  public AppInteractorsModule_GetCampaignInteractorFactory(
      AppInteractorsModule module,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<CheckoutInteractor> checkoutInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<CheckoutApi> checkoutApiProvider,
      Provider<ClockInteractor> clockInteractorProvider,
      Provider<ConfigApi> configApiProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<CampaignManager> campaignManagerProvider,
      Provider<Resources> resourcesProvider) {
    // These assert checks run only when Java assertions are enabled. With them off, a null
    // argument is stored as is and fails as a NullPointerException on the first get() instead of
    // here.
    assert module != null;
    this.module = module;
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractorProvider = establishmentsInteractorProvider;
    assert cartInteractorProvider != null;
    this.cartInteractorProvider = cartInteractorProvider;
    assert checkoutInteractorProvider != null;
    this.checkoutInteractorProvider = checkoutInteractorProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
    assert checkoutApiProvider != null;
    this.checkoutApiProvider = checkoutApiProvider;
    assert clockInteractorProvider != null;
    this.clockInteractorProvider = clockInteractorProvider;
    assert configApiProvider != null;
    this.configApiProvider = configApiProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
    assert campaignManagerProvider != null;
    this.campaignManagerProvider = campaignManagerProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Entry point used by the graph. It adds nothing beyond provideCampaignInteractor, so both
   * return values built the same way.
   */
  @Override
  public CampaignInteractor get() {
    return provideCampaignInteractor();
  }

  public CampaignInteractor provideCampaignInteractor() {
    // Java evaluates arguments left to right, so the providers are asked in the listed order,
    // establishments first and resources last. If any provider throws, createCampaignInteractor is
    // never reached and the exception propagates to the caller of get().
    CampaignInteractor campaignInteractor =
        module.createCampaignInteractor(
            establishmentsInteractorProvider.get(),
            cartInteractorProvider.get(),
            checkoutInteractorProvider.get(),
            sessionInteractorProvider.get(),
            locationInteractorProvider.get(),
            checkoutApiProvider.get(),
            clockInteractorProvider.get(),
            configApiProvider.get(),
            configManagerProvider.get(),
            campaignManagerProvider.get(),
            resourcesProvider.get());
    // checkNotNull throws a NullPointerException carrying this message when the module returned
    // null, so get() never hands null to a caller.
    return Preconditions.checkNotNull(
        campaignInteractor, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that returns the same object typed as Factory. Callers
   * then depend only on the interface, and the arguments pass through in the same order.
   */
  public static Factory<CampaignInteractor> create(
      AppInteractorsModule module,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<CheckoutInteractor> checkoutInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<CheckoutApi> checkoutApiProvider,
      Provider<ClockInteractor> clockInteractorProvider,
      Provider<ConfigApi> configApiProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<CampaignManager> campaignManagerProvider,
      Provider<Resources> resourcesProvider) {
    return new AppInteractorsModule_GetCampaignInteractorFactory(
        module,
        establishmentsInteractorProvider,
        cartInteractorProvider,
        checkoutInteractorProvider,
        sessionInteractorProvider,
        locationInteractorProvider,
        checkoutApiProvider,
        clockInteractorProvider,
        configApiProvider,
        configManagerProvider,
        campaignManagerProvider,
        resourcesProvider);
  }
}
