/*
 * Fills the dependency fields of a NoGpsActivity from nine providers. The seven services that
 * belong to the base activity are set through the static helpers of
 * DeliveryActivity_MembersInjector, which receive each provider itself. The two interactors this
 * screen adds are read with Provider.get() and assigned straight to its fields. Those interactors
 * must be set before the activity's createPresenter runs, since the presenter is built from them.
 */
package com.mivirel.android.domiciliosbogota.ui.view.location;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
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

public final class NoGpsActivity_MembersInjector implements MembersInjector<NoGpsActivity> {
  private final Provider<DeepLinkService> deepLinkServiceProvider;

  private final Provider<ExternalContentService> externalContentServiceProvider;

  private final Provider<GtmTrackingService> gtmTrackingServiceProvider;

  private final Provider<AdjustTrackingService> adjustTrackingServiceProvider;

  private final Provider<AppboyTrackingService> appboyTrackingServiceProvider;

  private final Provider<AppseeTrackingService> appseeTrackingServiceProvider;

  private final Provider<AbTestProvider> abTestProvider;

  /**
   * Read with get() on every injectMembers call; whether that yields a shared instance depends on
   * how the binding is scoped.
   */
  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<AddressInteractor> addressInteractorProvider;

  public NoGpsActivity_MembersInjector(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<AddressInteractor> addressInteractorProvider) {
    // Java assert statements run only when assertions are enabled, so these null checks apply only
    // in that mode.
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
    assert addressInteractorProvider != null;
    this.addressInteractorProvider = addressInteractorProvider;
  }

  /**
   * The arguments pass to the constructor in the same order, one for one.
   */
  public static MembersInjector<NoGpsActivity> create(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<AddressInteractor> addressInteractorProvider) {
    return new NoGpsActivity_MembersInjector(
        deepLinkServiceProvider,
        externalContentServiceProvider,
        gtmTrackingServiceProvider,
        adjustTrackingServiceProvider,
        appboyTrackingServiceProvider,
        appseeTrackingServiceProvider,
        abTestProvider,
        locationInteractorProvider,
        addressInteractorProvider);
  }

  @Override
  public void injectMembers(NoGpsActivity instance) {
    // A null activity is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared on the base activity go through its injector's helpers, each given the
    // provider rather than a resolved value.
    DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkServiceProvider);
    DeliveryActivity_MembersInjector.injectExternalContentService(
        instance, externalContentServiceProvider);
    DeliveryActivity_MembersInjector.injectGtmTrackingService(
        instance, gtmTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAdjustTrackingService(
        instance, adjustTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAppboyTrackingService(
        instance, appboyTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAppseeTrackingService(
        instance, appseeTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProvider);
    // Assigned directly, which requires these fields to be visible in this package. Both must be
    // set before createPresenter uses them.
    instance.locationInteractor = locationInteractorProvider.get();
    instance.addressInteractor = addressInteractorProvider.get();
  }
}
