/*
 * Fills the dependency fields of a CheckoutActivity from eighteen Provider objects, which come in
 * through create or the constructor. Each inject call first passes the seven providers it shares
 * with the delivery screen to the static helpers of DeliveryActivity_MembersInjector. It then
 * calls get on each of the other eleven providers and writes the results straight into the
 * activity's fields. The providers are stored once and never replaced, so every inject call reads
 * from the same set; whether it gets the same objects each time depends on those providers. The
 * activity must already exist before inject runs, because its fields are set here and not through
 * its constructor.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout;

import android.content.res.Resources;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.campaigns.BankCampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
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

/**
 * Implements the raw MembersInjector type, so injectMembers accepts any Object and depends on a
 * cast, while create hands the injector out typed as MembersInjector<CheckoutActivity>.
 */
public final class CheckoutActivity_MembersInjector implements MembersInjector {
  /**
   * The first seven provider fields are never resolved in this class; they are handed on as
   * Provider objects rather than as values.
   */
  private final Provider<DeepLinkService> deepLinkServiceProvider;

  private final Provider<ExternalContentService> externalContentServiceProvider;

  private final Provider<GtmTrackingService> gtmTrackingServiceProvider;

  private final Provider<AdjustTrackingService> adjustTrackingServiceProvider;

  private final Provider<AppboyTrackingService> appboyTrackingServiceProvider;

  private final Provider<AppseeTrackingService> appseeTrackingServiceProvider;

  private final Provider<AbTestProvider> abTestProvider;

  /**
   * Each of the remaining eleven provider fields is resolved with get on every inject call and
   * feeds exactly one field of CheckoutActivity.
   */
  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<CartInteractor> cartInteractorProvider;

  private final Provider<CheckoutInteractor> checkoutInteractorProvider;

  private final Provider<AddressInteractor> addressInteractorProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<CommonSetUpInteractor> commonSetUpInteractorProvider;

  private final Provider<EstablishmentsInteractor> establishmentsInteractorProvider;

  private final Provider<CampaignInteractor> campaignInteractorProvider;

  private final Provider<BankCampaignInteractor> bankCampaignInteractorProvider;

  private final Provider<TimerInteractor> timerInteractorProvider;

  /**
   * Each of the eighteen parameters has a distinct Provider type, so an argument passed in the
   * wrong position fails to compile instead of landing in the wrong field.
   */
  public CheckoutActivity_MembersInjector(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<CheckoutInteractor> checkoutInteractorProvider,
      Provider<AddressInteractor> addressInteractorProvider,
      Provider<Resources> resourcesProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CampaignInteractor> campaignInteractorProvider,
      Provider<BankCampaignInteractor> bankCampaignInteractorProvider,
      Provider<TimerInteractor> timerInteractorProvider) {
    // These are Java assert statements, so they run only when the JVM has assertions enabled.
    // Otherwise a null provider is stored, and if it is one of the eleven read directly, it fails
    // with a NullPointerException at its get call inside inject.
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
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert cartInteractorProvider != null;
    this.cartInteractorProvider = cartInteractorProvider;
    assert checkoutInteractorProvider != null;
    this.checkoutInteractorProvider = checkoutInteractorProvider;
    assert addressInteractorProvider != null;
    this.addressInteractorProvider = addressInteractorProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert commonSetUpInteractorProvider != null;
    this.commonSetUpInteractorProvider = commonSetUpInteractorProvider;
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractorProvider = establishmentsInteractorProvider;
    assert campaignInteractorProvider != null;
    this.campaignInteractorProvider = campaignInteractorProvider;
    assert bankCampaignInteractorProvider != null;
    this.bankCampaignInteractorProvider = bankCampaignInteractorProvider;
    assert timerInteractorProvider != null;
    this.timerInteractorProvider = timerInteractorProvider;
  }

  /**
   * Forwards its eighteen providers, in the same order, to the constructor and adds no checks of
   * its own.
   */
  public static MembersInjector<CheckoutActivity> create(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<CheckoutInteractor> checkoutInteractorProvider,
      Provider<AddressInteractor> addressInteractorProvider,
      Provider<Resources> resourcesProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CampaignInteractor> campaignInteractorProvider,
      Provider<BankCampaignInteractor> bankCampaignInteractorProvider,
      Provider<TimerInteractor> timerInteractorProvider) {
    return new CheckoutActivity_MembersInjector(deepLinkServiceProvider, externalContentServiceProvider, gtmTrackingServiceProvider, adjustTrackingServiceProvider, appboyTrackingServiceProvider, appseeTrackingServiceProvider, abTestProvider, locationInteractorProvider, sessionInteractorProvider, cartInteractorProvider, checkoutInteractorProvider, addressInteractorProvider, resourcesProvider, commonSetUpInteractorProvider, establishmentsInteractorProvider, campaignInteractorProvider, bankCampaignInteractorProvider, timerInteractorProvider);
  }

  /**
   * Interface entry point. The cast throws ClassCastException for any object that is not a
   * CheckoutActivity, while a null instance passes the cast and is rejected inside inject.
   */
  @Override
  public void injectMembers(Object instance) {
    inject((CheckoutActivity) instance);
  }

  public void inject(CheckoutActivity instance) {
    // Rejects null before any provider is touched, so no dependency is fetched for an instance
    // that cannot receive it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-screen members come first, through the static helpers of
    // DeliveryActivity_MembersInjector, which receive the provider itself and not a resolved
    // value. The shared members are therefore filled by the same helpers that serve the parent
    // screen.
    DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkServiceProvider);
    DeliveryActivity_MembersInjector.injectExternalContentService(instance, externalContentServiceProvider);
    DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, gtmTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAdjustTrackingService(instance, adjustTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAppboyTrackingService(instance, appboyTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAppseeTrackingService(instance, appseeTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProvider);
    // Each get call happens at injection time, once per field per inject call, in this fixed
    // order. If one provider throws, the fields after it stay unset while the earlier ones keep
    // their new values. These direct writes need the CheckoutActivity fields to be visible from
    // this package, so making one of them private breaks the matching line.
    instance.locationInteractor = locationInteractorProvider.get();
    instance.sessionInteractor = sessionInteractorProvider.get();
    instance.cartInteractor = cartInteractorProvider.get();
    instance.checkoutInteractor = checkoutInteractorProvider.get();
    instance.addressInteractor = addressInteractorProvider.get();
    // Resources is supplied by a provider like the interactors, so the activity receives whatever
    // object the dependency graph binds rather than reading its own.
    instance.resources = resourcesProvider.get();
    instance.commonSetUpInteractor = commonSetUpInteractorProvider.get();
    instance.establishmentsInteractor = establishmentsInteractorProvider.get();
    instance.campaignInteractor = campaignInteractorProvider.get();
    instance.bankCampaignInteractor = bankCampaignInteractorProvider.get();
    instance.timerInteractor = timerInteractorProvider.get();
  }
}
