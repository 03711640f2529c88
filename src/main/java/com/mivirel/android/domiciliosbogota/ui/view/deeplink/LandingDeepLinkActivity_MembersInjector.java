/*
 * Fills the dependency fields of a LandingDeepLinkActivity from fourteen javax.inject providers
 * held by this injector. The providers come in through create or the constructor in a fixed order
 * and are stored unresolved, so nothing is fetched until injectMembers runs on a concrete
 * activity. At that point the first seven providers are passed, still as providers, to static
 * helpers of DeliveryActivity_MembersInjector. The seven interactor providers plus the GTM
 * provider are resolved with get() and written straight into the activity's own fields. Each
 * injection pass therefore calls get() again on those eight providers.
 */
package com.mivirel.android.domiciliosbogota.ui.view.deeplink;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.promos.PromosInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkService;
import com.mivirel.android.domiciliosbogota.tracking.adjust.AdjustTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appboy.AppboyTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingDeepLinkActivity_MembersInjector implements MembersInjector<LandingDeepLinkActivity> {
  /**
   * Handed to the parent helper as a provider and never resolved in this class.
   */
  private final Provider<DeepLinkService> deepLinkService;

  private final Provider<ExternalContentService> externalContentService;

  /**
   * Used twice in injectMembers: it is passed unresolved to the parent helper and also resolved
   * with get() into the activity's own gtmTrackingService field.
   */
  private final Provider<GtmTrackingService> gtmTrackingService;

  private final Provider<AdjustTrackingService> adjustTrackingService;

  private final Provider<AppboyTrackingService> appboyTrackingService;

  private final Provider<AppseeTrackingService> appseeTrackingService;

  private final Provider<AbTestProvider> abTestProvider;

  /**
   * This provider and the interactor providers below it are resolved only inside injectMembers,
   * with one get() per injection.
   */
  private final Provider<AddressInteractor> addressInteractor;

  private final Provider<LocationInteractor> locationInteractor;

  private final Provider<SessionInteractor> sessionInteractor;

  private final Provider<EstablishmentsInteractor> establishmentsInteractor;

  private final Provider<PromosInteractor> promosInteractor;

  private final Provider<CheckoutInteractor> checkoutInteractor;

  private final Provider<ConfigInteractor> configInteractor;

  /**
   * Stores each provider in the field of the same role; create forwards its arguments here
   * unchanged, so the parameter order of both methods must stay identical.
   */
  public LandingDeepLinkActivity_MembersInjector(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProviderProvider,
      Provider<AddressInteractor> addressInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<PromosInteractor> promosInteractorProvider,
      Provider<CheckoutInteractor> checkoutInteractorProvider,
      Provider<ConfigInteractor> configInteractorProvider) {
    // The assert checks only run when Java assertions are enabled. When they are off, a null
    // provider is stored silently and shows up only when injectMembers uses it.
    assert deepLinkServiceProvider != null;
    this.deepLinkService = deepLinkServiceProvider;
    assert externalContentServiceProvider != null;
    this.externalContentService = externalContentServiceProvider;
    assert gtmTrackingServiceProvider != null;
    this.gtmTrackingService = gtmTrackingServiceProvider;
    assert adjustTrackingServiceProvider != null;
    this.adjustTrackingService = adjustTrackingServiceProvider;
    assert appboyTrackingServiceProvider != null;
    this.appboyTrackingService = appboyTrackingServiceProvider;
    assert appseeTrackingServiceProvider != null;
    this.appseeTrackingService = appseeTrackingServiceProvider;
    assert abTestProviderProvider != null;
    this.abTestProvider = abTestProviderProvider;
    assert addressInteractorProvider != null;
    this.addressInteractor = addressInteractorProvider;
    assert locationInteractorProvider != null;
    this.locationInteractor = locationInteractorProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractor = sessionInteractorProvider;
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractor = establishmentsInteractorProvider;
    assert promosInteractorProvider != null;
    this.promosInteractor = promosInteractorProvider;
    assert checkoutInteractorProvider != null;
    this.checkoutInteractor = checkoutInteractorProvider;
    assert configInteractorProvider != null;
    this.configInteractor = configInteractorProvider;
  }

  /**
   * Forwards its fourteen providers by position to the constructor and returns the result typed as
   * the MembersInjector interface, so callers never depend on this concrete class.
   */
  public static MembersInjector<LandingDeepLinkActivity> create(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProviderProvider,
      Provider<AddressInteractor> addressInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<PromosInteractor> promosInteractorProvider,
      Provider<CheckoutInteractor> checkoutInteractorProvider,
      Provider<ConfigInteractor> configInteractorProvider) {
    return new LandingDeepLinkActivity_MembersInjector(
        deepLinkServiceProvider,
        externalContentServiceProvider,
        gtmTrackingServiceProvider,
        adjustTrackingServiceProvider,
        appboyTrackingServiceProvider,
        appseeTrackingServiceProvider,
        abTestProviderProvider,
        addressInteractorProvider,
        locationInteractorProvider,
        sessionInteractorProvider,
        establishmentsInteractorProvider,
        promosInteractorProvider,
        checkoutInteractorProvider,
        configInteractorProvider);
  }

  /**
   * Writes all fourteen dependencies into the given activity, following the order of the
   * statements below.
   */
  @Override
  public void injectMembers(LandingDeepLinkActivity instance) {
    // A null target is rejected up front with a NullPointerException, before any provider is
    // touched, so a failed call resolves nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These seven calls pass the Provider objects themselves, not resolved values, to the static
    // helpers of the parent activity's injector; what each helper does with its provider is
    // decided there.
    DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkService);
    DeliveryActivity_MembersInjector.injectExternalContentService(instance, externalContentService);
    DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, gtmTrackingService);
    DeliveryActivity_MembersInjector.injectAdjustTrackingService(instance, adjustTrackingService);
    DeliveryActivity_MembersInjector.injectAppboyTrackingService(instance, appboyTrackingService);
    DeliveryActivity_MembersInjector.injectAppseeTrackingService(instance, appseeTrackingService);
    DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProvider);
    // From here on each provider is resolved with get() at injection time and the value is
    // assigned to a field on the activity. An exception from any get() propagates out of
    // injectMembers and leaves the later fields unset.
    instance.addressInteractor = addressInteractor.get();
    instance.locationInteractor = locationInteractor.get();
    instance.sessionInteractor = sessionInteractor.get();
    instance.establishmentsInteractor = establishmentsInteractor.get();
    instance.promosInteractor = promosInteractor.get();
    instance.checkoutInteractor = checkoutInteractor.get();
    // The GTM provider is asked a second time here, after already being handed to the parent
    // helper above, so the activity's own gtmTrackingService field receives whatever get() returns
    // now.
    instance.gtmTrackingService = gtmTrackingService.get();
    instance.configInteractor = configInteractor.get();
  }
}
