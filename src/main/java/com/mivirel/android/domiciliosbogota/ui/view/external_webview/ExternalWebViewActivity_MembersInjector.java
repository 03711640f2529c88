/*
 * Fills an ExternalWebViewActivity's dependencies through Dagger's MembersInjector interface. The
 * activity is built from nine providers. Seven of them feed base class fields through the static
 * helpers of DeliveryActivity_MembersInjector. The last two go straight into the activity's
 * package-private interactor fields. No provider is asked for a value until injectMembers runs, so
 * building the injector has no side effects.
 */
package com.mivirel.android.domiciliosbogota.ui.view.external_webview;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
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

public final class ExternalWebViewActivity_MembersInjector
    implements MembersInjector<ExternalWebViewActivity> {
  /**
   * Providers are stored rather than values, so every injectMembers call fetches fresh from them.
   * Whether it gets a shared or a new instance depends on each provider's scope.
   */
  private final Provider<DeepLinkService> deepLinkServiceProvider;

  private final Provider<ExternalContentService> externalContentServiceProvider;

  private final Provider<GtmTrackingService> gtmTrackingServiceProvider;

  private final Provider<AdjustTrackingService> adjustTrackingServiceProvider;

  private final Provider<AppboyTrackingService> appboyTrackingServiceProvider;

  private final Provider<AppseeTrackingService> appseeTrackingServiceProvider;

  private final Provider<AbTestProvider> abTestProvider;

  /**
   * The two providers after abTestProvider serve fields declared on ExternalWebViewActivity
   * itself, not on its base class.
   */
  private final Provider<CommonSetUpInteractor> commonSetUpInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  /**
   * Null checks are assert statements, active only when JVM assertions are enabled. Otherwise a
   * null provider is kept and fails only when injectMembers calls get on it.
   */
  public ExternalWebViewActivity_MembersInjector(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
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
    assert commonSetUpInteractorProvider != null;
    this.commonSetUpInteractorProvider = commonSetUpInteractorProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. Because each Provider has a
   * distinct type argument, passing two of them in the wrong order fails to compile.
   */
  public static MembersInjector<ExternalWebViewActivity> create(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    return new ExternalWebViewActivity_MembersInjector(
        deepLinkServiceProvider,
        externalContentServiceProvider,
        gtmTrackingServiceProvider,
        adjustTrackingServiceProvider,
        appboyTrackingServiceProvider,
        appseeTrackingServiceProvider,
        abTestProvider,
        commonSetUpInteractorProvider,
        sessionInteractorProvider);
  }

  /**
   * A null activity is rejected with a NullPointerException before any provider is touched, so a
   * failed call leaves no field partly assigned.
   */
  @Override
  public void injectMembers(ExternalWebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields go first through the shared helpers, so DeliveryActivity's injection rules
    // apply unchanged to this subclass.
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
    DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProvider);
    // Direct field assignment is why both interactor fields are package-private. They must be set
    // before getPresenter passes them to ExternalWebViewPresenter, which otherwise receives
    // whatever the fields hold at that moment.
    instance.commonSetUpInteractor = commonSetUpInteractorProvider.get();
    instance.sessionInteractor = sessionInteractorProvider.get();
  }
}
