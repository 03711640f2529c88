/*
 * Injects PromotionsActivity with Dagger, using the MembersInjector interface. It holds one
 * Provider for each dependency. injectMembers first fills the seven members declared in
 * DeliveryActivity through the static helpers of DeliveryActivity_MembersInjector. It then sets
 * the activity's own three package-private fields from their providers. Each injection calls get()
 * afresh, so the provider's scope decides whether instances are shared.
 */
package com.mivirel.android.domiciliosbogota.ui.view.promos;

import android.content.res.Resources;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.promos.PromosInteractor;
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkService;
import com.mivirel.android.domiciliosbogota.tracking.adjust.AdjustTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appboy.AppboyTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionsActivity_MembersInjector implements MembersInjector<PromotionsActivity> {
  /**
   * The first seven providers feed the DeliveryActivity base members; the last three feed
   * PromotionsActivity's own fields.
   */
  private final Provider<DeepLinkService> deepLinkServiceProvider;

  private final Provider<ExternalContentService> externalContentServiceProvider;

  private final Provider<GtmTrackingService> gtmTrackingServiceProvider;

  private final Provider<AdjustTrackingService> adjustTrackingServiceProvider;

  private final Provider<AppboyTrackingService> appboyTrackingServiceProvider;

  private final Provider<AppseeTrackingService> appseeTrackingServiceProvider;

  private final Provider<AbTestProvider> abTestProviderProvider;

  private final Provider<PromosInteractor> promosInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<Resources> resourcesProvider;

  public PromotionsActivity_MembersInjector(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProviderProvider,
      Provider<PromosInteractor> promosInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<Resources> resourcesProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // as it is and fails later in injectMembers.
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
    assert abTestProviderProvider != null;
    this.abTestProviderProvider = abTestProviderProvider;
    assert promosInteractorProvider != null;
    this.promosInteractorProvider = promosInteractorProvider;
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; callers must keep that order,
   * because the seven base providers come before the three activity-specific ones.
   */
  public static MembersInjector<PromotionsActivity> create(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProviderProvider,
      Provider<PromosInteractor> promosInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<Resources> resourcesProvider) {
    return new PromotionsActivity_MembersInjector(
        deepLinkServiceProvider,
        externalContentServiceProvider,
        gtmTrackingServiceProvider,
        adjustTrackingServiceProvider,
        appboyTrackingServiceProvider,
        appseeTrackingServiceProvider,
        abTestProviderProvider,
        promosInteractorProvider,
        locationInteractorProvider,
        resourcesProvider);
  }

  @Override
  public void injectMembers(PromotionsActivity instance) {
    // A null target is rejected before any provider is called, so no dependency gets created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first. The helpers take the provider itself, so the base
    // injector decides when get() is called.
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
    DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProviderProvider);
    // The three fields are assigned directly, which only works because they are package-private in
    // the same package.
    instance.promosInteractor = promosInteractorProvider.get();
    instance.locationInteractor = locationInteractorProvider.get();
    // Resources comes from the graph rather than from the activity, so it is set before onCreate
    // runs.
    instance.resources = resourcesProvider.get();
  }
}
