/*
 * Fills the fragment's establishmentsInteractor field from a Dagger provider, calling get() on it
 * each time injectMembers runs.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.payment_home;

import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentHomeFragment_MembersInjector
    implements MembersInjector<PaymentHomeFragment> {
  private final Provider<EstablishmentsInteractor> interactorProvider;

  public PaymentHomeFragment_MembersInjector(
      Provider<EstablishmentsInteractor> interactorProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<PaymentHomeFragment> create(
      Provider<EstablishmentsInteractor> interactorProvider) {
    return new PaymentHomeFragment_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(PaymentHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.establishmentsInteractor = interactorProvider.get();
  }
}
