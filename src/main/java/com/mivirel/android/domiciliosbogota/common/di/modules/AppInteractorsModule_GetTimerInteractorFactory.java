/*
 * Supplies TimerInteractor instances by combining establishments and cart interactors with a
 * CountDownProvider in AppInteractorsModule.createTimerInteractor. The three providers are stored
 * at construction and queried together inside get(). The establishments interactor is also a
 * dependency of the session factory in this package, so sharing depends on the providers supplied.
 * No instance is cached here.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.others.timer.CountDownProvider;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.timer.TimerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetTimerInteractorFactory implements Factory<TimerInteractor> {
  private final AppInteractorsModule module;

  private final Provider<EstablishmentsInteractor> establishmentsInteractorProvider;

  private final Provider<CartInteractor> cartInteractorProvider;

  /**
   * Despite its name, this field is a Provider whose get() returns the CountDownProvider that the
   * module receives.
   */
  private final Provider<CountDownProvider> countDownProvider;

  public AppInteractorsModule_GetTimerInteractorFactory(
      AppInteractorsModule module,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<CountDownProvider> countDownProvider) {
    // Only enforced with assertions enabled; otherwise a null provider fails on the first get().
    assert module != null;
    this.module = module;
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractorProvider = establishmentsInteractorProvider;
    assert cartInteractorProvider != null;
    this.cartInteractorProvider = cartInteractorProvider;
    assert countDownProvider != null;
    this.countDownProvider = countDownProvider;
  }

  @Override
  public TimerInteractor get() {
    return getTimerInteractor();
  }
  
  public TimerInteractor getTimerInteractor() {
    // Establishments, cart, then count-down provider are fetched left to right. If any of them
    // throws, the module is not called, and a null module result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createTimerInteractor(
            establishmentsInteractorProvider.get(), 
            cartInteractorProvider.get(), 
            countDownProvider.get()    ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Accepts the same four arguments as the constructor and forwards them in order.
   */
  public static Factory<TimerInteractor> create(
      AppInteractorsModule module,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<CountDownProvider> countDownProvider) {  
    return new AppInteractorsModule_GetTimerInteractorFactory(module, establishmentsInteractorProvider, cartInteractorProvider, countDownProvider);
  }
}
