/*
 * Builds the app's interactors. Each method takes its collaborators as parameters, constructs one
 * concrete controller and returns it under its interface type, so callers only see interfaces. The
 * class has no fields, and every method constructs a new object on each call, so any sharing of
 * one instance has to come from whoever calls these methods. The parameters form a dependency
 * chain that decides build order. For example, session needs the establishments and favorites
 * interactors, cart needs re-order, checkout needs cart and post-checkout, and campaign needs
 * checkout. Several methods accept a Context and cast it to DeliveryApplication.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;
import android.content.res.Resources;

import com.mivirel.android.domiciliosbogota.clients.api.address.AddressApi;
import com.mivirel.android.domiciliosbogota.clients.api.checkout.CheckoutApi;
import com.mivirel.android.domiciliosbogota.clients.api.checkout.credit_card.CreditCardApi;
import com.mivirel.android.domiciliosbogota.clients.api.config.ConfigApi;
import com.mivirel.android.domiciliosbogota.clients.api.favorites.FavoritesApi;
import com.mivirel.android.domiciliosbogota.clients.api.no_signature.NoSignApi;
import com.mivirel.android.domiciliosbogota.clients.api.post_delivery.PostDeliveryApi;
import com.mivirel.android.domiciliosbogota.clients.api.profile.ProfileApi;
import com.mivirel.android.domiciliosbogota.clients.api.promos.PromosApi;
import com.mivirel.android.domiciliosbogota.clients.api.re_order.ReOrderApi;
import com.mivirel.android.domiciliosbogota.clients.facebook.FacebookProvider;
import com.mivirel.android.domiciliosbogota.clients.others.timer.CountDownProvider;
import com.mivirel.android.domiciliosbogota.clients.others.timer.shortcuts.ShortcutManager;
import com.mivirel.android.domiciliosbogota.clients.others.timer.shortcuts.ShortcutService;
import com.mivirel.android.domiciliosbogota.clients.storage.database.address.AddressManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.campaigns.CampaignManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.cart.CartManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.config.ConfigManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.credits.CreditsManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.credits.HistoricCreditsManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.favorites.FavoritesManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.post_delivery.PostDeliveryManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.re_order.ReOrderManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.session.UsersManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.terms.TermsManager;
import com.mivirel.android.domiciliosbogota.clients.storage.shared_preferences.LocalStorageService;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.common.provider.FileProvider;
import com.mivirel.android.domiciliosbogota.common.utils.BackendUrl;
import com.mivirel.android.domiciliosbogota.domain.address.AddressController;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.cart.CartController;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checker.CheckerController;
import com.mivirel.android.domiciliosbogota.domain.checker.CheckerInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutController;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignController;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.clock.ClockController;
import com.mivirel.android.domiciliosbogota.domain.clock.ClockInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpController;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.DataInterpreterController;
import com.mivirel.android.domiciliosbogota.domain.common.DataInterpreterInteractor;
import com.mivirel.android.domiciliosbogota.domain.config.ConfigController;
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsController;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.campaigns.BankCampaignController;
import com.mivirel.android.domiciliosbogota.domain.establishments.campaigns.BankCampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.filters.FilterController;
import com.mivirel.android.domiciliosbogota.domain.establishments.filters.FilterInteractor;
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesController;
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesInteractor;
import com.mivirel.android.domiciliosbogota.domain.init_data.InitDataController;
import com.mivirel.android.domiciliosbogota.domain.init_data.InitDataInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationController;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutController;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.promos.PromosController;
import com.mivirel.android.domiciliosbogota.domain.promos.PromosInteractor;
import com.mivirel.android.domiciliosbogota.domain.re_order.ReOrderController;
import com.mivirel.android.domiciliosbogota.domain.re_order.ReOrderInteractor;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityController;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionController;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.sidebar.SidebarController;
import com.mivirel.android.domiciliosbogota.domain.sidebar.SidebarInteractor;
import com.mivirel.android.domiciliosbogota.domain.support.SupportController;
import com.mivirel.android.domiciliosbogota.domain.support.SupportInteractor;
import com.mivirel.android.domiciliosbogota.domain.timer.TimerController;
import com.mivirel.android.domiciliosbogota.domain.timer.TimerInteractor;
import com.mivirel.android.domiciliosbogota.ui.view.chat.ClickDeliveryChatController;
import com.mivirel.android.domiciliosbogota.ui.view.chat.ClickDeliveryChatInteractor;

public class AppInteractorsModule {

  /**
   * The clock controller is given only the NoSignApi client.
   */
  public ClockInteractor createClockInteractor(NoSignApi api) {
    return new ClockController(api);
  }

  /**
   * The data interpreter is passed before the ConfigApi, matching the parameter order. Config
   * construction below takes this interactor, so it has to exist first.
   */
  public InitDataInteractor createInitDataInteractor(
      DataInterpreterInteractor dataInterpreterInteractor, ConfigApi configApi) {
    return new InitDataController(dataInterpreterInteractor, configApi);
  }

  /**
   * Config ties together six collaborators. Its session and init-data inputs must already be
   * built, and session in turn needs security, so security and location come before config.
   */
  public ConfigInteractor createConfigInteractor(
      SecurityInteractor security,
      LocationInteractor location,
      InitDataInteractor initData,
      SessionInteractor session,
      LocalStorageService local,
      ConfigManager configManager) {
    return new ConfigController(security, location, initData, session, local, configManager);
  }

  /**
   * This is the largest constructor here: fifteen arguments passed to SessionController in exactly
   * the declared order. Adding or moving a parameter must be mirrored in both lists. Two of the
   * arguments are the establishments and favorites interactors, so those must be built before
   * session.
   */
  public SessionInteractor createSessionInteractor(
      SecurityInteractor security,
      NoSignApi api,
      ProfileApi profileApi,
      FileProvider fileProvider,
      DataInterpreterInteractor dataInterpreterInteractor,
      FacebookProvider facebookProvider,
      UsersManager usersManager,
      EstablishmentsInteractor establishmentsInteractor,
      FavoritesInteractor favoritesInteractor,
      LocalStorageService localStorageService,
      ShortcutService shortcutService,
      TermsManager termsManager,
      ConfigApi configApi,
      CreditsManager creditsManager,
      HistoricCreditsManager historicCreditsManager) {
    return new SessionController(
        security,
        api,
        profileApi,
        fileProvider,
        dataInterpreterInteractor,
        facebookProvider,
        usersManager,
        establishmentsInteractor,
        favoritesInteractor,
        localStorageService,
        shortcutService,
        termsManager,
        configApi,
        creditsManager,
        historicCreditsManager);
  }

  /**
   * Security, location and data-interpreter controllers each take only the application object,
   * with no other dependency from this module.
   */
  public SecurityInteractor createSecurityInteractor(DeliveryApplication instance) {
    return new SecurityController(instance);
  }

  public LocationInteractor createLocationInteractor(DeliveryApplication instance) {
    return new LocationController(instance);
  }

  public DataInterpreterInteractor createDataInterpreterInteractor(DeliveryApplication instance) {
    return new DataInterpreterController(instance);
  }

  public CommonSetUpInteractor createCommonSetUpInteractor(ConfigManager configManager) {
    return new CommonSetUpController(configManager);
  }

  /**
   * The cast throws ClassCastException unless the Context supplied is the DeliveryApplication
   * itself. An Activity context, for example, would fail here.
   */
  public EstablishmentsInteractor createEstablishmentsInteractor(Context context) {
    return new EstablishmentsController((DeliveryApplication) context);
  }

  /**
   * The second argument, named interactor, is the post-checkout interactor, so post-checkout must
   * be built before the sidebar.
   */
  public SidebarInteractor createSidebarInteractor(
      SessionInteractor session,
      PostCheckoutInteractor interactor,
      LocationInteractor locationInteractor) {
    return new SidebarController(session, interactor, locationInteractor);
  }

  public PromosInteractor createPromosInteractor(LocationInteractor location, PromosApi api) {
    return new PromosController(location, api);
  }

  public AddressInteractor createAddressInteractor(
      SessionInteractor session, AddressApi addressApi, AddressManager addressManager) {
    return new AddressController(session, addressApi, addressManager);
  }

  public PostCheckoutInteractor createPostCheckoutInteractor(
      CheckoutApi checkoutApi,
      SessionInteractor sessionInteractor,
      PostDeliveryManager trackingManager,
      PostDeliveryApi trackingApi,
      ConfigApi configApi,
      TermsManager termsManager) {
    // The constructor takes the PostDeliveryApi before the PostDeliveryManager, the reverse of
    // this method's parameter order, so the two swap places in this call.
    return new PostCheckoutController(
        checkoutApi, sessionInteractor, trackingApi, trackingManager, configApi, termsManager);
  }

  /**
   * Inside this method the parameter named PostCheckoutInteractor has the same name as its type.
   * It is passed second, and every argument keeps its declared position.
   */
  public CheckoutInteractor createCheckoutInteractor(
      SessionInteractor sessionInteractor,
      PostCheckoutInteractor PostCheckoutInteractor,
      CartInteractor cartInteractor,
      EstablishmentsInteractor establishmentsInteractor,
      FavoritesInteractor favoritesInteractor,
      FileProvider fileProvider,
      CheckoutApi checkoutApi,
      DeliveryApplication application) {
    return new CheckoutController(
        sessionInteractor,
        PostCheckoutInteractor,
        cartInteractor,
        establishmentsInteractor,
        favoritesInteractor,
        fileProvider,
        checkoutApi,
        application);
  }

  /**
   * Cart depends on the re-order interactor, so a ReOrderController must exist before any cart can
   * be built.
   */
  public CartInteractor createCartInteractor(
      EstablishmentsInteractor establishmentsInteractor,
      CommonSetUpInteractor commonSetUpInteractor,
      ReOrderInteractor reOrderInteractor,
      CartManager cartManager) {
    return new CartController(
        establishmentsInteractor, commonSetUpInteractor, reOrderInteractor, cartManager);
  }

  /**
   * This is the only controller in this module constructed with no arguments.
   */
  public FilterInteractor createFilterInteractor() {
    return new FilterController();
  }

  /**
   * Campaign needs both cart and checkout, and checkout itself needs cart, so the build order is
   * cart, then checkout, then campaign.
   */
  public CampaignInteractor createCampaignInteractor(
      EstablishmentsInteractor establishmentsInteractor,
      CartInteractor cartInteractor,
      CheckoutInteractor checkoutInteractor,
      SessionInteractor sessionInteractor,
      LocationInteractor locationInteractor,
      CheckoutApi checkoutApi,
      ClockInteractor clockInteractor,
      ConfigApi configApi,
      ConfigManager configManager,
      CampaignManager campaignManager,
      Resources resources) {

    // The constructor takes configManager before configApi, the reverse of this method's
    // parameters. Every other argument keeps its position, for example resources stays last.
    return new CampaignController(
        establishmentsInteractor,
        cartInteractor,
        checkoutInteractor,
        sessionInteractor,
        locationInteractor,
        checkoutApi,
        clockInteractor,
        configManager,
        configApi,
        campaignManager,
        resources);
  }

  /**
   * Re-order draws on location, session, the ReOrderApi client and the ReOrderManager storage, in
   * that order.
   */
  public ReOrderInteractor createReOrderInteractor(
      LocationInteractor location,
      SessionInteractor session,
      ReOrderApi reOrderApi,
      ReOrderManager manager) {
    return new ReOrderController(location, session, reOrderApi, manager);
  }

  /**
   * The credit-card API, establishments and cart interactors are passed through unchanged in the
   * same order.
   */
  public BankCampaignInteractor createBankCampaignInteractor(
      CreditCardApi api, EstablishmentsInteractor est, CartInteractor cartInteractor) {
    return new BankCampaignController(api, est, cartInteractor);
  }

  /**
   * As with establishments, the Context must be the DeliveryApplication, or the cast throws
   * ClassCastException.
   */
  public SupportInteractor createSupportInteractor(Context application) {
    return new SupportController((DeliveryApplication) application);
  }

  public ClickDeliveryChatInteractor createClickDeliveryChatInteractor(
      SessionInteractor sessionInteractor,
      PostCheckoutInteractor checkoutInteractor,
      SupportInteractor supportInteractor) {
    // The chat controller receives a fixed backend address wrapped by BackendUrl.of, so changing
    // the endpoint means editing this call. The three interactors follow in parameter order.
    return new ClickDeliveryChatController(
        BackendUrl.of("https://chat.app.example"),
        sessionInteractor,
        checkoutInteractor,
        supportInteractor);
  }

  /**
   * The timer needs establishments and cart interactors plus a CountDownProvider, so both
   * interactors must be built first.
   */
  public TimerInteractor createTimerInteractor(
      EstablishmentsInteractor establishmentsInteractor,
      CartInteractor cartInteractor,
      CountDownProvider countDownProvider) {
    return new TimerController(establishmentsInteractor, cartInteractor, countDownProvider);
  }

  /**
   * This method is typed to DeliveryApplication directly, so unlike the Context-taking methods it
   * needs no cast.
   */
  public FavoritesInteractor createFavoritesInteractor(
      DeliveryApplication application, FavoritesApi favoritesApi, FavoritesManager favoritesManager) {
    return new FavoritesController(application, favoritesApi, favoritesManager);
  }

  /**
   * Returns the ShortcutManager implementation. The Context is passed on without a cast.
   */
  public ShortcutService createShortcutService(Context application) {
    return new ShortcutManager(application);
  }

  /**
   * The same cast rule applies: a Context that is not the DeliveryApplication makes this throw
   * ClassCastException.
   */
  public CheckerInteractor createCheckerInteractor(Context context) {
    return new CheckerController((DeliveryApplication) context);
  }
}
