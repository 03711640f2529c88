/*
 * Builds and holds the app's object graph. The Builder collects four modules, and build() passes
 * them to the private constructor. initialize() then wires module factories into Provider fields
 * and locals, wrapping most of them in DoubleCheck so each object is created on its first get()
 * and shared after that. Once construction is done, each inject(...) overload hands its target to
 * a prebuilt MembersInjector, which reads values from those providers and sets them on the target;
 * getSessionInteractor() exposes the same cached session object directly. Factories keep the
 * Provider references they are given, so initialize() must assign every provider before any
 * factory that consumes it.
 */
package com.mivirel.android.domiciliosbogota.common.di;

import android.content.Context;
import android.content.res.Resources;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.clients.api.address.AddressApi;
import com.mivirel.android.domiciliosbogota.clients.api.checkout.CheckoutApi;
import com.mivirel.android.domiciliosbogota.clients.api.checkout.credit_card.CreditCardApi;
import com.mivirel.android.domiciliosbogota.clients.api.config.ConfigApi;
import com.mivirel.android.domiciliosbogota.clients.api.establishment.EstablishmentApi;
import com.mivirel.android.domiciliosbogota.clients.api.favorites.FavoritesApi;
import com.mivirel.android.domiciliosbogota.clients.api.interceptors.QueryParamsInterceptor;
import com.mivirel.android.domiciliosbogota.clients.api.interceptors.QueryParamsInterceptor_MembersInjector;
import com.mivirel.android.domiciliosbogota.clients.api.interceptors.SecurityInterceptor;
import com.mivirel.android.domiciliosbogota.clients.api.interceptors.SecurityInterceptor_MembersInjector;
import com.mivirel.android.domiciliosbogota.clients.api.location.LocationApi;
import com.mivirel.android.domiciliosbogota.clients.api.no_signature.NoSignApi;
import com.mivirel.android.domiciliosbogota.clients.api.post_delivery.PostDeliveryApi;
import com.mivirel.android.domiciliosbogota.clients.api.profile.ProfileApi;
import com.mivirel.android.domiciliosbogota.clients.api.promos.PromosApi;
import com.mivirel.android.domiciliosbogota.clients.api.re_order.ReOrderApi;
import com.mivirel.android.domiciliosbogota.clients.api.support.SupportApi;
import com.mivirel.android.domiciliosbogota.clients.facebook.FacebookProvider;
import com.mivirel.android.domiciliosbogota.clients.gps.GpsProvider;
import com.mivirel.android.domiciliosbogota.clients.others.checker.CheckerProvider;
import com.mivirel.android.domiciliosbogota.clients.others.timer.CountDownProvider;
import com.mivirel.android.domiciliosbogota.clients.others.timer.shortcuts.ShortcutService;
import com.mivirel.android.domiciliosbogota.clients.storage.database.DatabaseHelper;
import com.mivirel.android.domiciliosbogota.clients.storage.database.abtest.TestManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.address.AddressManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.campaigns.CampaignManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.cart.CartManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.config.ConfigManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.credits.CreditsManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.credits.HistoricCreditsManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.establishments.supercategories.SuperCategoryManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.favorites.FavoritesManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.location.LocationManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.location.ManualAddressManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.post_delivery.PostDeliveryManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.re_order.ReOrderManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.session.UsersManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.support.SupportManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.terms.TermsManager;
import com.mivirel.android.domiciliosbogota.clients.storage.shared_preferences.LocalStorageService;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_ApplicationFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_ContextFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetAddressApiFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetAdjustTrackingFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetAppSeeTrackingFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetAppboyTrackingFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetCheckoutApiFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetConfigApiFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetCreditCardApiFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetDeepLinkServiceFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetEstablishmentsApiFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetExternalContentFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetFavoritesApiFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetGtmTrackingFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetLocationApiFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetNoSignApiFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetPostDeliveryApiFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetProfileApiFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetPromosApiFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetReOrderApiFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetResourcesFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetSupportApiFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_GetTrackingFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_LocalStorageFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule_RetrofitFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetAddressInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetBankCampaignInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetCampaignInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetCartInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetChatInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetCheckerInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetCheckoutInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetClockInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetCommonSetUpInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetConfigInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetDataInterpreterInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetEstablishmentsInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetFavoritesInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetFilterInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetInitConfigInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetLocationInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetPostCheckoutInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetPromosInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetReOrderInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetSecurityInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetSessionInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetShortcutServiceFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetSidebarInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetSupportInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule_GetTimerInteractorFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule_AddressManagerFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule_CampaignManagerFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule_CartManagerFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule_ConfigManagerFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule_CreditsManagerFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule_DatabaseHelperFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule_FavoritesManagerFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule_HistoricCreditsManagerFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule_LocationManagerFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule_ManualAddressManagerFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule_PostDeliveryManagerFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule_ReOrderManagerFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule_SuperCategoryManagerFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule_SupportManagerFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule_TermsManagerFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule_TestManagerFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule_UsersManagerFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppProvidersModule;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppProvidersModule_GetAbTestProviderFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppProvidersModule_GetCheckerProviderFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppProvidersModule_GetCountDownProviderFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppProvidersModule_GetFacebookProviderFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppProvidersModule_GetFileProviderFactory;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppProvidersModule_GetGpsProviderFactory;
import com.mivirel.android.domiciliosbogota.common.provider.FileProvider;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checker.CheckerController;
import com.mivirel.android.domiciliosbogota.domain.checker.CheckerController_MembersInjector;
import com.mivirel.android.domiciliosbogota.domain.checker.CheckerInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutController;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutController_MembersInjector;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.clock.ClockInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.DataInterpreterController;
import com.mivirel.android.domiciliosbogota.domain.common.DataInterpreterController_MembersInjector;
import com.mivirel.android.domiciliosbogota.domain.common.DataInterpreterInteractor;
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsController;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsController_MembersInjector;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.campaigns.BankCampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.filters.FilterInteractor;
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesController;
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesController_MembersInjector;
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesInteractor;
import com.mivirel.android.domiciliosbogota.domain.init_data.InitDataInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationController;
import com.mivirel.android.domiciliosbogota.domain.location.LocationController_MembersInjector;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.promos.PromosInteractor;
import com.mivirel.android.domiciliosbogota.domain.re_order.ReOrderInteractor;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityController;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityController_MembersInjector;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.sidebar.SidebarInteractor;
import com.mivirel.android.domiciliosbogota.domain.support.SupportController;
import com.mivirel.android.domiciliosbogota.domain.support.SupportController_MembersInjector;
import com.mivirel.android.domiciliosbogota.domain.support.SupportInteractor;
import com.mivirel.android.domiciliosbogota.domain.timer.TimerInteractor;
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkManager;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkManager_MembersInjector;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkService;
import com.mivirel.android.domiciliosbogota.external_content.push.fcm.FCMMessagingService;
import com.mivirel.android.domiciliosbogota.tracking.TrackingManager;
import com.mivirel.android.domiciliosbogota.tracking.TrackingManager_MembersInjector;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;
import com.mivirel.android.domiciliosbogota.tracking.adjust.AdjustTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appboy.AppboyTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingManager;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingManager_MembersInjector;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.AddressBookFragment;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.AddressBookFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.ChangeAddressBookActivity;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.ChangeAddressBookActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.ProfileAddressBookActivity;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.ProfileAddressBookActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.home.ListAddressHomeFragment;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.home.ListAddressHomeFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.home.NewAddressHomeFragment;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.home.NewAddressHomeFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.cart.CartActivity;
import com.mivirel.android.domiciliosbogota.ui.view.cart.CartActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.change_location_logged.ChangeLocationLoggedActivity;
import com.mivirel.android.domiciliosbogota.ui.view.change_location_logged.ChangeLocationLoggedActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.chat.ChatActivity;
import com.mivirel.android.domiciliosbogota.ui.view.chat.ChatActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.chat.ClickDeliveryChatInteractor;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.CheckoutActivity;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.CheckoutActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.additional_data.BillEnterpriseFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.additional_data.BillEnterpriseFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.coupon.CouponFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.coupon.CouponFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.logged_user.LoggedUserFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.logged_user.LoggedUserFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.logged_user.WhoReceiveFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.logged_user.WhoReceiveFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.new_user.NewUserFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.new_user.NewUserFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.payment_credit_card.PaymentCreditCardFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.payment_credit_card.PaymentCreditCardFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.payment_home.PaymentHomeFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.payment_home.PaymentHomeFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.saved_address.SavedAddressCheckoutFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.saved_address.SavedAddressCheckoutFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.credits.CreditsActivity;
import com.mivirel.android.domiciliosbogota.ui.view.credits.CreditsActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.credits.CurrentCreditsFragment;
import com.mivirel.android.domiciliosbogota.ui.view.credits.CurrentCreditsFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.credits.HistoricCreditsFragment;
import com.mivirel.android.domiciliosbogota.ui.view.credits.HistoricCreditsFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.deeplink.LandingDeepLinkActivity;
import com.mivirel.android.domiciliosbogota.ui.view.deeplink.LandingDeepLinkActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.empty_states.FailureSplashActivity;
import com.mivirel.android.domiciliosbogota.ui.view.empty_states.FailureSplashActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.SuperCategoriesFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.SuperCategoriesFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity.FilterActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity.FilterActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.fragment.FilterSummaryFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.fragment.FilterSummaryFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.extras.ExtrasActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.extras.ExtrasActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.MenuPagerFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.MenuPagerFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.categories.MenuCategoriesFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.categories.MenuCategoriesFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.comments.MenuCommentsFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.comments.MenuCommentsFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.subcategory.SubcategoryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.subcategory.SubcategoryActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.EstablishmentsListTemplateFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.EstablishmentsListTemplateFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.MenuTemplateFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.MenuTemplateFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.PremiumListTemplateFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.PremiumListTemplateFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.external_content.ExternalContentActivity;
import com.mivirel.android.domiciliosbogota.ui.view.external_content.ExternalContentActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.external_webview.ExternalWebViewActivity;
import com.mivirel.android.domiciliosbogota.ui.view.external_webview.ExternalWebViewActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.favorites.FavoritesActivity;
import com.mivirel.android.domiciliosbogota.ui.view.favorites.FavoritesActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.help.HelpActivity;
import com.mivirel.android.domiciliosbogota.ui.view.help.HelpActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.location.MapsLocationActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.MapsLocationActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.location.NoGpsActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.NoGpsActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestAddressFragment;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestAddressFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestLocationActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestLocationActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.login.LoginActivity;
import com.mivirel.android.domiciliosbogota.ui.view.login.LoginActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.login.create_account.CreateAccountActivity;
import com.mivirel.android.domiciliosbogota.ui.view.login.create_account.CreateAccountActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.login.remember_password.RememberPasswordActivity;
import com.mivirel.android.domiciliosbogota.ui.view.login.remember_password.RememberPasswordActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.on_boarding.OnBoardingActivity;
import com.mivirel.android.domiciliosbogota.ui.view.on_boarding.OnBoardingActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.PostCheckoutActivity;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.PostCheckoutActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.VoucherActivity;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.VoucherActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.delivery_state.DeliveryStateActivity;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.delivery_state.DeliveryStateActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.feedback.FeedBackActivity;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.feedback.FeedBackActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.profile.ProfileDashBoardActivity;
import com.mivirel.android.domiciliosbogota.ui.view.profile.ProfileDashBoardActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.ProfileDataActivity;
import com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.ProfileDataActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_credit_cards.ProfileCreditCardsActivity;
import com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_credit_cards.ProfileCreditCardsActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_payment_record.ProfilePaymentRecordActivity;
import com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_payment_record.ProfilePaymentRecordActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_settings.ProfileSettingsActivity;
import com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_settings.ProfileSettingsActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.promos.PromotionsActivity;
import com.mivirel.android.domiciliosbogota.ui.view.promos.PromotionsActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.promos.PromotionsFragment;
import com.mivirel.android.domiciliosbogota.ui.view.promos.PromotionsFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.re_order.OrderRecordActivity;
import com.mivirel.android.domiciliosbogota.ui.view.re_order.OrderRecordActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.re_order.ReOrderActivity;
import com.mivirel.android.domiciliosbogota.ui.view.re_order.ReOrderActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.sidebar.SidebarFragment;
import com.mivirel.android.domiciliosbogota.ui.view.sidebar.SidebarFragment_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.splash.SplashActivity;
import com.mivirel.android.domiciliosbogota.ui.view.splash.SplashActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.support.SupportActivity;
import com.mivirel.android.domiciliosbogota.ui.view.support.SupportActivity_MembersInjector;
import com.mivirel.android.domiciliosbogota.ui.view.support.SupportOptionFragment;
import com.mivirel.android.domiciliosbogota.ui.view.support.SupportOptionFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements DiComponent with one MembersInjector per injectable type plus a session getter. Every
 * Provider and MembersInjector field is assigned only inside initialize() and never reassigned, so
 * the wiring is fixed once the constructor returns. A provider wrapped in DoubleCheck returns one
 * shared instance for the life of this component. An unwrapped provider runs its module method
 * again on each get(); whether that method hands back a new object is up to the module.
 */
public final class DaggerDiComponent implements DiComponent {
  /**
   * Cached DeliveryApplication from AppCommonModule. The location, security, tracking, deep-link,
   * GTM, favorites, data-interpreter, local-storage and checkout factories all take this provider,
   * so they share the single instance the module returns on the first get().
   */
  private Provider<DeliveryApplication> application;

  /**
   * Shared external-content service. It is built from postCheckoutInteractor and
   * sessionInteractor, so it can only be assigned after both exist. Each activity injector below
   * takes it as its second argument.
   */
  private Provider<ExternalContentService> externalContentService;

  /**
   * Cached location interactor built only from the application, so it can be wired at the very top
   * of initialize(). The reOrder, adjust, campaign, appboy, appsee, config, promos and sidebar
   * factories depend on it, along with many injectors.
   */
  private Provider<LocationInteractor> locationInteractor;

  /**
   * Cached establishments interactor built from the context provider alone. The session, cart,
   * checkout, campaign, timer and bank-campaign interactors and most screen injectors share this
   * one instance.
   */
  private Provider<EstablishmentsInteractor> establishmentsInteractor;

  /**
   * Cached appboy tracking service. On its first get() it pulls nine providers: session, location,
   * establishments, checkout, post-checkout, common set-up, cart, campaign and context. Because
   * those are cached as well, requesting it can build a large part of the graph in one step.
   */
  private Provider<AppboyTrackingService> appboyTrackingService;

  private Provider<DeepLinkService> deepLinkService;

  private Provider<GtmTrackingService> gtmTrackingService;

  /**
   * Cached security interactor. Each API factory that takes the (securityInteractor,
   * trackingService, retrofit) triple receives it, as do the session and config interactors and
   * SecurityInterceptor through its injector, so all of them share one instance.
   */
  private Provider<SecurityInteractor> securityInteractor;

  private Provider<TrackingService> trackingService;

  /**
   * Not wrapped in DoubleCheck, so each get() runs AppCommonModule's retrofit method again with a
   * context. Cached APIs ask for it once each, on their first get(). The unwrapped noSignApi and
   * configApi ask for it every time they are themselves requested.
   */
  private Provider<Retrofit> retrofit;

  private Provider<CheckoutApi> checkoutApi;

  /**
   * Unwrapped API provider built from retrofit, trackingService and a context. Unlike the other
   * APIs here it does not receive securityInteractor. The session interactor, the clock interactor
   * and LocationController's injector consume it.
   */
  private Provider<NoSignApi> noSignApi;

  private Provider<ProfileApi> profileApi;

  /**
   * Cached session interactor, the most widely shared object in the graph. Its factory takes
   * fifteen providers, and most later interactors and injectors take it in turn.
   * getSessionInteractor() returns this same instance.
   */
  private Provider<SessionInteractor> sessionInteractor;

  /**
   * Cached post-checkout interactor. It depends on sessionInteractor, so it is wired after it.
   * externalContentService, checkoutInteractor, sidebar, tracking services and several post-order
   * screens depend on it.
   */
  private Provider<PostCheckoutInteractor> postCheckoutInteractor;

  private Provider<AdjustTrackingService> adjustTrackingService;

  private Provider<ConfigInteractor> configInteractor;

  private Provider<ReOrderInteractor> reOrderInteractor;

  /**
   * Cached cart interactor. It is built from establishments, common set-up, re-order and an
   * unwrapped cart manager. Checkout, campaign, timer, bank-campaign and the tracking services
   * take it, so it must be assigned before them.
   */
  private Provider<CartInteractor> cartInteractor;

  private Provider<CheckoutInteractor> checkoutInteractor;

  /**
   * Cached filter interactor that needs nothing but its module. It is shared by adjust tracking,
   * the list templates, the filter screens, GtmTrackingManager and EstablishmentsController, so
   * they all see the same filter state object.
   */
  private Provider<FilterInteractor> filterInteractor;

  /**
   * Unwrapped clock interactor over noSignApi. Each get(), for example on every SecurityController
   * injection, runs the module method again, which in turn asks noSignApi and then retrofit again.
   */
  private Provider<ClockInteractor> clockInteractor;

  private Provider<CampaignInteractor> campaignInteractor;

  /**
   * Unwrapped A/B-test provider built over the cached testManager. Each activity injector, several
   * fragments and establishmentApi request it, and each request runs the module method again. Only
   * testManager below it is shared.
   */
  private Provider<AbTestProvider> abTestProvider;

  private Provider<CheckerInteractor> checkerInteractor;

  private Provider<AddressInteractor> addressInteractor;

  private Provider<PromosInteractor> promosInteractor;

  private Provider<SidebarInteractor> sidebarInteractor;

  private Provider<TimerInteractor> timerInteractor;

  private Provider<BankCampaignInteractor> bankCampaignInteractor;

  private Provider<CreditCardApi> creditCardApi;

  private Provider<LocationApi> locationApi;

  private Provider<LocationManager> locationManager;

  private Provider<ManualAddressManager> manualAddressManager;

  private Provider<FavoritesInteractor> favoritesInteractor;

  private Provider<SupportInteractor> supportInteractor;

  /**
   * Cached chat interactor built from session, post-checkout and support. It is assigned near the
   * end of initialize() because supportInteractor is only created there.
   */
  private Provider<ClickDeliveryChatInteractor> clickDeliveryChatInteractor;

  /**
   * Declared with the other providers rather than beside its inject method, but used the same way:
   * initialize() fills it and inject(ChatActivity) calls it.
   */
  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already put non-null modules into
   * the builder. The assert only runs when JVM assertions are enabled, and build() always passes
   * itself, so the argument is not null here.
   */
  private DaggerDiComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with all four modules unset. appCommonModule must be set on it before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the whole graph in dependency order. A factory stores the Provider objects it receives,
   * so a provider has to be assigned before the line that passes it on. For example,
   * favoritesInteractor is a field: if its assignment moved below sessionInteractor's, the session
   * factory would be handed null. Locals declared here make such a reordering a compile error
   * instead. Module methods themselves do not run here; they run when something first calls get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because several factories just below take the application provider.
    this.application =
        DoubleCheck.provider(AppCommonModule_ApplicationFactory.create(builder.appCommonModule));

    this.locationInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetLocationInteractorFactory.create(
                builder.appInteractorsModule, application));

    this.deepLinkService =
        DoubleCheck.provider(
            AppCommonModule_GetDeepLinkServiceFactory.create(builder.appCommonModule, application));

    this.securityInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetSecurityInteractorFactory.create(
                builder.appInteractorsModule, application));

    this.trackingService =
        DoubleCheck.provider(
            AppCommonModule_GetTrackingFactory.create(builder.appCommonModule, application));

    // Unwrapped and kept local because only initialize() needs it. Each get() asks AppCommonModule
    // for the context again. Retrofit, the ORM managers, the file, Facebook and GPS providers,
    // several interactors and some injectors all read it.
    Provider<Context> contextProvider = AppCommonModule_ContextFactory.create(builder.appCommonModule);

    // Left unwrapped, so each API provider that is first resolved triggers a new call to the
    // module's retrofit method with a context.
    this.retrofit = AppCommonModule_RetrofitFactory.create(builder.appCommonModule, contextProvider);

    // Cached checkout API built from the security/tracking/retrofit triple. It must precede
    // postCheckoutInteractor, checkoutInteractor and campaignInteractor, which all take it.
    this.checkoutApi =
        DoubleCheck.provider(
            AppCommonModule_GetCheckoutApiFactory.create(
                builder.appCommonModule, securityInteractor, trackingService, retrofit));

    // Unwrapped. Each consumer get() re-runs the module method, which reads retrofit and context
    // again; cached consumers such as the session interactor ask once, while clock and
    // LocationController injections ask every time.
    this.noSignApi =
        AppCommonModule_GetNoSignApiFactory.create(
            builder.appCommonModule, retrofit, trackingService, contextProvider);

    this.profileApi =
        DoubleCheck.provider(
            AppCommonModule_GetProfileApiFactory.create(
                builder.appCommonModule, securityInteractor, trackingService, retrofit));

    // Unwrapped file provider, local only. The session interactor, checkout interactor and
    // PaymentCreditCardFragment injector consume it; the fragment injector resolves it again on
    // every injection.
    Provider<FileProvider> fileProvider =
        AppProvidersModule_GetFileProviderFactory.create(builder.appProvidersModule, contextProvider);

    // Unwrapped data interpreter. The session interactor, the init-data interactor and
    // LocationController's injector each take this same provider, but each get() builds through
    // the module again.
    Provider<DataInterpreterInteractor> dataInterpreterInteractor =
        AppInteractorsModule_GetDataInterpreterInteractorFactory.create(
            builder.appInteractorsModule, application);

    // Local Facebook provider, unwrapped. It is consumed only by the session interactor factory,
    // which, being cached, asks for it once.
    Provider<FacebookProvider> fcaebookProvider =
        AppProvidersModule_GetFacebookProviderFactory.create(
            builder.appProvidersModule, contextProvider);

    // Cached database helper. Both usersManager and configManager take it, so the two managers
    // work through one helper. The other managers are built from the context instead.
    Provider<DatabaseHelper> databaseHelper =
        DoubleCheck.provider(
            AppOrmModule_DatabaseHelperFactory.create(builder.appOrmModule, contextProvider));

    // Cached users manager over the shared database helper. Only the session interactor consumes
    // it.
    Provider<UsersManager> usersManager =
        DoubleCheck.provider(AppOrmModule_UsersManagerFactory.create(builder.appOrmModule, databaseHelper));

    this.establishmentsInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetEstablishmentsInteractorFactory.create(
                builder.appInteractorsModule, contextProvider));

    // Cached favorites API and, below, a cached favorites manager. Both are locals because only
    // favoritesInteractor needs them.
    Provider<FavoritesApi> favoritesApi =
        DoubleCheck.provider(
            AppCommonModule_GetFavoritesApiFactory.create(
                builder.appCommonModule, securityInteractor, trackingService, retrofit));

    Provider<FavoritesManager> favoritesManager =
        DoubleCheck.provider(
            AppOrmModule_FavoritesManagerFactory.create(builder.appOrmModule, contextProvider));

    // Assigned before sessionInteractor because the session factory takes it. Checkout, the list
    // templates, menu fragments, FavoritesActivity and EstablishmentsController also share this
    // instance.
    this.favoritesInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetFavoritesInteractorFactory.create(
                builder.appInteractorsModule, application, favoritesApi, favoritesManager));

    // Unwrapped local-storage service over the application. Session and config interactors ask
    // once each; LocationController's injector asks on every injection.
    Provider<LocalStorageService> localStorageService =
        AppCommonModule_LocalStorageFactory.create(builder.appCommonModule, application);

    // Cached shortcut service from the interactors module. It is taken only by the session
    // interactor.
    Provider<ShortcutService> shortcutService =
        DoubleCheck.provider(
            AppInteractorsModule_GetShortcutServiceFactory.create(
                builder.appInteractorsModule, contextProvider));

    // Cached terms manager shared by the session and post-checkout interactors.
    Provider<TermsManager> termsManager =
        DoubleCheck.provider(AppOrmModule_TermsManagerFactory.create(builder.appOrmModule, contextProvider));

    // Unwrapped config API. Session, post-checkout and campaign interactors are cached and ask
    // once. The init-data interactor is unwrapped, so every LocationController injection goes
    // through initDataInteractor, then configApi, then retrofit, running all three module methods
    // again. SupportController injections ask configApi directly.
    Provider<ConfigApi> configApi =
        AppCommonModule_GetConfigApiFactory.create(
            builder.appCommonModule, securityInteractor, trackingService, retrofit);

    // Cached current-credits manager and, next, a historic-credits manager. Both feed only the
    // session interactor.
    Provider<CreditsManager> creditsManager =
        DoubleCheck.provider(AppOrmModule_CreditsManagerFactory.create(builder.appOrmModule, contextProvider));

    Provider<HistoricCreditsManager> historicCreditsManager =
        DoubleCheck.provider(
            AppOrmModule_HistoricCreditsManagerFactory.create(builder.appOrmModule, contextProvider));

    // Fifteen inputs, all assigned above: security, noSign, profile, file, data interpreter,
    // Facebook, users, establishments, favorites, local storage, shortcut, terms, config API,
    // credits and historic credits. Any new dependency of the session object has to be wired above
    // this line.
    this.sessionInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetSessionInteractorFactory.create(
                builder.appInteractorsModule,
                securityInteractor,
                noSignApi,
                profileApi,
                fileProvider,
                dataInterpreterInteractor,
                fcaebookProvider,
                usersManager,
                establishmentsInteractor,
                favoritesInteractor,
                localStorageService,
                shortcutService,
                termsManager,
                configApi,
                creditsManager,
                historicCreditsManager));

    // Cached post-delivery manager and, next, the post-delivery API. Both exist only to feed
    // postCheckoutInteractor.
    Provider<PostDeliveryManager> postDeliveryManager =
        DoubleCheck.provider(
            AppOrmModule_PostDeliveryManagerFactory.create(builder.appOrmModule, contextProvider));

    Provider<PostDeliveryApi> postDeliveryApi =
        DoubleCheck.provider(
            AppCommonModule_GetPostDeliveryApiFactory.create(
                builder.appCommonModule, securityInteractor, trackingService, retrofit));

    // Needs sessionInteractor, so it sits below it. The six inputs are checkout API, session,
    // post-delivery manager and API, config API and terms manager.
    this.postCheckoutInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetPostCheckoutInteractorFactory.create(
                builder.appInteractorsModule,
                checkoutApi,
                sessionInteractor,
                postDeliveryManager,
                postDeliveryApi,
                configApi,
                termsManager));

    // Kept in a local and then stored in the field. Later lines in this method that use the bare
    // name read the local; it is the same object as the field.
    Provider<ExternalContentService> externalContentService =
        DoubleCheck.provider(
            AppCommonModule_GetExternalContentFactory.create(
                builder.appCommonModule,
                postCheckoutInteractor,
                sessionInteractor));
    this.externalContentService = externalContentService;

    // Cached GTM tracking service, built from the application only. It is the third argument to
    // each activity injector and is also injected into TrackingManager.
    this.gtmTrackingService =
        DoubleCheck.provider(
            AppCommonModule_GetGtmTrackingFactory.create(builder.appCommonModule, application));

    // Takes both the context and the shared database helper. It feeds common set-up, campaign and
    // config interactors, which therefore share one config manager.
    Provider<ConfigManager> configManager =
        DoubleCheck.provider(
            AppOrmModule_ConfigManagerFactory.create(
                builder.appOrmModule, contextProvider, databaseHelper));

    // Cached common set-up interactor built from configManager alone. Cart, adjust, appboy, the
    // data-interpreter and location controllers, and many screens take it.
    Provider<CommonSetUpInteractor> commonSetUpInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetCommonSetUpInteractorFactory.create(
                builder.appInteractorsModule, configManager));

    Provider<ReOrderApi> reOrderApi =
        DoubleCheck.provider(
            AppCommonModule_GetReOrderApiFactory.create(
                builder.appCommonModule, securityInteractor, trackingService, retrofit));

    Provider<ReOrderManager> reOrderManager =
        DoubleCheck.provider(AppOrmModule_ReOrderManagerFactory.create(builder.appOrmModule, contextProvider));

    // Cached re-order interactor built from location, session, the re-order API and the re-order
    // manager. It must precede cartInteractor, which takes it.
    this.reOrderInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetReOrderInteractorFactory.create(
                builder.appInteractorsModule,
                locationInteractor,
                sessionInteractor,
                reOrderApi,
                reOrderManager));

    // The only ORM manager here not wrapped in DoubleCheck, so each get() runs the module method
    // again. Its sole consumer, cartInteractor, is cached and asks for it once.
    Provider<CartManager> cartManager =
        AppOrmModule_CartManagerFactory.create(builder.appOrmModule, contextProvider);

    this.cartInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetCartInteractorFactory.create(
                builder.appInteractorsModule,
                establishmentsInteractor,
                commonSetUpInteractor,
                reOrderInteractor,
                cartManager));

    // Eight inputs, including the application provider. It comes after cartInteractor and
    // postCheckoutInteractor, both of which it takes, and before campaign, adjust, appboy and
    // appsee, which take it.
    this.checkoutInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetCheckoutInteractorFactory.create(
                builder.appInteractorsModule,
                sessionInteractor,
                postCheckoutInteractor,
                cartInteractor,
                establishmentsInteractor,
                favoritesInteractor,
                fileProvider,
                checkoutApi,
                application));

    // Local that shadows the field. From here on, the bare name refers to this local, which is
    // stored as this.filterInteractor on the next line, so both names point to one provider.
    Provider<FilterInteractor> filterInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetFilterInteractorFactory.create(builder.appInteractorsModule));
    this.filterInteractor = filterInteractor;

    // Ten providers: context, location, session, common set-up, establishments, cart, checkout,
    // post-checkout, filter and re-order. It is placed after the last of them, and the activity
    // injectors take it as their fourth argument.
    this.adjustTrackingService =
        DoubleCheck.provider(
            AppCommonModule_GetAdjustTrackingFactory.create(
                builder.appCommonModule,
                contextProvider,
                locationInteractor,
                sessionInteractor,
                commonSetUpInteractor,
                establishmentsInteractor,
                cartInteractor,
                checkoutInteractor,
                postCheckoutInteractor,
                filterInteractor,
                reOrderInteractor));

    // Wired from noSignApi only. Because both are unwrapped, a clock interactor is re-resolved on
    // each request, down to retrofit.
    this.clockInteractor =
        AppInteractorsModule_GetClockInteractorFactory.create(builder.appInteractorsModule, noSignApi);

    Provider<CampaignManager> campaignManager =
        DoubleCheck.provider(
            AppOrmModule_CampaignManagerFactory.create(builder.appOrmModule, contextProvider));

    // Unwrapped Resources from AppCommonModule. The campaign interactor, EstablishmentsController
    // and several screen injectors read it, each asking the module again.
    Provider<Resources> resources = AppCommonModule_GetResourcesFactory.create(builder.appCommonModule);

    // Eleven inputs: establishments, cart, checkout, session, location, checkout API, clock,
    // config API, config manager, campaign manager and resources. Being cached, it resolves the
    // unwrapped clock and resources once, on its own first get().
    this.campaignInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetCampaignInteractorFactory.create(
                builder.appInteractorsModule,
                establishmentsInteractor,
                cartInteractor,
                checkoutInteractor,
                sessionInteractor,
                locationInteractor,
                checkoutApi,
                clockInteractor,
                configApi,
                configManager,
                campaignManager,
                resources));

    // Placed after campaignInteractor because it is the last of its nine inputs to be wired.
    this.appboyTrackingService =
        DoubleCheck.provider(
            AppCommonModule_GetAppboyTrackingFactory.create(
                builder.appCommonModule,
                sessionInteractor,
                locationInteractor,
                establishmentsInteractor,
                checkoutInteractor,
                postCheckoutInteractor,
                commonSetUpInteractor,
                cartInteractor,
                campaignInteractor,
                contextProvider));

    // Kept local because only injectors need it: each activity injector takes it as its sixth
    // argument, and TrackingManager takes it as its third.
    Provider<AppseeTrackingService> appseeTrackingService =
        DoubleCheck.provider(
            AppCommonModule_GetAppSeeTrackingFactory.create(
                builder.appCommonModule,
                locationInteractor,
                sessionInteractor,
                establishmentsInteractor,
                checkoutInteractor,
                contextProvider));

    // Cached A/B test manager. It is shared by every abTestProvider request even though the
    // provider over it is not cached.
    Provider<TestManager> testManager =
        DoubleCheck.provider(AppOrmModule_TestManagerFactory.create(builder.appOrmModule, contextProvider));

    this.abTestProvider =
        AppProvidersModule_GetAbTestProviderFactory.create(builder.appProvidersModule, testManager);

    // Unwrapped init-data interactor built from the data interpreter and config API. The config
    // interactor asks once; LocationController injections ask every time.
    Provider<InitDataInteractor> initDataInteractor =
        AppInteractorsModule_GetInitConfigInteractorFactory.create(
            builder.appInteractorsModule, dataInterpreterInteractor, configApi);

    // Six inputs: security, location, init-data, session, local storage and config manager. Stored
    // in the field on the next line, as with filterInteractor.
    Provider<ConfigInteractor> configInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetConfigInteractorFactory.create(
                builder.appInteractorsModule,
                securityInteractor,
                locationInteractor,
                initDataInteractor,
                sessionInteractor,
                localStorageService,
                configManager));
    this.configInteractor = configInteractor;

    Provider<AddressApi> addressApi =
        DoubleCheck.provider(
            AppCommonModule_GetAddressApiFactory.create(
                builder.appCommonModule, securityInteractor, trackingService, retrofit));

    Provider<AddressManager> addressManager =
        DoubleCheck.provider(AppOrmModule_AddressManagerFactory.create(builder.appOrmModule, contextProvider));

    // Cached address interactor over session, address API and address manager. It is injected into
    // address-book, checkout, login, home, splash and similar screens.
    this.addressInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetAddressInteractorFactory.create(
                builder.appInteractorsModule, sessionInteractor, addressApi, addressManager));

    // Cached checker interactor from the context only. It is used by the splash, login, support
    // and create-account screens and by SupportController.
    this.checkerInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetCheckerInteractorFactory.create(
                builder.appInteractorsModule, contextProvider));

    // Activity injectors all begin with the same seven providers in the same order: deep link,
    // external content, GTM, adjust, appboy, appsee and A/B test. SplashActivity adds eight more,
    // for fifteen in total, so its first injection can resolve most of the graph.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            configInteractor,
            locationInteractor,
            sessionInteractor,
            campaignInteractor,
            cartInteractor,
            addressInteractor,
            checkerInteractor,
            resources);

    // Seven shared providers plus location, session and config, ten in all.
    this.requestLocationActivityMembersInjector =
        RequestLocationActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            locationInteractor,
            sessionInteractor,
            configInteractor);

    // Gives SecurityInterceptor the same cached securityInteractor that the API factories receive.
    this.securityInterceptorMembersInjector =
        SecurityInterceptor_MembersInjector.create(securityInteractor);

    // Context, clock and session. Both context and clock are unwrapped, so each SecurityController
    // injection resolves fresh ones from their modules.
    this.securityControllerMembersInjector =
        SecurityController_MembersInjector.create(contextProvider, clockInteractor, sessionInteractor);

    this.dataInterpreterControllerMembersInjector =
        DataInterpreterController_MembersInjector.create(
            locationInteractor, commonSetUpInteractor, sessionInteractor);

    // Fifteen providers: the shared seven plus session, post-checkout, location, cart, common
    // set-up, establishments, address and config.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            sessionInteractor,
            postCheckoutInteractor,
            locationInteractor,
            cartInteractor,
            commonSetUpInteractor,
            establishmentsInteractor,
            addressInteractor,
            configInteractor);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            sessionInteractor,
            addressInteractor,
            checkerInteractor);

    // Menu screen gets the shared seven plus common set-up, campaign, config and cart. The order
    // must match the injector's create() parameters.
    this.menuActivityMembersInjector =
        MenuActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            commonSetUpInteractor,
            campaignInteractor,
            configInteractor,
            cartInteractor);

    // QueryParamsInterceptor gets only the cached location interactor.
    this.queryParamsInterceptorMembersInjector =
        QueryParamsInterceptor_MembersInjector.create(locationInteractor);

    Provider<PromosApi> promosApi =
        DoubleCheck.provider(
            AppCommonModule_GetPromosApiFactory.create(
                builder.appCommonModule, securityInteractor, trackingService, retrofit));

    // Cached promos interactor over location and promos API. It is stored in the field, then used
    // by the SuperCategories, list templates, Promotions screens, deep-link manager and landing
    // screen.
    Provider<PromosInteractor> promosInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetPromosInteractorFactory.create(
                builder.appInteractorsModule, locationInteractor, promosApi));
    this.promosInteractor = promosInteractor;

    // Five providers. resources and abTestProvider are unwrapped and resolved again on each
    // fragment injection.
    this.superCategoriesFragmentMembersInjector =
        SuperCategoriesFragment_MembersInjector.create(
            establishmentsInteractor, locationInteractor, resources, promosInteractor, abTestProvider);

    // Same eight providers, in the same order, as the premium list template below.
    this.establishmentsListTemplateFragmentMembersInjector =
        EstablishmentsListTemplateFragment_MembersInjector.create(
            establishmentsInteractor,
            commonSetUpInteractor,
            resources,
            promosInteractor,
            filterInteractor,
            favoritesInteractor,
            sessionInteractor,
            abTestProvider);

    // Cached sidebar interactor over session, post-checkout and location. It is stored in the
    // field and then handed to SidebarFragment's injector.
    Provider<SidebarInteractor> sidebarInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetSidebarInteractorFactory.create(
                builder.appInteractorsModule, sessionInteractor, postCheckoutInteractor, locationInteractor));
    this.sidebarInteractor = sidebarInteractor;

    this.sidebarFragmentMembersInjector =
        SidebarFragment_MembersInjector.create(
            sidebarInteractor, sessionInteractor, commonSetUpInteractor);

    this.requestAddressFragmentMembersInjector =
        RequestAddressFragment_MembersInjector.create(locationInteractor, sessionInteractor);

    this.addressBookFragmentMembersInjector =
        AddressBookFragment_MembersInjector.create(
            addressInteractor,
            locationInteractor,
            sessionInteractor,
            campaignInteractor);

    this.premiumListTemplateFragmentMembersInjector =
        PremiumListTemplateFragment_MembersInjector.create(
            establishmentsInteractor,
            commonSetUpInteractor,
            resources,
            promosInteractor,
            filterInteractor,
            favoritesInteractor,
            sessionInteractor,
            abTestProvider);

    this.mapsLocationActivityMembersInjector =
        MapsLocationActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            locationInteractor);

    // Unwrapped countdown provider from AppProvidersModule. Its only consumer, the cached timer
    // interactor, asks for it once.
    Provider<CountDownProvider> countDownProvider =
        AppProvidersModule_GetCountDownProviderFactory.create(builder.appProvidersModule);

    // Built from establishments, cart and the countdown provider. It feeds menu pager, menu
    // template, cart and checkout screens.
    Provider<TimerInteractor> timerInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetTimerInteractorFactory.create(
                builder.appInteractorsModule,
                establishmentsInteractor,
                cartInteractor,
                countDownProvider));
    this.timerInteractor = timerInteractor;

    this.menuPagerFragmentMembersInjector =
        MenuPagerFragment_MembersInjector.create(
            establishmentsInteractor,
            cartInteractor,
            commonSetUpInteractor,
            timerInteractor,
            sessionInteractor,
            favoritesInteractor,
            abTestProvider);

    this.menuCommentsFragmentMembersInjector =
        MenuCommentsFragment_MembersInjector.create(establishmentsInteractor);

    this.changeLocationLoggedActivityMembersInjector =
        ChangeLocationLoggedActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            locationInteractor);

    // The shared seven providers only, with nothing screen-specific.
    this.failureSplashActivityMembersInjector =
        FailureSplashActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider);

    // Cached credit-card API. Only bankCampaignInteractor takes it.
    this.creditCardApi =
        DoubleCheck.provider(
            AppCommonModule_GetCreditCardApiFactory.create(
                builder.appCommonModule, securityInteractor, trackingService, retrofit));

    // Placed after cartInteractor, which it takes along with the credit-card API and
    // establishments.
    this.bankCampaignInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetBankCampaignInteractorFactory.create(
                builder.appInteractorsModule, creditCardApi, establishmentsInteractor, cartInteractor));

    // Eighteen providers, the most of any injector here: the shared seven plus location, session,
    // cart, checkout, address, resources, common set-up, establishments, campaign, bank campaign
    // and timer.
    this.checkoutActivityMembersInjector =
        CheckoutActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            locationInteractor,
            sessionInteractor,
            cartInteractor,
            checkoutInteractor,
            addressInteractor,
            resources,
            commonSetUpInteractor,
            establishmentsInteractor,
            campaignInteractor,
            bankCampaignInteractor,
            timerInteractor);

    this.newUserFragmentMembersInjector =
        NewUserFragment_MembersInjector.create(locationInteractor);

    this.loggedUserFragmentMembersInjector =
        LoggedUserFragment_MembersInjector.create(sessionInteractor, establishmentsInteractor);

    // Six providers. fileProvider is unwrapped, so each injection asks the providers module again.
    this.paymentCreditCardFragmentMembersInjector =
        PaymentCreditCardFragment_MembersInjector.create(
            commonSetUpInteractor,
            sessionInteractor,
            checkoutInteractor,
            establishmentsInteractor,
            fileProvider,
            bankCampaignInteractor);

    this.paymentHomeFragmentMembersInjector =
        PaymentHomeFragment_MembersInjector.create(establishmentsInteractor);

    this.savedAddressCheckoutFragmentMembersInjector =
        SavedAddressCheckoutFragment_MembersInjector.create(
            locationInteractor, addressInteractor, sessionInteractor);

    this.extrasActivityMembersInjector =
        ExtrasActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            establishmentsInteractor,
            cartInteractor,
            commonSetUpInteractor);

    this.profileAddressBookActivityMembersInjector =
        ProfileAddressBookActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            addressInteractor,
            locationInteractor);

    // Shared seven plus address, location, session, campaign and cart.
    this.changeAddressBookActivityMembersInjector =
        ChangeAddressBookActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            addressInteractor,
            locationInteractor,
            sessionInteractor,
            campaignInteractor,
            cartInteractor);

    this.promotionsActivityMembersInjector =
        PromotionsActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            promosInteractor,
            locationInteractor,
            resources);

    // Shared seven plus cart, establishments, common set-up, campaign and timer.
    this.cartActivityMembersInjector =
        CartActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            cartInteractor,
            establishmentsInteractor,
            commonSetUpInteractor,
            campaignInteractor,
            timerInteractor);

    this.postCheckoutActivityMembersInjector =
        PostCheckoutActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            postCheckoutInteractor,
            sessionInteractor,
            cartInteractor,
            addressInteractor);

    this.onBoardingActivityMembersInjector =
        OnBoardingActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            configInteractor);

    this.voucherActivityMembersInjector =
        VoucherActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            postCheckoutInteractor);

    this.deliveryStateActivityMembersInjector =
        DeliveryStateActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            postCheckoutInteractor,
            commonSetUpInteractor);

    this.menuCategoriesFragmentMembersInjector =
        MenuCategoriesFragment_MembersInjector.create(
            cartInteractor, establishmentsInteractor, commonSetUpInteractor, abTestProvider);

    this.subcategoryActivityMembersInjector =
        SubcategoryActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            establishmentsInteractor,
            cartInteractor,
            commonSetUpInteractor);

    // this.promosInteractor is the same provider stored earlier from the local, so this fragment
    // shares the promos instance with the other screens.
    this.promotionsFragmentMembersInjector =
        PromotionsFragment_MembersInjector.create(this.promosInteractor);

    // Uses the field form of the filter provider; it is the same object as the local used by the
    // adjust tracking factory.
    this.filterActivityMembersInjector =
        FilterActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            this.filterInteractor,
            establishmentsInteractor);

    this.filterSummaryFragmentMembersInjector =
        FilterSummaryFragment_MembersInjector.create(
            this.filterInteractor, establishmentsInteractor);

    this.profileDashBoardActivityMembersInjector =
        ProfileDashBoardActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            sessionInteractor);

    this.profileDataActivityMembersInjector =
        ProfileDataActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            sessionInteractor);

    this.profileCreditCardsActivityMembersInjector =
        ProfileCreditCardsActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            checkoutInteractor);

    this.profilePaymentRecordActivityMembersInjector =
        ProfilePaymentRecordActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            postCheckoutInteractor,
            commonSetUpInteractor);

    this.profileSettingsActivityMembersInjector =
        ProfileSettingsActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider);

    // Shared seven plus the config interactor.
    this.externalContentActivityMembersInjector =
        ExternalContentActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            configInteractor);

    this.externalWebViewActivityMembersInjector =
        ExternalWebViewActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            commonSetUpInteractor,
            sessionInteractor);

    this.noGpsActivityMembersInjector =
        NoGpsActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            locationInteractor,
            addressInteractor);

    // Cached GPS provider kept local, since only LocationController's injector takes it.
    Provider<GpsProvider> gpsProvider =
        DoubleCheck.provider(
            AppProvidersModule_GetGpsProviderFactory.create(
                builder.appProvidersModule, contextProvider));

    // Cached location API, location manager and, next, manual-address manager, stored in fields
    // and read back through this. for the controller injector below.
    this.locationApi =
        DoubleCheck.provider(
            AppCommonModule_GetLocationApiFactory.create(
                builder.appCommonModule, securityInteractor, trackingService, retrofit));

    this.locationManager =
        DoubleCheck.provider(AppOrmModule_LocationManagerFactory.create(builder.appOrmModule, contextProvider));

    this.manualAddressManager =
        DoubleCheck.provider(
            AppOrmModule_ManualAddressManagerFactory.create(builder.appOrmModule, contextProvider));

    // Ten providers. noSignApi, localStorageService, initDataInteractor and
    // dataInterpreterInteractor are unwrapped, so each LocationController injection runs those
    // module methods again, including retrofit through noSignApi and configApi.
    this.locationControllerMembersInjector =
        LocationController_MembersInjector.create(
            gpsProvider,
            this.locationApi,
            localStorageService,
            noSignApi,
            initDataInteractor,
            dataInterpreterInteractor,
            commonSetUpInteractor,
            this.locationManager,
            this.manualAddressManager,
            sessionInteractor);

    // Receives only the cached campaign interactor.
    this.checkoutControllerMembersInjector =
        CheckoutController_MembersInjector.create(this.campaignInteractor);

    this.favoritesControllerMembersInjector =
        FavoritesController_MembersInjector.create(
            sessionInteractor, locationInteractor, establishmentsInteractor);

    this.feedBackActivityMembersInjector =
        FeedBackActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            locationInteractor,
            postCheckoutInteractor,
            sessionInteractor);

    // Campaign, establishments, location and bank campaign; all four are cached, so each coupon
    // fragment shares them.
    this.couponFragmentMembersInjector =
        CouponFragment_MembersInjector.create(
            campaignInteractor,
            establishmentsInteractor,
            locationInteractor,
            bankCampaignInteractor);

    this.whoReceiveFragmentMembersInjector =
        WhoReceiveFragment_MembersInjector.create(sessionInteractor);

    // Same three screen-specific providers, in the same order, as ReOrderActivity below: re-order,
    // common set-up and session.
    this.orderRecordActivityMembersInjector =
        OrderRecordActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            reOrderInteractor,
            commonSetUpInteractor,
            sessionInteractor);

    this.reOrderActivityMembersInjector =
        ReOrderActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            reOrderInteractor,
            commonSetUpInteractor,
            sessionInteractor);

    this.helpActivityMembersInjector =
        HelpActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            locationInteractor,
            postCheckoutInteractor,
            commonSetUpInteractor);

    // Cached support interactor from the context only. It is stored in the field so the chat
    // interactor below can read this.supportInteractor.
    Provider<SupportInteractor> supportInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetSupportInteractorFactory.create(
                builder.appInteractorsModule, contextProvider));
    this.supportInteractor = supportInteractor;

    // Shared seven plus support, post-checkout and checker.
    this.supportActivityMembersInjector =
        SupportActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            supportInteractor,
            postCheckoutInteractor,
            checkerInteractor);

    this.supportOptionFragmentMembersInjector =
        SupportOptionFragment_MembersInjector.create(supportInteractor);

    // DeepLinkManager gets five cached interactors: establishments, checkout, location, session
    // and promos.
    this.deepLinkManagerMembersInjector =
        DeepLinkManager_MembersInjector.create(
            establishmentsInteractor,
            checkoutInteractor,
            locationInteractor,
            sessionInteractor,
            promosInteractor);

    // Fourteen providers: the shared seven plus address, location, session, establishments,
    // promos, checkout and config.
    this.landingDeepLinkActivityMembersInjector =
        LandingDeepLinkActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            addressInteractor,
            locationInteractor,
            sessionInteractor,
            establishmentsInteractor,
            promosInteractor,
            checkoutInteractor,
            configInteractor);

    this.menuTemplateFragmentMembersInjector =
        MenuTemplateFragment_MembersInjector.create(
            establishmentsInteractor,
            commonSetUpInteractor,
            cartInteractor,
            timerInteractor,
            sessionInteractor,
            favoritesInteractor,
            abTestProvider);

    this.rememberPasswordActivityMembersInjector =
        RememberPasswordActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            sessionInteractor);

    this.createAccountActivityMembersInjector =
        CreateAccountActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            sessionInteractor,
            checkerInteractor);

    // Assigned after supportInteractor because it takes it. ChatActivity's injector is then built
    // from it.
    this.clickDeliveryChatInteractor =
        DoubleCheck.provider(
            AppInteractorsModule_GetChatInteractorFactory.create(
                builder.appInteractorsModule,
                sessionInteractor,
                postCheckoutInteractor,
                this.supportInteractor));

    this.chatActivityMembersInjector =
        ChatActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            this.clickDeliveryChatInteractor);

    this.listAddressHomeFragmentMembersInjector =
        ListAddressHomeFragment_MembersInjector.create(
            addressInteractor, locationInteractor, sessionInteractor);

    this.newAddressHomeFragmentMembersInjector =
        NewAddressHomeFragment_MembersInjector.create(locationInteractor);

    this.billEnterpriseFragmentMembersInjector =
        BillEnterpriseFragment_MembersInjector.create(
            establishmentsInteractor, sessionInteractor);

    this.creditsActivityMembersInjector =
        CreditsActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            sessionInteractor,
            commonSetUpInteractor);

    this.currentCreditsFragmentMembersInjector =
        CurrentCreditsFragment_MembersInjector.create(sessionInteractor, commonSetUpInteractor);

    this.historicCreditsFragmentMembersInjector =
        HistoricCreditsFragment_MembersInjector.create(sessionInteractor, commonSetUpInteractor);

    this.favoritesActivityMembersInjector =
        FavoritesActivity_MembersInjector.create(
            deepLinkService,
            externalContentService,
            gtmTrackingService,
            adjustTrackingService,
            appboyTrackingService,
            appseeTrackingService,
            abTestProvider,
            favoritesInteractor,
            commonSetUpInteractor);

    // Ten interactors, all cached, so GtmTrackingManager reads the same session, cart, checkout
    // and filter objects as the screens do.
    this.gtmTrackingManagerMembersInjector =
        GtmTrackingManager_MembersInjector.create(
            sessionInteractor,
            locationInteractor,
            commonSetUpInteractor,
            establishmentsInteractor,
            cartInteractor,
            checkoutInteractor,
            postCheckoutInteractor,
            campaignInteractor,
            reOrderInteractor,
            filterInteractor);

    // Cached checker provider from AppProvidersModule; only CheckerController's injector takes it.
    Provider<CheckerProvider> checkerProvider =
        DoubleCheck.provider(
            AppProvidersModule_GetCheckerProviderFactory.create(builder.appProvidersModule));

    this.checkerControllerMembersInjector =
        CheckerController_MembersInjector.create(checkerProvider, locationInteractor);

    Provider<SupportApi> supportApi =
        DoubleCheck.provider(
            AppCommonModule_GetSupportApiFactory.create(
                builder.appCommonModule, securityInteractor, trackingService, retrofit));

    Provider<SupportManager> supportManager =
        DoubleCheck.provider(AppOrmModule_SupportManagerFactory.create(builder.appOrmModule, contextProvider));

    // Support API and manager plus the unwrapped config API and the checker interactor. configApi
    // is resolved afresh on each SupportController injection.
    this.supportControllerMembersInjector =
        SupportController_MembersInjector.create(
            supportApi, supportManager, configApi, checkerInteractor);

    // Unlike the other APIs, it also takes abTestProvider. Since this API is cached, the unwrapped
    // A/B provider is resolved only once, on the API's first get().
    Provider<EstablishmentApi> establishmentApi =
        DoubleCheck.provider(
            AppCommonModule_GetEstablishmentsApiFactory.create(
                builder.appCommonModule,
                securityInteractor,
                trackingService,
                retrofit,
                abTestProvider));

    Provider<SuperCategoryManager> superCategoryManager =
        DoubleCheck.provider(
            AppOrmModule_SuperCategoryManagerFactory.create(builder.appOrmModule, contextProvider));

    // Location, establishment API, resources, super-category manager, filter and favorites. Only
    // resources is resolved afresh each time.
    this.establishmentsControllerMembersInjector =
        EstablishmentsController_MembersInjector.create(
            locationInteractor,
            establishmentApi,
            resources,
            superCategoryManager,
            filterInteractor,
            favoritesInteractor);

    // Hands TrackingManager the three cached or shared tracking services: GTM, appboy and appsee.
    this.trackingManagerMembersInjector =
        TrackingManager_MembersInjector.create(
            gtmTrackingService, appboyTrackingService, appseeTrackingService);
  }

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  @Override
  public void inject(SplashActivity splashActivity) {
    // Sets the target's injected members from the fifteen providers wired above. Cached ones
    // return shared instances; the others run their module methods at this moment.
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  private MembersInjector<RequestLocationActivity> requestLocationActivityMembersInjector;

  @Override
  public void inject(RequestLocationActivity requestLocationActivity) {
    requestLocationActivityMembersInjector.injectMembers(requestLocationActivity);
  }

  private MembersInjector<SecurityInterceptor> securityInterceptorMembersInjector;

  @Override
  public void inject(SecurityInterceptor securityInterceptor) {
    // Sets the interceptor's members from the cached security interactor. Injecting a second
    // interceptor gives it the same interactor.
    securityInterceptorMembersInjector.injectMembers(securityInterceptor);
  }

  private MembersInjector<SecurityController> securityControllerMembersInjector;

  @Override
  public void inject(SecurityController controller) {
    // Resolves context and clock anew on each call; the session stays shared.
    securityControllerMembersInjector.injectMembers(controller);
  }

  private MembersInjector<DataInterpreterController> dataInterpreterControllerMembersInjector;

  @Override
  public void inject(DataInterpreterController controller) {
    dataInterpreterControllerMembersInjector.injectMembers(controller);
  }

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  private MembersInjector<MenuActivity> menuActivityMembersInjector;

  @Override
  public void inject(MenuActivity menuActivity) {
    menuActivityMembersInjector.injectMembers(menuActivity);
  }

  private MembersInjector<QueryParamsInterceptor> queryParamsInterceptorMembersInjector;

  @Override
  public void inject(QueryParamsInterceptor queryParamsInterceptor) {
    queryParamsInterceptorMembersInjector.injectMembers(queryParamsInterceptor);
  }

  private MembersInjector<SuperCategoriesFragment> superCategoriesFragmentMembersInjector;

  @Override
  public void inject(SuperCategoriesFragment superCategoriesFragment) {
    superCategoriesFragmentMembersInjector.injectMembers(superCategoriesFragment);
  }

  private MembersInjector<EstablishmentsListTemplateFragment>
      establishmentsListTemplateFragmentMembersInjector;

  @Override
  public void inject(EstablishmentsListTemplateFragment establishmentsListTemplateFragment) {
    establishmentsListTemplateFragmentMembersInjector.injectMembers(
        establishmentsListTemplateFragment);
  }

  private MembersInjector<SidebarFragment> sidebarFragmentMembersInjector;

  @Override
  public void inject(SidebarFragment sidebarFragment) {
    sidebarFragmentMembersInjector.injectMembers(sidebarFragment);
  }

  private MembersInjector<RequestAddressFragment> requestAddressFragmentMembersInjector;

  @Override
  public void inject(RequestAddressFragment requestAddressFragment) {
    requestAddressFragmentMembersInjector.injectMembers(requestAddressFragment);
  }

  private MembersInjector<AddressBookFragment> addressBookFragmentMembersInjector;

  @Override
  public void inject(AddressBookFragment addressBookFragment) {
    addressBookFragmentMembersInjector.injectMembers(addressBookFragment);
  }

  private MembersInjector<PremiumListTemplateFragment> premiumListTemplateFragmentMembersInjector;

  @Override
  public void inject(PremiumListTemplateFragment premiumListTemplateFragment) {
    premiumListTemplateFragmentMembersInjector.injectMembers(premiumListTemplateFragment);
  }

  private MembersInjector<MapsLocationActivity> mapsLocationActivityMembersInjector;

  @Override
  public void inject(MapsLocationActivity mapsLocationActivity) {
    mapsLocationActivityMembersInjector.injectMembers(mapsLocationActivity);
  }

  private MembersInjector<MenuPagerFragment> menuPagerFragmentMembersInjector;

  @Override
  public void inject(MenuPagerFragment menuPagerFragment) {
    menuPagerFragmentMembersInjector.injectMembers(menuPagerFragment);
  }

  private MembersInjector<MenuCommentsFragment> menuCommentsFragmentMembersInjector;

  @Override
  public void inject(MenuCommentsFragment menuCommentsFragment) {
    menuCommentsFragmentMembersInjector.injectMembers(menuCommentsFragment);
  }

  private MembersInjector<ChangeLocationLoggedActivity> changeLocationLoggedActivityMembersInjector;

  @Override
  public void inject(ChangeLocationLoggedActivity changeLocationLoggedActivity) {
    changeLocationLoggedActivityMembersInjector.injectMembers(changeLocationLoggedActivity);
  }

  private MembersInjector<FailureSplashActivity> failureSplashActivityMembersInjector;

  @Override
  public void inject(FailureSplashActivity failureSplashActivity) {
    failureSplashActivityMembersInjector.injectMembers(failureSplashActivity);
  }

  private MembersInjector<CheckoutActivity> checkoutActivityMembersInjector;

  @Override
  public void inject(CheckoutActivity checkoutActivity) {
    checkoutActivityMembersInjector.injectMembers(checkoutActivity);
  }

  private MembersInjector<NewUserFragment> newUserFragmentMembersInjector;

  @Override
  public void inject(NewUserFragment newUserFragment) {
    newUserFragmentMembersInjector.injectMembers(newUserFragment);
  }

  private MembersInjector<LoggedUserFragment> loggedUserFragmentMembersInjector;

  @Override
  public void inject(LoggedUserFragment loggedUserFragment) {
    loggedUserFragmentMembersInjector.injectMembers(loggedUserFragment);
  }

  private MembersInjector<PaymentCreditCardFragment> paymentCreditCardFragmentMembersInjector;

  @Override
  public void inject(PaymentCreditCardFragment paymentCreditCardFragment) {
    paymentCreditCardFragmentMembersInjector.injectMembers(paymentCreditCardFragment);
  }

  private MembersInjector<PaymentHomeFragment> paymentHomeFragmentMembersInjector;

  @Override
  public void inject(PaymentHomeFragment paymentHomeFragment) {
    paymentHomeFragmentMembersInjector.injectMembers(paymentHomeFragment);
  }

  private MembersInjector<SavedAddressCheckoutFragment> savedAddressCheckoutFragmentMembersInjector;

  @Override
  public void inject(SavedAddressCheckoutFragment savedAddressCheckoutFragment) {
    savedAddressCheckoutFragmentMembersInjector.injectMembers(savedAddressCheckoutFragment);
  }

  private MembersInjector<ExtrasActivity> extrasActivityMembersInjector;

  @Override
  public void inject(ExtrasActivity extrasActivity) {
    extrasActivityMembersInjector.injectMembers(extrasActivity);
  }

  private MembersInjector<ProfileAddressBookActivity> profileAddressBookActivityMembersInjector;

  @Override
  public void inject(ProfileAddressBookActivity profileAddressBookActivity) {
    profileAddressBookActivityMembersInjector.injectMembers(profileAddressBookActivity);
  }

  private MembersInjector<ChangeAddressBookActivity> changeAddressBookActivityMembersInjector;

  @Override
  public void inject(ChangeAddressBookActivity changeAddressBookActivity) {
    changeAddressBookActivityMembersInjector.injectMembers(changeAddressBookActivity);
  }

  private MembersInjector<PromotionsActivity> promotionsActivityMembersInjector;

  @Override
  public void inject(PromotionsActivity promotionsActivity) {
    promotionsActivityMembersInjector.injectMembers(promotionsActivity);
  }

  private MembersInjector<CartActivity> cartActivityMembersInjector;

  @Override
  public void inject(CartActivity cartActivity) {
    cartActivityMembersInjector.injectMembers(cartActivity);
  }

  private MembersInjector<PostCheckoutActivity> postCheckoutActivityMembersInjector;

  @Override
  public void inject(PostCheckoutActivity postCheckoutActivity) {
    postCheckoutActivityMembersInjector.injectMembers(postCheckoutActivity);
  }

  private MembersInjector<OnBoardingActivity> onBoardingActivityMembersInjector;

  @Override
  public void inject(OnBoardingActivity onBoardingActivity) {
    onBoardingActivityMembersInjector.injectMembers(onBoardingActivity);
  }

  private MembersInjector<VoucherActivity> voucherActivityMembersInjector;

  @Override
  public void inject(VoucherActivity voucherActivity) {
    voucherActivityMembersInjector.injectMembers(voucherActivity);
  }

  private MembersInjector<DeliveryStateActivity> deliveryStateActivityMembersInjector;

  @Override
  public void inject(DeliveryStateActivity deliveryStateActivity) {
    deliveryStateActivityMembersInjector.injectMembers(deliveryStateActivity);
  }

  private MembersInjector<MenuCategoriesFragment> menuCategoriesFragmentMembersInjector;

  @Override
  public void inject(MenuCategoriesFragment menuCategoriesFragment) {
    menuCategoriesFragmentMembersInjector.injectMembers(menuCategoriesFragment);
  }

  private MembersInjector<SubcategoryActivity> subcategoryActivityMembersInjector;

  @Override
  public void inject(SubcategoryActivity subcategoryActivity) {
    subcategoryActivityMembersInjector.injectMembers(subcategoryActivity);
  }

  private MembersInjector<PromotionsFragment> promotionsFragmentMembersInjector;

  @Override
  public void inject(PromotionsFragment promotionsFragment) {
    promotionsFragmentMembersInjector.injectMembers(promotionsFragment);
  }

  private MembersInjector<FilterActivity> filterActivityMembersInjector;

  @Override
  public void inject(FilterActivity filterActivity) {
    filterActivityMembersInjector.injectMembers(filterActivity);
  }

  private MembersInjector<FilterSummaryFragment> filterSummaryFragmentMembersInjector;

  @Override
  public void inject(FilterSummaryFragment filterSummaryFragment) {
    filterSummaryFragmentMembersInjector.injectMembers(filterSummaryFragment);
  }

  private MembersInjector<ProfileDashBoardActivity> profileDashBoardActivityMembersInjector;

  @Override
  public void inject(ProfileDashBoardActivity profileDashBoardActivity) {
    profileDashBoardActivityMembersInjector.injectMembers(profileDashBoardActivity);
  }

  private MembersInjector<ProfileDataActivity> profileDataActivityMembersInjector;

  @Override
  public void inject(ProfileDataActivity profileDataActivity) {
    profileDataActivityMembersInjector.injectMembers(profileDataActivity);
  }

  private MembersInjector<ProfileCreditCardsActivity> profileCreditCardsActivityMembersInjector;

  @Override
  public void inject(ProfileCreditCardsActivity profileCreditCardsActivity) {
    profileCreditCardsActivityMembersInjector.injectMembers(profileCreditCardsActivity);
  }

  private MembersInjector<ProfilePaymentRecordActivity> profilePaymentRecordActivityMembersInjector;

  @Override
  public void inject(ProfilePaymentRecordActivity profilePaymentRecordActivity) {
    profilePaymentRecordActivityMembersInjector.injectMembers(profilePaymentRecordActivity);
  }

  private MembersInjector<ProfileSettingsActivity> profileSettingsActivityMembersInjector;

  @Override
  public void inject(ProfileSettingsActivity profileSettingsActivity) {
    profileSettingsActivityMembersInjector.injectMembers(profileSettingsActivity);
  }

  @Override
  public void inject(FCMMessagingService fcmMessagingService) {
    // Uses Dagger's no-op injector, so this call sets nothing on the service.
    MembersInjectors.<FCMMessagingService>noOp().injectMembers(fcmMessagingService);
  }

  private MembersInjector<ExternalContentActivity> externalContentActivityMembersInjector;

  @Override
  public void inject(ExternalContentActivity externalContentActivity) {
    externalContentActivityMembersInjector.injectMembers(externalContentActivity);
  }

  private MembersInjector<ExternalWebViewActivity> externalWebViewActivityMembersInjector;

  @Override
  public void inject(ExternalWebViewActivity externalWebViewActivity) {
    externalWebViewActivityMembersInjector.injectMembers(externalWebViewActivity);
  }

  private MembersInjector<NoGpsActivity> noGpsActivityMembersInjector;

  @Override
  public void inject(NoGpsActivity noGpsActivity) {
    noGpsActivityMembersInjector.injectMembers(noGpsActivity);
  }

  private MembersInjector<LocationController> locationControllerMembersInjector;

  @Override
  public void inject(LocationController controller) {
    // Triggers the ten-provider resolution described at this injector's construction, including
    // fresh unwrapped values.
    locationControllerMembersInjector.injectMembers(controller);
  }

  private MembersInjector<CheckoutController> checkoutControllerMembersInjector;

  @Override
  public void inject(CheckoutController controller) {
    checkoutControllerMembersInjector.injectMembers(controller);
  }

  private MembersInjector<FavoritesController> favoritesControllerMembersInjector;

  @Override
  public void inject(FavoritesController controller) {
    favoritesControllerMembersInjector.injectMembers(controller);
  }

  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

  @Override
  public void inject(FeedBackActivity feedBackActivity) {
    feedBackActivityMembersInjector.injectMembers(feedBackActivity);
  }

  private MembersInjector<CouponFragment> couponFragmentMembersInjector;

  @Override
  public void inject(CouponFragment couponFragment) {
    couponFragmentMembersInjector.injectMembers(couponFragment);
  }

  private MembersInjector<WhoReceiveFragment> whoReceiveFragmentMembersInjector;

  @Override
  public void inject(WhoReceiveFragment whoReceiveFragment) {
    whoReceiveFragmentMembersInjector.injectMembers(whoReceiveFragment);
  }

  private MembersInjector<OrderRecordActivity> orderRecordActivityMembersInjector;

  @Override
  public void inject(OrderRecordActivity orderRecordActivity) {
    orderRecordActivityMembersInjector.injectMembers(orderRecordActivity);
  }

  private MembersInjector<ReOrderActivity> reOrderActivityMembersInjector;

  @Override
  public void inject(ReOrderActivity reOrderActivity) {
    reOrderActivityMembersInjector.injectMembers(reOrderActivity);
  }

  private MembersInjector<HelpActivity> helpActivityMembersInjector;

  @Override
  public void inject(HelpActivity helpActivity) {
    helpActivityMembersInjector.injectMembers(helpActivity);
  }

  private MembersInjector<SupportActivity> supportActivityMembersInjector;

  @Override
  public void inject(SupportActivity supportActivity) {
    supportActivityMembersInjector.injectMembers(supportActivity);
  }

  private MembersInjector<SupportOptionFragment> supportOptionFragmentMembersInjector;

  @Override
  public void inject(SupportOptionFragment supportOptionFragment) {
    supportOptionFragmentMembersInjector.injectMembers(supportOptionFragment);
  }

  private MembersInjector<DeepLinkManager> deepLinkManagerMembersInjector;

  @Override
  public void inject(DeepLinkManager deepLinkManager) {
    deepLinkManagerMembersInjector.injectMembers(deepLinkManager);
  }

  private MembersInjector<LandingDeepLinkActivity> landingDeepLinkActivityMembersInjector;

  @Override
  public void inject(LandingDeepLinkActivity landingDeepLinkActivity) {
    landingDeepLinkActivityMembersInjector.injectMembers(landingDeepLinkActivity);
  }

  private MembersInjector<MenuTemplateFragment> menuTemplateFragmentMembersInjector;

  @Override
  public void inject(MenuTemplateFragment menuTemplateFragment) {
    menuTemplateFragmentMembersInjector.injectMembers(menuTemplateFragment);
  }

  private MembersInjector<RememberPasswordActivity> rememberPasswordActivityMembersInjector;

  @Override
  public void inject(RememberPasswordActivity rememberPasswordActivity) {
    rememberPasswordActivityMembersInjector.injectMembers(rememberPasswordActivity);
  }

  private MembersInjector<CreateAccountActivity> createAccountActivityMembersInjector;

  @Override
  public void inject(CreateAccountActivity createAccountActivity) {
    createAccountActivityMembersInjector.injectMembers(createAccountActivity);
  }

  @Override
  public void inject(ChatActivity chatActivity) {
    // Uses the injector field declared at the top of the class.
    chatActivityMembersInjector.injectMembers(chatActivity);
  }

  private MembersInjector<ListAddressHomeFragment> listAddressHomeFragmentMembersInjector;

  @Override
  public void inject(ListAddressHomeFragment listAddressHomeFragment) {
    listAddressHomeFragmentMembersInjector.injectMembers(listAddressHomeFragment);
  }

  private MembersInjector<NewAddressHomeFragment> newAddressHomeFragmentMembersInjector;

  @Override
  public void inject(NewAddressHomeFragment newAddressHomeFragment) {
    newAddressHomeFragmentMembersInjector.injectMembers(newAddressHomeFragment);
  }

  private MembersInjector<BillEnterpriseFragment> billEnterpriseFragmentMembersInjector;

  @Override
  public void inject(BillEnterpriseFragment billEnterpriseFragment) {
    billEnterpriseFragmentMembersInjector.injectMembers(billEnterpriseFragment);
  }

  private MembersInjector<CurrentCreditsFragment> currentCreditsFragmentMembersInjector;

  @Override
  public void inject(CurrentCreditsFragment currentCreditsFragment) {
    currentCreditsFragmentMembersInjector.injectMembers(currentCreditsFragment);
  }

  private MembersInjector<HistoricCreditsFragment> historicCreditsFragmentMembersInjector;

  @Override
  public void inject(HistoricCreditsFragment historicCreditsFragment) {
    historicCreditsFragmentMembersInjector.injectMembers(historicCreditsFragment);
  }

  private MembersInjector<CreditsActivity> creditsActivityMembersInjector;

  @Override
  public void inject(CreditsActivity creditsActivity) {
    creditsActivityMembersInjector.injectMembers(creditsActivity);
  }

  private MembersInjector<FavoritesActivity> favoritesActivityMembersInjector;

  @Override
  public void inject(FavoritesActivity favoritesActivity) {
    favoritesActivityMembersInjector.injectMembers(favoritesActivity);
  }

  private MembersInjector<GtmTrackingManager> gtmTrackingManagerMembersInjector;

  @Override
  public void inject(GtmTrackingManager gtmTrackingManager) {
    gtmTrackingManagerMembersInjector.injectMembers(gtmTrackingManager);
  }

  private MembersInjector<CheckerController> checkerControllerMembersInjector;

  @Override
  public void inject(CheckerController controller) {
    checkerControllerMembersInjector.injectMembers(controller);
  }

  private MembersInjector<SupportController> supportControllerMembersInjector;

  @Override
  public void inject(SupportController controller) {
    supportControllerMembersInjector.injectMembers(controller);
  }

  private MembersInjector<EstablishmentsController> establishmentsControllerMembersInjector;

  @Override
  public void inject(EstablishmentsController controller) {
    establishmentsControllerMembersInjector.injectMembers(controller);
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    // The first call builds the session interactor and any of its fifteen inputs not yet built;
    // later calls, and every injector, get that same instance.
    return sessionInteractor.get();
  }

  private MembersInjector<TrackingManager> trackingManagerMembersInjector;

  @Override
  public void inject(TrackingManager trackingManager) {
    // Injects the GTM, appboy and appsee tracking services into the manager.
    trackingManagerMembersInjector.injectMembers(trackingManager);
  }

  /**
   * Collects modules before the component is created. build() checks the required one and defaults
   * the rest.
   */
  public static final class Builder {
    /**
     * Required: build() throws if it is still null.
     */
    private AppCommonModule appCommonModule;

    private AppInteractorsModule appInteractorsModule;

    /**
     * No setter is offered for this module, so build() always creates a default
     * AppProvidersModule.
     */
    private AppProvidersModule appProvidersModule;

    private AppOrmModule appOrmModule;

    private Builder() {}

    /**
     * Validates and fills in modules, then constructs the component, which wires everything at
     * once. Each call creates a separate component with its own cached instances.
     */
    public DiComponent build() {
      // AppCommonModule has no default here, so building without it fails with a message naming
      // the module's class.
      if (appCommonModule == null) {
        throw new IllegalStateException(
            AppCommonModule.class.getCanonicalName() + " must be set");
      }
      // Falls back to a no-argument module when none was set; the same applies to the two checks
      // below.
      if (appInteractorsModule == null) {
        this.appInteractorsModule = new AppInteractorsModule();
      }
      if (appProvidersModule == null) {
        this.appProvidersModule = new AppProvidersModule();
      }
      if (appOrmModule == null) {
        this.appOrmModule = new AppOrmModule();
      }
      return new DaggerDiComponent(this);
    }

    public Builder appInteractorsModule(AppInteractorsModule appInteractorsModule) {
      // Preconditions.checkNotNull throws NullPointerException on null. Calling the setter again
      // replaces the earlier module, so the last value set wins.
      this.appInteractorsModule = Preconditions.checkNotNull(appInteractorsModule);
      return this;
    }

    public Builder appCommonModule(AppCommonModule appCommonModule) {
      // Supplies the one module build() requires; null is rejected at once rather than at build().
      this.appCommonModule = Preconditions.checkNotNull(appCommonModule);
      return this;
    }

    public Builder appOrmModule(AppOrmModule appOrmModule) {
      // Optional: if it is never called, build() creates a default AppOrmModule.
      this.appOrmModule = Preconditions.checkNotNull(appOrmModule);
      return this;
    }
  }
}
