/*
 * Implements Dagger's MembersInjector for MenuPagerFragment: it holds one javax.inject Provider
 * per injectable dependency and, in injectMembers, takes a value from each and writes it into the
 * fragment's matching protected field. Providers are stored once at construction and queried on
 * every injectMembers call, so whether each call yields a shared or a fresh instance is up to the
 * provider. The fragment passes these fields to MenuPresenter in createPresenter, so injection has
 * to finish before the presenter is created.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.timer.TimerInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuPagerFragment_MembersInjector
    implements MembersInjector<MenuPagerFragment> {
  /**
   * One Provider per protected dependency field of MenuPagerFragment, fixed for the injector's
   * lifetime.
   */
  private final Provider<EstablishmentsInteractor> establishmentsInteractorProvider;

  private final Provider<CartInteractor> cartInteractorProvider;

  private final Provider<CommonSetUpInteractor> commonSetUpInteractorProvider;

  private final Provider<TimerInteractor> timerInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<FavoritesInteractor> favoritesInteractorProvider;

  private final Provider<AbTestProvider> abTestProviderProvider;

  public MenuPagerFragment_MembersInjector(
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<TimerInteractor> timerInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<AbTestProvider> abTestProviderProvider) {
    // These asserts run only when JVM assertions are enabled; with them off, a null provider is
    // stored and fails later in injectMembers with a NullPointerException.
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractorProvider = establishmentsInteractorProvider;
    assert cartInteractorProvider != null;
    this.cartInteractorProvider = cartInteractorProvider;
    assert commonSetUpInteractorProvider != null;
    this.commonSetUpInteractorProvider = commonSetUpInteractorProvider;
    assert timerInteractorProvider != null;
    this.timerInteractorProvider = timerInteractorProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert favoritesInteractorProvider != null;
    this.favoritesInteractorProvider = favoritesInteractorProvider;
    assert abTestProviderProvider != null;
    this.abTestProviderProvider = abTestProviderProvider;
  }

  /**
   * Static factory that builds the injector from the same seven providers, in the same order as
   * the constructor.
   */
  public static MembersInjector<MenuPagerFragment> create(
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<TimerInteractor> timerInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<AbTestProvider> abTestProviderProvider) {
    return new MenuPagerFragment_MembersInjector(
        establishmentsInteractorProvider,
        cartInteractorProvider,
        commonSetUpInteractorProvider,
        timerInteractorProvider,
        sessionInteractorProvider,
        favoritesInteractorProvider,
        abTestProviderProvider);
  }

  @Override
  public void injectMembers(MenuPagerFragment instance) {
    // A null target fails fast with an explicit message instead of failing on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets the current value of its provider, in declaration order; a provider that
    // throws leaves the later fields unset.
    instance.sEstablishmentsInteractor = establishmentsInteractorProvider.get();
    instance.sCartInteractor = cartInteractorProvider.get();
    instance.sCommonSetUpInteractor = commonSetUpInteractorProvider.get();
    instance.sTimerInteractor = timerInteractorProvider.get();
    instance.sSessionInteractor = sessionInteractorProvider.get();
    instance.sFavoritesInteractor = favoritesInteractorProvider.get();
    instance.abTestProvider = abTestProviderProvider.get();
  }
}
