/*
 * Creates a PostDeliveryApi for a Dagger graph by passing a SecurityInteractor, a TrackingService
 * and a Retrofit, each taken from its provider, to AppCommonModule.createPostDeliveryApi. The
 * constructor and create only store these references. Each get() resolves the three values again,
 * calls the module and throws rather than return null, keeping nothing between calls.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.api.post_delivery.PostDeliveryApi;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppCommonModule_GetPostDeliveryApiFactory
    implements Factory<PostDeliveryApi> {
  private final AppCommonModule module;

  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  public AppCommonModule_GetPostDeliveryApiFactory(
      AppCommonModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider) {  
    // With assertions disabled these lines check nothing, so a null provider is stored and fails
    // only once get() calls it.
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
  public PostDeliveryApi get() {  
    // Resolution runs left to right, security, tracking, Retrofit, and stops at the first provider
    // that throws. A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createPostDeliveryApi(securityInteractorProvider.get(), trackingServiceProvider.get(), retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostDeliveryApi> create(
      AppCommonModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider) {  
    return new AppCommonModule_GetPostDeliveryApiFactory(module, securityInteractorProvider, trackingServiceProvider, retrofitProvider);
  }
}
