/*
 * Supplies PostCheckoutInteractor instances by gathering six collaborators and passing them to
 * AppInteractorsModule.createPostCheckoutInteractor: the checkout, post-delivery and config APIs,
 * the post-delivery and terms storage managers, and a SessionInteractor. Providers are stored at
 * construction and queried only inside get(), so building this factory builds none of its
 * dependencies. Getting the SessionInteractor may itself build a large graph, since the session
 * factory in this package needs fifteen dependencies. No instance is kept, so each get() calls the
 * module again.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.api.checkout.CheckoutApi;
import com.mivirel.android.domiciliosbogota.clients.api.config.ConfigApi;
import com.mivirel.android.domiciliosbogota.clients.api.post_delivery.PostDeliveryApi;
import com.mivirel.android.domiciliosbogota.clients.storage.database.post_delivery.PostDeliveryManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.terms.TermsManager;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetPostCheckoutInteractorFactory implements Factory<PostCheckoutInteractor> {
  private final AppInteractorsModule module;

  private final Provider<CheckoutApi> checkoutApiProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<PostDeliveryManager> postDeliveryManagerProvider;

  private final Provider<PostDeliveryApi> postDeliveryApiProvider;

  /**
   * ConfigApi and TermsManager are also inputs of the session factory. Whether the two factories
   * receive the same instances depends entirely on the providers passed in.
   */
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<TermsManager> termsManagerProvider;

  public AppInteractorsModule_GetPostCheckoutInteractorFactory(
      AppInteractorsModule module,
      Provider<CheckoutApi> checkoutApiProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<PostDeliveryManager> postDeliveryManagerProvider,
      Provider<PostDeliveryApi> postDeliveryApiProvider,
      Provider<ConfigApi> configApiProvider,
      Provider<TermsManager> termsManagerProvider) {
    // Every provider type argument differs, so passing them in the wrong order fails to compile
    // rather than miswiring. These null checks run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert checkoutApiProvider != null;
    this.checkoutApiProvider = checkoutApiProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert postDeliveryManagerProvider != null;
    this.postDeliveryManagerProvider = postDeliveryManagerProvider;
    assert postDeliveryApiProvider != null;
    this.postDeliveryApiProvider = postDeliveryApiProvider;
    assert configApiProvider != null;
    this.configApiProvider = configApiProvider;
    assert termsManagerProvider != null;
    this.termsManagerProvider = termsManagerProvider;
  }

  @Override
  public PostCheckoutInteractor get() {
    return getPostCheckoutInteractor();
  }
  
  public PostCheckoutInteractor getPostCheckoutInteractor() {
    // Providers are queried left to right: checkout API, session, post-delivery manager,
    // post-delivery API, config, terms. If any one throws, the later ones are not queried and the
    // module is never called. A null module result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createPostCheckoutInteractor(
            checkoutApiProvider.get(), 
            sessionInteractorProvider.get(), 
            postDeliveryManagerProvider.get(), 
            postDeliveryApiProvider.get(), 
            configApiProvider.get(), 
            termsManagerProvider.get()    ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments, in the same order, as the constructor and only forwards them.
   */
  public static Factory<PostCheckoutInteractor> create(
      AppInteractorsModule module,
      Provider<CheckoutApi> checkoutApiProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<PostDeliveryManager> postDeliveryManagerProvider,
      Provider<PostDeliveryApi> postDeliveryApiProvider,
      Provider<ConfigApi> configApiProvider,
      Provider<TermsManager> termsManagerProvider) {  
    return new AppInteractorsModule_GetPostCheckoutInteractorFactory(module, checkoutApiProvider, sessionInteractorProvider, postDeliveryManagerProvider, postDeliveryApiProvider, configApiProvider, termsManagerProvider);
  }
}
