/*
 * Dagger factory that supplies AdjustTrackingService by gathering ten dependencies, a Context and
 * nine interactors, from their providers and passing them to the module's
 * createAdjustTrackingService. The constructor stores the module and providers. get() delegates to
 * provideAdjustTrackingService, which pulls one value from each provider per call, so nothing is
 * built until get() runs and every call builds a new service. The result goes through
 * checkNotNull, which turns a null from the module into a NullPointerException carrying the fixed
 * message.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.filters.FilterInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.re_order.ReOrderInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.tracking.adjust.AdjustTrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCommonModule_GetAdjustTrackingFactory implements Factory {
  /**
   * The module supplies only the construction logic. All inputs arrive through the providers
   * below, which this class never replaces after construction.
   */
  private final AppCommonModule module;
  /**
   * One provider per argument of the module method, declared in the same order as its parameters.
   */
  private final Provider<Context> contextProvider;
  private final Provider<LocationInteractor> locationInteractorProvider;
  private final Provider<SessionInteractor> sessionInteractorProvider;
  private final Provider<CommonSetUpInteractor> commonSetUpInteractorProvider;
  private final Provider<EstablishmentsInteractor> establishmentsInteractorProvider;
  private final Provider<CartInteractor> cartInteractorProvider;
  private final Provider<CheckoutInteractor> checkoutInteractorProvider;
  private final Provider<PostCheckoutInteractor> postCheckoutInteractorProvider;
  private final Provider<FilterInteractor> filterInteractorProvider;
  private final Provider<ReOrderInteractor> reOrderInteractorProvider;

  @Override
  public Object get() {
    // Because Factory is used raw, get() returns Object. Callers going through create() see the
    // typed Factory<AdjustTrackingService> instead.
    return provideAdjustTrackingService();
  }

  public AppCommonModule_GetAdjustTrackingFactory(
      AppCommonModule module,
      Provider<Context> contextProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<CheckoutInteractor> checkoutInteractorProvider,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<ReOrderInteractor> reOrderInteractorProvider) {
    // Each assert guards one argument, but only when assertions are enabled. With them off, a null
    // provider is stored and throws NullPointerException at its get() inside
    // provideAdjustTrackingService.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert commonSetUpInteractorProvider != null;
    this.commonSetUpInteractorProvider = commonSetUpInteractorProvider;
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractorProvider = establishmentsInteractorProvider;
    assert cartInteractorProvider != null;
    this.cartInteractorProvider = cartInteractorProvider;
    assert checkoutInteractorProvider != null;
    this.checkoutInteractorProvider = checkoutInteractorProvider;
    assert postCheckoutInteractorProvider != null;
    this.postCheckoutInteractorProvider = postCheckoutInteractorProvider;
    assert filterInteractorProvider != null;
    this.filterInteractorProvider = filterInteractorProvider;
    assert reOrderInteractorProvider != null;
    this.reOrderInteractorProvider = reOrderInteractorProvider;
  }

  public AdjustTrackingService provideAdjustTrackingService() {
    // Arguments are evaluated left to right, so contextProvider.get() runs first and
    // reOrderInteractorProvider.get() last. If, say, the fourth provider throws, the six after it
    // are never asked. Every argument type is distinct, so passing them in a different order than
    // the module method declares would fail to compile rather than silently swap dependencies.
    return Preconditions.checkNotNull(
        module.createAdjustTrackingService(
            contextProvider.get(),
            locationInteractorProvider.get(),
            sessionInteractorProvider.get(),
            commonSetUpInteractorProvider.get(),
            establishmentsInteractorProvider.get(),
            cartInteractorProvider.get(),
            checkoutInteractorProvider.get(),
            postCheckoutInteractorProvider.get(),
            filterInteractorProvider.get(),
            reOrderInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor. It takes the same eleven arguments in the
   * same order and adds no caching.
   */
  public static Factory<AdjustTrackingService> create(
      AppCommonModule module,
      Provider<Context> contextProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<CheckoutInteractor> checkoutInteractorProvider,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<ReOrderInteractor> reOrderInteractorProvider) {
    return new AppCommonModule_GetAdjustTrackingFactory(
        module,
        contextProvider,
        locationInteractorProvider,
        sessionInteractorProvider,
        commonSetUpInteractorProvider,
        establishmentsInteractorProvider,
        cartInteractorProvider,
        checkoutInteractorProvider,
        postCheckoutInteractorProvider,
        filterInteractorProvider,
        reOrderInteractorProvider);
  }
}
