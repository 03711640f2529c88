/*
 * Fills a DeliveryStateActivity's injected fields from nine Dagger providers. The constructor or
 * the static create factory stores the providers, each checked by an assert. injectMembers passes
 * the first seven to DeliveryActivity_MembersInjector's static helpers, which fill the base-class
 * fields. It then sets the activity's two interactor fields from the last two providers, calling
 * get on each of those once per injection. Whether the activity shares those instances with other
 * objects therefore depends on how each provider is scoped.
 */
package com.mivirel.android.domiciliosbogota.ui.view.post_checkout.delivery_state;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkService;
import com.mivirel.android.domiciliosbogota.tracking.adjust.AdjustTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appboy.AppboyTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryStateActivity_MembersInjector implements MembersInjector<DeliveryStateActivity> {
  /**
   * One provider per dependency, kept for the injector's whole life so each injectMembers call can
   * draw from them again.
   */
  private final Provider<DeepLinkService> deepLinkServiceProvider;

  private final Provider<ExternalContentService> externalContentServiceProvider;

  private final Provider<GtmTrackingService> gtmTrackingServiceProvider;

  private final Provider<AdjustTrackingService> adjustTrackingServiceProvider;

  private final Provider<AppboyTrackingService> appboyTrackingServiceProvider;

  private final Provider<AppseeTrackingService> appseeTrackingServiceProvider;

  private final Provider<AbTestProvider> abTestProvider;

  /**
   * The only two providers this class resolves itself; the activity's matching fields are
   * package-private so it can assign them.
   */
  private final Provider<PostCheckoutInteractor> postCheckoutInteractorProvider;

  private final Provider<CommonSetUpInteractor> commonSetUpInteractorProvider;

  /**
   * Parameter order matches create; because all nine provider types differ, passing two of them in
   * swapped order fails to compile.
   */
  public DeliveryStateActivity_MembersInjector(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at its first use during injection.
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
    assert postCheckoutInteractorProvider != null;
    this.postCheckoutInteractorProvider = postCheckoutInteractorProvider;
    assert commonSetUpInteractorProvider != null;
    this.commonSetUpInteractorProvider = commonSetUpInteractorProvider;
  }

  /**
   * Static factory taking the same nine providers, returning the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<DeliveryStateActivity> create(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider) {
    return new DeliveryStateActivity_MembersInjector(
        deepLinkServiceProvider,
        externalContentServiceProvider,
        gtmTrackingServiceProvider,
        adjustTrackingServiceProvider,
        appboyTrackingServiceProvider,
        appseeTrackingServiceProvider,
        abTestProvider,
        postCheckoutInteractorProvider,
        commonSetUpInteractorProvider);
  }

  @Override
  public void injectMembers(DeliveryStateActivity instance) {
    // Rejects a null activity before any provider is touched, so nothing is resolved for a failed
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, through the parent's static helpers, so they are already
    // set when this activity's own two fields are assigned.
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
    // Each injection draws from these two providers again; buildPresenter later reads the fields
    // they fill.
    instance.postCheckoutInteractor = postCheckoutInteractorProvider.get();
    instance.commonSetUpInteractor = commonSetUpInteractorProvider.get();
  }
}
