/*
 * Fills the dependency fields of a HomeActivity from fifteen javax.inject Provider objects, as a
 * Dagger MembersInjector. The providers are captured once, through create or the constructor, and
 * kept in final fields; each later call to injectMembers reads them and writes into the activity
 * passed in. The first seven belong to the shared DeliveryActivity base and are handed on, still
 * as providers, to the static helpers of DeliveryActivity_MembersInjector, while the eight
 * interactors are resolved here with get and stored directly on the activity. The injector must
 * exist before injection, and injection must happen before the activity reads any of these fields.
 */
package com.mivirel.android.domiciliosbogota.ui.view.home;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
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
 * Holds no state besides the providers, so one instance can inject any number of HomeActivity
 * objects; each call asks the providers again, so whether two activities share an object depends
 * only on how each provider is scoped.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * The first seven providers feed fields declared on the DeliveryActivity base and are forwarded
   * to that base's injector helpers rather than resolved here.
   */
  private final Provider<DeepLinkService> deepLinkService;

  private final Provider<ExternalContentService> externalContentService;

  private final Provider<GtmTrackingService> gtmTrackingService;

  private final Provider<AdjustTrackingService> adjustTrackingService;

  private final Provider<AppboyTrackingService> appboyTrackingService;

  private final Provider<AppseeTrackingService> appseeTrackingService;

  private final Provider<AbTestProvider> abTestProvider;

  /**
   * The remaining eight providers feed HomeActivity's own interactor fields and are resolved with
   * get inside injectMembers.
   */
  private final Provider<SessionInteractor> sessionInteractor;

  private final Provider<PostCheckoutInteractor> postCheckoutInteractor;

  private final Provider<LocationInteractor> locationInteractor;

  private final Provider<CartInteractor> cartInteractor;

  private final Provider<CommonSetUpInteractor> commonSetUpInteractor;

  private final Provider<EstablishmentsInteractor> establishmentsInteractor;

  private final Provider<AddressInteractor> addressInteractor;

  private final Provider<ConfigInteractor> configInteractor;

  public HomeActivity_MembersInjector(
      Provider<DeepLinkService> deepLinkService,
      Provider<ExternalContentService> externalContentService,
      Provider<GtmTrackingService> gtmTrackingService,
      Provider<AdjustTrackingService> adjustTrackingService,
      Provider<AppboyTrackingService> appboyTrackingService,
      Provider<AppseeTrackingService> appseeTrackingService,
      Provider<AbTestProvider> abTestProvider,
      Provider<SessionInteractor> sessionInteractor,
      Provider<PostCheckoutInteractor> postCheckoutInteractor,
      Provider<LocationInteractor> locationInteractor,
      Provider<CartInteractor> cartInteractor,
      Provider<CommonSetUpInteractor> commonSetUpInteractor,
      Provider<EstablishmentsInteractor> establishmentsInteractor,
      Provider<AddressInteractor> addressInteractor,
      Provider<ConfigInteractor> configInteractor) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored as is, and a null interactor provider then fails with a NullPointerException when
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
    assert sessionInteractor != null;
    this.sessionInteractor = sessionInteractor;
    assert postCheckoutInteractor != null;
    this.postCheckoutInteractor = postCheckoutInteractor;
    assert locationInteractor != null;
    this.locationInteractor = locationInteractor;
    assert cartInteractor != null;
    this.cartInteractor = cartInteractor;
    assert commonSetUpInteractor != null;
    this.commonSetUpInteractor = commonSetUpInteractor;
    assert establishmentsInteractor != null;
    this.establishmentsInteractor = establishmentsInteractor;
    assert addressInteractor != null;
    this.addressInteractor = addressInteractor;
    assert configInteractor != null;
    this.configInteractor = configInteractor;
  }

  /**
   * Static factory that forwards its fifteen providers, in the same order, to the constructor and
   * returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<DeepLinkService> deepLinkService,
      Provider<ExternalContentService> externalContentService,
      Provider<GtmTrackingService> gtmTrackingService,
      Provider<AdjustTrackingService> adjustTrackingService,
      Provider<AppboyTrackingService> appboyTrackingService,
      Provider<AppseeTrackingService> appseeTrackingService,
      Provider<AbTestProvider> abTestProvider,
      Provider<SessionInteractor> sessionInteractor,
      Provider<PostCheckoutInteractor> postCheckoutInteractor,
      Provider<LocationInteractor> locationInteractor,
      Provider<CartInteractor> cartInteractor,
      Provider<CommonSetUpInteractor> commonSetUpInteractor,
      Provider<EstablishmentsInteractor> establishmentsInteractor,
      Provider<AddressInteractor> addressInteractor,
      Provider<ConfigInteractor> configInteractor) {
    return new HomeActivity_MembersInjector(
        deepLinkService,
        externalContentService,
        gtmTrackingService,
        adjustTrackingService,
        appboyTrackingService,
        appseeTrackingService,
        abTestProvider,
        sessionInteractor,
        postCheckoutInteractor,
        locationInteractor,
        cartInteractor,
        commonSetUpInteractor,
        establishmentsInteractor,
        addressInteractor,
        configInteractor);
  }

  /**
   * Writes every dependency into the given activity; running it again on the same activity
   * replaces each field with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    // A null activity is rejected up front with an explicit NullPointerException, before any
    // provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, through DeliveryActivity_MembersInjector's static
    // helpers, which receive the provider itself and not a resolved value.
    DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkService);
    DeliveryActivity_MembersInjector.injectExternalContentService(instance, externalContentService);
    DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, gtmTrackingService);
    DeliveryActivity_MembersInjector.injectAdjustTrackingService(instance, adjustTrackingService);
    DeliveryActivity_MembersInjector.injectAppboyTrackingService(instance, appboyTrackingService);
    DeliveryActivity_MembersInjector.injectAppseeTrackingService(instance, appseeTrackingService);
    DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProvider);
    // Each get call resolves its interactor at injection time; if a provider throws, injection
    // stops there and the fields below stay unset.
    instance.sessionInteractor = sessionInteractor.get();
    instance.postCheckoutInteractor = postCheckoutInteractor.get();
    instance.locationInteractor = locationInteractor.get();
    instance.cartInteractor = cartInteractor.get();
    instance.commonSetUpInteractor = commonSetUpInteractor.get();
    instance.establishmentsInteractor = establishmentsInteractor.get();
    instance.addressInteractor = addressInteractor.get();
    instance.configInteractor = configInteractor.get();
  }
}
