/*
 * Fills the three interactor fields of a SidebarFragment from Providers held since construction,
 * so that createSidebarPresenter receives its collaborators. injectMembers throws
 * NullPointerException for a null fragment. Otherwise it resolves each provider once per call, in
 * the order sidebar, session, then common set-up.
 */
package com.mivirel.android.domiciliosbogota.ui.view.sidebar;

import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.sidebar.SidebarInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SidebarFragment_MembersInjector implements MembersInjector<SidebarFragment> {
  private final Provider<SidebarInteractor> sidebarInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<CommonSetUpInteractor> commonSetUpInteractorProvider;

  public SidebarFragment_MembersInjector(
      Provider<SidebarInteractor> sidebarInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider) {  
    // These asserts only guard when assertions are enabled; otherwise a null provider surfaces at
    // injectMembers as a NullPointerException.
    assert sidebarInteractorProvider != null;
    this.sidebarInteractorProvider = sidebarInteractorProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert commonSetUpInteractorProvider != null;
    this.commonSetUpInteractorProvider = commonSetUpInteractorProvider;
  }

  /**
   * Takes the same three providers as the constructor, in the same order, and simply wraps them in
   * a new injector.
   */
  public static MembersInjector<SidebarFragment> create(
      Provider<SidebarInteractor> sidebarInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider) {  
      return new SidebarFragment_MembersInjector(sidebarInteractorProvider, sessionInteractorProvider, commonSetUpInteractorProvider);
  }

  @Override
  public void injectMembers(SidebarFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() result is stored directly, so the fields must stay visible to this class.
    instance.sidebarInteractor = sidebarInteractorProvider.get();
    instance.sessionInteractor = sessionInteractorProvider.get();
    instance.commonSetUpInteractor = commonSetUpInteractorProvider.get();
  }
}
