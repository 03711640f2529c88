/*
 * Fills the six lazily resolved dependencies of an EstablishmentsController from Dagger providers.
 * Callers get an instance through create, passing one provider per dependency, and then call
 * injectMembers on each controller. Every field gets a DoubleCheck.lazy wrapper, so the provider
 * is consulted only when the controller first calls get() on that field, and the same object is
 * returned on later calls. The controller's fields are assigned directly from this class, so they
 * must be visible to this package.
 */
package com.mivirel.android.domiciliosbogota.domain.establishments;

import android.content.res.Resources;

import com.mivirel.android.domiciliosbogota.clients.api.establishment.EstablishmentApi;
import com.mivirel.android.domiciliosbogota.clients.storage.database.establishments.supercategories.SuperCategoryManager;
import com.mivirel.android.domiciliosbogota.domain.establishments.filters.FilterInteractor;
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class EstablishmentsController_MembersInjector
    implements MembersInjector<EstablishmentsController> {
  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<EstablishmentApi> establishmentApiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SuperCategoryManager> superCategoryManagerProvider;

  private final Provider<FilterInteractor> filterInteractorProvider;

  private final Provider<FavoritesInteractor> favoritesInteractorProvider;

  /**
   * These null checks run only when Java assertions are enabled; otherwise the providers are
   * stored without any check.
   */
  public EstablishmentsController_MembersInjector(
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<EstablishmentApi> establishmentApiProvider,
      Provider<Resources> resourcesProvider,
      Provider<SuperCategoryManager> superCategoryManagerProvider,
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider) {
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
    assert establishmentApiProvider != null;
    this.establishmentApiProvider = establishmentApiProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert superCategoryManagerProvider != null;
    this.superCategoryManagerProvider = superCategoryManagerProvider;
    assert filterInteractorProvider != null;
    this.filterInteractorProvider = filterInteractorProvider;
    assert favoritesInteractorProvider != null;
    this.favoritesInteractorProvider = favoritesInteractorProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor, and builds a new injector on
   * each call.
   */
  public static MembersInjector<EstablishmentsController> create(
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<EstablishmentApi> establishmentApiProvider,
      Provider<Resources> resourcesProvider,
      Provider<SuperCategoryManager> superCategoryManagerProvider,
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider) {
    return new EstablishmentsController_MembersInjector(
        locationInteractorProvider,
        establishmentApiProvider,
        resourcesProvider,
        superCategoryManagerProvider,
        filterInteractorProvider,
        favoritesInteractorProvider);
  }

  @Override
  public void injectMembers(EstablishmentsController instance) {
    // A null target is rejected before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call makes new Lazy wrappers, so caching is per controller and per field. Whether two
    // controllers share one object depends on how the provider itself is scoped.
    instance.mLocationInteractor = DoubleCheck.lazy(locationInteractorProvider);
    instance.mEstablishmentApi = DoubleCheck.lazy(establishmentApiProvider);
    instance.resources = DoubleCheck.lazy(resourcesProvider);
    instance.mSuperCategoryManager = DoubleCheck.lazy(superCategoryManagerProvider);
    instance.mFilterInteractor = DoubleCheck.lazy(filterInteractorProvider);
    instance.mFavoritesInteractor = DoubleCheck.lazy(favoritesInteractorProvider);
  }
}
