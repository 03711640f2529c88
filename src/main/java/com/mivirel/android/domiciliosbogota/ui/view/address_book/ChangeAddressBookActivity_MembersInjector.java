/*
 * Dagger injector for ChangeAddressBookActivity that holds twelve providers. On each
 * injectActivity call it passes the seven base providers to DeliveryActivity_MembersInjector's
 * static helpers, then writes the values of the other five straight into the activity's
 * package-private fields. create and the constructor take the providers in one fixed order, and
 * injectMembers, the MembersInjector entry point, only calls injectActivity. The activity's
 * createPresenter reads the interactor fields, so injection has to happen before the presenter is
 * created.
 */
package com.mivirel.android.domiciliosbogota.ui.view.address_book;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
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
 * Dagger member injector. It fills the services inherited from DeliveryActivity, then the five
 * interactors declared by this activity.
 */
public final class ChangeAddressBookActivity_MembersInjector
    implements MembersInjector<ChangeAddressBookActivity> {
  /**
   * Providers are stored as given; nothing is fetched from them until injectActivity runs.
   */
  private final Provider<DeepLinkService> deepLinkServiceProvider;

  private final Provider<ExternalContentService> externalContentServiceProvider;

  private final Provider<GtmTrackingService> gtmTrackingServiceProvider;

  private final Provider<AdjustTrackingService> adjustTrackingServiceProvider;

  private final Provider<AppboyTrackingService> appboyTrackingServiceProvider;

  private final Provider<AppseeTrackingService> appseeTrackingServiceProvider;

  /**
   * Named after the type it supplies, AbTestProvider, where the other fields add "Provider" to the
   * service name.
   */
  private final Provider<AbTestProvider> abTestProvider;

  /**
   * The five interactor providers; each value goes into the ChangeAddressBookActivity field of the
   * same type.
   */
  private final Provider<AddressInteractor> addressInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<CampaignInteractor> campaignInteractorProvider;

  private final Provider<CartInteractor> cartInteractorProvider;

  /**
   * Each parameter has its own Provider type, so an argument passed in the wrong position fails to
   * compile instead of wiring the wrong service.
   */
  public ChangeAddressBookActivity_MembersInjector(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<AddressInteractor> addressInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<CampaignInteractor> campaignInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider) {
    // These asserts run only when assertions are enabled. Without them a null provider is stored
    // silently and fails later, at injection time.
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
    assert addressInteractorProvider != null;
    // Assigned in the same order as the parameters: the seven base providers first, then the
    // interactors.
    this.addressInteractorProvider = addressInteractorProvider;
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert campaignInteractorProvider != null;
    this.campaignInteractorProvider = campaignInteractorProvider;
    assert cartInteractorProvider != null;
    this.cartInteractorProvider = cartInteractorProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. Keep both in step with the
   * injectActivity calls.
   */
  public static MembersInjector<ChangeAddressBookActivity> create(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<AddressInteractor> addressInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<CampaignInteractor> campaignInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider) {
    // Plain delegation with no caching, so each call yields a separate injector over the same
    // providers.
    return new ChangeAddressBookActivity_MembersInjector(
        deepLinkServiceProvider,
        externalContentServiceProvider,
        gtmTrackingServiceProvider,
        adjustTrackingServiceProvider,
        appboyTrackingServiceProvider,
        appseeTrackingServiceProvider,
        abTestProvider,
        addressInteractorProvider,
        locationInteractorProvider,
        sessionInteractorProvider,
        campaignInteractorProvider,
        cartInteractorProvider);
  }

  /**
   * The MembersInjector entry point; it adds nothing over injectActivity.
   */
  @Override
  public void injectMembers(ChangeAddressBookActivity instance) {
    injectActivity(instance);
  }

  /**
   * Order matters only in that base-class fields come first, through DeliveryActivity's static
   * helpers. Each provider's get() is called once per injection, so the activity keeps those
   * instances until it is injected again.
   */
  public void injectActivity(ChangeAddressBookActivity instance) {
    // A null instance is rejected with an explicit message instead of failing on the first field
    // write.
    if (instance == null) {
      // Thrown before any provider is touched, so a null instance consumes no values.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper receives the provider itself, not a value, together with the instance it writes
    // into.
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
    // Last of the seven base fields; every field after this is declared by
    // ChangeAddressBookActivity itself.
    DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProvider);
    // These fields are package-private, not private, because this injector assigns them directly
    // from the same package.
    instance.addressInteractor = addressInteractorProvider.get();
    // The writes run in sequence, so if one provider's get() throws, the fields after it stay
    // unset and the activity is left partly injected.
    instance.locationInteractor = locationInteractorProvider.get();
    instance.sessionInteractor = sessionInteractorProvider.get();
    instance.campaignInteractor = campaignInteractorProvider.get();
    // After this line, all five fields that createPresenter reads are set.
    instance.cartInteractor = cartInteractorProvider.get();
  }
}
