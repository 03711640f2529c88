/*
 * Sets the injectable fields of a ProfileCreditCardsActivity through the Dagger MembersInjector
 * interface. The constructor and create only store eight providers; nothing is resolved until
 * injectMembers runs. It first hands seven providers to the static helpers of
 * DeliveryActivity_MembersInjector for the fields the base activity declares. Then it sets
 * checkoutInteractor from its own provider.
 */
package com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_credit_cards;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkService;
import com.mivirel.android.domiciliosbogota.tracking.adjust.AdjustTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appboy.AppboyTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileCreditCardsActivity_MembersInjector implements MembersInjector<ProfileCreditCardsActivity> {

    /**
     * Each field holds a provider rather than a value, so every dependency is fetched at injection
     * time under that provider's own scoping.
     */
    private final Provider<DeepLinkService> deepLinkService;

    private final Provider<ExternalContentService> externalContentService;

    private final Provider<GtmTrackingService> gtmTrackingService;

    private final Provider<AdjustTrackingService> adjustTrackingService;

    private final Provider<AppboyTrackingService> appboyTrackingService;

    private final Provider<AppseeTrackingService> appseeTrackingService;

    private final Provider<AbTestProvider> abTestProvider;

    private final Provider<CheckoutInteractor> checkoutInteractor;

    /**
     * The asserts reject null providers only when Java assertions are enabled. Otherwise a null
     * provider is stored as it is.
     */
    public ProfileCreditCardsActivity_MembersInjector(Provider<DeepLinkService> deepLinkServiceProvider, Provider<ExternalContentService> externalContentServiceProvider, Provider<GtmTrackingService> gtmTrackingServiceProvider, Provider<AdjustTrackingService> adjustTrackingServiceProvider, Provider<AppboyTrackingService> appboyTrackingServiceProvider, Provider<AppseeTrackingService> appseeTrackingServiceProvider, Provider<AbTestProvider> abTestProviderProvider, Provider<CheckoutInteractor> checkoutInteractorProvider) {  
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
        assert abTestProviderProvider != null;
        this.abTestProvider = abTestProviderProvider;
        assert checkoutInteractorProvider != null;
        this.checkoutInteractor = checkoutInteractorProvider;
    }

    /**
     * Static factory that takes the same parameters, in the same order, as the constructor.
     */
    public static MembersInjector<ProfileCreditCardsActivity> create(Provider<DeepLinkService> deepLinkServiceProvider, Provider<ExternalContentService> externalContentServiceProvider, Provider<GtmTrackingService> gtmTrackingServiceProvider, Provider<AdjustTrackingService> adjustTrackingServiceProvider, Provider<AppboyTrackingService> appboyTrackingServiceProvider, Provider<AppseeTrackingService> appseeTrackingServiceProvider, Provider<AbTestProvider> abTestProviderProvider, Provider<CheckoutInteractor> checkoutInteractorProvider) {  
        return new ProfileCreditCardsActivity_MembersInjector(deepLinkServiceProvider, externalContentServiceProvider, gtmTrackingServiceProvider, adjustTrackingServiceProvider, appboyTrackingServiceProvider, appseeTrackingServiceProvider, abTestProviderProvider, checkoutInteractorProvider);
    }

    @Override
    public void injectMembers(ProfileCreditCardsActivity instance) {  
        // A null activity is rejected before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class fields receive the Provider objects themselves and leave resolution to
        // the helpers.
        DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkService);
        DeliveryActivity_MembersInjector.injectExternalContentService(instance, externalContentService);
        DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, gtmTrackingService);
        DeliveryActivity_MembersInjector.injectAdjustTrackingService(instance, adjustTrackingService);
        DeliveryActivity_MembersInjector.injectAppboyTrackingService(instance, appboyTrackingService);
        DeliveryActivity_MembersInjector.injectAppseeTrackingService(instance, appseeTrackingService);
        DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProvider);
        // This is the only field set directly. get() runs once per injectMembers call, so
        // injecting the same activity again fetches a value from the provider again.
        instance.checkoutInteractor = checkoutInteractor.get();
    }

}
