/*
 * Injects the dependencies a FavoritesActivity needs, using Dagger's MembersInjector contract. A
 * component builds one injector through create(), handing it nine Providers. Each injectMembers
 * call first fills the fields inherited from DeliveryActivity through
 * DeliveryActivity_MembersInjector's static helpers, then the two favorites-specific fields.
 */
package com.mivirel.android.domiciliosbogota.ui.view.favorites;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesInteractor;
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
 * Holds Providers rather than instances, so each injectMembers call asks them for values at that
 * moment. One injector can serve every FavoritesActivity the component builds.
 */
public final class FavoritesActivity_MembersInjector implements MembersInjector<FavoritesActivity> {
  private final Provider<DeepLinkService> deepLinkService;
  private final Provider<ExternalContentService> externalContentService;
  private final Provider<GtmTrackingService> gtmTrackingService;
  private final Provider<AdjustTrackingService> adjustTrackingService;
  private final Provider<AppboyTrackingService> appboyTrackingService;
  private final Provider<AppseeTrackingService> appseeTrackingService;
  private final Provider<AbTestProvider> abTestProvider;
  private final Provider<FavoritesInteractor> favoritesInteractor;
  private final Provider<CommonSetUpInteractor> commonSetUpInteractor;

  /**
   * The asserts run only when Java assertions are enabled. Otherwise a null Provider is stored
   * silently and only fails later, when injectMembers uses it.
   */
  public FavoritesActivity_MembersInjector(Provider<DeepLinkService> deepLinkService,
      Provider<ExternalContentService> externalContentService,
      Provider<GtmTrackingService> gtmTrackingService,
      Provider<AdjustTrackingService> adjustTrackingService,
      Provider<AppboyTrackingService> appboyTrackingService,
      Provider<AppseeTrackingService> appseeTrackingService,
      Provider<AbTestProvider> abTestProvider,
      Provider<FavoritesInteractor> favoritesInteractor,
      Provider<CommonSetUpInteractor> commonSetUpInteractor) {  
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
    assert favoritesInteractor != null;
    this.favoritesInteractor = favoritesInteractor;  
    assert commonSetUpInteractor != null;
    this.commonSetUpInteractor = commonSetUpInteractor;
  }

  /**
   * Static factory that takes the same nine Providers in the same order as the constructor.
   * Swapping two Providers of different types will not compile, which keeps the wiring aligned.
   */
  public static MembersInjector<FavoritesActivity> create(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProviderProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider) {  
    return new FavoritesActivity_MembersInjector(deepLinkServiceProvider, externalContentServiceProvider, gtmTrackingServiceProvider, adjustTrackingServiceProvider, appboyTrackingServiceProvider, appseeTrackingServiceProvider, abTestProviderProvider, favoritesInteractorProvider, commonSetUpInteractorProvider);
  }

  @Override
  public void injectMembers(FavoritesActivity instance) {
    // Rejects a null target with an explicit NullPointerException before any Provider is touched,
    // so nothing is half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before the subclass's own fields. The Provider objects
    // themselves are passed here, so how and when each one is resolved is up to
    // DeliveryActivity_MembersInjector.
    DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkService);
    DeliveryActivity_MembersInjector.injectExternalContentService(instance, externalContentService);
    DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, gtmTrackingService);
    DeliveryActivity_MembersInjector.injectAdjustTrackingService(instance, adjustTrackingService);
    DeliveryActivity_MembersInjector.injectAppboyTrackingService(instance, appboyTrackingService);
    DeliveryActivity_MembersInjector.injectAppseeTrackingService(instance, appseeTrackingService);
    DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProvider);  
    // The two interactors are resolved here with get(), so the activity keeps whatever instance
    // the Provider returned at injection time.
    instance.mFavoritesInteractor = favoritesInteractor.get();  
    instance.mCommonSetUpInteractor = commonSetUpInteractor.get();
  }
}
