/*
 * Returns a FilterInteractor from AppInteractorsModule.createFilterInteractor. That method takes
 * no dependencies, so the factory holds only the module and calls it on each get().
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.domain.establishments.filters.FilterInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInteractorsModule_GetFilterInteractorFactory
    implements Factory<FilterInteractor> {
  private final AppInteractorsModule module;

  public AppInteractorsModule_GetFilterInteractorFactory(AppInteractorsModule module) {
    // Checked only with assertions enabled; a null module otherwise fails on get().
    assert module != null;
    this.module = module;
  }

  @Override
  public FilterInteractor get() {
    return provideFilterInteractor();
  }

  public FilterInteractor provideFilterInteractor() {
    FilterInteractor filterInteractor = module.createFilterInteractor();
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        filterInteractor, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterInteractor> create(AppInteractorsModule module) {
    return new AppInteractorsModule_GetFilterInteractorFactory(module);
  }
}
