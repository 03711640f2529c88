/*
 * Fills the dependency fields of a MapsLocationActivity from eight javax.inject Provider objects,
 * as a Dagger MembersInjector. create or the constructor stores the providers in final fields, and
 * each injectMembers call reads them and writes into the activity passed in. Seven of them go,
 * still as providers, to the static helpers of DeliveryActivity_MembersInjector for the shared
 * base fields, and locationInteractor is resolved here with get. Injection has to finish before
 * the activity's createPresenter reads locationInteractor.
 */
package com.mivirel.android.domiciliosbogota.ui.view.location;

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

/**
 * Keeps only the providers, so one instance can inject many activities, and each call asks the
 * providers again for their current objects.
 */
public final class MapsLocationActivity_MembersInjector implements MembersInjector<MapsLocationActivity> {
  private final Provider<DeepLinkService> deepLinkService;

  private final Provider<ExternalContentService> externalContentService;

  private final Provider<GtmTrackingService> gtmTrackingService;

  private final Provider<AdjustTrackingService> adjustTrackingService;

  private final Provider<AppboyTrackingService> appboyTrackingService;

  private final Provider<AppseeTrackingService> appseeTrackingService;

  private final Provider<AbTestProvider> abTestProvider;

  /**
   * The only provider resolved by this class itself; the seven above feed fields of the
   * DeliveryActivity base.
   */
  private final Provider<LocationInteractor> locationInteractor;

  public MapsLocationActivity_MembersInjector(
      Provider<DeepLinkService> deepLinkService,
      Provider<ExternalContentService> externalContentService,
      Provider<GtmTrackingService> gtmTrackingService,
      Provider<AdjustTrackingService> adjustTrackingService,
      Provider<AppboyTrackingService> appboyTrackingService,
      Provider<AppseeTrackingService> appseeTrackingService,
      Provider<AbTestProvider> abTestProvider,
      Provider<LocationInteractor> locationInteractor) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // kept, and a null locationInteractor provider fails with a NullPointerException when
    // injectMembers calls get on it.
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
   * Static factory that forwards its eight providers, in the same order, to the constructor and
   * returns the injector typed as MembersInjector.
   */
  public static MembersInjector<MapsLocationActivity> create(
      Provider<DeepLinkService> deepLinkService,
      Provider<ExternalContentService> externalContentService,
      Provider<GtmTrackingService> gtmTrackingService,
      Provider<AdjustTrackingService> adjustTrackingService,
      Provider<AppboyTrackingService> appboyTrackingService,
      Provider<AppseeTrackingService> appseeTrackingService,
      Provider<AbTestProvider> abTestProvider,
      Provider<LocationInteractor> locationInteractor) {
    return new MapsLocationActivity_MembersInjector(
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
  public void injectMembers(MapsLocationActivity instance) {
    // A null activity is rejected with an explicit NullPointerException before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are written first, through helpers that receive the provider rather than a
    // resolved value.
    DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkService);
    DeliveryActivity_MembersInjector.injectExternalContentService(instance, externalContentService);
    DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, gtmTrackingService);
    DeliveryActivity_MembersInjector.injectAdjustTrackingService(instance, adjustTrackingService);
    DeliveryActivity_MembersInjector.injectAppboyTrackingService(instance, appboyTrackingService);
    DeliveryActivity_MembersInjector.injectAppseeTrackingService(instance, appseeTrackingService);
    DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProvider);
    // get resolves the interactor at injection time; if it throws, the activity is left without
    // it.
    instance.locationInteractor = locationInteractor.get();
  }
}
