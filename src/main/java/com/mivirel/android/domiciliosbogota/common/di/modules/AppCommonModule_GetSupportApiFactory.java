/*
 * Supplies the SupportApi through Dagger's Factory interface. It has the same shape as the
 * re-order API factory: it stores the module and three providers (security, tracking, Retrofit),
 * and get() resolves them and passes them to AppCommonModule.createSupportApi. No dependency is
 * touched until get() is called.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.api.support.SupportApi;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppCommonModule_GetSupportApiFactory implements Factory<SupportApi> {
  private final AppCommonModule appCommonModule;

  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  public AppCommonModule_GetSupportApiFactory(
      AppCommonModule appCommonModule,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider) {
    // Only active when Java assertions are enabled; otherwise a null slips through and surfaces at
    // get().
    assert appCommonModule != null;
    this.appCommonModule = appCommonModule;
    assert securityInteractorProvider != null;
    this.securityInteractorProvider = securityInteractorProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupportApi get() {
    // The providers are resolved left to right: security, then tracking, then Retrofit. A null
    // from createSupportApi is reported as a NullPointerException with the message below rather
    // than returned.
    return Preconditions.checkNotNull(
        appCommonModule.createSupportApi(
            securityInteractorProvider.get(), trackingServiceProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that simply forwards to the constructor in the same argument order.
   */
  public static Factory<SupportApi> create(
      AppCommonModule appCommonModule,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider) {
    return new AppCommonModule_GetSupportApiFactory(
        appCommonModule, securityInteractorProvider, trackingServiceProvider, retrofitProvider);
  }
}
