/*
 * Injects MenuActivity's dependencies for Dagger. It keeps one Provider per dependency. Seven are
 * handed to DeliveryActivity_MembersInjector's static helpers to fill the fields MenuActivity
 * inherits from DeliveryActivity. The other four are resolved here and written to MenuActivity's
 * own interactor fields. Those four are the values MenuActivity passes into MenuParentPresenter
 * when it builds its presenter, so they have to be injected before that happens.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor;
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkService;
import com.mivirel.android.domiciliosbogota.tracking.adjust.AdjustTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appboy.AppboyTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
  /**
   * Providers for the inherited DeliveryActivity services; they are forwarded as providers rather
   * than resolved by this class.
   */
  private final Provider<DeepLinkService> deepLinkService;

  private final Provider<ExternalContentService> externalContentService;

  private final Provider<GtmTrackingService> gtmTrackingService;

  private final Provider<AdjustTrackingService> adjustTrackingService;

  private final Provider<AppboyTrackingService> appboyTrackingService;

  private final Provider<AppseeTrackingService> appseeTrackingService;

  private final Provider<AbTestProvider> abTestProvider;

  /**
   * Providers for MenuActivity's own protected fields; each one is resolved with get() once per
   * injection call.
   */
  private final Provider<CommonSetUpInteractor> commonSetUpInteractor;

  private final Provider<CampaignInteractor> campaignInteractor;

  private final Provider<ConfigInteractor> configInteractor;

  private final Provider<CartInteractor> cartInteractor;

  /**
   * Takes the same positional order as create. The asserts run only when assertions are enabled;
   * with them off a null provider is stored and, for the four interactors, fails with a
   * NullPointerException at get() in injectActivity.
   */
  public MenuActivity_MembersInjector(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<CampaignInteractor> campaignInteractorProvider,
      Provider<ConfigInteractor> configInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider) {
    assert deepLinkServiceProvider != null;
    this.deepLinkService = deepLinkServiceProvider;
    assert externalContentServiceProvider != null;
    this.externalContentService = externalContentServiceProvider;
    assert gtmTrackingServiceProvider != null;
    this.gtmTrackingService = gtmTrackingServiceProvider;
    assert adjustTrackingServiceProvider != null;
    this.adjustTrackingService = adjustTrackingServiceProvider;
    assert appboyTrackingServiceProvider != null;
    this.appboyTrackingService = appboyTrackingServiceProvider;
    assert appseeTrackingServiceProvider != null;
    this.appseeTrackingService = appseeTrackingServiceProvider;
    assert abTestProvider != null;
    this.abTestProvider = abTestProvider;
    assert commonSetUpInteractorProvider != null;
    this.commonSetUpInteractor = commonSetUpInteractorProvider;
    assert campaignInteractorProvider != null;
    this.campaignInteractor = campaignInteractorProvider;
    assert configInteractorProvider != null;
    this.configInteractor = configInteractorProvider;
    assert cartInteractorProvider != null;
    this.cartInteractor = cartInteractorProvider;
  }

  /**
   * Static factory wrapping the constructor. Adding a dependency means extending this signature,
   * the constructor and injectActivity together.
   */
  public static MembersInjector<MenuActivity> create(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<CampaignInteractor> campaignInteractorProvider,
      Provider<ConfigInteractor> configInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider) {
    return new MenuActivity_MembersInjector(
        deepLinkServiceProvider,
        externalContentServiceProvider,
        gtmTrackingServiceProvider,
        adjustTrackingServiceProvider,
        appboyTrackingServiceProvider,
        appseeTrackingServiceProvider,
        abTestProvider,
        commonSetUpInteractorProvider,
        campaignInteractorProvider,
        configInteractorProvider,
        cartInteractorProvider);
  }

  @Override
  public void injectMembers(MenuActivity instance) {
    // The entry point used through the MembersInjector interface; it does the same work as
    // injectActivity.
    injectActivity(instance);
  }

  public void injectActivity(MenuActivity menuActivity) {
    // A null activity is rejected with an explicit message before any field is written.
    if (menuActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, then the subclass's own fields below.
    DeliveryActivity_MembersInjector.injectDeepLinkService(menuActivity, deepLinkService);
    DeliveryActivity_MembersInjector.injectExternalContentService(menuActivity, externalContentService);
    DeliveryActivity_MembersInjector.injectGtmTrackingService(menuActivity, gtmTrackingService);
    DeliveryActivity_MembersInjector.injectAdjustTrackingService(menuActivity, adjustTrackingService);
    DeliveryActivity_MembersInjector.injectAppboyTrackingService(menuActivity, appboyTrackingService);
    DeliveryActivity_MembersInjector.injectAppseeTrackingService(menuActivity, appseeTrackingService);
    DeliveryActivity_MembersInjector.injectAbTestProvider(menuActivity, abTestProvider);
    // Direct assignment works because MenuActivity declares these four fields protected and sits
    // in the same package as this class.
    menuActivity.commonSetUpInteractor = commonSetUpInteractor.get();
    menuActivity.campaignInteractor = campaignInteractor.get();
    menuActivity.configInteractor = configInteractor.get();
    menuActivity.cartInteractor = cartInteractor.get();
  }
}
