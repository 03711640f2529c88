/*
 * Builds a CheckoutApi for a Dagger graph by handing a SecurityInteractor, a TrackingService and a
 * Retrofit instance, each drawn from its provider, to AppCommonModule.createCheckoutApi.
 * Construction only stores the module and the providers. Resolution happens on each get(), which
 * keeps no result and throws if the module returns null.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.api.checkout.CheckoutApi;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppCommonModule_GetCheckoutApiFactory implements Factory<CheckoutApi> {
  private final AppCommonModule module;

  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  public AppCommonModule_GetCheckoutApiFactory(
      AppCommonModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider) {  
    // These asserts run only with assertions enabled. Otherwise a null is kept and fails as a
    // NullPointerException once get() dereferences it.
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
  public CheckoutApi get() {  
    // The providers are queried left to right, security, then tracking, then Retrofit. A null from
    // createCheckoutApi raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createCheckoutApi(securityInteractorProvider.get(), trackingServiceProvider.get(), retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckoutApi> create(
      AppCommonModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider) {  
    return new AppCommonModule_GetCheckoutApiFactory(module, securityInteractorProvider, trackingServiceProvider, retrofitProvider);
  }
}
