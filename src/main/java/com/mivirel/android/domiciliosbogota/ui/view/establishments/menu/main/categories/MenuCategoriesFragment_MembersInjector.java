/*
 * Fills MenuCategoriesFragment's four injected fields from Dagger providers. The constructor, or
 * the static create method, stores one provider per field. injectMembers then calls get on each
 * provider every time it runs, so whether instances are shared across fragments depends on the
 * providers' scoping.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.categories;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuCategoriesFragment_MembersInjector implements MembersInjector<MenuCategoriesFragment> {
  private final Provider<CartInteractor> cartInteractorProvider;
  private final Provider<EstablishmentsInteractor> establishmentsInteractorProvider;
  private final Provider<CommonSetUpInteractor> commonSetUpInteractorProvider;
  private final Provider<AbTestProvider> abTestProviderProvider;

  public MenuCategoriesFragment_MembersInjector(
      Provider<CartInteractor> cartInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<AbTestProvider> abTestProviderProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert cartInteractorProvider != null;
    this.cartInteractorProvider = cartInteractorProvider;
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractorProvider = establishmentsInteractorProvider;
    assert commonSetUpInteractorProvider != null;
    this.commonSetUpInteractorProvider = commonSetUpInteractorProvider;
    assert abTestProviderProvider != null;
    this.abTestProviderProvider = abTestProviderProvider;
  }

  public static MembersInjector<MenuCategoriesFragment> create(
      Provider<CartInteractor> cartInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<AbTestProvider> abTestProviderProvider) {
    return new MenuCategoriesFragment_MembersInjector(
        cartInteractorProvider,
        establishmentsInteractorProvider,
        commonSetUpInteractorProvider,
        abTestProviderProvider);
  }

  @Override
  public void injectMembers(MenuCategoriesFragment instance) {
    // Rejects a null fragment explicitly rather than failing on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, which needs them to be visible from this package, so they
    // cannot be private.
    instance.cartInteractor = cartInteractorProvider.get();
    instance.establishmentsInteractor = establishmentsInteractorProvider.get();
    instance.commonSetUpInteractor = commonSetUpInteractorProvider.get();
    instance.abTestProvider = abTestProviderProvider.get();
  }
}
