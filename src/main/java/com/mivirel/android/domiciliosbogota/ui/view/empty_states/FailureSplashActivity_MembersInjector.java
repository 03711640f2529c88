/*
 * Fills a FailureSplashActivity with the services its base activity declares. One Provider is kept
 * per dependency, and injectMembers hands each provider, in a fixed order, to the matching static
 * helper on the base activity's injector. The activity declares no injected fields of its own, so
 * every dependency goes through those helpers. Instances come from create or the constructor, and
 * both take the seven providers in the same order.
 */
package com.mivirel.android.domiciliosbogota.ui.view.empty_states;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkService;
import com.mivirel.android.domiciliosbogota.tracking.adjust.AdjustTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appboy.AppboyTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FailureSplashActivity_MembersInjector implements MembersInjector<FailureSplashActivity> {
  /**
   * Held for the life of the injector and reused for every activity it injects.
   */
  private final Provider<DeepLinkService> deepLinkProvider;

  private final Provider<ExternalContentService> externalContentProvider;

  private final Provider<GtmTrackingService> gtmTrackingProvider;

  private final Provider<AdjustTrackingService> adjustTrackingProvider;

  private final Provider<AppboyTrackingService> appboyTrackingProvider;

  private final Provider<AppseeTrackingService> appseeTrackingProvider;

  private final Provider<AbTestProvider> abTestProvider;

  /**
   * Argument order matters: each parameter is stored in the field with the same role, and create
   * forwards its arguments in this same order. The asserts only run when Java assertions are
   * enabled, so with them off a null provider is stored without complaint.
   */
  public FailureSplashActivity_MembersInjector(Provider<DeepLinkService> deepLinkProvider, Provider<ExternalContentService> externalContentProvider, Provider<GtmTrackingService> gtmTrackingProvider, Provider<AdjustTrackingService> adjustTrackingProvider, Provider<AppboyTrackingService> appboyTrackingProvider, Provider<AppseeTrackingService> appseeTrackingProvider, Provider<AbTestProvider> abTestProvider) {  
    assert deepLinkProvider != null;
    this.deepLinkProvider = deepLinkProvider;
    assert externalContentProvider != null;
    this.externalContentProvider = externalContentProvider;
    assert gtmTrackingProvider != null;
    this.gtmTrackingProvider = gtmTrackingProvider;
    assert adjustTrackingProvider != null;
    this.adjustTrackingProvider = adjustTrackingProvider;
    assert appboyTrackingProvider != null;
    this.appboyTrackingProvider = appboyTrackingProvider;
    assert appseeTrackingProvider != null;
    this.appseeTrackingProvider = appseeTrackingProvider;
    assert abTestProvider != null;
    this.abTestProvider = abTestProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed as a
   * MembersInjector.
   */
  public static MembersInjector<FailureSplashActivity> create(Provider<DeepLinkService> deepLinkProvider, Provider<ExternalContentService> externalContentProvider, Provider<GtmTrackingService> gtmTrackingProvider, Provider<AdjustTrackingService> adjustTrackingProvider, Provider<AppboyTrackingService> appboyTrackingProvider, Provider<AppseeTrackingService> appseeTrackingProvider, Provider<AbTestProvider> abTestProvider) {  
      return new FailureSplashActivity_MembersInjector(deepLinkProvider, externalContentProvider, gtmTrackingProvider, adjustTrackingProvider, appboyTrackingProvider, appseeTrackingProvider, abTestProvider);
  }

  @Override
  public void injectMembers(FailureSplashActivity instance) {
    // Rejects a null target before any helper is called, so no partial injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper receives the provider itself, not a value taken from it.
    DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkProvider);
    DeliveryActivity_MembersInjector.injectExternalContentService(instance, externalContentProvider);
    DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, gtmTrackingProvider);
    DeliveryActivity_MembersInjector.injectAdjustTrackingService(instance, adjustTrackingProvider);
    DeliveryActivity_MembersInjector.injectAppboyTrackingService(instance, appboyTrackingProvider);
    DeliveryActivity_MembersInjector.injectAppseeTrackingService(instance, appseeTrackingProvider);
    DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProvider);
  }
}
