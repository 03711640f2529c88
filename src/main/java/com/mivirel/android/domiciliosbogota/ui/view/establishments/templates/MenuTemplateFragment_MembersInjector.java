/*
 * Fills a MenuTemplateFragment's injected fields from seven providers kept since construction. The
 * constructor and create only store the providers, and nothing is resolved until injectMembers.
 * That call invokes get on each provider in declaration order and assigns the result to the field
 * of the same name. The assigned fields include establishmentsInteractor and
 * commonSetUpInteractor, which MenuTemplateFragment itself does not declare but createPresenter
 * reads.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.templates;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.timer.TimerInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuTemplateFragment_MembersInjector implements MembersInjector<MenuTemplateFragment> {
  private final Provider<EstablishmentsInteractor> establishmentsInteractor;
  private final Provider<CommonSetUpInteractor> commonSetUpInteractor;
  private final Provider<CartInteractor> cartInteractor;
  private final Provider<TimerInteractor> timerInteractor;
  private final Provider<SessionInteractor> sessionInteractor;
  private final Provider<FavoritesInteractor> favoritesInteractor;
  private final Provider<AbTestProvider> abTestProvider;

  public MenuTemplateFragment_MembersInjector(Provider<EstablishmentsInteractor> establishmentsInteractor, Provider<CommonSetUpInteractor> commonSetUpInteractor, Provider<CartInteractor> cartInteractor, Provider<TimerInteractor> timerInteractor, Provider<SessionInteractor> sessionInteractor, Provider<FavoritesInteractor> favoritesInteractor, Provider<AbTestProvider> abTestProvider) {  
    // These checks run only when assertions are enabled at runtime; otherwise a null provider is
    // stored and fails only when injectMembers calls get on it.
    assert establishmentsInteractor != null;
    this.establishmentsInteractor = establishmentsInteractor;
    assert commonSetUpInteractor != null;
    this.commonSetUpInteractor = commonSetUpInteractor;
    assert cartInteractor != null;
    this.cartInteractor = cartInteractor;
    assert timerInteractor != null;
    this.timerInteractor = timerInteractor;
    assert sessionInteractor != null;
    this.sessionInteractor = sessionInteractor;
    assert favoritesInteractor != null;
    this.favoritesInteractor = favoritesInteractor;
    assert abTestProvider != null;
    this.abTestProvider = abTestProvider;
  }

  /**
   * Same as calling the constructor, returned through the MembersInjector type.
   */
  public static MembersInjector<MenuTemplateFragment> create(Provider<EstablishmentsInteractor> establishmentsInteractor, Provider<CommonSetUpInteractor> commonSetUpInteractor, Provider<CartInteractor> cartInteractor, Provider<TimerInteractor> timerInteractor, Provider<SessionInteractor> sessionInteractor, Provider<FavoritesInteractor> favoritesInteractor, Provider<AbTestProvider> abTestProvider) {
    return new MenuTemplateFragment_MembersInjector(establishmentsInteractor, commonSetUpInteractor, cartInteractor, timerInteractor, sessionInteractor, favoritesInteractor, abTestProvider);
  }

  @Override
  public void injectMembers(MenuTemplateFragment instance) {
    // A null fragment is rejected before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched on every call, so injecting the same fragment twice replaces each field
    // with whatever the providers return then.
    instance.establishmentsInteractor = establishmentsInteractor.get();
    instance.commonSetUpInteractor = commonSetUpInteractor.get();
    instance.cartInteractor = cartInteractor.get();
    instance.timerInteractor = timerInteractor.get();
    instance.sessionInteractor = sessionInteractor.get();
    instance.favoritesInteractor = favoritesInteractor.get();
    instance.abTestProvider = abTestProvider.get();
  }
}
