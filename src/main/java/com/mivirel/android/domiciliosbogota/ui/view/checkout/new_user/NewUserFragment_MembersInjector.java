/*
 * Supplies NewUserFragment with its LocationInteractor: the provider is stored once at
 * construction, and each injectMembers call writes provider.get() into the fragment's
 * package-visible field.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.new_user;

import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewUserFragment_MembersInjector implements MembersInjector<NewUserFragment> {
  private final Provider<LocationInteractor> locationInteractorProvider;

  public NewUserFragment_MembersInjector(Provider<LocationInteractor> locationInteractorProvider) {
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
  }

  public static MembersInjector<NewUserFragment> create(
      Provider<LocationInteractor> locationInteractorProvider) {
    return new NewUserFragment_MembersInjector(locationInteractorProvider);
  }

  @Override
  public void injectMembers(NewUserFragment instance) {
    // A null fragment is rejected with NullPointerException; the assert in the constructor checks
    // only when assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any earlier value, so repeated injection leaves the provider's latest result in
    // the field.
    instance.locationInteractor = locationInteractorProvider.get();
  }
}
