/*
 * Wires a ConfigInteractor and passes its six dependencies to
 * AppInteractorsModule.createConfigInteractor. They are the security, location, init-data and
 * session interactors, plus local storage and the ConfigManager. The constructor and create only
 * store references. get() forwards to provideConfigInteractor, which resolves all six providers
 * and calls the module every time it runs. The result is checked for null before it is returned.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.storage.database.config.ConfigManager;
import com.mivirel.android.domiciliosbogota.clients.storage.shared_preferences.LocalStorageService;
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor;
import com.mivirel.android.domiciliosbogota.domain.init_data.InitDataInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetConfigInteractorFactory
    implements Factory<ConfigInteractor> {
  private final AppInteractorsModule module;

  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<InitDataInteractor> initDataInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  /**
   * Comes from the shared_preferences storage package. Like the database-backed ConfigManager
   * below, it is resolved only at build time.
   */
  private final Provider<LocalStorageService> localStorageServiceProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public AppInteractorsModule_GetConfigInteractorFactory(
      AppInteractorsModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<InitDataInteractor> initDataInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<LocalStorageService> localStorageServiceProvider,
      Provider<ConfigManager> configManagerProvider) {
    // Effective only with assertions enabled; a null provider otherwise fails on the first get().
    assert module != null;
    this.module = module;
    assert securityInteractorProvider != null;
    this.securityInteractorProvider = securityInteractorProvider;
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
    assert initDataInteractorProvider != null;
    this.initDataInteractorProvider = initDataInteractorProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert localStorageServiceProvider != null;
    this.localStorageServiceProvider = localStorageServiceProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ConfigInteractor get() {
    return provideConfigInteractor();
  }

  public ConfigInteractor provideConfigInteractor() {
    // The six providers are asked left to right, security first and ConfigManager last. A throwing
    // provider aborts the build before createConfigInteractor is called.
    ConfigInteractor configInteractor =
        module.createConfigInteractor(
            securityInteractorProvider.get(),
            locationInteractorProvider.get(),
            initDataInteractorProvider.get(),
            sessionInteractorProvider.get(),
            localStorageServiceProvider.get(),
            configManagerProvider.get());
    // Rejects a null module result with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        configInteractor, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but the result is exposed as Factory.
   */
  public static Factory<ConfigInteractor> create(
      AppInteractorsModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<InitDataInteractor> initDataInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<LocalStorageService> localStorageServiceProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new AppInteractorsModule_GetConfigInteractorFactory(
        module,
        securityInteractorProvider,
        locationInteractorProvider,
        initDataInteractorProvider,
        sessionInteractorProvider,
        localStorageServiceProvider,
        configManagerProvider);
  }
}
