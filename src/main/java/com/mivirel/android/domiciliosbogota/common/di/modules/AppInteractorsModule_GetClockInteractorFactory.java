/*
 * Yields a ClockInteractor built by AppInteractorsModule.createClockInteractor from the NoSignApi
 * supplied by its provider. get() repeats the lookup and the module call each time and throws if
 * the result is null.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.api.no_signature.NoSignApi;
import com.mivirel.android.domiciliosbogota.domain.clock.ClockInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetClockInteractorFactory
    implements Factory<ClockInteractor> {
  private final AppInteractorsModule module;

  private final Provider<NoSignApi> noSignApiProvider;

  public AppInteractorsModule_GetClockInteractorFactory(
      AppInteractorsModule module, Provider<NoSignApi> noSignApiProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert noSignApiProvider != null;
    this.noSignApiProvider = noSignApiProvider;
  }

  @Override
  public ClockInteractor get() {
    return provideClockInteractor();
  }

  public ClockInteractor provideClockInteractor() {
    // The NoSignApi is fetched on each call, not when the factory is constructed.
    ClockInteractor clockInteractor =
        module.createClockInteractor(noSignApiProvider.get());
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        clockInteractor, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClockInteractor> create(
      AppInteractorsModule module, Provider<NoSignApi> noSignApiProvider) {
    return new AppInteractorsModule_GetClockInteractorFactory(module, noSignApiProvider);
  }
}
