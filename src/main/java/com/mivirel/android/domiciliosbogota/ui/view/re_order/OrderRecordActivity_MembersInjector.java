/*
 * Fills an OrderRecordActivity's injected fields from ten Dagger providers. create forwards its
 * arguments to the constructor, which checks each provider with assert and stores it.
 * injectMembers first hands the seven base-class providers to DeliveryActivity_MembersInjector. It
 * then fetches the three interactors with get() and writes them straight into the activity's
 * package-private fields, so injection must happen before the activity builds its presenter.
 */
package com.mivirel.android.domiciliosbogota.ui.view.re_order;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.re_order.ReOrderInteractor;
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
 * One instance can inject any number of activities, since it keeps only providers and never the
 * injected values.
 */
public final class OrderRecordActivity_MembersInjector implements MembersInjector<OrderRecordActivity> {
    /**
     * The first seven providers feed fields declared in DeliveryActivity; only the last three
     * belong to OrderRecordActivity.
     */
    private final Provider<DeepLinkService> deepLinkServiceProvider;
    private final Provider<ExternalContentService> externalContentServiceProvider;
    private final Provider<GtmTrackingService> gtmTrackingServiceProvider;
    private final Provider<AdjustTrackingService> adjustTrackingServiceProvider;
    private final Provider<AppboyTrackingService> appboyTrackingServiceProvider;
    private final Provider<AppseeTrackingService> appseeTrackingServiceProvider;
    /**
     * Filled from the constructor parameter named abTestProvider.
     */
    private final Provider<AbTestProvider> abTestProviderProvider;
    private final Provider<ReOrderInteractor> reOrderInteractorProvider;
    private final Provider<CommonSetUpInteractor> commonSetUpInteractorProvider;
    private final Provider<SessionInteractor> sessionInteractorProvider;

    /**
     * Providers are stored, not resolved, so no dependency is created until injectMembers runs.
     */
    public OrderRecordActivity_MembersInjector(
            Provider<DeepLinkService> deepLinkServiceProvider,
            Provider<ExternalContentService> externalContentServiceProvider,
            Provider<GtmTrackingService> gtmTrackingServiceProvider,
            Provider<AdjustTrackingService> adjustTrackingServiceProvider,
            Provider<AppboyTrackingService> appboyTrackingServiceProvider,
            Provider<AppseeTrackingService> appseeTrackingServiceProvider,
            Provider<AbTestProvider> abTestProvider,
            Provider<ReOrderInteractor> reOrderInteractorProvider,
            Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
            Provider<SessionInteractor> sessionInteractorProvider) {
        // assert checks run only when assertions are enabled in the runtime; otherwise a null
        // provider is stored as it is.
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
        this.abTestProviderProvider = abTestProvider;
        assert reOrderInteractorProvider != null;
        this.reOrderInteractorProvider = reOrderInteractorProvider;
        assert commonSetUpInteractorProvider != null;
        this.commonSetUpInteractorProvider = commonSetUpInteractorProvider;
        assert sessionInteractorProvider != null;
        this.sessionInteractorProvider = sessionInteractorProvider;
    }

    /**
     * Static factory taking the same arguments in the same order as the constructor; it adds no
     * logic of its own.
     */
    public static MembersInjector<OrderRecordActivity> create(
            Provider<DeepLinkService> deepLinkServiceProvider,
            Provider<ExternalContentService> externalContentServiceProvider,
            Provider<GtmTrackingService> gtmTrackingServiceProvider,
            Provider<AdjustTrackingService> adjustTrackingServiceProvider,
            Provider<AppboyTrackingService> appboyTrackingServiceProvider,
            Provider<AppseeTrackingService> appseeTrackingServiceProvider,
            Provider<AbTestProvider> abTestProvider,
            Provider<ReOrderInteractor> reOrderInteractorProvider,
            Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
            Provider<SessionInteractor> sessionInteractorProvider) {
        // Returns a new injector on each call; nothing is cached.
        return new OrderRecordActivity_MembersInjector(
                deepLinkServiceProvider,
                externalContentServiceProvider,
                gtmTrackingServiceProvider,
                adjustTrackingServiceProvider,
                appboyTrackingServiceProvider,
                appseeTrackingServiceProvider,
                abTestProvider,
                reOrderInteractorProvider,
                commonSetUpInteractorProvider,
                sessionInteractorProvider);
    }

    @Override
    public void injectMembers(OrderRecordActivity instance) {
        // Rejects null explicitly with a message instead of failing at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields come first and receive the providers themselves; how and when each is
        // resolved is left to DeliveryActivity_MembersInjector.
        DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkServiceProvider);
        DeliveryActivity_MembersInjector.injectExternalContentService(instance, externalContentServiceProvider);
        DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, gtmTrackingServiceProvider);
        DeliveryActivity_MembersInjector.injectAdjustTrackingService(instance, adjustTrackingServiceProvider);
        DeliveryActivity_MembersInjector.injectAppboyTrackingService(instance, appboyTrackingServiceProvider);
        DeliveryActivity_MembersInjector.injectAppseeTrackingService(instance, appseeTrackingServiceProvider);
        DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProviderProvider);
        // get() is called once per injection for each field; whether repeated injections share an
        // instance depends on the provider.
        instance.reOrderInteractor = reOrderInteractorProvider.get();
        instance.commonSetUpInteractor = commonSetUpInteractorProvider.get();
        instance.sessionInteractor = sessionInteractorProvider.get();
    }
}
