/*
 * Assembles a CheckoutInteractor from eight dependencies and passes them to
 * AppInteractorsModule.createCheckoutInteractor. They are the session, post-checkout, cart,
 * establishments and favorites interactors, a FileProvider, the checkout API and the
 * DeliveryApplication. Construction or create only stores the providers. get() forwards to
 * provideCheckoutInteractor, which resolves all eight and calls the module on every call. Because
 * the cart provider is resolved here, requesting a CheckoutInteractor also runs whatever that
 * provider does to produce its value. A null from the module is rejected.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.api.checkout.CheckoutApi;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.common.provider.FileProvider;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetCheckoutInteractorFactory
    implements Factory<CheckoutInteractor> {
  private final AppInteractorsModule module;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<PostCheckoutInteractor> postCheckoutInteractorProvider;

  private final Provider<CartInteractor> cartInteractorProvider;

  private final Provider<EstablishmentsInteractor> establishmentsInteractorProvider;

  private final Provider<FavoritesInteractor> favoritesInteractorProvider;

  /**
   * Despite lacking the Provider suffix, this is a Provider of FileProvider like the other fields,
   * resolved with get() at build time.
   */
  private final Provider<FileProvider> fileProvider;

  private final Provider<CheckoutApi> checkoutApiProvider;

  /**
   * The application object is passed in as an ordinary dependency and resolved on each call like
   * the rest.
   */
  private final Provider<DeliveryApplication> deliveryApplicationProvider;

  public AppInteractorsModule_GetCheckoutInteractorFactory(
      AppInteractorsModule module,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<FileProvider> fileProvider,
      Provider<CheckoutApi> checkoutApiProvider,
      Provider<DeliveryApplication> deliveryApplicationProvider) {
    // Effective only with assertions enabled; with them off, a null provider fails later as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert postCheckoutInteractorProvider != null;
    this.postCheckoutInteractorProvider = postCheckoutInteractorProvider;
    assert cartInteractorProvider != null;
    this.cartInteractorProvider = cartInteractorProvider;
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractorProvider = establishmentsInteractorProvider;
    assert favoritesInteractorProvider != null;
    this.favoritesInteractorProvider = favoritesInteractorProvider;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
    assert checkoutApiProvider != null;
    this.checkoutApiProvider = checkoutApiProvider;
    assert deliveryApplicationProvider != null;
    this.deliveryApplicationProvider = deliveryApplicationProvider;
  }

  @Override
  public CheckoutInteractor get() {
    return provideCheckoutInteractor();
  }

  public CheckoutInteractor provideCheckoutInteractor() {
    // All eight providers are called left to right before the module runs. If any get() throws, no
    // CheckoutInteractor is created and the exception reaches the caller of get().
    CheckoutInteractor checkoutInteractor =
        module.createCheckoutInteractor(
            sessionInteractorProvider.get(),
            postCheckoutInteractorProvider.get(),
            cartInteractorProvider.get(),
            establishmentsInteractorProvider.get(),
            favoritesInteractorProvider.get(),
            fileProvider.get(),
            checkoutApiProvider.get(),
            deliveryApplicationProvider.get());
    // Turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        checkoutInteractor, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory typed as Factory, with the arguments passed straight to the constructor.
   */
  public static Factory<CheckoutInteractor> create(
      AppInteractorsModule module,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<FileProvider> fileProvider,
      Provider<CheckoutApi> checkoutApiProvider,
      Provider<DeliveryApplication> deliveryApplicationProvider) {
    return new AppInteractorsModule_GetCheckoutInteractorFactory(
        module,
        sessionInteractorProvider,
        postCheckoutInteractorProvider,
        cartInteractorProvider,
        establishmentsInteractorProvider,
        favoritesInteractorProvider,
        fileProvider,
        checkoutApiProvider,
        deliveryApplicationProvider);
  }
}
