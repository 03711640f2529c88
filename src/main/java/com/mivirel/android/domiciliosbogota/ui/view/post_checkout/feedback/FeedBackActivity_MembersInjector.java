/*
 * Fills a FeedBackActivity's dependency fields from javax.inject Provider objects. The constructor
 * stores ten providers, and the static create factory passes its arguments straight to it.
 * injectMembers casts its argument and hands off to injectActivity. injectActivity first passes
 * the seven base-activity providers to the static helpers of DeliveryActivity_MembersInjector. It
 * then assigns the three feedback-specific fields by calling get() on their providers. Because
 * get() is called on every injection, whether two activities share an instance depends on how each
 * provider is bound.
 */
package com.mivirel.android.domiciliosbogota.ui.view.post_checkout.feedback;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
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
 * Implements the raw MembersInjector type, so injectMembers receives a plain Object; passing
 * anything other than a FeedBackActivity fails with a ClassCastException at the cast.
 */
public final class FeedBackActivity_MembersInjector implements MembersInjector {
  /**
   * Providers for the three fields that belong to FeedBackActivity itself, as opposed to those
   * declared on the DeliveryActivity base.
   */
  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<PostCheckoutInteractor> postCheckoutInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  public FeedBackActivity_MembersInjector(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null provider is stored here
    // and the failure appears later, when injectActivity uses it.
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
    assert postCheckoutInteractorProvider != null;
    this.postCheckoutInteractorProvider = postCheckoutInteractorProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  /**
   * Providers for the dependencies declared on the DeliveryActivity base; they are declared after
   * the constructor, which Java allows for final fields assigned in it.
   */
  private final Provider<DeepLinkService> deepLinkServiceProvider;

  private final Provider<ExternalContentService> externalContentServiceProvider;

  private final Provider<GtmTrackingService> gtmTrackingServiceProvider;

  private final Provider<AdjustTrackingService> adjustTrackingServiceProvider;

  private final Provider<AppboyTrackingService> appboyTrackingServiceProvider;

  private final Provider<AppseeTrackingService> appseeTrackingServiceProvider;

  private final Provider<AbTestProvider> abTestProvider;

  public static MembersInjector<FeedBackActivity> create(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    // Arguments are forwarded in constructor order; each parameter has a distinct type, so a
    // swapped pair would not compile.
    return new FeedBackActivity_MembersInjector(
        deepLinkServiceProvider,
        externalContentServiceProvider,
        gtmTrackingServiceProvider,
        adjustTrackingServiceProvider,
        appboyTrackingServiceProvider,
        appseeTrackingServiceProvider,
        abTestProvider,
        locationInteractorProvider,
        postCheckoutInteractorProvider,
        sessionInteractorProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectActivity((FeedBackActivity) instance);
  }

  public void injectActivity(FeedBackActivity activity) {
    // Rejects null before any field is touched, so a failed call leaves no partial injection
    // behind.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first and are handed the Provider objects themselves, through the
    // helpers shared by every DeliveryActivity subclass.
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
    // These direct writes need locationInteractor, postCheckoutInteractor and sessionInteractor to
    // be non-private fields visible in this package.
    activity.locationInteractor = locationInteractorProvider.get();
    activity.postCheckoutInteractor = postCheckoutInteractorProvider.get();
    activity.sessionInteractor = sessionInteractorProvider.get();
  }
}
