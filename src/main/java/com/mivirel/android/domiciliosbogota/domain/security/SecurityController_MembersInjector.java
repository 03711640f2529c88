/*
 * Fills SecurityController's injected fields from three providers. The context is fetched
 * immediately, while the clock and session interactors are wrapped so they resolve on first use.
 * create is a static factory equivalent to the constructor.
 */
package com.mivirel.android.domiciliosbogota.domain.security;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.domain.clock.ClockInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SecurityController_MembersInjector implements MembersInjector<SecurityController> {
  private final Provider<Context> contextProvider;
  private final Provider<ClockInteractor> clockInteractorProvider;
  private final Provider<SessionInteractor> sessionInteractorProvider;

  public SecurityController_MembersInjector(
      Provider<Context> contextProvider,
      Provider<ClockInteractor> clockInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    // These asserts check the providers only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert clockInteractorProvider != null;
    this.clockInteractorProvider = clockInteractorProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  public static MembersInjector<SecurityController> create(Provider<Context> contextProvider,
      Provider<ClockInteractor> clockInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    return new SecurityController_MembersInjector(contextProvider, clockInteractorProvider, sessionInteractorProvider);
  }

  @Override
  public void injectMembers(SecurityController instance) {
    // A null target is rejected with an explicit NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    // DoubleCheck.lazy calls the provider on the first get() and returns that same instance
    // afterwards.
    instance.clockInteractor = DoubleCheck.lazy(clockInteractorProvider);
    instance.sessionInteractor = DoubleCheck.lazy(sessionInteractorProvider);
  }
}
