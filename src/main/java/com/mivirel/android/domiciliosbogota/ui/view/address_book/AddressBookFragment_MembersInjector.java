/*
 * Fills the four @Inject interactor fields of an AddressBookFragment from Dagger Providers. The
 * providers are fixed once, through the constructor or create. Each injectMembers call asks every
 * provider again, so whether fragments share an interactor instance depends on how the providers
 * were set up. The fields are assigned directly, which is why they aren't private in the fragment.
 */
package com.mivirel.android.domiciliosbogota.ui.view.address_book;

import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookFragment_MembersInjector implements MembersInjector<AddressBookFragment> {
  private final Provider<AddressInteractor> addressInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<CampaignInteractor> campaignInteractorProvider;

  public AddressBookFragment_MembersInjector(
      Provider<AddressInteractor> addressInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<CampaignInteractor> campaignInteractorProvider) {  
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and only fails when get() is called in injectMembers.
    assert addressInteractorProvider != null;
    this.addressInteractorProvider = addressInteractorProvider;
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert campaignInteractorProvider != null;
    this.campaignInteractorProvider = campaignInteractorProvider;
  }

  /**
   * Delegates straight to the constructor with the same four providers in the same order.
   */
  public static MembersInjector<AddressBookFragment> create(
      Provider<AddressInteractor> addressInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<CampaignInteractor> campaignInteractorProvider) {  
      return new AddressBookFragment_MembersInjector(addressInteractorProvider, locationInteractorProvider, sessionInteractorProvider, campaignInteractorProvider);
  }

  @Override
  public void injectMembers(AddressBookFragment instance) {  
    // A null fragment fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried in a fixed order: address, location, session, then campaign.
    instance.addressInteractor = addressInteractorProvider.get();
    instance.locationInteractor = locationInteractorProvider.get();
    instance.sessionInteractor = sessionInteractorProvider.get();
    instance.campaignInteractor = campaignInteractorProvider.get();
  }
}
