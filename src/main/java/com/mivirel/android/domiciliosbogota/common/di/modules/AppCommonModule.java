/*
 * Supplies the app's shared objects from one DeliveryApplication given at construction. It exposes
 * that object as the application, a Context and its Resources. It also assembles a Retrofit client
 * with custom Gson adapters and two OkHttp interceptors, and constructs API clients, local
 * storage, deep-link, external-content and tracking services from dependencies passed in.
 * buildRetrofit runs registerSerializers and then addInterceptors before building. Every create
 * method just calls a constructor, and the factory classes call these methods on each get(), so
 * the caller decides whether instances are shared.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;
import android.content.res.Resources;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.clients.api.address.AddressApi;
import com.mivirel.android.domiciliosbogota.clients.api.address.RetrofitAddressApi;
import com.mivirel.android.domiciliosbogota.clients.api.checkout.CheckoutApi;
import com.mivirel.android.domiciliosbogota.clients.api.checkout.RetrofitCheckoutApi;
import com.mivirel.android.domiciliosbogota.clients.api.checkout.credit_card.CreditCardApi;
import com.mivirel.android.domiciliosbogota.clients.api.checkout.credit_card.RetrofitCreditCardApi;
import com.mivirel.android.domiciliosbogota.clients.api.config.ConfigApi;
import com.mivirel.android.domiciliosbogota.clients.api.config.RetrofitConfigApi;
import com.mivirel.android.domiciliosbogota.clients.api.establishment.EstablishmentApi;
import com.mivirel.android.domiciliosbogota.clients.api.establishment.RetrofitEstablishmentApi;
import com.mivirel.android.domiciliosbogota.clients.api.favorites.FavoritesApi;
import com.mivirel.android.domiciliosbogota.clients.api.favorites.RetrofitFavoritesApi;
import com.mivirel.android.domiciliosbogota.clients.api.interceptors.BooleanSerializer;
import com.mivirel.android.domiciliosbogota.clients.api.interceptors.CityDtoSerializer;
import com.mivirel.android.domiciliosbogota.clients.api.interceptors.DoubleSerializer;
import com.mivirel.android.domiciliosbogota.clients.api.interceptors.FloatSerializer;
import com.mivirel.android.domiciliosbogota.clients.api.interceptors.IntegerSerializer;
import com.mivirel.android.domiciliosbogota.clients.api.interceptors.MenuSerializer;
import com.mivirel.android.domiciliosbogota.clients.api.interceptors.OnClickOptionsSerializer;
import com.mivirel.android.domiciliosbogota.clients.api.interceptors.QueryParamsInterceptor;
import com.mivirel.android.domiciliosbogota.clients.api.interceptors.ReOrderSerializer;
import com.mivirel.android.domiciliosbogota.clients.api.interceptors.SecurityInterceptor;
import com.mivirel.android.domiciliosbogota.clients.api.location.LocationApi;
import com.mivirel.android.domiciliosbogota.clients.api.location.RetrofitLocationApi;
import com.mivirel.android.domiciliosbogota.clients.api.no_signature.NoSignApi;
import com.mivirel.android.domiciliosbogota.clients.api.no_signature.RetrofitNoSignApi;
import com.mivirel.android.domiciliosbogota.clients.api.post_delivery.PostDeliveryApi;
import com.mivirel.android.domiciliosbogota.clients.api.post_delivery.RetrofitPostDeliveryApi;
import com.mivirel.android.domiciliosbogota.clients.api.profile.ProfileApi;
import com.mivirel.android.domiciliosbogota.clients.api.profile.RetrofitProfileApi;
import com.mivirel.android.domiciliosbogota.clients.api.promos.PromosApi;
import com.mivirel.android.domiciliosbogota.clients.api.promos.RetrofitPromosApi;
import com.mivirel.android.domiciliosbogota.clients.api.re_order.ReOrderApi;
import com.mivirel.android.domiciliosbogota.clients.api.re_order.RetrofitReOrderApi;
import com.mivirel.android.domiciliosbogota.clients.api.support.RetrofitSupportApi;
import com.mivirel.android.domiciliosbogota.clients.api.support.SupportApi;
import com.mivirel.android.domiciliosbogota.clients.storage.shared_preferences.LocalStorageService;
import com.mivirel.android.domiciliosbogota.clients.storage.shared_preferences.SharedPrefsStorageService;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.common.utils.BackendUrl;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.filters.FilterInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.re_order.ReOrderInteractor;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentManager;
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkManager;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkService;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.InfoOrderDto;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.MenuDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.CityDto;
import com.mivirel.android.domiciliosbogota.model.ui_component.OnClickOptions;
import com.mivirel.android.domiciliosbogota.tracking.TrackingManager;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;
import com.mivirel.android.domiciliosbogota.tracking.adjust.AdjustTrackingManager;
import com.mivirel.android.domiciliosbogota.tracking.adjust.AdjustTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appboy.AppboyTrackingManager;
import com.mivirel.android.domiciliosbogota.tracking.appboy.AppboyTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingManager;
import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingManager;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * These are instance methods because getApplication, getContext and getResources read the stored
 * application. The create methods use only their arguments and would behave the same on any module
 * instance.
 */
public class AppCommonModule {

    //region VARIABLES

    private DeliveryApplication application;

    //endregion

    //region CONSTRUCTOR

    public AppCommonModule(DeliveryApplication application) {
        // No null check is made here. A null application is stored and fails only later, as a
        // NullPointerException in getResources or in the factories' checkNotNull.
        this.application = application;
    }

    //endregion

    //region PROVIDES

    public DeliveryApplication getApplication() {
        return application;
    }

    /**
     * Builds a new Gson, OkHttpClient and Retrofit on every call and caches none of them, so two
     * calls give two independent clients with separate connection pools. The context argument
     * feeds the interceptors, not the stored application field. That context must be a
     * DeliveryApplication, because any other Context makes the cast below throw
     * ClassCastException.
     */
    public Retrofit buildRetrofit(Context context) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Adapters must be registered before gsonBuilder.create() runs below. The Gson it creates
        // is immutable, so later registrations would never reach Retrofit.
        registerSerializers(gsonBuilder);
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Retrofit resolves each endpoint's relative path against the base URL. A trailing slash
        // on the base lets paths append after its last segment instead of replacing it.
        return new Retrofit.Builder()
                .baseUrl(BackendUrl.of("https://delivery.example/api/4.0/"))
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create())) // create and add the Gson adapter inside Retrofit
                .client(addInterceptors((DeliveryApplication)context, okHttpClientBuilder).build()).build();
    }

    /**
     * Gson looks up adapters by exact type, so each boolean and number adapter is registered for
     * both the boxed class and the primitive. Without the primitive entry, a field declared as
     * int, double, float or boolean would fall back to Gson's built-in handling. One adapter
     * instance serves both forms of each type.
     */
    private void registerSerializers(GsonBuilder gsonBuilder) {
        BooleanSerializer booleanSerializer = new BooleanSerializer();
        gsonBuilder.registerTypeAdapter(Boolean.class, booleanSerializer);
        gsonBuilder.registerTypeAdapter(boolean.class, booleanSerializer);
        gsonBuilder.registerTypeAdapter(CityDto.class, new CityDtoSerializer());
        gsonBuilder.registerTypeAdapter(OnClickOptions.class, new OnClickOptionsSerializer());
        // InfoOrderDto is bound to ReOrderSerializer, so its conversion lives in a class not named
        // after the DTO.
        gsonBuilder.registerTypeAdapter(InfoOrderDto.class, new ReOrderSerializer());
        gsonBuilder.registerTypeAdapter(MenuDto.class, new MenuSerializer());
        DoubleSerializer doubleSerializer = new DoubleSerializer();
        gsonBuilder.registerTypeAdapter(Double.class, doubleSerializer);
        gsonBuilder.registerTypeAdapter(double.class, doubleSerializer);
        FloatSerializer floatSerializer = new FloatSerializer();
        gsonBuilder.registerTypeAdapter(Float.class, floatSerializer);
        gsonBuilder.registerTypeAdapter(float.class, floatSerializer);
        IntegerSerializer integerSerializer = new IntegerSerializer();
        gsonBuilder.registerTypeAdapter(Integer.class, integerSerializer);
        gsonBuilder.registerTypeAdapter(int.class, integerSerializer);
    }


    /**
     * Returns the builder it was given after adding to it. OkHttp runs application interceptors in
     * the order they were added, so QueryParamsInterceptor handles each request first and
     * SecurityInterceptor receives whatever request it passes on. Swapping the two lines changes
     * what SecurityInterceptor sees.
     */
    private OkHttpClient.Builder addInterceptors(DeliveryApplication application, OkHttpClient.Builder clientBuilder) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        clientBuilder.addInterceptor(new QueryParamsInterceptor(application));
        clientBuilder.addInterceptor(new SecurityInterceptor(application));
        // Only the connect phase is raised to 60 seconds. Read and write timeouts keep OkHttp's
        // defaults of 10 seconds each, so a slow response can still time out long before a minute.
        clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
        return clientBuilder;
    }

    /**
     * Returns a new SharedPrefsStorageService per call. Callers needing one shared store have to
     * keep a single instance themselves.
     */
    public LocalStorageService createLocalStorageService(DeliveryApplication application) {
        return new SharedPrefsStorageService(application);
    }

    /**
     * Most API clients here take the same three inputs and use whichever Retrofit the caller
     * passes. Their adapters, interceptors and base URL therefore come from that instance, not
     * directly from this module.
     */
    public ConfigApi createConfigApi(SecurityInteractor securityInteractor, TrackingService trackingService, Retrofit retrofit) {
        return new RetrofitConfigApi(securityInteractor, trackingService, retrofit);
    }


    /**
     * Differs from the other API clients: it takes a Context and no SecurityInteractor, and
     * Retrofit is its first parameter.
     */
    public NoSignApi createNoSignApi(Retrofit retrofit, TrackingService trackingService, Context context) {
        return new RetrofitNoSignApi(retrofit, trackingService, context);
    }

    public LocationApi createLocationApi(SecurityInteractor securityInteractor, TrackingService trackingService, Retrofit retrofit) {
        return new RetrofitLocationApi(securityInteractor, trackingService, retrofit);
    }

    /**
     * The only API client here that also receives an AbTestProvider, passed straight through as
     * the last argument.
     */
    public EstablishmentApi createEstablishmentApi(SecurityInteractor securityInteractor, TrackingService trackingService, Retrofit retrofit, AbTestProvider abTestProvider) {
        return new RetrofitEstablishmentApi(securityInteractor, trackingService, retrofit, abTestProvider);
    }

    public PromosApi createPromosApi(SecurityInteractor securityInteractor, TrackingService trackingService, Retrofit retrofit) {
        return new RetrofitPromosApi(securityInteractor, trackingService, retrofit);
    }

    public AddressApi createAddressApi(SecurityInteractor securityInteractor, TrackingService trackingService, Retrofit retrofit) {
        return new RetrofitAddressApi(securityInteractor, trackingService, retrofit);
    }

    public CheckoutApi createCheckoutApi(SecurityInteractor securityInteractor, TrackingService trackingService, Retrofit retrofit) {
        return new RetrofitCheckoutApi(securityInteractor, trackingService, retrofit);
    }

    public CreditCardApi createCreditCardApi(SecurityInteractor securityInteractor, TrackingService trackingService, Retrofit retrofit) {
        return new RetrofitCreditCardApi(securityInteractor, trackingService, retrofit);
    }

    public SupportApi createSupportApi(SecurityInteractor securityInteractor, TrackingService trackingService, Retrofit retrofit) {
        return new RetrofitSupportApi(securityInteractor, trackingService, retrofit);
    }

    public ProfileApi createProfileApi(SecurityInteractor securityInteractor, TrackingService trackingService, Retrofit retrofit) {
        return new RetrofitProfileApi(securityInteractor, trackingService, retrofit);
    }

    public ReOrderApi createReOrderApi(SecurityInteractor securityInteractor, TrackingService trackingService, Retrofit retrofit) {
        return new RetrofitReOrderApi(securityInteractor, trackingService, retrofit);
    }

    public PostDeliveryApi createPostDeliveryApi(SecurityInteractor securityInteractor, TrackingService trackingService, Retrofit retrofit) {
        return new RetrofitPostDeliveryApi(securityInteractor, trackingService, retrofit);
    }

    public FavoritesApi createFavoritesApi(SecurityInteractor securityInteractor, TrackingService trackingService, Retrofit retrofit) {
        return new RetrofitFavoritesApi(securityInteractor, trackingService, retrofit);
    }

    /**
     * Built from the post-checkout and session interactors only; no API client or Retrofit is
     * involved.
     */
    public ExternalContentService createExternalContentService(PostCheckoutInteractor postCheckoutInteractor,
                                                               SessionInteractor sessionInteractor) {
        return new ExternalContentManager(postCheckoutInteractor, sessionInteractor);
    }

    public DeepLinkService createDeepLinkService(DeliveryApplication application) {
        return new DeepLinkManager(application);
    }

    /**
     * Returns the same object as getApplication, typed as Context, so the Context and
     * DeliveryApplication bindings hand out one instance.
     */
    public Context getContext() {
        return application;
    }

    /**
     * Looks up resources from the application on each call rather than storing them, so it throws
     * NullPointerException if the application is null.
     */
    public Resources getResources() {
        return application.getResources();
    }

    //endregion

    //region TRACKING SERVICES PROVIDES

    public TrackingService createTrackingService(DeliveryApplication application) {
        // The TrackingService built here is a separate binding from the GTM, Adjust, Appboy and
        // Appsee services below; this module does not link them to each other.
        return new TrackingManager(application);
    }

    /**
     * GTM tracking depends only on the application, unlike the Adjust, Appboy and Appsee services,
     * which take interactors.
     */
    public GtmTrackingService createGtmTrackingService(DeliveryApplication application) {
        return new GtmTrackingManager(application);
    }

    /**
     * Takes ten dependencies, which AppCommonModule_GetAdjustTrackingFactory supplies in this
     * exact parameter order. They are forwarded unchanged, in the same order, to the
     * AdjustTrackingManager constructor.
     */
    public AdjustTrackingService createAdjustTrackingService(Context context, LocationInteractor locationInteractor,
                                                             SessionInteractor sessionInteractor,
                                                             CommonSetUpInteractor commonSetUpInteractor,
                                                             EstablishmentsInteractor establishmentsInteractor,
                                                             CartInteractor cartInteractor,
                                                             CheckoutInteractor checkoutInteractor,
                                                             PostCheckoutInteractor postCheckoutInteractor,
                                                             FilterInteractor filterInteractor,
                                                             ReOrderInteractor reOrderInteractor) {
        return new AdjustTrackingManager(context, locationInteractor, sessionInteractor, commonSetUpInteractor,
                establishmentsInteractor, cartInteractor, checkoutInteractor, postCheckoutInteractor,
                filterInteractor, reOrderInteractor);
    }

    /**
     * Its parameter order differs from the Adjust method, with session before location and context
     * last. It is the only tracking method that takes a CampaignInteractor.
     */
    public AppboyTrackingService createAppboyTrackingService(SessionInteractor sessionInteractor,
                                                             LocationInteractor locationInteractor,
                                                             EstablishmentsInteractor establishmentsInteractor,
                                                             CheckoutInteractor checkoutInteractor,
                                                             PostCheckoutInteractor postCheckoutInteractor,
                                                             CommonSetUpInteractor commonSetUpInteractor,
                                                             CartInteractor cartInteractor,
                                                             CampaignInteractor campaignInteractor,
                                                             Context context) {
        return new AppboyTrackingManager(sessionInteractor, locationInteractor, establishmentsInteractor,
                checkoutInteractor, postCheckoutInteractor, commonSetUpInteractor, cartInteractor,
                campaignInteractor, context);
    }

    /**
     * Takes a subset of the Adjust inputs, four interactors and then the context, in the order
     * AppCommonModule_GetAppSeeTrackingFactory uses.
     */
    public AppseeTrackingService createAppseeTrackingService(LocationInteractor locationInteractor,
                                                             SessionInteractor sessionInteractor,
                                                             EstablishmentsInteractor establishmentsInteractor,
                                                             CheckoutInteractor checkoutInteractor,
                                                             Context context) {
        return new AppseeTrackingManager(locationInteractor, sessionInteractor, establishmentsInteractor,
                checkoutInteractor, context);
    }

    //endregion
}
