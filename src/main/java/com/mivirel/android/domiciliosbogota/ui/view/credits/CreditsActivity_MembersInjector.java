/*
 * Injects dependencies into CreditsActivity. It holds nine providers and fills the activity from
 * them on each injection. Seven belong to the DeliveryActivity base and are handed, provider by
 * provider, to DeliveryActivity_MembersInjector's static helpers. The two interactors are fetched
 * with get() and written straight into CreditsActivity's package-visible fields. The injector is
 * built through either the public constructor or the static create factory, which takes the same
 * nine arguments in the same order.
 */
package com.mivirel.android.domiciliosbogota.ui.view.credits;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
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

public final class CreditsActivity_MembersInjector implements MembersInjector<CreditsActivity> {

    /**
     * Queried on every injection, so the activity receives whatever the provider yields at that
     * moment, whether a shared instance or a new one.
     */
    private final Provider<SessionInteractor> sessionInteractorProvider;
    private final Provider<CommonSetUpInteractor> commonSetUpInteractorProvider;

    public CreditsActivity_MembersInjector(Provider<DeepLinkService> deepLinkServiceProvider,
            Provider<ExternalContentService> externalContentServiceProvider,
            Provider<GtmTrackingService> gtmTrackingServiceProvider,
            Provider<AdjustTrackingService> adjustTrackingServiceProvider,
            Provider<AppboyTrackingService> appboyTrackingServiceProvider,
            Provider<AppseeTrackingService> appseeTrackingServiceProvider,
            Provider<AbTestProvider> abTestProvider,
            Provider<SessionInteractor> sessionInteractorProvider,
            Provider<CommonSetUpInteractor> commonSetUpInteractorProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null provider is
        // stored as is.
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
        assert commonSetUpInteractorProvider != null;
        this.commonSetUpInteractorProvider = commonSetUpInteractorProvider;
    }

    /**
     * Declared after the constructor, but Java assigns final fields regardless of their textual
     * order, so the constructor's assignments are valid.
     */
    private final Provider<DeepLinkService> deepLinkServiceProvider;

    private final Provider<ExternalContentService> externalContentServiceProvider;

    private final Provider<GtmTrackingService> gtmTrackingServiceProvider;

    private final Provider<AdjustTrackingService> adjustTrackingServiceProvider;

    private final Provider<AppboyTrackingService> appboyTrackingServiceProvider;

    private final Provider<AppseeTrackingService> appseeTrackingServiceProvider;

    /**
     * Despite the name, this holds a Provider wrapping an AbTestProvider and is handed to the
     * base-class helper unchanged.
     */
    private final Provider<AbTestProvider> abTestProvider;

    /**
     * Entry point used through the MembersInjector interface. It only delegates, so both paths
     * behave the same.
     */
    @Override
    public void injectMembers(CreditsActivity instance) {
        injectActivity(instance);
    }

    /**
     * Static factory that returns the injector typed as MembersInjector<CreditsActivity>. Its
     * argument order matches the constructor's exactly.
     */
    public static MembersInjector<CreditsActivity> create(Provider<DeepLinkService> deepLinkServiceProvider,
            Provider<ExternalContentService> externalContentServiceProvider,
            Provider<GtmTrackingService> gtmTrackingServiceProvider,
            Provider<AdjustTrackingService> adjustTrackingServiceProvider,
            Provider<AppboyTrackingService> appboyTrackingServiceProvider,
            Provider<AppseeTrackingService> appseeTrackingServiceProvider,
            Provider<AbTestProvider> abTestProvider,
            Provider<SessionInteractor> sessionInteractorProvider,
            Provider<CommonSetUpInteractor> commonSetUpInteractorProvider) {
        return new CreditsActivity_MembersInjector(deepLinkServiceProvider,
                externalContentServiceProvider, gtmTrackingServiceProvider,
                adjustTrackingServiceProvider, appboyTrackingServiceProvider,
                appseeTrackingServiceProvider, abTestProvider, sessionInteractorProvider,
                commonSetUpInteractorProvider);
    }

    /**
     * Public, so it can be called directly on an existing activity. It must run before
     * CreditsActivity.createPresenter, which reads the two interactor fields set at the end.
     */
    public void injectActivity(CreditsActivity instance) {
        // A null target is rejected with a NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members go first, through the DeliveryActivity injector helpers, one provider
        // each, including the external content service provider.
        DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkServiceProvider);
        DeliveryActivity_MembersInjector.injectExternalContentService(instance, externalContentServiceProvider);
        DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, gtmTrackingServiceProvider);
        DeliveryActivity_MembersInjector.injectAdjustTrackingService(instance, adjustTrackingServiceProvider);
        DeliveryActivity_MembersInjector.injectAppboyTrackingService(instance, appboyTrackingServiceProvider);
        DeliveryActivity_MembersInjector.injectAppseeTrackingService(instance, appseeTrackingServiceProvider);
        DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProvider);
        // get() is called anew for each injection. If a provider throws here, the exception
        // propagates and any field after it is left unset.
        instance.sessionInteractor = sessionInteractorProvider.get();
        instance.commonSetUpInteractor = commonSetUpInteractorProvider.get();
    }
}
