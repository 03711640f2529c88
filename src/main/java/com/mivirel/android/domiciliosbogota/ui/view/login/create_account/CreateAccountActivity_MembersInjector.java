/*
 * Sets the injectable fields of a CreateAccountActivity from nine Providers. The constructor, or
 * create, which passes the same arguments in the same order, stores the providers. injectMembers
 * then goes through injectFields, which rejects a null activity and hands the seven base-class
 * providers to DeliveryActivity_MembersInjector's static helpers. Last, it resolves the two fields
 * this activity declares by calling get() on their providers. Nothing is resolved until injection,
 * so every injection asks the providers again.
 */
package com.mivirel.android.domiciliosbogota.ui.view.login.create_account;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.checker.CheckerInteractor;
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
 * Its only state is the final provider fields, so one instance can inject any number of
 * activities.
 */
public final class CreateAccountActivity_MembersInjector implements MembersInjector<CreateAccountActivity> {
  /**
   * The first seven providers serve fields declared in the base activity.
   */
  private final Provider<DeepLinkService> deepLinkProvider;

  private final Provider<ExternalContentService> externalContentProvider;

  private final Provider<GtmTrackingService> gtmTrackingProvider;

  private final Provider<AdjustTrackingService> adjustTrackingProvider;

  private final Provider<AppboyTrackingService> appboyTrackingProvider;

  private final Provider<AppseeTrackingService> appseeTrackingProvider;

  private final Provider<AbTestProvider> abTestProvider;

  /**
   * The last two providers serve the package-private fields of CreateAccountActivity.
   */
  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<CheckerInteractor> checkerInteractorProvider;

  public CreateAccountActivity_MembersInjector(Provider<DeepLinkService> deepLinkProvider,
      Provider<ExternalContentService> externalContentProvider,
      Provider<GtmTrackingService> gtmTrackingProvider,
      Provider<AdjustTrackingService> adjustTrackingProvider,
      Provider<AppboyTrackingService> appboyTrackingProvider,
      Provider<AppseeTrackingService> appseeTrackingProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<CheckerInteractor> checkerInteractorProvider) {
    // assert checks only when assertions are enabled. Otherwise a null provider is stored, and for
    // the last two it fails with a NullPointerException at get() during injection.
    assert deepLinkProvider != null;
    this.deepLinkProvider = deepLinkProvider;
    assert externalContentProvider != null;
    this.externalContentProvider = externalContentProvider;
    assert gtmTrackingProvider != null;
    this.gtmTrackingProvider = gtmTrackingProvider;
    assert adjustTrackingProvider != null;
    this.adjustTrackingProvider = adjustTrackingProvider;
    assert appboyTrackingProvider != null;
    this.appboyTrackingProvider = appboyTrackingProvider;
    assert appseeTrackingProvider != null;
    this.appseeTrackingProvider = appseeTrackingProvider;
    assert abTestProvider != null;
    this.abTestProvider = abTestProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert checkerInteractorProvider != null;
    this.checkerInteractorProvider = checkerInteractorProvider;
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor.
   */
  public static MembersInjector<CreateAccountActivity> create(
      Provider<DeepLinkService> deepLinkProvider,
      Provider<ExternalContentService> externalContentProvider,
      Provider<GtmTrackingService> gtmTrackingProvider,
      Provider<AdjustTrackingService> adjustTrackingProvider,
      Provider<AppboyTrackingService> appboyTrackingProvider,
      Provider<AppseeTrackingService> appseeTrackingProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<CheckerInteractor> checkerInteractorProvider) {
    return new CreateAccountActivity_MembersInjector(
        deepLinkProvider,
        externalContentProvider,
        gtmTrackingProvider,
        adjustTrackingProvider,
        appboyTrackingProvider,
        appseeTrackingProvider,
        abTestProvider,
        sessionInteractorProvider,
        checkerInteractorProvider);
  }

  /**
   * Entry point of the MembersInjector contract; all the work is done in injectFields.
   */
  @Override
  public void injectMembers(CreateAccountActivity instance) {
    injectFields(instance);
  }

  public void injectFields(CreateAccountActivity instance) {
    // Fails with a clear message before any helper receives the null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, through static helpers that receive the providers
    // themselves.
    DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkProvider);
    DeliveryActivity_MembersInjector.injectExternalContentService(instance, externalContentProvider);
    DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, gtmTrackingProvider);
    DeliveryActivity_MembersInjector.injectAdjustTrackingService(instance, adjustTrackingProvider);
    DeliveryActivity_MembersInjector.injectAppboyTrackingService(instance, appboyTrackingProvider);
    DeliveryActivity_MembersInjector.injectAppseeTrackingService(instance, appseeTrackingProvider);
    DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProvider);
    // get() runs here at injection time, so the activity keeps whatever instance the provider
    // returns at that moment.
    instance.sessionInteractor = sessionInteractorProvider.get();
    instance.checkerInteractor = checkerInteractorProvider.get();
  }
}
