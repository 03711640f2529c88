/*
 * Fills a ChangeLocationLoggedActivity's injected fields with Dagger. The inherited
 * DeliveryActivity services are set first, through DeliveryActivity_MembersInjector's static
 * helpers, and then the activity's own locationInteractor. One Provider is held per dependency and
 * set once through create or the constructor. locationInteractor's provider is asked again on
 * every injectMembers call, so one injector can serve many activity instances.
 */
package com.mivirel.android.domiciliosbogota.ui.view.change_location_logged;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkService;
import com.mivirel.android.domiciliosbogota.tracking.adjust.AdjustTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appboy.AppboyTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeLocationLoggedActivity_MembersInjector
    implements MembersInjector<ChangeLocationLoggedActivity> {

  /**
   * Declared in the same order as the constructor and create parameters, with the seven inherited
   * services before locationInteractor.
   */
  @SuppressWarnings("NullableProblems")
  private final Provider<DeepLinkService> deepLinkService;

  @SuppressWarnings("NullableProblems")
  private final Provider<ExternalContentService> externalContentService;

  @SuppressWarnings("NullableProblems")
  private final Provider<GtmTrackingService> gtmTrackingService;

  @SuppressWarnings("NullableProblems")
  private final Provider<AdjustTrackingService> adjustTrackingService;

  @SuppressWarnings("NullableProblems")
  private final Provider<AppboyTrackingService> appboyTrackingService;

  @SuppressWarnings("NullableProblems")
  private final Provider<AppseeTrackingService> appseeTrackingService;

  @SuppressWarnings("NullableProblems")
  private final Provider<AbTestProvider> abTestProvider;

  @SuppressWarnings("NullableProblems")
  private final Provider<LocationInteractor> locationInteractor;

  /**
   * Null providers are caught only when Java assertions are enabled; otherwise they are stored as
   * given.
   */
  public ChangeLocationLoggedActivity_MembersInjector(
                                                      Provider<DeepLinkService> deepLinkService,
                                                      Provider<ExternalContentService> externalContentService,
                                                      Provider<GtmTrackingService> gtmTrackingService,
                                                      Provider<AdjustTrackingService> adjustTrackingService,
                                                      Provider<AppboyTrackingService> appboyTrackingService,
                                                      Provider<AppseeTrackingService> appseeTrackingService,
                                                      Provider<AbTestProvider> abTestProvider,
                                                      Provider<LocationInteractor> locationInteractor) {
    assert deepLinkService != null;
    this.deepLinkService = deepLinkService;
    assert externalContentService != null;
    this.externalContentService = externalContentService;
    assert gtmTrackingService != null;
    this.gtmTrackingService = gtmTrackingService;
    assert adjustTrackingService != null;
    this.adjustTrackingService = adjustTrackingService;
    assert appboyTrackingService != null;
    this.appboyTrackingService = appboyTrackingService;
    assert appseeTrackingService != null;
    this.appseeTrackingService = appseeTrackingService;
    assert abTestProvider != null;
    this.abTestProvider = abTestProvider;
    assert locationInteractor != null;
    this.locationInteractor = locationInteractor;
  }

  /**
   * Static factory that takes parameters in the same order as the constructor and adds no checks
   * of its own.
   */
  public static MembersInjector<ChangeLocationLoggedActivity> create(
      Provider<DeepLinkService> deepLinkService,
      Provider<ExternalContentService> externalContentService,
      Provider<GtmTrackingService> gtmTrackingService,
      Provider<AdjustTrackingService> adjustTrackingService,
      Provider<AppboyTrackingService> appboyTrackingService,
      Provider<AppseeTrackingService> appseeTrackingService,
      Provider<AbTestProvider> abTestProvider,
      Provider<LocationInteractor> locationInteractor) {
    return new ChangeLocationLoggedActivity_MembersInjector(
        deepLinkService,
        externalContentService,
        gtmTrackingService,
        adjustTrackingService,
        appboyTrackingService,
        appseeTrackingService,
        abTestProvider,
        locationInteractor);
  }

  @Override
  public void injectMembers(ChangeLocationLoggedActivity instance) {
    // Rejects a null target up front with an explicit message, so no field is assigned before the
    // failure.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DeliveryActivity's fields are set through that class's static helpers, which receive the
    // providers themselves rather than resolved values.
    DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkService);
    DeliveryActivity_MembersInjector.injectExternalContentService(instance, externalContentService);
    DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, gtmTrackingService);
    DeliveryActivity_MembersInjector.injectAdjustTrackingService(instance, adjustTrackingService);
    DeliveryActivity_MembersInjector.injectAppboyTrackingService(instance, appboyTrackingService);
    DeliveryActivity_MembersInjector.injectAppseeTrackingService(instance, appseeTrackingService);
    DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProvider);
    // Assigned directly because the field is visible in this package. get() runs once per
    // injection, and whether the instance is new depends on the provider's scope.
    instance.locationInteractor = locationInteractor.get();
  }
}
