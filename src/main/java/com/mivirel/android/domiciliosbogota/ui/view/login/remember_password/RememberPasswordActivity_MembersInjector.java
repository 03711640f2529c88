/*
 * Dagger members injector that fills the injectable fields of a RememberPasswordActivity from
 * eight providers. The constructor and the static create factory take the providers in the same
 * fixed order and store them without resolving anything. injectMembers rejects a null activity,
 * then hands seven providers to static helpers on DeliveryActivity_MembersInjector for the fields
 * the base class declares. Last, it resolves the session provider into the activity's own
 * sessionInteractor field. Each injectMembers call asks the session provider for a value again, so
 * one injector can serve several activity instances.
 */
package com.mivirel.android.domiciliosbogota.ui.view.login.remember_password;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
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

public final class RememberPasswordActivity_MembersInjector implements MembersInjector<RememberPasswordActivity> {
  /**
   * Each field keeps a Provider rather than a resolved value, so the dependency is fetched only
   * when injectMembers runs.
   */
  private final Provider<DeepLinkService> deepLinkServiceProvider;

  private final Provider<ExternalContentService> externalContentServiceProvider;

  private final Provider<GtmTrackingService> gtmTrackingServiceProvider;

  private final Provider<AdjustTrackingService> adjustTrackingServiceProvider;

  private final Provider<AppboyTrackingService> appboyTrackingServiceProvider;

  private final Provider<AppseeTrackingService> appseeTrackingServiceProvider;

  private final Provider<AbTestProvider> abTestProviderProvider;

  /**
   * The only provider here for a field declared on RememberPasswordActivity itself; the other
   * seven serve base-class fields.
   */
  private final Provider<SessionInteractor> sessionInteractorProvider;

  /**
   * The assert checks run only when JVM assertions are enabled; with them off, a null provider is
   * stored without complaint and only fails once it is used.
   */
  public RememberPasswordActivity_MembersInjector(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProviderProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {  assert deepLinkServiceProvider != null;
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
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  /**
   * Static factory that calls the constructor with the same arguments; the parameter order must
   * match the constructor's, since all eight are positional.
   */
  public static MembersInjector<RememberPasswordActivity> create(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProviderProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {  return new RememberPasswordActivity_MembersInjector(deepLinkServiceProvider, externalContentServiceProvider, gtmTrackingServiceProvider, adjustTrackingServiceProvider, appboyTrackingServiceProvider, appseeTrackingServiceProvider, abTestProviderProvider, sessionInteractorProvider);
  }

  @Override
  public void injectMembers(RememberPasswordActivity instance) {
    // The explicit check gives a clear NullPointerException message instead of failing inside one
    // of the helpers below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled first, through DeliveryActivity_MembersInjector's static
    // helpers, with the providers passed as they are.
    DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkServiceProvider);
    DeliveryActivity_MembersInjector.injectExternalContentService(instance, externalContentServiceProvider);
    DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, gtmTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAdjustTrackingService(instance, adjustTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAppboyTrackingService(instance, appboyTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAppseeTrackingService(instance, appseeTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProviderProvider);
    // A direct field write, which works only because sessionInteractor is package-private in the
    // activity; get() is called once per injection.
    instance.sessionInteractor = sessionInteractorProvider.get();
  }
}
