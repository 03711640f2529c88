/*
 * Assigns the three interactor fields of ListAddressHomeFragment from Dagger providers through the
 * MembersInjector interface. Each injection asks every provider for a value.
 */
package com.mivirel.android.domiciliosbogota.ui.view.address_book.home;

import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListAddressHomeFragment_MembersInjector implements MembersInjector<ListAddressHomeFragment> {
  private final Provider<AddressInteractor> addressInteractorProvider;
  private final Provider<LocationInteractor> locationInteractorProvider;
  private final Provider<SessionInteractor> sessionInteractorProvider;

  public ListAddressHomeFragment_MembersInjector(
      Provider<AddressInteractor> addressInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails at injection.
    assert addressInteractorProvider != null;
    this.addressInteractorProvider = addressInteractorProvider;  
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;  
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  public static MembersInjector<ListAddressHomeFragment> create(
      Provider<AddressInteractor> addressInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {  
      return new ListAddressHomeFragment_MembersInjector(addressInteractorProvider, locationInteractorProvider, sessionInteractorProvider);
  }

  @Override
  public void injectMembers(ListAddressHomeFragment instance) {  
    injectFragment(instance); 
  }

  /**
   * Throws for a null fragment. Whether each get returns a new or a shared instance depends on how
   * each provider is scoped.
   */
  public void injectFragment(ListAddressHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.addressInteractor = addressInteractorProvider.get();
    instance.locationInteractor = locationInteractorProvider.get();
    instance.sessionInteractor = sessionInteractorProvider.get();
  }
}
