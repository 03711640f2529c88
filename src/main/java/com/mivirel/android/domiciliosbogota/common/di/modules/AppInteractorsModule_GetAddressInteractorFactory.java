/*
 * Supplies an AddressInteractor through Dagger's Factory interface. It resolves a session
 * interactor, an address API and an address manager from their providers and hands them to
 * AppInteractorsModule.createAddressInteractor, which constructs an AddressController. The
 * constructor and the static create only store the module and providers. All resolution waits for
 * get(), and each get() call repeats it.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.api.address.AddressApi;
import com.mivirel.android.domiciliosbogota.clients.storage.database.address.AddressManager;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetAddressInteractorFactory implements Factory<AddressInteractor> {
  private final AppInteractorsModule appInteractorsModule;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<AddressApi> addressApiProvider;

  private final Provider<AddressManager> addressManagerProvider;

  public AppInteractorsModule_GetAddressInteractorFactory(
      AppInteractorsModule appInteractorsModule,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<AddressApi> addressApiProvider,
      Provider<AddressManager> addressManagerProvider) {
    // The null checks only run with Java assertions enabled; otherwise a missing provider fails
    // later, at get().
    assert appInteractorsModule != null;
    this.appInteractorsModule = appInteractorsModule;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert addressApiProvider != null;
    this.addressApiProvider = addressApiProvider;
    assert addressManagerProvider != null;
    this.addressManagerProvider = addressManagerProvider;
  }

  @Override
  public AddressInteractor get() {
    // The arguments are evaluated left to right, so session is resolved first, then the API, then
    // the manager. With the module shown, each call yields a newly constructed controller. A null
    // would still be rejected with the message below.
    return Preconditions.checkNotNull(
        appInteractorsModule.createAddressInteractor(
            sessionInteractorProvider.get(),
            addressApiProvider.get(),
            addressManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that forwards to the constructor with the same argument order.
   */
  public static Factory<AddressInteractor> create(
      AppInteractorsModule appInteractorsModule,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<AddressApi> addressApiProvider,
      Provider<AddressManager> addressManagerProvider) {
    return new AppInteractorsModule_GetAddressInteractorFactory(
        appInteractorsModule,
        sessionInteractorProvider,
        addressApiProvider,
        addressManagerProvider);
  }
}
