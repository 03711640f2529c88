/*
 * Builds a FavoritesInteractor by resolving the application, the favorites API and the favorites
 * storage manager, then passing them to AppInteractorsModule.createFavoritesInteractor. The
 * constructor only stores the providers. get() forwards to provideFavoritesInteractor, which
 * repeats the lookups and the module call on every invocation and rejects a null result.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.api.favorites.FavoritesApi;
import com.mivirel.android.domiciliosbogota.clients.storage.database.favorites.FavoritesManager;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetFavoritesInteractorFactory
    implements Factory<FavoritesInteractor> {
  private final AppInteractorsModule module;

  private final Provider<DeliveryApplication> deliveryApplicationProvider;

  private final Provider<FavoritesApi> favoritesApiProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  public AppInteractorsModule_GetFavoritesInteractorFactory(
      AppInteractorsModule module,
      Provider<DeliveryApplication> deliveryApplicationProvider,
      Provider<FavoritesApi> favoritesApiProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    // Effective only when assertions are enabled; a null otherwise surfaces inside get().
    assert module != null;
    this.module = module;
    assert deliveryApplicationProvider != null;
    this.deliveryApplicationProvider = deliveryApplicationProvider;
    assert favoritesApiProvider != null;
    this.favoritesApiProvider = favoritesApiProvider;
    assert favoritesManagerProvider != null;
    this.favoritesManagerProvider = favoritesManagerProvider;
  }

  @Override
  public FavoritesInteractor get() {
    return provideFavoritesInteractor();
  }

  public FavoritesInteractor provideFavoritesInteractor() {
    // Evaluated left to right: application first, then the API, then storage. If one provider
    // throws, the later ones and the module are not called.
    FavoritesInteractor favoritesInteractor =
        module.createFavoritesInteractor(
            deliveryApplicationProvider.get(),
            favoritesApiProvider.get(),
            favoritesManagerProvider.get());
    // Converts a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        favoritesInteractor, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static Factory<FavoritesInteractor> create(
      AppInteractorsModule module,
      Provider<DeliveryApplication> deliveryApplicationProvider,
      Provider<FavoritesApi> favoritesApiProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    return new AppInteractorsModule_GetFavoritesInteractorFactory(
        module,
        deliveryApplicationProvider,
        favoritesApiProvider,
        favoritesManagerProvider);
  }
}
