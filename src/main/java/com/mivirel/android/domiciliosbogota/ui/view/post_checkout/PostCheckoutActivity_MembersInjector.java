/*
 * Fills a PostCheckoutActivity's injected dependencies from eleven javax.inject providers held
 * since construction. The static create factory and the constructor take the providers in one
 * fixed order: first seven that serve fields declared on the DeliveryActivity base, then four for
 * the activity's own interactors. On injectMembers, control passes to injectActivity. That method
 * rejects a null instance, lets DeliveryActivity_MembersInjector set the seven base fields, and
 * finally assigns the four interactor fields from their providers. The injector keeps no state
 * besides its final provider references, so one instance can inject any number of activities.
 */
package com.mivirel.android.domiciliosbogota.ui.view.post_checkout;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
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

public final class PostCheckoutActivity_MembersInjector implements MembersInjector<PostCheckoutActivity> {
  /**
   * Each field is a provider rather than a value, so nothing is resolved until injectActivity
   * calls get() or hands the provider on. The fields down to abTestProviderProvider map to
   * base-class members, and the last four map to PostCheckoutActivity's own.
   */
  private final Provider<DeepLinkService> deepLinkServiceProvider;

  private final Provider<ExternalContentService> externalContentServiceProvider;

  private final Provider<GtmTrackingService> gtmTrackingServiceProvider;

  private final Provider<AdjustTrackingService> adjustTrackingServiceProvider;

  private final Provider<AppboyTrackingService> appboyTrackingServiceProvider;

  private final Provider<AppseeTrackingService> appseeTrackingServiceProvider;

  private final Provider<AbTestProvider> abTestProviderProvider;

  private final Provider<PostCheckoutInteractor> postCheckoutInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<CartInteractor> cartInteractorProvider;

  private final Provider<AddressInteractor> addressInteractorProvider;

  public PostCheckoutActivity_MembersInjector(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProviderProvider,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<AddressInteractor> addressInteractorProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null provider is stored
    // unchecked, and for the four interactor providers it surfaces as a NullPointerException at
    // get() in injectActivity.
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
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert cartInteractorProvider != null;
    this.cartInteractorProvider = cartInteractorProvider;
    assert addressInteractorProvider != null;
    this.addressInteractorProvider = addressInteractorProvider;
  }

  /**
   * Forwards its arguments unchanged and in the same order to the constructor. All eleven
   * parameter types differ, so passing providers in the wrong positions fails to compile rather
   * than cross-wiring fields.
   */
  public static MembersInjector<PostCheckoutActivity> create(
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<ExternalContentService> externalContentServiceProvider,
      Provider<GtmTrackingService> gtmTrackingServiceProvider,
      Provider<AdjustTrackingService> adjustTrackingServiceProvider,
      Provider<AppboyTrackingService> appboyTrackingServiceProvider,
      Provider<AppseeTrackingService> appseeTrackingServiceProvider,
      Provider<AbTestProvider> abTestProviderProvider,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<AddressInteractor> addressInteractorProvider) {
    return new PostCheckoutActivity_MembersInjector(deepLinkServiceProvider, externalContentServiceProvider, gtmTrackingServiceProvider, adjustTrackingServiceProvider, appboyTrackingServiceProvider, appseeTrackingServiceProvider, abTestProviderProvider, postCheckoutInteractorProvider, sessionInteractorProvider, cartInteractorProvider, addressInteractorProvider); 
  }

  @Override
  public void injectMembers(PostCheckoutActivity instance) {
    injectActivity(instance);
  }

  /**
   * The null check runs before any field is touched, so a null instance fails with a clear message
   * instead of a partial injection.
   */
  public void injectActivity(PostCheckoutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first. Each helper receives the provider itself rather than a resolved
    // value, which leaves it to DeliveryActivity_MembersInjector when get() is called for them.
    DeliveryActivity_MembersInjector.injectDeepLinkService(instance, deepLinkServiceProvider);
    DeliveryActivity_MembersInjector.injectExternalContentService(instance, externalContentServiceProvider);
    DeliveryActivity_MembersInjector.injectGtmTrackingService(instance, gtmTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAdjustTrackingService(instance, adjustTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAppboyTrackingService(instance, appboyTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAppseeTrackingService(instance, appseeTrackingServiceProvider);
    DeliveryActivity_MembersInjector.injectAbTestProvider(instance, abTestProviderProvider);
    // The activity's own interactors are resolved here, with one get() per field per injection.
    // Whether repeated injections share an instance depends on how each provider is bound, not on
    // this class.
    instance.postCheckoutInteractor = postCheckoutInteractorProvider.get();
    instance.sessionInteractor = sessionInteractorProvider.get();
    instance.cartInteractor = cartInteractorProvider.get();
    instance.addressInteractor = addressInteractorProvider.get();
  }
}
