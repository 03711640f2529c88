/*
 * Injects FilterActivity's dependencies for Dagger. It keeps one Provider per dependency, and each
 * injection call pulls a value from every provider and writes it into the activity. Seven of the
 * providers feed fields inherited from DeliveryActivity through DeliveryActivity_MembersInjector's
 * static helpers. The other two are resolved here and assigned straight to the activity's own
 * interactor fields. Instances come from create or the constructor, and injectMembers is the entry
 * point called with each activity object.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.filters.FilterInteractor;
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkService;
import com.mivirel.android.domiciliosbogota.tracking.adjust.AdjustTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appboy.AppboyTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  /**
   * The seven providers from here through abTestProvider serve DeliveryActivity's shared services,
   * and they are handed on as providers rather than resolved by this class.
   */
  private final Provider<DeepLinkService> deepLinkService;

  private final Provider<ExternalContentService> externalContentService;

  private final Provider<GtmTrackingService> gtmTrackingService;

  private final Provider<AdjustTrackingService> adjustTrackingService;

  private final Provider<AppboyTrackingService> appboyTrackingService;

  private final Provider<AppseeTrackingService> appseeTrackingService;

  private final Provider<AbTestProvider> abTestProvider;

  /**
   * The two interactor providers are resolved with get() at each injection, so every activity
   * receives whatever its provider returns at that moment.
   */
  private final Provider<FilterInteractor> filterInteractor;

  private final Provider<EstablishmentsInteractor> establishmentsInteractor;

  /**
   * Stores the providers in the same order as the parameters. The assert checks run only when
   * assertions are enabled; otherwise a null provider is stored and, for the two interactor
   * providers, shows up later as a NullPointerException inside injectActivity.
   */
  public FilterActivity_MembersInjector(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider) {
    assert deepLinkServiceProvider != null;
    this.deepLinkService = deepLinkServiceProvider;
    assert externalContentServiceProvider != null;
    this.externalContentService = externalContentServiceProvider;
    assert gtmTrackingServiceProvider != null;
    this.gtmTrackingService = gtmTrackingServiceProvider;
    assert adjustTrackingServiceProvider != null;
    this.adjustTrackingService = adjustTrackingServiceProvider;
    assert appboyTrackingServiceProvider != null;
    this.appboyTrackingService = appboyTrackingServiceProvider;
    assert appseeTrackingServiceProvider != null;
    this.appseeTrackingService = appseeTrackingServiceProvider;
    assert abTestProvider != null;
    this.abTestProvider = abTestProvider;
    assert filterInteractorProvider != null;
    this.filterInteractor = filterInteractorProvider;
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractor = establishmentsInteractorProvider;
  }

  /**
   * Static factory taking the same nine providers in the same positional order; it wraps the
   * constructor so callers get the result typed as a MembersInjector.
   */
  public static MembersInjector<FilterActivity> create(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProvider,
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider) {
    return new FilterActivity_MembersInjector(
        deepLinkServiceProvider,
        externalContentServiceProvider,
        gtmTrackingServiceProvider,
        adjustTrackingServiceProvider,
        appboyTrackingServiceProvider,
        appseeTrackingServiceProvider,
        abTestProvider,
        filterInteractorProvider,
        establishmentsInteractorProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    // Does the same work as injectActivity, which can also be called directly.
    injectActivity(instance);
  }

  public void injectActivity(FilterActivity filterActivity) {
    // Rejects a null target up front with an explicit message, before any provider is touched or
    // field written.
    if (filterActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass fields, going down the hierarchy from
    // DeliveryActivity to FilterActivity.
    DeliveryActivity_MembersInjector.injectDeepLinkService(filterActivity, deepLinkService);
    DeliveryActivity_MembersInjector.injectExternalContentService(filterActivity, externalContentService);
    DeliveryActivity_MembersInjector.injectGtmTrackingService(filterActivity, gtmTrackingService);
    DeliveryActivity_MembersInjector.injectAdjustTrackingService(filterActivity, adjustTrackingService);
    DeliveryActivity_MembersInjector.injectAppboyTrackingService(filterActivity, appboyTrackingService);
    DeliveryActivity_MembersInjector.injectAppseeTrackingService(filterActivity, appseeTrackingService);
    DeliveryActivity_MembersInjector.injectAbTestProvider(filterActivity, abTestProvider);
    // mFilterInteractor and mEstablishmentInteractor must not be private for this direct
    // assignment from another class to compile.
    filterActivity.mFilterInteractor = filterInteractor.get();
    filterActivity.mEstablishmentInteractor = establishmentsInteractor.get();
  }
}
