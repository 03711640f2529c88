/*
 * Fills the two lazy dependencies of a CheckerController after it is built. Each field gets a
 * DoubleCheck-wrapped Lazy, so the matching provider runs only on the first get() for that
 * instance and the result is reused after that. Nothing is created during the injection itself.
 */
package com.mivirel.android.domiciliosbogota.domain.checker;

import com.mivirel.android.domiciliosbogota.clients.others.checker.CheckerProvider;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CheckerController_MembersInjector implements MembersInjector<CheckerController> {
  private final Provider<CheckerProvider> checkerProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  public CheckerController_MembersInjector(
      Provider<CheckerProvider> checkerProvider,
      Provider<LocationInteractor> locationInteractorProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is not
    // caught here.
    assert checkerProvider != null;
    this.checkerProvider = checkerProvider;
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
  }

  public static MembersInjector<CheckerController> create(
      Provider<CheckerProvider> checkerProvider,
      Provider<LocationInteractor> locationInteractorProvider) {
    return new CheckerController_MembersInjector(checkerProvider, locationInteractorProvider);
  }

  @Override
  public void injectMembers(CheckerController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.checkerProvider = DoubleCheck.lazy(checkerProvider);
    instance.locationInteractor = DoubleCheck.lazy(locationInteractorProvider);
  }
}
