/*
 * Dagger members injector for ChatActivity. It holds one Provider per dependency and resolves them
 * only when an activity instance is injected. It first fills the fields inherited from
 * DeliveryActivity through that class's injector helpers, then sets the chat interactor field
 * directly. create and the constructor take the same eight providers in the same order.
 */
package com.mivirel.android.domiciliosbogota.ui.view.chat;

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

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {

    /**
     * Providers are stored unresolved. Each one is read only when injectChatActivity runs.
     */
    private final Provider<DeepLinkService> deepLinkService;
    private final Provider<ExternalContentService> externalContentService;
    private final Provider<GtmTrackingService> gtmTrackingService;
    private final Provider<AdjustTrackingService> adjustTrackingService;
    private final Provider<AppboyTrackingService> appboyTrackingService;
    private final Provider<AppseeTrackingService> appseeTrackingService;
    private final Provider<AbTestProvider> abTestProvider;
    private final Provider<ClickDeliveryChatInteractor> interactorProvider;

    public ChatActivity_MembersInjector(
            Provider<DeepLinkService> deepLinkService,
            Provider<ExternalContentService> externalContentService,
            Provider<GtmTrackingService> gtmTrackingService,
            Provider<AdjustTrackingService> adjustTrackingService,
            Provider<AppboyTrackingService> appboyTrackingService,
            Provider<AppseeTrackingService> appseeTrackingService,
            Provider<AbTestProvider> abTestProvider,
            Provider<ClickDeliveryChatInteractor> interactorProvider) {
        // These assert statements run only when the JVM has assertions enabled. Otherwise a null
        // provider is accepted here and fails later, during injection.
        assert deepLinkService != null;
        this.deepLinkService = deepLinkService;
        assert externalContentService != null;
        this.externalContentService = externalContentService;
        assert gtmTrackingService != null;
        this.gtmTrackingService = gtmTrackingService;
        assert adjustTrackingService != null;
        this.adjustTrackingService = adjustTrackingService;
        assert appboyTrackingService != null;
        this.appboyTrackingService = appboyTrackingService;
        assert appseeTrackingService != null;
        this.appseeTrackingService = appseeTrackingService;
        assert abTestProvider != null;
        this.abTestProvider = abTestProvider;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    public static MembersInjector<ChatActivity> create(
            Provider<DeepLinkService> deepLinkService,
            Provider<ExternalContentService> externalContentService,
            Provider<GtmTrackingService> gtmTrackingService,
            Provider<AdjustTrackingService> adjustTrackingService,
            Provider<AppboyTrackingService> appboyTrackingService,
            Provider<AppseeTrackingService> appseeTrackingService,
            Provider<AbTestProvider> abTestProvider,
            Provider<ClickDeliveryChatInteractor> interactorProvider) {
        return new ChatActivity_MembersInjector(
                deepLinkService,
                externalContentService,
                gtmTrackingService,
                adjustTrackingService,
                appboyTrackingService,
                appseeTrackingService,
                abTestProvider,
                interactorProvider);
    }

    /**
     * Entry point through the MembersInjector interface. It delegates so that the same logic can
     * also be called by name.
     */
    @Override
    public void injectMembers(ChatActivity instance) {
        injectChatActivity(instance);
    }

    public void injectChatActivity(ChatActivity instance) {
        // A null instance is rejected before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The base class fields come first. The helpers receive the providers themselves, not
            // resolved values.
            DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkService);
            DeliveryActivity_MembersInjector.injectExternalContentService(instance, externalContentService);
            DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, gtmTrackingService);
            DeliveryActivity_MembersInjector.injectAdjustTrackingService(instance, adjustTrackingService);
            DeliveryActivity_MembersInjector.injectAppboyTrackingService(instance, appboyTrackingService);
            DeliveryActivity_MembersInjector.injectAppseeTrackingService(instance, appseeTrackingService);
            DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProvider);
            // get() is called on every injection. Whether it yields a shared interactor or a new
            // one depends on how the provider is bound.
            instance.interactor = interactorProvider.get();
        }
    }
}
