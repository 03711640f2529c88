/*
 * Supplies a LoginActivity with its dependencies under Dagger's MembersInjector contract. Ten
 * providers are captured at construction. On each injectMembers call, the seven that back
 * inherited fields go to the DeliveryActivity_MembersInjector helpers. The remaining three are
 * resolved with get() and written straight into the activity's session, address and checker
 * interactor fields, which the activity then passes to its LoginPresenter.
 */
package com.mivirel.android.domiciliosbogota.ui.view.login;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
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

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Providers for the fields inherited from the delivery activity base; they are passed on
   * untouched.
   */
  private final Provider<DeepLinkService> deepLinkServiceProvider;

  private final Provider<ExternalContentService> externalContentServiceProvider;

  private final Provider<GtmTrackingService> gtmTrackingServiceProvider;

  private final Provider<AdjustTrackingService> adjustTrackingServiceProvider;

  private final Provider<AppboyTrackingService> appboyTrackingServiceProvider;

  private final Provider<AppseeTrackingService> appseeTrackingServiceProvider;

  private final Provider<AbTestProvider> abTestProvider;

  /**
   * Providers for the three interactors LoginActivity declares itself; onThirdItemClick hands
   * their values to the LoginPresenter.
   */
  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<AddressInteractor> addressInteractorProvider;

  private final Provider<CheckerInteractor> checkerInteractorProvider;

  /**
   * Stores each provider after an assert. Asserts execute only with JVM assertions enabled, so
   * otherwise a null slips through, and the interactor providers fail only when injectMembers
   * calls get().
   */
  public LoginActivity_MembersInjector(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<AddressInteractor> addressInteractorProvider,
      Provider<CheckerInteractor> checkerInteractorProvider) {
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
    assert addressInteractorProvider != null;
    this.addressInteractorProvider = addressInteractorProvider;
    assert checkerInteractorProvider != null;
    this.checkerInteractorProvider = checkerInteractorProvider;
  }

  /**
   * Convenience factory forwarding to the constructor. Each parameter has a distinct type, so a
   * mixed-up argument order fails to compile rather than miswiring a field.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<AddressInteractor> addressInteractorProvider,
      Provider<CheckerInteractor> checkerInteractorProvider) {
    return new LoginActivity_MembersInjector(
        deepLinkServiceProvider,
        externalContentServiceProvider,
        gtmTrackingServiceProvider,
        adjustTrackingServiceProvider,
        appboyTrackingServiceProvider,
        appseeTrackingServiceProvider,
        abTestProvider,
        sessionInteractorProvider,
        addressInteractorProvider,
        checkerInteractorProvider);
  }

  /**
   * Rejects a null target, then fills inherited fields through the shared helpers and the three
   * login interactors through get(). It must run before LoginActivity builds its presenter, which
   * reads these three fields.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkServiceProvider);
    DeliveryActivity_MembersInjector.injectExternalContentService(
        instance, externalContentServiceProvider);
    DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, gtmTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAdjustTrackingService(
        instance, adjustTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAppboyTrackingService(
        instance, appboyTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAppseeTrackingService(
        instance, appseeTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProvider);
    // Each injection calls get() again; whether two activities share an interactor is decided by
    // the binding's scope, not here. The fields are assigned directly, so LoginActivity must keep
    // them non-private.
    instance.sessionInteractor = sessionInteractorProvider.get();
    instance.addressInteractor = addressInteractorProvider.get();
    instance.checkerInteractor = checkerInteractorProvider.get();
  }
}
