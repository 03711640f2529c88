/*
 * Assigns NewAddressHomeFragment's locationInteractor from a Dagger provider through the
 * MembersInjector interface.
 */
package com.mivirel.android.domiciliosbogota.ui.view.address_book.home;

import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAddressHomeFragment_MembersInjector implements MembersInjector<NewAddressHomeFragment> {
  private final Provider<LocationInteractor> locationInteractorProvider;

  public NewAddressHomeFragment_MembersInjector(
      Provider<LocationInteractor> locationInteractorProvider) {  
    // Checked only when Java assertions are enabled.
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
  }

  public static MembersInjector<NewAddressHomeFragment> create(
      Provider<LocationInteractor> locationInteractorProvider) {  
      return new NewAddressHomeFragment_MembersInjector(locationInteractorProvider);
  }

  @Override
  public void injectMembers(NewAddressHomeFragment instance) {  
    injectFragment(instance); 
  }

  /**
   * Throws for a null fragment; the provider's scoping decides whether each call yields a new
   * interactor.
   */
  public void injectFragment(NewAddressHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.locationInteractor = locationInteractorProvider.get();
  }
}
