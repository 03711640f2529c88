/*
 * Injects HelpActivity's dependencies through Dagger's MembersInjector contract. create() or the
 * constructor stores ten Providers. injectMembers fills the seven members inherited from
 * DeliveryActivity through the shared static helpers, then resolves the three interactors that
 * HelpActivity's getPresenter passes into HelpPresenter. Injection must happen before the
 * presenter is built, or those interactors are still null.
 */
package com.mivirel.android.domiciliosbogota.ui.view.help;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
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
 * One injector can be reused for any number of HelpActivity instances. Each injectMembers call
 * asks the Providers again.
 */
public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<DeepLinkService> deepLinkService;
  private final Provider<ExternalContentService> externalContentService;
  private final Provider<GtmTrackingService> gtmTrackingService;
  private final Provider<AdjustTrackingService> adjustTrackingService;
  private final Provider<AppboyTrackingService> appboyTrackingService;
  private final Provider<AppseeTrackingService> appseeTrackingService;
  private final Provider<AbTestProvider> abTestProvider;
  /**
   * These three Providers feed the package-private interactor fields on HelpActivity, which
   * getFragmentArguments reads.
   */
  private final Provider<LocationInteractor> locationInteractor;
  private final Provider<PostCheckoutInteractor> postCheckoutInteractor;
  private final Provider<CommonSetUpInteractor> commonSetUpInteractor;

  public HelpActivity_MembersInjector(Provider<DeepLinkService> deepLinkService,
      Provider<ExternalContentService> externalContentService,
      Provider<GtmTrackingService> gtmTrackingService,
      Provider<AdjustTrackingService> adjustTrackingService,
      Provider<AppboyTrackingService> appboyTrackingService,
      Provider<AppseeTrackingService> appseeTrackingService,
      Provider<AbTestProvider> abTestProvider,
      Provider<LocationInteractor> locationInteractor,
      Provider<PostCheckoutInteractor> postCheckoutInteractor,
      Provider<CommonSetUpInteractor> commonSetUpInteractor) {  
    // Each null check is an assert, so it only runs when assertions are enabled. Otherwise a null
    // Provider surfaces as a NullPointerException inside injectMembers.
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
    assert postCheckoutInteractor != null;
    this.postCheckoutInteractor = postCheckoutInteractor;  
    assert commonSetUpInteractor != null;
    this.commonSetUpInteractor = commonSetUpInteractor;
  }

  /**
   * Takes the same ten Providers in constructor order. Adding a dependency means changing the
   * constructor, this factory and every caller together.
   */
  public static MembersInjector<HelpActivity> create(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProviderProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider) {  
    return new HelpActivity_MembersInjector(deepLinkServiceProvider, externalContentServiceProvider, gtmTrackingServiceProvider, adjustTrackingServiceProvider, appboyTrackingServiceProvider, appseeTrackingServiceProvider, abTestProviderProvider, locationInteractorProvider, postCheckoutInteractorProvider, commonSetUpInteractorProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    // A null activity is rejected before any field is written, so injection never happens
    // partially on a bad call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first, in the same order as the other DeliveryActivity subclasses,
    // through DeliveryActivity_MembersInjector.
    DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkService);
    DeliveryActivity_MembersInjector.injectExternalContentService(instance, externalContentService);
    DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, gtmTrackingService);
    DeliveryActivity_MembersInjector.injectAdjustTrackingService(instance, adjustTrackingService);
    DeliveryActivity_MembersInjector.injectAppboyTrackingService(instance, appboyTrackingService);
    DeliveryActivity_MembersInjector.injectAppseeTrackingService(instance, appseeTrackingService);
    DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProvider);  
    // get() is called once per injection, so each field keeps the instance its Provider gave at
    // that moment.
    instance.locationInteractor = locationInteractor.get();  
    instance.postCheckoutInteractor = postCheckoutInteractor.get();  
    instance.commonSetUpInteractor = commonSetUpInteractor.get();
  }
}
