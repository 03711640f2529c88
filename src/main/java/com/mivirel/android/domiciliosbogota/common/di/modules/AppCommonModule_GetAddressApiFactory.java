/*
 * Dagger factory for AddressApi that holds a module and three providers. On each get(), it asks
 * every provider for a value, passes them to createAddressApi and null-checks the result. Nothing
 * is cached here, so every get() builds a new client.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.api.address.AddressApi;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppCommonModule_GetAddressApiFactory implements Factory {
  private final AppCommonModule module;
  private final Provider<SecurityInteractor> securityInteractorProvider;
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public Object get() {
    return provideAddressApi();
  }

  public AppCommonModule_GetAddressApiFactory(
      AppCommonModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider) {
    // Asserts are skipped when assertions are disabled; a null provider then fails only when get()
    // first dereferences it.
    assert module != null;
    this.module = module;
    assert securityInteractorProvider != null;
    this.securityInteractorProvider = securityInteractorProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public AddressApi provideAddressApi() {
    // Java evaluates the three provider calls left to right, so security, tracking and Retrofit
    // are resolved in that order before the module method runs.
    return Preconditions.checkNotNull(
        module.createAddressApi(
            securityInteractorProvider.get(), trackingServiceProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressApi> create(
      AppCommonModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider) {
    return new AppCommonModule_GetAddressApiFactory(
        module, securityInteractorProvider, trackingServiceProvider, retrofitProvider);
  }
}
