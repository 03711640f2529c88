/*
 * Fills the fragment's three interactor fields from Dagger providers, one provider per field,
 * calling each provider's get() once per injectMembers call. createPresenter reads these fields,
 * so they stay null until injection has run. Instances come from create or the constructor, each
 * of which takes all three providers.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.saved_address;

import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedAddressCheckoutFragment_MembersInjector
    implements MembersInjector<SavedAddressCheckoutFragment> {
  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<AddressInteractor> addressInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  public SavedAddressCheckoutFragment_MembersInjector(
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<AddressInteractor> addressInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    // These null checks are Java assertions and run only when assertions are enabled; otherwise a
    // null provider surfaces as a NullPointerException in injectMembers.
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
    assert addressInteractorProvider != null;
    this.addressInteractorProvider = addressInteractorProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  public static MembersInjector<SavedAddressCheckoutFragment> create(
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<AddressInteractor> addressInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    return new SavedAddressCheckoutFragment_MembersInjector(
        locationInteractorProvider, addressInteractorProvider, sessionInteractorProvider);
  }

  @Override
  public void injectMembers(SavedAddressCheckoutFragment instance) {
    // A null fragment is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.locationInteractor = locationInteractorProvider.get();
    instance.addressInteractor = addressInteractorProvider.get();
    instance.sessionInteractor = sessionInteractorProvider.get();
  }
}
