/*
 * Builds an EstablishmentApi for a Dagger graph from four provided values: a SecurityInteractor, a
 * TrackingService, a Retrofit and an AbTestProvider. All four go to
 * AppCommonModule.createEstablishmentApi. Unlike the three-argument API factories, this one also
 * needs the AbTestProvider, as the fourth argument. Construction only stores the providers. Each
 * get() looks all four up again, calls the module and rejects a null result.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.clients.api.establishment.EstablishmentApi;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppCommonModule_GetEstablishmentsApiFactory
    implements Factory<EstablishmentApi> {
  private final AppCommonModule module;

  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Holds the provider of the AbTestProvider value, which is passed last to the module method.
   */
  private final Provider<AbTestProvider> abTestProviderProvider;

  public AppCommonModule_GetEstablishmentsApiFactory(
      AppCommonModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<AbTestProvider> abTestProviderProvider) {  
    // Java asserts like these are skipped unless enabled, so a null provider can be stored and
    // then throw a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert securityInteractorProvider != null;
    this.securityInteractorProvider = securityInteractorProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert abTestProviderProvider != null;
    this.abTestProviderProvider = abTestProviderProvider;
  }

  @Override
  public EstablishmentApi get() {  
    // The arguments are resolved left to right: security, tracking, Retrofit, then the A/B test
    // provider. An exception from an earlier provider means the later ones are never asked. A null
    // from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createEstablishmentApi(securityInteractorProvider.get(), trackingServiceProvider.get(), retrofitProvider.get(), abTestProviderProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EstablishmentApi> create(
      AppCommonModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<AbTestProvider> abTestProviderProvider) {  
    return new AppCommonModule_GetEstablishmentsApiFactory(module, securityInteractorProvider, trackingServiceProvider, retrofitProvider, abTestProviderProvider);
  }
}
