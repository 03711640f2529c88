/*
 * Fills a RequestLocationActivity's dependency fields through Dagger's MembersInjector contract.
 * The constructor, or the create factory, stores ten providers. injectMembers later hands the
 * first seven to the shared DeliveryActivity_MembersInjector helpers, which cover the fields the
 * activity inherits. It then calls get() on the last three to set the location, session and config
 * interactors directly. Nothing is resolved at construction time, so the providers are queried
 * only when an activity instance is injected, and one injector can serve many instances.
 */
package com.mivirel.android.domiciliosbogota.ui.view.location;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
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

public final class RequestLocationActivity_MembersInjector
    implements MembersInjector<RequestLocationActivity> {
  /**
   * The first seven providers match the fields inherited from the common delivery activity base.
   * Only locationInteractorProvider, sessionInteractorProvider and configInteractorProvider feed
   * fields declared on RequestLocationActivity itself.
   */
  private final Provider<DeepLinkService> deepLinkServiceProvider;

  private final Provider<ExternalContentService> externalContentServiceProvider;

  private final Provider<GtmTrackingService> gtmTrackingServiceProvider;

  private final Provider<AdjustTrackingService> adjustTrackingServiceProvider;

  private final Provider<AppboyTrackingService> appboyTrackingServiceProvider;

  private final Provider<AppseeTrackingService> appseeTrackingServiceProvider;

  private final Provider<AbTestProvider> abTestProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<ConfigInteractor> configInteractorProvider;

  /**
   * Each assert runs only when the JVM has assertions enabled. With them disabled, a null provider
   * is stored silently, and for the three interactor providers it would surface later as a
   * NullPointerException when injectMembers calls get().
   */
  public RequestLocationActivity_MembersInjector(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ConfigInteractor> configInteractorProvider) {
    assert deepLinkServiceProvider != null;
    this.deepLinkServiceProvider = deepLinkServiceProvider;
    assert externalContentServiceProvider != null;
    this.externalContentServiceProvider = externalContentServiceProvider;
    assert gtmTrackingServiceProvider != null;
    this.gtmTrackingServiceProvider = gtmTrackingServiceProvider;
    assert adjustTrackingServiceProvider != null;
    this.adjustTrackingServiceProvider = adjustTrackingServiceProvider;
    assert appboyTrackingServiceProvider != null;
    this.appboyTrackingServiceProvider = appboyTrackingServiceProvider;
    assert appseeTrackingServiceProvider != null;
    this.appseeTrackingServiceProvider = appseeTrackingServiceProvider;
    assert abTestProvider != null;
    this.abTestProvider = abTestProvider;
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert configInteractorProvider != null;
    this.configInteractorProvider = configInteractorProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor in the same order. It keeps no
   * cache, so each call yields a separate injector holding the given providers.
   */
  public static MembersInjector<RequestLocationActivity> create(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ConfigInteractor> configInteractorProvider) {
    return new RequestLocationActivity_MembersInjector(
        deepLinkServiceProvider,
        externalContentServiceProvider,
        gtmTrackingServiceProvider,
        adjustTrackingServiceProvider,
        appboyTrackingServiceProvider,
        appseeTrackingServiceProvider,
        abTestProvider,
        locationInteractorProvider,
        sessionInteractorProvider,
        configInteractorProvider);
  }

  /**
   * Injection order is base-class fields first, then the activity's own interactors. The helpers
   * receive the providers themselves rather than resolved values, while the last three fields are
   * resolved here. Whether repeated injections get the same object or a new one depends on how
   * each provider's binding is scoped.
   */
  @Override
  public void injectMembers(RequestLocationActivity instance) {
    // Fails fast with a descriptive message instead of letting the first field assignment throw a
    // bare NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkServiceProvider);
    DeliveryActivity_MembersInjector.injectExternalContentService(
        instance, externalContentServiceProvider);
    DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, gtmTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAdjustTrackingService(
        instance, adjustTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAppboyTrackingService(
        instance, appboyTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAppseeTrackingService(
        instance, appseeTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProvider);
    // Direct assignment requires these fields to be non-private and visible from this package;
    // making them private in the activity would stop this line from compiling.
    instance.locationInteractor = locationInteractorProvider.get();
    instance.sessionInteractor = sessionInteractorProvider.get();
    instance.configInteractor = configInteractorProvider.get();
  }
}
