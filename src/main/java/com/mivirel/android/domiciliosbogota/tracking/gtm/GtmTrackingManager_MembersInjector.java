/*
 * Fills a GtmTrackingManager's ten interactor fields from javax.inject providers. The constructor,
 * or create with the same argument order, stores one provider per field. Each injectMembers call
 * then asks every provider for a value and writes it into the given instance, so an injector built
 * once can serve many instances. An instance's fields stay unset until injectMembers has run on
 * it.
 */
package com.mivirel.android.domiciliosbogota.tracking.gtm;

import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.filters.FilterInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.re_order.ReOrderInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets GtmTrackingManager's package-private interactor fields, which its constructor requests
 * through the application's component.
 */
public final class GtmTrackingManager_MembersInjector implements MembersInjector<GtmTrackingManager> {
  /**
   * Providers are kept rather than their values, so each injection asks for a fresh get(). Whether
   * that returns a shared or a new interactor depends on how the provider's binding is scoped.
   */
  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<CommonSetUpInteractor> commonSetUpInteractorProvider;

  private final Provider<EstablishmentsInteractor> establishmentsInteractorProvider;

  private final Provider<CartInteractor> cartInteractorProvider;

  private final Provider<CheckoutInteractor> checkoutInteractorProvider;

  private final Provider<PostCheckoutInteractor> postCheckoutInteractorProvider;

  private final Provider<CampaignInteractor> campaignInteractorProvider;

  private final Provider<ReOrderInteractor> reOrderInteractorProvider;

  private final Provider<FilterInteractor> filterInteractorProvider;

  /**
   * Parameters are positional and several share the same Provider shape. Swapping two providers
   * whose types are compatible would still compile only if the generic types matched, so the
   * distinct interactor types are what keep the order honest.
   */
  public GtmTrackingManager_MembersInjector(
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<CheckoutInteractor> checkoutInteractorProvider,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<CampaignInteractor> campaignInteractorProvider,
      Provider<ReOrderInteractor> reOrderInteractorProvider,
      Provider<FilterInteractor> filterInteractorProvider) {
    // These asserts run only when the JVM enables assertions. Without them a null provider is
    // stored silently and fails later, at its get() call inside injectMembers, as a
    // NullPointerException.
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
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
    assert campaignInteractorProvider != null;
    this.campaignInteractorProvider = campaignInteractorProvider;
    assert reOrderInteractorProvider != null;
    this.reOrderInteractorProvider = reOrderInteractorProvider;
    assert filterInteractorProvider != null;
    this.filterInteractorProvider = filterInteractorProvider;
  }

  /**
   * Each call performs ten provider lookups, one per field, and never caches their results between
   * calls.
   */
  @Override
  public void injectMembers(GtmTrackingManager instance) {
    // Fails before any field is touched, with a clear message, instead of a bare
    // NullPointerException at the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written one at a time in this order. If a provider's get() throws partway, the
    // fields above it are already set and those below keep their previous values. For example, a
    // failure on the cart provider leaves the session, location, common set-up and establishments
    // fields filled.
    instance.sessionInteractor = sessionInteractorProvider.get();
    instance.locationInteractor = locationInteractorProvider.get();
    instance.commonSetUpInteractor = commonSetUpInteractorProvider.get();
    instance.establishmentsInteractor = establishmentsInteractorProvider.get();
    instance.cartInteractor = cartInteractorProvider.get();
    instance.checkoutInteractor = checkoutInteractorProvider.get();
    instance.postCheckoutInteractor = postCheckoutInteractorProvider.get();
    instance.campaignInteractor = campaignInteractorProvider.get();
    instance.reOrderInteractor = reOrderInteractorProvider.get();
    instance.filterInteractor = filterInteractorProvider.get();
  }

  /**
   * Static factory. The argument order must match the constructor's.
   */
  public static MembersInjector<GtmTrackingManager> create(
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<CheckoutInteractor> checkoutInteractorProvider,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<CampaignInteractor> campaignInteractorProvider,
      Provider<ReOrderInteractor> reOrderInteractorProvider,
      Provider<FilterInteractor> filterInteractorProvider) {
    // Only forwards to the constructor, so the constructor's asserts are the sole null checks here
    // as well.
    return new GtmTrackingManager_MembersInjector(
        sessionInteractorProvider,
        locationInteractorProvider,
        commonSetUpInteractorProvider,
        establishmentsInteractorProvider,
        cartInteractorProvider,
        checkoutInteractorProvider,
        postCheckoutInteractorProvider,
        campaignInteractorProvider,
        reOrderInteractorProvider,
        filterInteractorProvider);
  }
}
