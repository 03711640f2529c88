/*
 * Supplies ReOrderInteractor instances by combining location and session interactors with the
 * re-order API and its storage manager through AppInteractorsModule.createReOrderInteractor. The
 * constructor records four providers and the module, and get() resolves them in a single pass. The
 * SessionInteractor provider can pull in the whole session graph on first use. This class holds no
 * instance, so sharing across callers depends on the providers and on the module method.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.api.re_order.ReOrderApi;
import com.mivirel.android.domiciliosbogota.clients.storage.database.re_order.ReOrderManager;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.re_order.ReOrderInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetReOrderInteractorFactory implements Factory<ReOrderInteractor> {
  private final AppInteractorsModule module;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<ReOrderApi> reOrderApiProvider;

  /**
   * Holds a provider of the storage manager. Its get() runs only during getReOrderInteractor and
   * never at construction.
   */
  private final Provider<ReOrderManager> reOrderManagerProvider;

  public AppInteractorsModule_GetReOrderInteractorFactory(
      AppInteractorsModule module,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ReOrderApi> reOrderApiProvider,
      Provider<ReOrderManager> reOrderManagerProvider) {
    // Checked only with assertions enabled. Each provider has a distinct type argument, so swapped
    // arguments do not compile.
    assert module != null;
    this.module = module;
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert reOrderApiProvider != null;
    this.reOrderApiProvider = reOrderApiProvider;
    assert reOrderManagerProvider != null;
    this.reOrderManagerProvider = reOrderManagerProvider;
  }

  @Override
  public ReOrderInteractor get() {
    return getReOrderInteractor();
  }
  
  public ReOrderInteractor getReOrderInteractor() {
    // Evaluation order is location, session, API, then manager. An exception from any provider
    // stops the build before the module is called, and a null module result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.createReOrderInteractor(
            locationInteractorProvider.get(), 
            sessionInteractorProvider.get(), 
            reOrderApiProvider.get(), 
            reOrderManagerProvider.get()    ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards its five arguments unchanged to the constructor.
   */
  public static Factory<ReOrderInteractor> create(
      AppInteractorsModule module,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ReOrderApi> reOrderApiProvider,
      Provider<ReOrderManager> reOrderManagerProvider) {  
    return new AppInteractorsModule_GetReOrderInteractorFactory(module, locationInteractorProvider, sessionInteractorProvider, reOrderApiProvider, reOrderManagerProvider);
  }
}
