/*
 * Fills the seven injectable fields of the base activity from Dagger-style providers.
 * injectMembers rejects a null activity, then calls the static inject methods one after another,
 * and each sets a single field from its provider's get(). The static methods can also be called
 * alone to set one field, and each call asks its provider for a value again.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkService;
import com.mivirel.android.domiciliosbogota.tracking.adjust.AdjustTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appboy.AppboyTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Has no constructor of its own, so the provider fields stay null unless something else sets them.
 */
public final class DeliveryActivity_MembersInjector<P extends AbstractDeliveryPresenter> implements MembersInjector<DeliveryActivity<P>> {
  private Provider<DeepLinkService> deepLinkServiceProvider;

  private Provider<ExternalContentService> externalContentServiceProvider;

  private Provider<GtmTrackingService> gtmTrackingServiceProvider;

  private Provider<AdjustTrackingService> adjustTrackingServiceProvider;

  private Provider<AppboyTrackingService> appboyTrackingServiceProvider;

  private Provider<AppseeTrackingService> appseeTrackingServiceProvider;

  private Provider<AbTestProvider> abTestProvider;

  @Override
  public void injectMembers(DeliveryActivity<P> instance) {
    // Fails fast with a clear message instead of a later NullPointerException during field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The seven calls are independent; the order only decides which provider get() runs first.
    injectDeepLinkService(instance, deepLinkServiceProvider);
    injectExternalContentService(instance, externalContentServiceProvider);
    injectGtmTrackingService(instance, gtmTrackingServiceProvider);
    injectAdjustTrackingService(instance, adjustTrackingServiceProvider);
    injectAppboyTrackingService(instance, appboyTrackingServiceProvider);
    injectAppseeTrackingService(instance, appseeTrackingServiceProvider);
    injectAbTestProvider(instance, abTestProvider);
  }

  public static <P extends AbstractDeliveryPresenter> void injectDeepLinkService(
      DeliveryActivity<P> instance, Provider<DeepLinkService> deepLinkServiceProvider) {
    // Writes the protected field directly, which works because this class is in the same package
    // as the activity.
    instance.deepLinkService = deepLinkServiceProvider.get();
  }

  public static <P extends AbstractDeliveryPresenter> void injectExternalContentService(
      DeliveryActivity<P> instance, Provider<ExternalContentService> externalContentServiceProvider) {
    instance.externalContentService = externalContentServiceProvider.get();
  }

  public static <P extends AbstractDeliveryPresenter> void injectGtmTrackingService(
      DeliveryActivity<P> instance, Provider<GtmTrackingService> gtmTrackingServiceProvider) {
    instance.gtmTrackingService = gtmTrackingServiceProvider.get();
  }

  public static <P extends AbstractDeliveryPresenter> void injectAdjustTrackingService(
      DeliveryActivity<P> instance,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider) {
    instance.adjustTrackingService = adjustTrackingServiceProvider.get();
  }

  public static <P extends AbstractDeliveryPresenter> void injectAppboyTrackingService(
      DeliveryActivity<P> instance,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider) {
    instance.appboyTrackingService = appboyTrackingServiceProvider.get();
  }

  public static <P extends AbstractDeliveryPresenter> void injectAppseeTrackingService(
      DeliveryActivity<P> instance,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider) {
    instance.appseeTrackingService = appseeTrackingServiceProvider.get();
  }

  public static <P extends AbstractDeliveryPresenter> void injectAbTestProvider(
      DeliveryActivity<P> instance, Provider<AbTestProvider> abTestProvider) {
    // Supplies the A/B test provider that onStart and updateChatBadge use.
    instance.abTestProvider = abTestProvider.get();
  }
}
