/*
 * Fills a PremiumListTemplateFragment's injected fields from eight providers, one of which
 * supplies platform Resources. PremiumListTemplateFragment declares none of these fields itself.
 * The providers are stored through the constructor or create, and nothing is resolved until
 * injectMembers. That call rejects a null fragment, then calls get on each provider in declaration
 * order and assigns each result to the field of the same name.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.templates;

import android.content.res.Resources;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.filters.FilterInteractor;
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesInteractor;
import com.mivirel.android.domiciliosbogota.domain.promos.PromosInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumListTemplateFragment_MembersInjector implements MembersInjector<PremiumListTemplateFragment> {
  private final Provider<EstablishmentsInteractor> establishmentsInteractor;
  private final Provider<CommonSetUpInteractor> commonSetUpInteractor;
  private final Provider<Resources> resources;
  private final Provider<PromosInteractor> promosInteractor;
  private final Provider<FilterInteractor> filterInteractor;
  private final Provider<FavoritesInteractor> favoritesInteractor;
  private final Provider<SessionInteractor> sessionInteractor;
  private final Provider<AbTestProvider> abTestProvider;

  public PremiumListTemplateFragment_MembersInjector(Provider<EstablishmentsInteractor> establishmentsInteractor, Provider<CommonSetUpInteractor> commonSetUpInteractor, Provider<Resources> resources, Provider<PromosInteractor> promosInteractor, Provider<FilterInteractor> filterInteractor, Provider<FavoritesInteractor> favoritesInteractor, Provider<SessionInteractor> sessionInteractor, Provider<AbTestProvider> abTestProvider) {
    // These null checks depend on assertions being enabled at runtime; without them a null
    // provider is kept and fails only when injectMembers calls get on it.
    assert establishmentsInteractor != null;
    this.establishmentsInteractor = establishmentsInteractor;
    assert commonSetUpInteractor != null;
    this.commonSetUpInteractor = commonSetUpInteractor;
    assert resources != null;
    this.resources = resources;
    assert promosInteractor != null;
    this.promosInteractor = promosInteractor;
    assert filterInteractor != null;
    this.filterInteractor = filterInteractor;
    assert favoritesInteractor != null;
    this.favoritesInteractor = favoritesInteractor;
    assert sessionInteractor != null;
    this.sessionInteractor = sessionInteractor;
    assert abTestProvider != null;
    this.abTestProvider = abTestProvider;
  }

  /**
   * Same as calling the constructor, returned through the MembersInjector type.
   */
  public static MembersInjector<PremiumListTemplateFragment> create(Provider<EstablishmentsInteractor> establishmentsInteractor, Provider<CommonSetUpInteractor> commonSetUpInteractor, Provider<Resources> resources, Provider<PromosInteractor> promosInteractor, Provider<FilterInteractor> filterInteractor, Provider<FavoritesInteractor> favoritesInteractor, Provider<SessionInteractor> sessionInteractor, Provider<AbTestProvider> abTestProvider) {
    return new PremiumListTemplateFragment_MembersInjector(establishmentsInteractor, commonSetUpInteractor, resources, promosInteractor, filterInteractor, favoritesInteractor, sessionInteractor, abTestProvider);
  }

  @Override
  public void injectMembers(PremiumListTemplateFragment instance) {
    // Throws before any provider is touched, so a null argument leaves no field assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches fresh values, so re-injecting replaces every field; if a get throws, the
    // fields assigned earlier in this list keep their new values.
    instance.establishmentsInteractor = establishmentsInteractor.get();
    instance.commonSetUpInteractor = commonSetUpInteractor.get();
    instance.resources = resources.get();
    instance.promosInteractor = promosInteractor.get();
    instance.filterInteractor = filterInteractor.get();
    instance.favoritesInteractor = favoritesInteractor.get();
    instance.sessionInteractor = sessionInteractor.get();
    instance.abTestProvider = abTestProvider.get();
  }
}
