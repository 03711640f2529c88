/*
 * Sets the five injected dependencies of a SuperCategoriesFragment. For each one it calls get on a
 * stored Provider and writes the result straight into the fragment's package-private field. The
 * fragment reads those fields in createPresenter, so injectMembers has to run before the presenter
 * is built.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments;

import android.content.res.Resources;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.promos.PromosInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperCategoriesFragment_MembersInjector implements MembersInjector<SuperCategoriesFragment> {
  private final Provider<EstablishmentsInteractor> establishmentsProvider;

  private final Provider<LocationInteractor> locationProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<PromosInteractor> promosProvider;

  private final Provider<AbTestProvider> abTestProvider;

  /**
   * Parameters and fields pair up by role; the asserts only fire when Java assertions are enabled.
   */
  public SuperCategoriesFragment_MembersInjector(Provider<EstablishmentsInteractor> establishmentsProvider, Provider<LocationInteractor> locationProvider, Provider<Resources> resourcesProvider, Provider<PromosInteractor> promosProvider, Provider<AbTestProvider> abTestProvider) {  
    assert establishmentsProvider != null;
    this.establishmentsProvider = establishmentsProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert promosProvider != null;
    this.promosProvider = promosProvider;
    assert abTestProvider != null;
    this.abTestProvider = abTestProvider;
  }

  /**
   * Same as the constructor, with the arguments in the same order.
   */
  public static MembersInjector<SuperCategoriesFragment> create(Provider<EstablishmentsInteractor> establishmentsProvider, Provider<LocationInteractor> locationProvider, Provider<Resources> resourcesProvider, Provider<PromosInteractor> promosProvider, Provider<AbTestProvider> abTestProvider) {  
      return new SuperCategoriesFragment_MembersInjector(establishmentsProvider, locationProvider, resourcesProvider, promosProvider, abTestProvider);
  }

  @Override
  public void injectMembers(SuperCategoriesFragment instance) {
    // A null fragment is refused before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are taken from the providers at injection time, in this order. If a provider throws,
    // the fields before it stay set and the ones after it stay untouched.
    instance.establishmentsInteractor = establishmentsProvider.get();
    instance.locationInteractor = locationProvider.get();
    instance.resources = resourcesProvider.get();
    instance.promosInteractor = promosProvider.get();
    instance.abTestProvider = abTestProvider.get();
  }
}
