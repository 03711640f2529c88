/*
 * Supplies an AppboyTrackingService to a Dagger graph by taking nine dependencies from their
 * providers and passing them to AppCommonModule.createAppboyTrackingService. The constructor and
 * the static create method only store the module and the providers. Nothing is resolved until
 * get() runs. Each get() asks every provider for a value, calls the module method and rejects a
 * null result. It keeps nothing between calls, so a second get() repeats every lookup and calls
 * the module again.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.tracking.appboy.AppboyTrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * As a Dagger Factory it can be handed wherever a Provider<AppboyTrackingService> is expected, and
 * its get() is the only place the service is built.
 */
public final class AppCommonModule_GetAppboyTrackingFactory implements Factory<AppboyTrackingService> {
  /**
   * The module is the receiver of the create call in get(), and this same instance is used for
   * every call over the factory's life.
   */
  private final AppCommonModule module;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<EstablishmentsInteractor> establishmentsInteractorProvider;

  private final Provider<CheckoutInteractor> checkoutInteractorProvider;

  private final Provider<PostCheckoutInteractor> postCheckoutInteractorProvider;

  private final Provider<CommonSetUpInteractor> commonSetUpInteractorProvider;

  private final Provider<CartInteractor> cartInteractorProvider;

  private final Provider<CampaignInteractor> campaignInteractorProvider;

  /**
   * Context is the last argument handed to the module method, after all eight interactors, so its
   * position must stay in step with createAppboyTrackingService's parameter list.
   */
  private final Provider<Context> contextProvider;

  public AppCommonModule_GetAppboyTrackingFactory(
      AppCommonModule module,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CheckoutInteractor> checkoutInteractorProvider,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<CampaignInteractor> campaignInteractorProvider,
      Provider<Context> contextProvider) {  
    // Java assert statements run only when assertions are enabled. Without them, a null module or
    // provider is stored without complaint and only fails later, as a NullPointerException inside
    // get().
    assert module != null;
    this.module = module;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractorProvider = establishmentsInteractorProvider;
    assert checkoutInteractorProvider != null;
    this.checkoutInteractorProvider = checkoutInteractorProvider;
    assert postCheckoutInteractorProvider != null;
    this.postCheckoutInteractorProvider = postCheckoutInteractorProvider;
    assert commonSetUpInteractorProvider != null;
    this.commonSetUpInteractorProvider = commonSetUpInteractorProvider;
    assert cartInteractorProvider != null;
    this.cartInteractorProvider = cartInteractorProvider;
    assert campaignInteractorProvider != null;
    this.campaignInteractorProvider = campaignInteractorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in this order:
   * session, location, establishments, checkout, post-checkout, common set-up, cart, campaign,
   * then context. An exception from any of them stops the call before the module method runs.
   */
  @Override
  public AppboyTrackingService get() {  
    // If createAppboyTrackingService returns null, checkNotNull throws a NullPointerException
    // carrying the message below instead of passing null on to whoever injected the service.
    return Preconditions.checkNotNull(
        module.createAppboyTrackingService(sessionInteractorProvider.get(), locationInteractorProvider.get(), establishmentsInteractorProvider.get(), checkoutInteractorProvider.get(), postCheckoutInteractorProvider.get(), commonSetUpInteractorProvider.get(), cartInteractorProvider.get(), campaignInteractorProvider.get(), contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that forwards straight to the constructor. It returns the Factory interface
   * type, so callers depend on nothing beyond get().
   */
  public static Factory<AppboyTrackingService> create(
      AppCommonModule module,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CheckoutInteractor> checkoutInteractorProvider,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<CampaignInteractor> campaignInteractorProvider,
      Provider<Context> contextProvider) {  
    return new AppCommonModule_GetAppboyTrackingFactory(module, sessionInteractorProvider, locationInteractorProvider, establishmentsInteractorProvider, checkoutInteractorProvider, postCheckoutInteractorProvider, commonSetUpInteractorProvider, cartInteractorProvider, campaignInteractorProvider, contextProvider);
  }
}
