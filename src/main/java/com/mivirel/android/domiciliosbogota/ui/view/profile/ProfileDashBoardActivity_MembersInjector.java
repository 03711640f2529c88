/*
 * Fills a ProfileDashBoardActivity's dependency fields from javax.inject Provider objects. create
 * is a static factory that only forwards to the constructor, which stores eight providers.
 * injectMembers casts its argument and calls injectActivity. injectActivity passes the seven
 * base-activity providers to DeliveryActivity_MembersInjector's static helpers, then sets
 * sessionInteractor from its provider. Every injection calls get() again.
 */
package com.mivirel.android.domiciliosbogota.ui.view.profile;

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

/**
 * Raw MembersInjector, so injectMembers takes Object and casts; a non-ProfileDashBoardActivity
 * argument throws ClassCastException.
 */
public final class ProfileDashBoardActivity_MembersInjector
    implements MembersInjector {
  /**
   * The only dependency declared on ProfileDashBoardActivity itself; createPresenter passes it to
   * the presenter.
   */
  private final Provider<SessionInteractor> sessionInteractorProvider;

  public ProfileDashBoardActivity_MembersInjector(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only when it is used.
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
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  /**
   * Providers for the DeliveryActivity base fields, including externalContentService, which
   * createPresenter also reads.
   */
  private final Provider<DeepLinkService> deepLinkServiceProvider;

  private final Provider<ExternalContentService> externalContentServiceProvider;

  private final Provider<GtmTrackingService> gtmTrackingServiceProvider;

  private final Provider<AdjustTrackingService> adjustTrackingServiceProvider;

  private final Provider<AppboyTrackingService> appboyTrackingServiceProvider;

  private final Provider<AppseeTrackingService> appseeTrackingServiceProvider;

  private final Provider<AbTestProvider> abTestProvider;

  public static MembersInjector<ProfileDashBoardActivity> create(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    // Forwards each argument unchanged, in the order the constructor declares.
    return new ProfileDashBoardActivity_MembersInjector(
        deepLinkServiceProvider,
        externalContentServiceProvider,
        gtmTrackingServiceProvider,
        adjustTrackingServiceProvider,
        appboyTrackingServiceProvider,
        appseeTrackingServiceProvider,
        abTestProvider,
        sessionInteractorProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectActivity((ProfileDashBoardActivity) instance);
  }

  public void injectActivity(ProfileDashBoardActivity activity) {
    // Checked first, so a null reference never reaches the base helpers.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the activity's own field, through helpers shared by
    // every DeliveryActivity subclass.
    DeliveryActivity_MembersInjector.injectDeepLinkService(activity, deepLinkServiceProvider);
    DeliveryActivity_MembersInjector.injectExternalContentService(
        activity, externalContentServiceProvider);
    DeliveryActivity_MembersInjector.injectGtmTrackingService(
        activity, gtmTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAdjustTrackingService(
        activity, adjustTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAppboyTrackingService(
        activity, appboyTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAppseeTrackingService(
        activity, appseeTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAbTestProvider(activity, abTestProvider);
    // A direct field write, which works because sessionInteractor is package-private in the same
    // package.
    activity.sessionInteractor = sessionInteractorProvider.get();
  }
}
