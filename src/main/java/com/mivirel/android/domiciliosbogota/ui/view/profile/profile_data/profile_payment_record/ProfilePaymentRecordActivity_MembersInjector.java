/*
 * Fills the injected fields of a ProfilePaymentRecordActivity from nine Dagger providers. The
 * constructor, or create, stores the providers once. Each injectMembers call passes the first
 * seven providers to the static helpers of DeliveryActivity_MembersInjector, which fill the
 * base-class fields. It then resolves the two interactors with Provider.get into the activity's
 * package-private fields. This must run before the activity builds its presenter, because
 * onThirdItemClick reads those interactors. The settings injector follows the same pattern without
 * the interactors.
 */
package com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_payment_record;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkService;
import com.mivirel.android.domiciliosbogota.tracking.adjust.AdjustTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appboy.AppboyTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePaymentRecordActivity_MembersInjector
        implements MembersInjector<ProfilePaymentRecordActivity> {
    /**
     * Providers for base-class services; they are handed to the helpers as providers, not as
     * resolved values.
     */
    private final Provider<DeepLinkService> deepLinkServiceProvider;
    private final Provider<ExternalContentService> externalContentServiceProvider;
    private final Provider<GtmTrackingService> gtmTrackingServiceProvider;
    private final Provider<AdjustTrackingService> adjustTrackingServiceProvider;
    private final Provider<AppboyTrackingService> appboyTrackingServiceProvider;
    private final Provider<AppseeTrackingService> appseeTrackingServiceProvider;
    private final Provider<AbTestProvider> abTestProviderProvider;
    /**
     * Resolved with get on each injection, so whether an instance is new or shared depends on how
     * the provider is scoped.
     */
    private final Provider<PostCheckoutInteractor> postCheckoutInteractorProvider;
    private final Provider<CommonSetUpInteractor> commonSetUpInteractorProvider;

    public ProfilePaymentRecordActivity_MembersInjector(
            Provider<DeepLinkService> deepLinkServiceProvider,
            Provider<ExternalContentService> externalContentServiceProvider,
            Provider<GtmTrackingService> gtmTrackingServiceProvider,
            Provider<AdjustTrackingService> adjustTrackingServiceProvider,
            Provider<AppboyTrackingService> appboyTrackingServiceProvider,
            Provider<AppseeTrackingService> appseeTrackingServiceProvider,
            Provider<AbTestProvider> abTestProviderProvider,
            Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
            Provider<CommonSetUpInteractor> commonSetUpInteractorProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null provider is
        // stored silently and only causes trouble when injection later uses it.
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
        assert postCheckoutInteractorProvider != null;
        this.postCheckoutInteractorProvider = postCheckoutInteractorProvider;
        assert commonSetUpInteractorProvider != null;
        this.commonSetUpInteractorProvider = commonSetUpInteractorProvider;
    }

    /**
     * Static factory with the same result as the constructor, returned as the MembersInjector
     * interface; the argument order must match the constructor.
     */
    public static MembersInjector<ProfilePaymentRecordActivity> create(
            Provider<DeepLinkService> deepLinkServiceProvider,
            Provider<ExternalContentService> externalContentServiceProvider,
            Provider<GtmTrackingService> gtmTrackingServiceProvider,
            Provider<AdjustTrackingService> adjustTrackingServiceProvider,
            Provider<AppboyTrackingService> appboyTrackingServiceProvider,
            Provider<AppseeTrackingService> appseeTrackingServiceProvider,
            Provider<AbTestProvider> abTestProviderProvider,
            Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
            Provider<CommonSetUpInteractor> commonSetUpInteractorProvider) {
        return new ProfilePaymentRecordActivity_MembersInjector(
                deepLinkServiceProvider, externalContentServiceProvider, gtmTrackingServiceProvider, adjustTrackingServiceProvider, appboyTrackingServiceProvider, appseeTrackingServiceProvider, abTestProviderProvider, postCheckoutInteractorProvider, commonSetUpInteractorProvider);
    }

    @Override
    public void injectMembers(ProfilePaymentRecordActivity instance) {
        // MembersInjector entry point; all the work is done in injectActivity.
        injectActivity(instance);
    }

    public void injectActivity(ProfilePaymentRecordActivity activity) {
        // A null activity fails fast with a NullPointerException before any provider is touched,
        // so no field is left half-filled.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields come first, each through a DeliveryActivity_MembersInjector helper
        // that takes the activity and one provider.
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
        // Direct assignment works because these fields are package-private and this class shares
        // their package; get is called once per field on each injection.
        activity.postCheckoutInteractor = postCheckoutInteractorProvider.get();
        activity.commonSetUpInteractor = commonSetUpInteractorProvider.get();
    }
}
