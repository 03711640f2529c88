/*
 * Creates a CommonSetUpInteractor from a ConfigManager by calling
 * AppInteractorsModule.createCommonSetUpInteractor. The ConfigManager provider is resolved on
 * every get(), and a null result is refused.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.storage.database.config.ConfigManager;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetCommonSetUpInteractorFactory
    implements Factory<CommonSetUpInteractor> {
  private final AppInteractorsModule module;

  private final Provider<ConfigManager> configManagerProvider;

  public AppInteractorsModule_GetCommonSetUpInteractorFactory(
      AppInteractorsModule module, Provider<ConfigManager> configManagerProvider) {
    // These checks run only with assertions enabled; a null otherwise fails at get().
    assert module != null;
    this.module = module;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public CommonSetUpInteractor get() {
    return provideCommonSetUpInteractor();
  }

  public CommonSetUpInteractor provideCommonSetUpInteractor() {
    // The ConfigManager is looked up here, at request time, so constructing the factory does not
    // touch the storage provider.
    CommonSetUpInteractor commonSetUpInteractor =
        module.createCommonSetUpInteractor(configManagerProvider.get());
    // Throws a NullPointerException with this message if the module returned null.
    return Preconditions.checkNotNull(
        commonSetUpInteractor, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, returning the interface type.
   */
  public static Factory<CommonSetUpInteractor> create(
      AppInteractorsModule module, Provider<ConfigManager> configManagerProvider) {
    return new AppInteractorsModule_GetCommonSetUpInteractorFactory(
        module, configManagerProvider);
  }
}
