/*
 * Fills an ExtrasActivity's injected dependencies from ten Providers. Seven shared services go
 * through DeliveryActivity_MembersInjector's static inject methods. The three interactors declared
 * on ExtrasActivity are assigned to its fields directly. The Providers are stored when this object
 * is built and are queried only in injectMembers. Whether each injection gets a new or a shared
 * instance depends on how each Provider is bound.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.extras;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkService;
import com.mivirel.android.domiciliosbogota.tracking.adjust.AdjustTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appboy.AppboyTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtrasActivity_MembersInjector implements MembersInjector<ExtrasActivity> {
  /**
   * Providers for services declared on DeliveryActivity, handed to its injector's helpers rather
   * than read here.
   */
  private final Provider<DeepLinkService> deepLinkServiceProvider;

  private final Provider<ExternalContentService> externalContentServiceProvider;

  private final Provider<GtmTrackingService> gtmTrackingServiceProvider;

  private final Provider<AdjustTrackingService> adjustTrackingServiceProvider;

  private final Provider<AppboyTrackingService> appboyTrackingServiceProvider;

  private final Provider<AppseeTrackingService> appseeTrackingServiceProvider;

  private final Provider<AbTestProvider> abTestProviderProvider;

  /**
   * Providers for the interactors that ExtrasActivity passes into its presenter.
   */
  private final Provider<EstablishmentsInteractor> establishmentsInteractorProvider;

  private final Provider<CartInteractor> cartInteractorProvider;

  private final Provider<CommonSetUpInteractor> commonSetUpInteractorProvider;

  public ExtrasActivity_MembersInjector(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProviderProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider) {
    // assert statements run only when assertions are enabled. With them off, a null provider is
    // stored without complaint.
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
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractorProvider = establishmentsInteractorProvider;
    assert cartInteractorProvider != null;
    this.cartInteractorProvider = cartInteractorProvider;
    assert commonSetUpInteractorProvider != null;
    this.commonSetUpInteractorProvider = commonSetUpInteractorProvider;
  }

  /**
   * Static factory that builds the injector from the same ten providers, in the same order as the
   * constructor.
   */
  public static MembersInjector<ExtrasActivity> create(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProviderProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider) {
    return new ExtrasActivity_MembersInjector(deepLinkServiceProvider, externalContentServiceProvider, gtmTrackingServiceProvider, adjustTrackingServiceProvider, appboyTrackingServiceProvider, appseeTrackingServiceProvider, abTestProviderProvider, establishmentsInteractorProvider, cartInteractorProvider, commonSetUpInteractorProvider);
  }

  @Override
  public void injectMembers(ExtrasActivity instance) {
    // Rejects a null target with an explicit message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class members are injected first, then the fields of this subclass.
    DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkServiceProvider);
    DeliveryActivity_MembersInjector.injectExternalContentService(instance, externalContentServiceProvider);
    DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, gtmTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAdjustTrackingService(instance, adjustTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAppboyTrackingService(instance, appboyTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAppseeTrackingService(instance, appseeTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProviderProvider);
    // The fields are protected, which in Java also gives access within the package, so this class
    // can set them. onThirdItemClick reads them when it builds the presenter, so they must be set
    // before that call.
    instance.establishmentInteractor = establishmentsInteractorProvider.get();
    instance.cartInteractor = cartInteractorProvider.get();
    instance.commonSetUpInteractor = commonSetUpInteractorProvider.get();
  }
}
