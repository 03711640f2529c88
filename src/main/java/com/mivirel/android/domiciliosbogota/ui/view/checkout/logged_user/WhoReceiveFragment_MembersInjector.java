/*
 * Supplies the receiver fragment's session interactor field from a provider that is stored at
 * construction and read again on each injectMembers call. A null fragment is rejected first.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.logged_user;

import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link WhoReceiveFragment}.
 */
public final class WhoReceiveFragment_MembersInjector implements MembersInjector {
  private final Provider<SessionInteractor> sessionProvider;

  @Override
  public void injectMembers(Object instance) {
    // Untyped entry point; a non-WhoReceiveFragment argument fails with ClassCastException.
    injectMembers((WhoReceiveFragment) instance);
  }

  public WhoReceiveFragment_MembersInjector(Provider<SessionInteractor> sessionProvider) {
    // A null provider is rejected here only when Java assertions are enabled.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<WhoReceiveFragment> create(
      Provider<SessionInteractor> sessionProvider) {
    return new WhoReceiveFragment_MembersInjector(sessionProvider);
  }

  public void injectMembers(WhoReceiveFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because the field has no private modifier.
    instance.sessionInteractor = sessionProvider.get();
  }
}
