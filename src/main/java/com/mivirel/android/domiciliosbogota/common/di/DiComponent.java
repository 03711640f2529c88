/*
 * Declares the single entry point through which network interceptors, domain controllers, tracking
 * managers, deep-link and push handlers, and the listed activities and fragments hand themselves
 * to one component object for injection. Each target calls the overload for its own concrete type,
 * usually as inject(this), and Java picks that overload at compile time from the argument's static
 * type. The interface keeps no state of its own; whatever is shared lives in the implementing
 * object, and its one accessor exposes the session interactor. Adding an injectable class means
 * adding an overload here. Without one, a call with that type fails to compile, unless the type is
 * a subtype of a listed type, in which case the parent's overload is chosen silently.
 */
package com.mivirel.android.domiciliosbogota.common.di;

import com.mivirel.android.domiciliosbogota.clients.api.interceptors.QueryParamsInterceptor;
import com.mivirel.android.domiciliosbogota.clients.api.interceptors.SecurityInterceptor;
import com.mivirel.android.domiciliosbogota.domain.checker.CheckerController;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutController;
import com.mivirel.android.domiciliosbogota.domain.common.DataInterpreterController;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsController;
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesController;
import com.mivirel.android.domiciliosbogota.domain.location.LocationController;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityController;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.support.SupportController;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkManager;
import com.mivirel.android.domiciliosbogota.external_content.push.fcm.FCMMessagingService;
import com.mivirel.android.domiciliosbogota.tracking.TrackingManager;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingManager;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.AddressBookFragment;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.ChangeAddressBookActivity;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.ProfileAddressBookActivity;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.home.ListAddressHomeFragment;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.home.NewAddressHomeFragment;
import com.mivirel.android.domiciliosbogota.ui.view.cart.CartActivity;
import com.mivirel.android.domiciliosbogota.ui.view.change_location_logged.ChangeLocationLoggedActivity;
import com.mivirel.android.domiciliosbogota.ui.view.chat.ChatActivity;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.CheckoutActivity;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.additional_data.BillEnterpriseFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.coupon.CouponFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.logged_user.LoggedUserFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.logged_user.WhoReceiveFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.new_user.NewUserFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.payment_credit_card.PaymentCreditCardFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.payment_home.PaymentHomeFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.saved_address.SavedAddressCheckoutFragment;
import com.mivirel.android.domiciliosbogota.ui.view.credits.CreditsActivity;
import com.mivirel.android.domiciliosbogota.ui.view.credits.CurrentCreditsFragment;
import com.mivirel.android.domiciliosbogota.ui.view.credits.HistoricCreditsFragment;
import com.mivirel.android.domiciliosbogota.ui.view.deeplink.LandingDeepLinkActivity;
import com.mivirel.android.domiciliosbogota.ui.view.empty_states.FailureSplashActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.SuperCategoriesFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity.FilterActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.fragment.FilterSummaryFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.extras.ExtrasActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.MenuPagerFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.categories.MenuCategoriesFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.comments.MenuCommentsFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.subcategory.SubcategoryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.EstablishmentsListTemplateFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.MenuTemplateFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.PremiumListTemplateFragment;
import com.mivirel.android.domiciliosbogota.ui.view.external_content.ExternalContentActivity;
import com.mivirel.android.domiciliosbogota.ui.view.external_webview.ExternalWebViewActivity;
import com.mivirel.android.domiciliosbogota.ui.view.favorites.FavoritesActivity;
import com.mivirel.android.domiciliosbogota.ui.view.help.HelpActivity;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.MapsLocationActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.NoGpsActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestAddressFragment;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestLocationActivity;
import com.mivirel.android.domiciliosbogota.ui.view.login.LoginActivity;
import com.mivirel.android.domiciliosbogota.ui.view.login.create_account.CreateAccountActivity;
import com.mivirel.android.domiciliosbogota.ui.view.login.remember_password.RememberPasswordActivity;
import com.mivirel.android.domiciliosbogota.ui.view.on_boarding.OnBoardingActivity;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.PostCheckoutActivity;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.VoucherActivity;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.delivery_state.DeliveryStateActivity;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.feedback.FeedBackActivity;
import com.mivirel.android.domiciliosbogota.ui.view.profile.ProfileDashBoardActivity;
import com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.ProfileDataActivity;
import com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_credit_cards.ProfileCreditCardsActivity;
import com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_payment_record.ProfilePaymentRecordActivity;
import com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_settings.ProfileSettingsActivity;
import com.mivirel.android.domiciliosbogota.ui.view.promos.PromotionsActivity;
import com.mivirel.android.domiciliosbogota.ui.view.promos.PromotionsFragment;
import com.mivirel.android.domiciliosbogota.ui.view.re_order.OrderRecordActivity;
import com.mivirel.android.domiciliosbogota.ui.view.re_order.ReOrderActivity;
import com.mivirel.android.domiciliosbogota.ui.view.sidebar.SidebarFragment;
import com.mivirel.android.domiciliosbogota.ui.view.splash.SplashActivity;
import com.mivirel.android.domiciliosbogota.ui.view.support.SupportActivity;
import com.mivirel.android.domiciliosbogota.ui.view.support.SupportOptionFragment;

/**
 * Every inject method returns void, so its only effect reaches the caller through the object it is
 * given. A target therefore has to make its call before it reads anything the implementation is
 * meant to set on it. Each parameter type appears at most once, since two overloads with the same
 * parameter type would not compile.
 */
public interface DiComponent {

    /**
     * Overloads for collaborators outside the UI. Inside QueryParamsInterceptor, inject(this)
     * binds here because the static type of this matches exactly. A subclass of one of these types
     * with no overload of its own would bind to its parent's overload instead.
     */
    void inject(QueryParamsInterceptor queryParamsInterceptor);
    void inject(SecurityInterceptor securityInterceptor);
    /**
     * The controllers share only a naming suffix and no common parameter type, so each one needs
     * its own overload. A reference typed as some shared supertype would not compile here unless
     * that supertype were listed as well.
     */
    void inject(CheckerController checkerController);
    void inject(CheckoutController checkoutController);
    void inject(DataInterpreterController dataInterpreterController);
    void inject(EstablishmentsController establishmentsController);
    void inject(FavoritesController favoritesController);
    void inject(LocationController locationController);
    void inject(SecurityController securityController);
    void inject(SupportController supportController);
    /**
     * The push messaging service is a service class, and Android creates service instances itself.
     * The component cannot construct it with what it needs, so it has to pass itself in after
     * creation. The deep-link manager uses the same hand-in style.
     */
    void inject(DeepLinkManager deepLinkManager);
    void inject(FCMMessagingService fcmMessagingService);
    /**
     * The two tracking types each have their own overload. When both overloads apply, Java chooses
     * the most specific one, so a call with either exact type lands on its own method.
     */
    void inject(TrackingManager mTrackingManager);
    void inject(GtmTrackingManager gtmTrackingManager);

    /**
     * From here on the targets are activities and fragments, which the Android framework
     * instantiates. They cannot take constructor arguments from the component, so they pass
     * themselves in. The call must come early in the lifecycle, before any member it fills is
     * first used.
     */
    void inject(AddressBookFragment mAddressBookFragment);
    void inject(ChangeAddressBookActivity mChangeAddressBookActivity);
    void inject(ProfileAddressBookActivity mProfileAddressBookActivity);
    void inject(ListAddressHomeFragment listAddressHomeFragment);
    void inject(NewAddressHomeFragment newAddressHomeFragment);
    void inject(CartActivity cartActivity);
    void inject(ChangeLocationLoggedActivity changeLocationLoggedActivity);
    void inject(ChatActivity chatActivity);
    /**
     * The checkout screen and its eight fragments each have their own overload. Injecting the host
     * activity passes only that one object, so every fragment must make its own call as well.
     */
    void inject(CheckoutActivity checkoutActivity);
    void inject(BillEnterpriseFragment billEnterpriseFragment);
    void inject(CouponFragment couponFragment);
    void inject(LoggedUserFragment loggedUserFragment);
    void inject(WhoReceiveFragment whoReceiveFragment);
    void inject(NewUserFragment newUserFragment);
    void inject(PaymentCreditCardFragment paymentCreditCardFragment);
    void inject(PaymentHomeFragment paymentHomeFragment);
    void inject(SavedAddressCheckoutFragment savedAddressCheckoutFragment);
    void inject(CreditsActivity creditsActivity);
    void inject(CurrentCreditsFragment currentCreditsFragment);
    void inject(HistoricCreditsFragment historicCreditsFragment);
    /**
     * A screen opened from an external link and the failure splash screen can be the first screen
     * the user sees. Their calls therefore depend only on this component existing, not on any
     * earlier screen having injected itself.
     */
    void inject(LandingDeepLinkActivity landingDeepLinkActivity);
    void inject(FailureSplashActivity failureSplashActivity);
    void inject(SuperCategoriesFragment superCategoriesFragment);
    void inject(FilterActivity filterActivity);
    void inject(FilterSummaryFragment filterSummaryFragment);
    /**
     * The menu flow spans activities and the pager's child fragments. Fragments hosted inside
     * MenuPagerFragment are separate objects with separate overloads, so injecting the pager does
     * not reach categories or comments.
     */
    void inject(MenuActivity menuActivity);
    void inject(ExtrasActivity extrasActivity);
    void inject(MenuPagerFragment menuPagerFragment);
    void inject(MenuCategoriesFragment menuCategoriesFragment);
    void inject(MenuCommentsFragment menuCommentsFragment);
    void inject(SubcategoryActivity subcategoryActivity);
    /**
     * The three template fragments are distinct parameter types. A new template class that extends
     * one of them but has no overload would bind to its parent's method by static type.
     */
    void inject(EstablishmentsListTemplateFragment establishmentsListTemplateFragment);
    void inject(MenuTemplateFragment menuTemplateFragment);
    void inject(PremiumListTemplateFragment premiumListTemplateFragment);
    void inject(ExternalContentActivity externalContentActivity);
    void inject(ExternalWebViewActivity externalWebViewActivity);
    void inject(FavoritesActivity favoritesActivity);
    void inject(HelpActivity helpActivity);
    /**
     * HomeActivity has its own overload even though sidebar and promotions fragments may be shown
     * inside it. Each of those fragments is listed separately below and must inject itself.
     */
    void inject(HomeActivity homeActivity);
    void inject(MapsLocationActivity mapsLocationActivity);
    void inject(NoGpsActivity noGpsActivity);
    void inject(RequestAddressFragment requestAddressFragment);
    void inject(RequestLocationActivity requestLocationActivity);
    void inject(LoginActivity loginActivity);
    void inject(CreateAccountActivity createAccountActivity);
    void inject(RememberPasswordActivity rememberPasswordActivity);
    /**
     * Login, account creation, password reminder and onboarding each take their own overload. Any
     * screen reached before a session exists still has to call in, because nothing here ties
     * injection to the session accessor below.
     */
    void inject(OnBoardingActivity onBoardingActivity);
    void inject(PostCheckoutActivity postCheckoutActivity);
    void inject(VoucherActivity voucherActivity);
    void inject(DeliveryStateActivity deliveryStateActivity);
    void inject(FeedBackActivity feedBackActivity);
    void inject(ProfileDashBoardActivity profileDashBoardActivity);
    /**
     * The profile data screens, covering credit cards, payment record and settings, are separate
     * activities. Each takes its own overload even though they are nested under one package path.
     */
    void inject(ProfileDataActivity profileDataActivity);
    void inject(ProfileCreditCardsActivity profileCreditCardsActivity);
    void inject(ProfilePaymentRecordActivity profilePaymentRecordActivity);
    void inject(ProfileSettingsActivity profileSettingsActivity);
    void inject(PromotionsActivity promotionsActivity);
    void inject(PromotionsFragment promotionsFragment);
    void inject(OrderRecordActivity orderRecordActivity);
    void inject(ReOrderActivity reOrderActivity);
    void inject(SidebarFragment sidebarFragment);
    /**
     * The splash activity is listed like any other screen. Its call only populates that activity
     * and does not prepare the others, which must each still call their own overload.
     */
    void inject(SplashActivity splashActivity);
    void inject(SupportActivity supportActivity);
    /**
     * Last overload in the list. A new screen type needs its own line in this list, because a
     * parameter's name plays no part in overload resolution and only its type counts.
     */
    void inject(SupportOptionFragment supportOptionFragment);

    /**
     * The one session of this component, for DeliveryApplication.getUser().
     */
    SessionInteractor getSessionInteractor();
}
