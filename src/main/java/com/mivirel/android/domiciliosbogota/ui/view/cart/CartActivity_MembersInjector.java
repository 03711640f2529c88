/*
 * Fills a CartActivity's dependencies from twelve providers. The seven members that belong to the
 * base delivery activity are handed, still as providers, to DeliveryActivity_MembersInjector's
 * static inject methods. The five cart interactors are resolved with get() at injection time and
 * assigned directly to the activity's protected fields. create is a static factory that takes the
 * same providers in the same order as the constructor. The constructor's null checks are assert
 * statements, so they only run when Java assertions are enabled.
 */
package com.mivirel.android.domiciliosbogota.ui.view.cart;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.timer.TimerInteractor;
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkService;
import com.mivirel.android.domiciliosbogota.tracking.adjust.AdjustTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appboy.AppboyTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartActivity_MembersInjector implements MembersInjector<CartActivity> {
  /**
   * Providers for members declared on the base activity. They are passed on unresolved in
   * injectMembers.
   */
  private final Provider<DeepLinkService> deepLinkService;

  private final Provider<ExternalContentService> externalContentService;

  private final Provider<GtmTrackingService> gtmTrackingService;

  private final Provider<AdjustTrackingService> adjustTrackingService;

  private final Provider<AppboyTrackingService> appboyTrackingService;

  private final Provider<AppseeTrackingService> appseeTrackingService;

  private final Provider<AbTestProvider> abTestProvider;

  private final Provider<CartInteractor> cartInteractor;

  private final Provider<EstablishmentsInteractor> establishmentsInteractor;

  private final Provider<CommonSetUpInteractor> commonSetUpInteractor;

  private final Provider<CampaignInteractor> campaignInteractor;

  private final Provider<TimerInteractor> timerInteractor;

  public CartActivity_MembersInjector(
      Provider<DeepLinkService> deepLinkService,
      Provider<ExternalContentService> externalContentService,
      Provider<GtmTrackingService> gtmTrackingService,
      Provider<AdjustTrackingService> adjustTrackingService,
      Provider<AppboyTrackingService> appboyTrackingService,
      Provider<AppseeTrackingService> appseeTrackingService,
      Provider<AbTestProvider> abTestProvider,
      Provider<CartInteractor> cartInteractor,
      Provider<EstablishmentsInteractor> establishmentsInteractor,
      Provider<CommonSetUpInteractor> commonSetUpInteractor,
      Provider<CampaignInteractor> campaignInteractor,
      Provider<TimerInteractor> timerInteractor) {
    // Without assertions enabled, a null provider is stored as it is and nothing fails here.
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
    assert cartInteractor != null;
    this.cartInteractor = cartInteractor;
    assert establishmentsInteractor != null;
    this.establishmentsInteractor = establishmentsInteractor;
    assert commonSetUpInteractor != null;
    this.commonSetUpInteractor = commonSetUpInteractor;
    assert campaignInteractor != null;
    this.campaignInteractor = campaignInteractor;
    assert timerInteractor != null;
    this.timerInteractor = timerInteractor;
  }

  /**
   * Takes the same parameters in the same order as the constructor and passes them all on
   * unchanged.
   */
  public static MembersInjector<CartActivity> create(
      Provider<DeepLinkService> deepLinkService,
      Provider<ExternalContentService> externalContentService,
      Provider<GtmTrackingService> gtmTrackingService,
      Provider<AdjustTrackingService> adjustTrackingService,
      Provider<AppboyTrackingService> appboyTrackingService,
      Provider<AppseeTrackingService> appseeTrackingService,
      Provider<AbTestProvider> abTestProvider,
      Provider<CartInteractor> cartInteractor,
      Provider<EstablishmentsInteractor> establishmentsInteractor,
      Provider<CommonSetUpInteractor> commonSetUpInteractor,
      Provider<CampaignInteractor> campaignInteractor,
      Provider<TimerInteractor> timerInteractor) {
    return new CartActivity_MembersInjector(
        deepLinkService,
        externalContentService,
        gtmTrackingService,
        adjustTrackingService,
        appboyTrackingService,
        appseeTrackingService,
        abTestProvider,
        cartInteractor,
        establishmentsInteractor,
        commonSetUpInteractor,
        campaignInteractor,
        timerInteractor);
  }

  @Override
  public void injectMembers(CartActivity instance) {
    // A null instance is rejected with an explicit NullPointerException before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class members are injected first, then the cart's own fields.
    // CartActivity.newPresenter reads those five fields, so injection must finish before the
    // presenter is created.
    DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkService);
    DeliveryActivity_MembersInjector.injectExternalContentService(
        instance, externalContentService);
    DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, gtmTrackingService);
    DeliveryActivity_MembersInjector.injectAdjustTrackingService(
        instance, adjustTrackingService);
    DeliveryActivity_MembersInjector.injectAppboyTrackingService(
        instance, appboyTrackingService);
    DeliveryActivity_MembersInjector.injectAppseeTrackingService(
        instance, appseeTrackingService);
    DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProvider);
    // Because get() is called on every injection, each activity receives whatever the provider
    // returns at that moment, whether a shared instance or a new one.
    instance.cartInteractor = cartInteractor.get();
    instance.establishmentsInteractor = establishmentsInteractor.get();
    instance.commonSetUpInteractor = commonSetUpInteractor.get();
    instance.campaignInteractor = campaignInteractor.get();
    instance.timerInteractor = timerInteractor.get();
  }
}
