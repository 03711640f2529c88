/*
 * Supplies the billing fragment's two interactor fields from providers, the same fields
 * createPresenter later hands to the presenter. Providers are checked and stored once at
 * construction, and each injectMembers call reads both of them again.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.additional_data;

import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link BillEnterpriseFragment}.
 */
public final class BillEnterpriseFragment_MembersInjector
    implements MembersInjector {
  private final Provider<EstablishmentsInteractor> establishmentsProvider;
  private final Provider<SessionInteractor> sessionProvider;

  @Override
  public void injectMembers(Object instance) {
    // Untyped entry point; passing anything other than a BillEnterpriseFragment fails with
    // ClassCastException.
    injectMembers((BillEnterpriseFragment) instance);
  }

  public BillEnterpriseFragment_MembersInjector(
      Provider<EstablishmentsInteractor> establishmentsProvider,
      Provider<SessionInteractor> sessionProvider) {
    // Null providers are rejected here only when Java assertions are enabled.
    assert establishmentsProvider != null;
    this.establishmentsProvider = establishmentsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Static factory that does the same as the constructor, with arguments in the same order.
   */
  public static MembersInjector<BillEnterpriseFragment> create(
      Provider<EstablishmentsInteractor> establishmentsProvider,
      Provider<SessionInteractor> sessionProvider) {
    return new BillEnterpriseFragment_MembersInjector(establishmentsProvider, sessionProvider);
  }

  public void injectMembers(BillEnterpriseFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, which works because the fragment declares them without a
    // private modifier in the same package.
    instance.establishmentsInteractor = establishmentsProvider.get();
    instance.sessionInteractor = sessionProvider.get();
  }
}
