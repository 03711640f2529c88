/*
 * Creates a CreditCardApi for a Dagger graph from a SecurityInteractor, a TrackingService and a
 * Retrofit, each taken from its own provider and handed to AppCommonModule.createCreditCardApi.
 * Storing happens at construction, and lookups happen only when get() is called. Each get()
 * repeats the lookups and the module call, because the factory caches nothing.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.api.checkout.credit_card.CreditCardApi;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppCommonModule_GetCreditCardApiFactory implements Factory<CreditCardApi> {
  private final AppCommonModule module;

  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  public AppCommonModule_GetCreditCardApiFactory(
      AppCommonModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider) {  
    // The asserts are skipped unless assertions are enabled. In that case a null provider is kept
    // and fails only when get() calls it.
    assert module != null;
    this.module = module;
    assert securityInteractorProvider != null;
    this.securityInteractorProvider = securityInteractorProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CreditCardApi get() {  
    // The providers are called left to right, security, tracking, Retrofit. A null return from the
    // module is turned into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.createCreditCardApi(securityInteractorProvider.get(), trackingServiceProvider.get(), retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreditCardApi> create(
      AppCommonModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider) {  
    return new AppCommonModule_GetCreditCardApiFactory(module, securityInteractorProvider, trackingServiceProvider, retrofitProvider);
  }
}
