/*
 * Creates a FavoritesApi for a Dagger graph by giving a SecurityInteractor, a TrackingService and
 * a Retrofit, each read from its provider, to AppCommonModule.createFavoritesApi. The factory
 * stores its inputs at construction and resolves them on every get(). It holds no built instance
 * and throws when the module returns null.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.api.favorites.FavoritesApi;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppCommonModule_GetFavoritesApiFactory implements Factory<FavoritesApi> {
  private final AppCommonModule module;

  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  public AppCommonModule_GetFavoritesApiFactory(
      AppCommonModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider) {  
    // These asserts are inactive unless assertions are turned on. A null provider would then be
    // kept and fail only when get() uses it.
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
  public FavoritesApi get() {  
    // Providers are asked in argument order: security, tracking, Retrofit. A null from the module
    // is reported as a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createFavoritesApi(securityInteractorProvider.get(), trackingServiceProvider.get(), retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoritesApi> create(
      AppCommonModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider) {  
    return new AppCommonModule_GetFavoritesApiFactory(module, securityInteractorProvider, trackingServiceProvider, retrofitProvider);
  }
}
