/*
 * Supplies InitDataInteractor instances to the Dagger graph by taking a DataInterpreterInteractor
 * and a ConfigApi from their providers and passing both to
 * AppInteractorsModule.createInitDataInteractor. The constructor only stores the module and the
 * providers, and nothing is resolved until get() runs. No result is cached here, so each get()
 * asks the module again.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.api.config.ConfigApi;
import com.mivirel.android.domiciliosbogota.domain.common.DataInterpreterInteractor;
import com.mivirel.android.domiciliosbogota.domain.init_data.InitDataInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetInitConfigInteractorFactory implements Factory<InitDataInteractor> {
  private final AppInteractorsModule module;

  private final Provider<DataInterpreterInteractor> dataInterpreterProvider;

  private final Provider<ConfigApi> configApiProvider;

  public AppInteractorsModule_GetInitConfigInteractorFactory(
      AppInteractorsModule module,
      Provider<DataInterpreterInteractor> dataInterpreterProvider,
      Provider<ConfigApi> configApiProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and only fails, as a NullPointerException, on the first get().
    assert module != null;
    this.module = module;
    assert dataInterpreterProvider != null;
    this.dataInterpreterProvider = dataInterpreterProvider;
    assert configApiProvider != null;
    this.configApiProvider = configApiProvider;
  }

  @Override
  public InitDataInteractor get() {
    return getInitDataInteractor();
  }
  
  public InitDataInteractor getInitDataInteractor() {
    // Java evaluates arguments left to right, so the data interpreter is fetched before the config
    // API. If the module returns null, checkNotNull throws NullPointerException with the message
    // below instead of letting null into the graph.
    return Preconditions.checkNotNull(
        module.createInitDataInteractor(
            dataInterpreterProvider.get(), 
            configApiProvider.get()    ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InitDataInteractor> create(
      AppInteractorsModule module,
      Provider<DataInterpreterInteractor> dataInterpreterProvider,
      Provider<ConfigApi> configApiProvider) {  
    return new AppInteractorsModule_GetInitConfigInteractorFactory(module, dataInterpreterProvider, configApiProvider);
  }
}
