/*
 * Dagger members injector that fills three interactor fields of a FavoritesController with lazy
 * handles. The constructor, or the static create factory, keeps one provider per field.
 * injectMembers then wraps each provider in DoubleCheck.lazy, so an interactor is obtained from
 * its provider on the first get() and that same instance is returned on later calls.
 */
package com.mivirel.android.domiciliosbogota.domain.favorites;

import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FavoritesController_MembersInjector implements MembersInjector<FavoritesController> {
  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<EstablishmentsInteractor> establishmentsInteractorProvider;

  public FavoritesController_MembersInjector(
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and the failure surfaces later, on the first get() of that field.
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractorProvider = establishmentsInteractorProvider;
  }

  public static MembersInjector<FavoritesController> create(
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider) {
    return new FavoritesController_MembersInjector(
        sessionInteractorProvider, locationInteractorProvider, establishmentsInteractorProvider);
  }

  @Override
  public void injectMembers(FavoritesController instance) {
    // A null target fails fast here, before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No provider is called during injection; each field receives its own Lazy.
    instance.mSessionInteractor = DoubleCheck.lazy(sessionInteractorProvider);
    instance.mLocationInteractor = DoubleCheck.lazy(locationInteractorProvider);
    instance.mEstablishmentInteractor = DoubleCheck.lazy(establishmentsInteractorProvider);
  }
}
