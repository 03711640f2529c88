/*
 * Dagger members injector that fills MenuCommentsFragment's interactor field from a provider;
 * create builds one, and injectMembers writes the field and rejects a null fragment with
 * NullPointerException.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.comments;

import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuCommentsFragment_MembersInjector implements MembersInjector<MenuCommentsFragment> {
  private final Provider<EstablishmentsInteractor> interactorProvider;

  public MenuCommentsFragment_MembersInjector(Provider<EstablishmentsInteractor> interactorProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails at the first injection.
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<MenuCommentsFragment> create(Provider<EstablishmentsInteractor> interactorProvider) {
    return new MenuCommentsFragment_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(MenuCommentsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so the provider's own scope decides whether instances
    // are shared.
    instance.interactor = interactorProvider.get();
  }
}
