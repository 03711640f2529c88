/*
 * Builds a ProfileApi for a Dagger graph from a SecurityInteractor, a TrackingService and a
 * Retrofit, each read from its provider and handed to AppCommonModule.createProfileApi. Inputs are
 * stored at construction and resolved only inside get(). Each call repeats the lookups and the
 * module call, and rejects a null result.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.api.profile.ProfileApi;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppCommonModule_GetProfileApiFactory implements Factory<ProfileApi> {
  private final AppCommonModule module;

  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  public AppCommonModule_GetProfileApiFactory(
      AppCommonModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider) {  
    // Checked only with assertions enabled. Otherwise a null provider is kept and throws a
    // NullPointerException later, in get().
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
  public ProfileApi get() {  
    // The providers are called in argument order, security, tracking, Retrofit. If the module
    // returns null, checkNotNull throws with the message below.
    return Preconditions.checkNotNull(
        module.createProfileApi(securityInteractorProvider.get(), trackingServiceProvider.get(), retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileApi> create(
      AppCommonModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider) {  
    return new AppCommonModule_GetProfileApiFactory(module, securityInteractorProvider, trackingServiceProvider, retrofitProvider);
  }
}
