/*
 * Fills the injected fields of a ProfileSettingsActivity from seven Dagger providers, all of them
 * for base-class services. The providers are stored once at construction. Each injectMembers call
 * passes every provider, unresolved, to the matching static helper of
 * DeliveryActivity_MembersInjector. Unlike the payment-record injector, nothing is assigned on the
 * subclass itself, because ProfileSettingsActivity declares no fields for it to fill.
 */
package com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_settings;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkService;
import com.mivirel.android.domiciliosbogota.tracking.adjust.AdjustTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appboy.AppboyTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileSettingsActivity_MembersInjector
        implements MembersInjector<ProfileSettingsActivity> {
    /**
     * Held as providers and handed on unchanged; this class never calls get on them itself.
     */
    private final Provider<DeepLinkService> deepLinkServiceProvider;
    private final Provider<ExternalContentService> externalContentServiceProvider;
    private final Provider<GtmTrackingService> gtmTrackingServiceProvider;
    private final Provider<AdjustTrackingService> adjustTrackingServiceProvider;
    private final Provider<AppboyTrackingService> appboyTrackingServiceProvider;
    private final Provider<AppseeTrackingService> appseeTrackingServiceProvider;
    private final Provider<AbTestProvider> abTestProviderProvider;

    public ProfileSettingsActivity_MembersInjector(
            Provider<DeepLinkService> deepLinkServiceProvider,
            Provider<ExternalContentService> externalContentServiceProvider,
            Provider<GtmTrackingService> gtmTrackingServiceProvider,
            Provider<AdjustTrackingService> adjustTrackingServiceProvider,
            Provider<AppboyTrackingService> appboyTrackingServiceProvider,
            Provider<AppseeTrackingService> appseeTrackingServiceProvider,
            Provider<AbTestProvider> abTestProviderProvider) {
        // These asserts run only when Java assertions are enabled. Without them a null provider is
        // stored silently and only causes trouble when injection uses it.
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
        assert abTestProviderProvider != null;
        this.abTestProviderProvider = abTestProviderProvider;
    }

    /**
     * Static factory with the same result as the constructor, returned as the MembersInjector
     * interface; the parameter order must match the constructor.
     */
    public static MembersInjector<ProfileSettingsActivity> create(
            Provider<DeepLinkService> deepLinkServiceProvider,
            Provider<ExternalContentService> externalContentServiceProvider,
            Provider<GtmTrackingService> gtmTrackingServiceProvider,
            Provider<AdjustTrackingService> adjustTrackingServiceProvider,
            Provider<AppboyTrackingService> appboyTrackingServiceProvider,
            Provider<AppseeTrackingService> appseeTrackingServiceProvider,
            Provider<AbTestProvider> abTestProviderProvider) {
        return new ProfileSettingsActivity_MembersInjector(
                deepLinkServiceProvider, externalContentServiceProvider, gtmTrackingServiceProvider, adjustTrackingServiceProvider, appboyTrackingServiceProvider, appseeTrackingServiceProvider, abTestProviderProvider);
    }

    @Override
    public void injectMembers(ProfileSettingsActivity instance) {
        // MembersInjector entry point; all the work is done in injectActivity.
        injectActivity(instance);
    }

    public void injectActivity(ProfileSettingsActivity activity) {
        // Rejects a null activity with a NullPointerException before any helper runs, so no field
        // is left half-filled.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each helper takes the activity and one stored provider, and the seven calls cover all
        // the providers. The activity's getPresenter reads the base externalContentService field,
        // so this pass has to come before the presenter is built.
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
        DeliveryActivity_MembersInjector.injectAbTestProvider(activity, abTestProviderProvider);
    }
}
