/*
 * Fills FilterSummaryFragment's two interactor fields for Dagger: it holds a Provider for each,
 * and when injectMembers is called with a fragment it calls get() on both and assigns the results
 * directly to mFilterInteractor and mEstablishmentInteractor.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.fragment;

import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.filters.FilterInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterSummaryFragment_MembersInjector implements MembersInjector<FilterSummaryFragment> {
  private final Provider<FilterInteractor> filterInteractor;

  private final Provider<EstablishmentsInteractor> establishmentsInteractor;

  public FilterSummaryFragment_MembersInjector(
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider) {
    // These asserts run only when assertions are enabled; with them off a null provider is
    // accepted here and fails with a NullPointerException at get() during injectFragment.
    assert filterInteractorProvider != null;
    this.filterInteractor = filterInteractorProvider;
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractor = establishmentsInteractorProvider;
  }

  public static MembersInjector<FilterSummaryFragment> create(
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider) {
    // Static factory that wraps the constructor, keeping the parameter order.
    return new FilterSummaryFragment_MembersInjector(
        filterInteractorProvider,
        establishmentsInteractorProvider);
  }

  @Override
  public void injectMembers(FilterSummaryFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(FilterSummaryFragment filterSummaryFragment) {
    // A null fragment is refused with an explicit NullPointerException before either provider is
    // resolved.
    if (filterSummaryFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    filterSummaryFragment.mFilterInteractor = filterInteractor.get();
    filterSummaryFragment.mEstablishmentInteractor = establishmentsInteractor.get();
  }
}
