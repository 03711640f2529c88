/*
 * Sets a SupportOptionFragment's supportInteractor field from a single provider, which is stored
 * at construction and resolved again with get() on each injectMembers call.
 */
package com.mivirel.android.domiciliosbogota.ui.view.support;

import com.mivirel.android.domiciliosbogota.domain.support.SupportInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportOptionFragment_MembersInjector
    implements MembersInjector<SupportOptionFragment> {
  private final Provider<SupportInteractor> supportInteractorProvider;

  public SupportOptionFragment_MembersInjector(
      Provider<SupportInteractor> supportInteractorProvider) {
    assert supportInteractorProvider != null;
    this.supportInteractorProvider = supportInteractorProvider;
  }

  public static MembersInjector<SupportOptionFragment> create(
      Provider<SupportInteractor> supportInteractorProvider) {
    return new SupportOptionFragment_MembersInjector(supportInteractorProvider);
  }

  @Override
  public void injectMembers(SupportOptionFragment instance) {
    // Rejects a null fragment with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.supportInteractor = supportInteractorProvider.get();
  }
}
