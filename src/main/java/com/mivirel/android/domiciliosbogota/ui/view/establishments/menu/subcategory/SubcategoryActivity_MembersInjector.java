/*
 * Dagger members injector for SubcategoryActivity that holds ten providers: seven for fields
 * declared on DeliveryActivity and three for the activity's own interactors. injectMembers first
 * hands the seven base fields to the static helpers of DeliveryActivity_MembersInjector, passing
 * the providers themselves, then assigns the three interactors from get() calls. create is a
 * static factory that passes its arguments to the constructor unchanged and in the same order.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.subcategory;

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

public final class SubcategoryActivity_MembersInjector implements MembersInjector<SubcategoryActivity> {
  /**
   * The providers from here through abTestProvider serve inherited DeliveryActivity fields and are
   * passed, not resolved, to the base injector's helpers.
   */
  private final Provider<DeepLinkService> deepLinkServiceProvider;

  private final Provider<ExternalContentService> externalContentServiceProvider;

  private final Provider<GtmTrackingService> gtmTrackingServiceProvider;

  private final Provider<AdjustTrackingService> adjustTrackingServiceProvider;

  private final Provider<AppboyTrackingService> appboyTrackingServiceProvider;

  private final Provider<AppseeTrackingService> appseeTrackingServiceProvider;

  /**
   * Fills the inherited abTestProvider field that SubcategoryActivity.createPresenter passes to
   * the presenter.
   */
  private final Provider<AbTestProvider> abTestProvider;

  private final Provider<EstablishmentsInteractor> establishmentsInteractorProvider;

  private final Provider<CartInteractor> cartInteractorProvider;

  private final Provider<CommonSetUpInteractor> commonSetUpInteractorProvider;

  /**
   * Each argument is checked by an assert, which runs only when assertions are enabled; without
   * them a null provider is stored and fails on first use.
   */
  public SubcategoryActivity_MembersInjector(Provider<DeepLinkService> deepLinkServiceProvider, Provider<ExternalContentService> externalContentServiceProvider, Provider<GtmTrackingService> gtmTrackingServiceProvider, Provider<AdjustTrackingService> adjustTrackingServiceProvider, Provider<AppboyTrackingService> appboyTrackingServiceProvider, Provider<AppseeTrackingService> appseeTrackingServiceProvider, Provider<AbTestProvider> abTestProvider, Provider<EstablishmentsInteractor> establishmentsInteractorProvider, Provider<CartInteractor> cartInteractorProvider, Provider<CommonSetUpInteractor> commonSetUpInteractorProvider) {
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
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractorProvider = establishmentsInteractorProvider;
    assert cartInteractorProvider != null;
    this.cartInteractorProvider = cartInteractorProvider;
    assert commonSetUpInteractorProvider != null;
    this.commonSetUpInteractorProvider = commonSetUpInteractorProvider;
  }

  /**
   * Static factory with the constructor's exact parameter list and order.
   */
  public static MembersInjector<SubcategoryActivity> create(Provider<DeepLinkService> deepLinkServiceProvider, Provider<ExternalContentService> externalContentServiceProvider, Provider<GtmTrackingService> gtmTrackingServiceProvider, Provider<AdjustTrackingService> adjustTrackingServiceProvider, Provider<AppboyTrackingService> appboyTrackingServiceProvider, Provider<AppseeTrackingService> appseeTrackingServiceProvider, Provider<AbTestProvider> abTestProvider, Provider<EstablishmentsInteractor> establishmentsInteractorProvider, Provider<CartInteractor> cartInteractorProvider, Provider<CommonSetUpInteractor> commonSetUpInteractorProvider) {
    return new SubcategoryActivity_MembersInjector(deepLinkServiceProvider, externalContentServiceProvider, gtmTrackingServiceProvider, adjustTrackingServiceProvider, appboyTrackingServiceProvider, appseeTrackingServiceProvider, abTestProvider, establishmentsInteractorProvider, cartInteractorProvider, commonSetUpInteractorProvider);
  }

  @Override
  public void injectMembers(SubcategoryActivity instance) {
    // A null activity is rejected before any field is written, so no instance is left partly
    // injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass fields, and these helpers receive the
    // provider rather than a resolved instance.
    DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkServiceProvider);
    DeliveryActivity_MembersInjector.injectExternalContentService(instance, externalContentServiceProvider);
    DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, gtmTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAdjustTrackingService(instance, adjustTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAppboyTrackingService(instance, appboyTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAppseeTrackingService(instance, appseeTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProvider);
    // Each get() here asks the provider again, so whether instances are shared with other screens
    // depends on the provider's scope.
    instance.interactor = establishmentsInteractorProvider.get();
    instance.cartInteractor = cartInteractorProvider.get();
    instance.commonSetUpInteractor = commonSetUpInteractorProvider.get();
  }
}
