/*
 * Supplies the logged-user fragment's session and establishments interactor fields from providers
 * that are stored once at construction. Each injectMembers call rejects a null fragment and then
 * reads both providers again.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.logged_user;

import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link LoggedUserFragment}.
 */
public final class LoggedUserFragment_MembersInjector implements MembersInjector {
  private final Provider<SessionInteractor> sessionProvider;
  private final Provider<EstablishmentsInteractor> establishmentsProvider;

  @Override
  public void injectMembers(Object instance) {
    // Untyped entry point; an argument that is not a LoggedUserFragment fails with
    // ClassCastException.
    injectMembers((LoggedUserFragment) instance);
  }

  public LoggedUserFragment_MembersInjector(
      Provider<SessionInteractor> sessionProvider,
      Provider<EstablishmentsInteractor> establishmentsProvider) {
    // Null providers are caught here only when Java assertions are enabled.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert establishmentsProvider != null;
    this.establishmentsProvider = establishmentsProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<LoggedUserFragment> create(
      Provider<SessionInteractor> sessionProvider,
      Provider<EstablishmentsInteractor> establishmentsProvider) {
    return new LoggedUserFragment_MembersInjector(sessionProvider, establishmentsProvider);
  }

  public void injectMembers(LoggedUserFragment instance) {
    // The null check comes before any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because the fragment's fields have no private modifier.
    instance.sessionInteractor = sessionProvider.get();
    instance.establishmentsInteractor = establishmentsProvider.get();
  }
}
