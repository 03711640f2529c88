/*
 * Supplies CartInteractor instances by resolving four providers (establishments, common set-up,
 * re-order and cart storage) and passing them to AppInteractorsModule.createCartInteractor. get()
 * forwards to provideCartInteractor. Each call resolves the providers and calls the module anew,
 * and no result is kept between calls.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.storage.database.cart.CartManager;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.re_order.ReOrderInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetCartInteractorFactory
    implements Factory<CartInteractor> {
  private final AppInteractorsModule module;

  private final Provider<EstablishmentsInteractor> establishmentsInteractorProvider;

  private final Provider<CommonSetUpInteractor> commonSetUpInteractorProvider;

  private final Provider<ReOrderInteractor> reOrderInteractorProvider;

  /**
   * Storage-side dependency. Like the other providers, it is fetched only when a CartInteractor is
   * requested, not when the factory is built.
   */
  private final Provider<CartManager> cartManagerProvider;

  public AppInteractorsModule_GetCartInteractorFactory(
      AppInteractorsModule module,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<ReOrderInteractor> reOrderInteractorProvider,
      Provider<CartManager> cartManagerProvider) {
    // These null checks happen only with assertions enabled. Otherwise a null provider is stored
    // and fails later, inside get().
    assert module != null;
    this.module = module;
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractorProvider = establishmentsInteractorProvider;
    assert commonSetUpInteractorProvider != null;
    this.commonSetUpInteractorProvider = commonSetUpInteractorProvider;
    assert reOrderInteractorProvider != null;
    this.reOrderInteractorProvider = reOrderInteractorProvider;
    assert cartManagerProvider != null;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public CartInteractor get() {
    return provideCartInteractor();
  }

  public CartInteractor provideCartInteractor() {
    // Providers are queried left to right in this order before the module is called. A provider
    // that throws stops construction before createCartInteractor runs.
    CartInteractor cartInteractor =
        module.createCartInteractor(
            establishmentsInteractorProvider.get(),
            commonSetUpInteractorProvider.get(),
            reOrderInteractorProvider.get(),
            cartManagerProvider.get());
    // Rejects a null from the module by throwing a NullPointerException with this message.
    return Preconditions.checkNotNull(
        cartInteractor, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but the result is typed as Factory.
   */
  public static Factory<CartInteractor> create(
      AppInteractorsModule module,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<ReOrderInteractor> reOrderInteractorProvider,
      Provider<CartManager> cartManagerProvider) {
    return new AppInteractorsModule_GetCartInteractorFactory(
        module,
        establishmentsInteractorProvider,
        commonSetUpInteractorProvider,
        reOrderInteractorProvider,
        cartManagerProvider);
  }
}
