/*
 * Fills the injected fields of an EstablishmentsListTemplateFragment from eight Dagger providers.
 * The providers come in through create or the constructor and are kept for the injector's
 * lifetime. Each time injectMembers runs, it asks every provider for a value and writes the
 * results straight into the fragment. That covers the two interactor fields of
 * BaseTemplateFragment and the six @Inject fields of ListTemplateFragment. Direct writes work
 * because those fields are protected or package-private in this same package.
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

public final class EstablishmentsListTemplateFragment_MembersInjector implements MembersInjector<EstablishmentsListTemplateFragment> {
  /**
   * One provider per injected field; whether get() returns a new or a shared instance depends on
   * how Dagger scopes that binding.
   */
  private final Provider<EstablishmentsInteractor> establishmentsInteractorProvider;
  private final Provider<CommonSetUpInteractor> commonSetUpInteractorProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<PromosInteractor> promosInteractorProvider;
  private final Provider<FilterInteractor> filterInteractorProvider;
  private final Provider<FavoritesInteractor> favoritesInteractorProvider;
  private final Provider<SessionInteractor> sessionInteractorProvider;
  private final Provider<AbTestProvider> abTestProviderProvider;

  public EstablishmentsListTemplateFragment_MembersInjector(Provider<EstablishmentsInteractor> establishmentsInteractorProvider, Provider<CommonSetUpInteractor> commonSetUpInteractorProvider, Provider<Resources> resourcesProvider, Provider<PromosInteractor> promosInteractorProvider, Provider<FilterInteractor> filterInteractorProvider, Provider<FavoritesInteractor> favoritesInteractorProvider, Provider<SessionInteractor> sessionInteractorProvider, Provider<AbTestProvider> abTestProviderProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider is accepted
    // here and only fails with a NullPointerException when injectMembers calls it.
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractorProvider = establishmentsInteractorProvider;
    assert commonSetUpInteractorProvider != null;
    this.commonSetUpInteractorProvider = commonSetUpInteractorProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert promosInteractorProvider != null;
    this.promosInteractorProvider = promosInteractorProvider;
    assert filterInteractorProvider != null;
    this.filterInteractorProvider = filterInteractorProvider;
    assert favoritesInteractorProvider != null;
    this.favoritesInteractorProvider = favoritesInteractorProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert abTestProviderProvider != null;
    this.abTestProviderProvider = abTestProviderProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor; each parameter is
   * typed, so passing providers of mismatched types will not compile.
   */
  public static MembersInjector<EstablishmentsListTemplateFragment> create(Provider<EstablishmentsInteractor> establishmentsInteractorProvider, Provider<CommonSetUpInteractor> commonSetUpInteractorProvider, Provider<Resources> resourcesProvider, Provider<PromosInteractor> promosInteractorProvider, Provider<FilterInteractor> filterInteractorProvider, Provider<FavoritesInteractor> favoritesInteractorProvider, Provider<SessionInteractor> sessionInteractorProvider, Provider<AbTestProvider> abTestProviderProvider) {  
      return new EstablishmentsListTemplateFragment_MembersInjector(establishmentsInteractorProvider, commonSetUpInteractorProvider, resourcesProvider, promosInteractorProvider, filterInteractorProvider, favoritesInteractorProvider, sessionInteractorProvider, abTestProviderProvider);
  }

  @Override
  public void injectMembers(EstablishmentsListTemplateFragment instance) {
    // A null fragment is rejected up front with a clear message, instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each line is a plain assignment with no setter behind it, so the order of these writes has
    // no effect.
    instance.establishmentsInteractor = establishmentsInteractorProvider.get();
    instance.commonSetUpInteractor = commonSetUpInteractorProvider.get();
    instance.resources = resourcesProvider.get();
    instance.promosInteractor = promosInteractorProvider.get();
    instance.filterInteractor = filterInteractorProvider.get();
    instance.favoritesInteractor = favoritesInteractorProvider.get();
    instance.sessionInteractor = sessionInteractorProvider.get();
    instance.abTestProvider = abTestProviderProvider.get();
  }
}
