/*
 * Fills the four dependency fields of a SupportController after it is constructed, following
 * Dagger's MembersInjector contract. Each field gets a DoubleCheck.lazy wrapper around its
 * Provider, so injection itself creates no dependency. The first get() on a wrapper asks the
 * provider once, and later calls return that same instance. The create factory and the constructor
 * only store the providers.
 */
package com.mivirel.android.domiciliosbogota.domain.support;

import com.mivirel.android.domiciliosbogota.clients.api.config.ConfigApi;
import com.mivirel.android.domiciliosbogota.clients.api.support.SupportApi;
import com.mivirel.android.domiciliosbogota.clients.storage.database.support.SupportManager;
import com.mivirel.android.domiciliosbogota.domain.checker.CheckerInteractor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SupportController_MembersInjector implements MembersInjector<SupportController> {
  private final Provider<SupportApi> supportApiProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<CheckerInteractor> checkerInteractorProvider;

  public SupportController_MembersInjector(
      Provider<SupportApi> supportApiProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<ConfigApi> configApiProvider,
      Provider<CheckerInteractor> checkerInteractorProvider) {  
    // These checks run only when the JVM has assertions enabled, so in a normal run a null
    // provider is not rejected here.
    assert supportApiProvider != null;
    this.supportApiProvider = supportApiProvider;
    assert supportManagerProvider != null;
    this.supportManagerProvider = supportManagerProvider;
    assert configApiProvider != null;
    this.configApiProvider = configApiProvider;
    assert checkerInteractorProvider != null;
    this.checkerInteractorProvider = checkerInteractorProvider;
  }

  @Override
  public void injectMembers(SupportController instance) {
    // A null instance is rejected with an exception before any field is touched, so a failed call
    // leaves nothing half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injected instance gets its own lazy wrapper per field, so two SupportController objects
    // share a dependency only if the provider itself returns the same one.
    instance.supportApi = DoubleCheck.lazy(supportApiProvider);
    instance.supportManager = DoubleCheck.lazy(supportManagerProvider);
    instance.configApi = DoubleCheck.lazy(configApiProvider);
    instance.checkerInteractor = DoubleCheck.lazy(checkerInteractorProvider);
  }

  public static MembersInjector<SupportController> create(
      Provider<SupportApi> supportApiProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<ConfigApi> configApiProvider,
      Provider<CheckerInteractor> checkerInteractorProvider) {
    return new SupportController_MembersInjector(
        supportApiProvider,
        supportManagerProvider,
        configApiProvider,
        checkerInteractorProvider);
  }
}
