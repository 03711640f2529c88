/*
 * Fills every injected field of a SplashActivity from Providers. The constructor, reached directly
 * or through create, stores one Provider per dependency. injectMembers then sets the seven
 * inherited fields through DeliveryActivity_MembersInjector's static helpers, and afterwards
 * assigns the activity's own fields by calling get() on each remaining Provider. The gtm and A/B
 * test Providers are each read twice, once for the inherited field and once for the splash copy,
 * so whether both fields hold one instance depends on how those Providers are scoped.
 */
package com.mivirel.android.domiciliosbogota.ui.view.splash;

import android.content.res.Resources;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checker.CheckerInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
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

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<DeepLinkService> deepLinkServiceProvider;
    private final Provider<ExternalContentService> externalContentServiceProvider;
    private final Provider<GtmTrackingService> gtmTrackingServiceProvider;
    private final Provider<AdjustTrackingService> adjustTrackingServiceProvider;
    private final Provider<AppboyTrackingService> appboyTrackingServiceProvider;
    private final Provider<AppseeTrackingService> appseeTrackingServiceProvider;
    private final Provider<AbTestProvider> abTestProviderProvider;
    private final Provider<ConfigInteractor> configInteractorProvider;
    private final Provider<LocationInteractor> locationInteractorProvider;
    private final Provider<SessionInteractor> sessionInteractorProvider;
    private final Provider<CampaignInteractor> campaignInteractorProvider;
    private final Provider<CartInteractor> cartInteractorProvider;
    private final Provider<AddressInteractor> addressInteractorProvider;
    private final Provider<CheckerInteractor> checkerInteractorProvider;
    private final Provider<Resources> resourcesProvider;

    /**
     * The asserts only run when Java assertions are enabled; without them a null Provider is
     * stored, and the failure surfaces later, during injectMembers.
     */
    public SplashActivity_MembersInjector(Provider<DeepLinkService> deepLinkServiceProvider, Provider<ExternalContentService> externalContentServiceProvider, Provider<GtmTrackingService> gtmTrackingServiceProvider, Provider<AdjustTrackingService> adjustTrackingServiceProvider, Provider<AppboyTrackingService> appboyTrackingServiceProvider, Provider<AppseeTrackingService> appseeTrackingServiceProvider, Provider<AbTestProvider> abTestProviderProvider, Provider<ConfigInteractor> configInteractorProvider, Provider<LocationInteractor> locationInteractorProvider, Provider<SessionInteractor> sessionInteractorProvider, Provider<CampaignInteractor> campaignInteractorProvider, Provider<CartInteractor> cartInteractorProvider, Provider<AddressInteractor> addressInteractorProvider, Provider<CheckerInteractor> checkerInteractorProvider, Provider<Resources> resourcesProvider) {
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
        assert configInteractorProvider != null;
        this.configInteractorProvider = configInteractorProvider;
        assert locationInteractorProvider != null;
        this.locationInteractorProvider = locationInteractorProvider;
        assert sessionInteractorProvider != null;
        this.sessionInteractorProvider = sessionInteractorProvider;
        assert campaignInteractorProvider != null;
        this.campaignInteractorProvider = campaignInteractorProvider;
        assert cartInteractorProvider != null;
        this.cartInteractorProvider = cartInteractorProvider;
        assert addressInteractorProvider != null;
        this.addressInteractorProvider = addressInteractorProvider;
        assert checkerInteractorProvider != null;
        this.checkerInteractorProvider = checkerInteractorProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Static factory with the same positional parameters as the constructor. Each Provider has its
     * own type argument, so swapping two of them fails to compile.
     */
    public static MembersInjector<SplashActivity> create(Provider<DeepLinkService> deepLinkServiceProvider, Provider<ExternalContentService> externalContentServiceProvider, Provider<GtmTrackingService> gtmTrackingServiceProvider, Provider<AdjustTrackingService> adjustTrackingServiceProvider, Provider<AppboyTrackingService> appboyTrackingServiceProvider, Provider<AppseeTrackingService> appseeTrackingServiceProvider, Provider<AbTestProvider> abTestProviderProvider, Provider<ConfigInteractor> configInteractorProvider, Provider<LocationInteractor> locationInteractorProvider, Provider<SessionInteractor> sessionInteractorProvider, Provider<CampaignInteractor> campaignInteractorProvider, Provider<CartInteractor> cartInteractorProvider, Provider<AddressInteractor> addressInteractorProvider, Provider<CheckerInteractor> checkerInteractorProvider, Provider<Resources> resourcesProvider) {
        return new SplashActivity_MembersInjector(deepLinkServiceProvider, externalContentServiceProvider, gtmTrackingServiceProvider, adjustTrackingServiceProvider, appboyTrackingServiceProvider, appseeTrackingServiceProvider, abTestProviderProvider, configInteractorProvider, locationInteractorProvider, sessionInteractorProvider, campaignInteractorProvider, cartInteractorProvider, addressInteractorProvider, checkerInteractorProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // A null target is rejected before any Provider is touched, so no partial injection
        // happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Inherited fields are set first through the base injector's helpers, which take the
            // Provider itself rather than a value.
            DeliveryActivity_MembersInjector.injectDeepLinkService(instance, this.deepLinkServiceProvider);
            DeliveryActivity_MembersInjector.injectExternalContentService(instance, this.externalContentServiceProvider);
            DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, this.gtmTrackingServiceProvider);
            DeliveryActivity_MembersInjector.injectAdjustTrackingService(instance, this.adjustTrackingServiceProvider);
            DeliveryActivity_MembersInjector.injectAppboyTrackingService(instance, this.appboyTrackingServiceProvider);
            DeliveryActivity_MembersInjector.injectAppseeTrackingService(instance, this.appseeTrackingServiceProvider);
            DeliveryActivity_MembersInjector.injectAbTestProvider(instance, this.abTestProviderProvider);
            // Each field gets its own get() call on every injection, so whether activities share
            // instances is decided by each Provider's binding and not here.
            instance.configInteractor = this.configInteractorProvider.get();
            instance.locationInteractor = this.locationInteractorProvider.get();
            instance.sessionInteractor = this.sessionInteractorProvider.get();
            // Reads gtmTrackingServiceProvider a second time, after it has already fed the
            // inherited gtmTrackingService field.
            instance.splashGtmTrackingService = this.gtmTrackingServiceProvider.get();
            instance.campaignInteractor = this.campaignInteractorProvider.get();
            instance.cartInteractor = this.cartInteractorProvider.get();
            instance.addressInteractor = this.addressInteractorProvider.get();
            // abTestProviderProvider likewise feeds both the inherited A/B test field and this
            // one.
            instance.splashAbTestProvider = abTestProviderProvider.get();
            instance.checkerInteractor = this.checkerInteractorProvider.get();
            instance.resources = this.resourcesProvider.get();
        }
    }
}
