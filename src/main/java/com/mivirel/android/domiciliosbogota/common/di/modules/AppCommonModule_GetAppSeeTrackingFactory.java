/*
 * Dagger factory for AppseeTrackingService that holds the module plus providers for four
 * interactors and a Context. On each get(), it resolves all five and calls
 * createAppseeTrackingService, rejecting a null result through checkNotNull. No instance is kept,
 * so repeated get() calls build separate services.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCommonModule_GetAppSeeTrackingFactory implements Factory {
  /**
   * Unlike the Adjust factory, this one takes the Context provider last, matching
   * createAppseeTrackingService's parameter order.
   */
  private final AppCommonModule module;
  private final Provider<LocationInteractor> locationInteractorProvider;
  private final Provider<SessionInteractor> sessionInteractorProvider;
  private final Provider<EstablishmentsInteractor> establishmentsInteractorProvider;
  private final Provider<CheckoutInteractor> checkoutInteractorProvider;
  private final Provider<Context> contextProvider;

  /**
   * Satisfies the raw Factory interface and simply forwards to the typed provide method.
   */
  @Override
  public Object get() {
    return provideAppseeTrackingService();
  }

  public AppCommonModule_GetAppSeeTrackingFactory(
      AppCommonModule module,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CheckoutInteractor> checkoutInteractorProvider,
      Provider<Context> contextProvider) {
    // These asserts fire only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractorProvider = establishmentsInteractorProvider;
    assert checkoutInteractorProvider != null;
    this.checkoutInteractorProvider = checkoutInteractorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public AppseeTrackingService provideAppseeTrackingService() {
    // Providers are asked in argument order, location first and context last. An exception from
    // one leaves the later ones unasked, and no service is created.
    return Preconditions.checkNotNull(
        module.createAppseeTrackingService(
            locationInteractorProvider.get(),
            sessionInteractorProvider.get(),
            establishmentsInteractorProvider.get(),
            checkoutInteractorProvider.get(),
            contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same argument order as the constructor; it returns the factory typed as
   * Factory<AppseeTrackingService>.
   */
  public static Factory<AppseeTrackingService> create(
      AppCommonModule module,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CheckoutInteractor> checkoutInteractorProvider,
      Provider<Context> contextProvider) {
    return new AppCommonModule_GetAppSeeTrackingFactory(
        module,
        locationInteractorProvider,
        sessionInteractorProvider,
        establishmentsInteractorProvider,
        checkoutInteractorProvider,
        contextProvider);
  }
}
