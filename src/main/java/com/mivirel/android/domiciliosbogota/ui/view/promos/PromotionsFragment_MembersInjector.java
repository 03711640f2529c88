/*
 * Injects the PromosInteractor field of PromotionsFragment with Dagger from a single Provider,
 * calling get() on each injection.
 */
package com.mivirel.android.domiciliosbogota.ui.view.promos;

import com.mivirel.android.domiciliosbogota.domain.promos.PromosInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionsFragment_MembersInjector implements MembersInjector<PromotionsFragment> {
  private final Provider<PromosInteractor> promosInteractorProvider;

  public PromotionsFragment_MembersInjector(Provider<PromosInteractor> promosInteractorProvider) {
    // Checked only when Java assertions are enabled.
    assert promosInteractorProvider != null;
    this.promosInteractorProvider = promosInteractorProvider;
  }

  public static MembersInjector<PromotionsFragment> create(
      Provider<PromosInteractor> promosInteractorProvider) {
    return new PromotionsFragment_MembersInjector(promosInteractorProvider);
  }

  @Override
  public void injectMembers(PromotionsFragment instance) {
    // A null fragment is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets the package-private field directly; createBannerPresenter needs it to be set first.
    instance.promosInteractor = promosInteractorProvider.get();
  }
}
