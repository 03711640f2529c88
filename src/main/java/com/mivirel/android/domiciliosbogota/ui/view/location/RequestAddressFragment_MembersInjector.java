/*
 * Sets the two interactor fields of RequestAddressFragment from Dagger providers. create wraps the
 * providers, and each injectMembers call asks each provider for one value and writes it straight
 * into the fragment's package-private fields.
 */
package com.mivirel.android.domiciliosbogota.ui.view.location;

import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestAddressFragment_MembersInjector
        implements MembersInjector<RequestAddressFragment> {
  private final Provider<LocationInteractor> locationInteractorProvider;
  private final Provider<SessionInteractor> sessionInteractorProvider;

  public RequestAddressFragment_MembersInjector(
          Provider<LocationInteractor> locationInteractorProvider,
          Provider<SessionInteractor> sessionInteractorProvider) {
    // Asserts run only when assertions are enabled, so null providers normally pass here and fail
    // later in injectMembers.
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  public static MembersInjector<RequestAddressFragment> create(
          Provider<LocationInteractor> locationInteractorProvider,
          Provider<SessionInteractor> sessionInteractorProvider) {
    return new RequestAddressFragment_MembersInjector(locationInteractorProvider, sessionInteractorProvider);
  }

  @Override
  public void injectMembers(RequestAddressFragment instance) {
    // A null fragment is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.locationInteractor = locationInteractorProvider.get();
    instance.sessionInteractor = sessionInteractorProvider.get();
  }
}
