/*
 * Supplies SidebarInteractor instances from session, post-checkout and location interactors
 * through AppInteractorsModule.createSidebarInteractor. The post-checkout factory in this package
 * also takes a SessionInteractor, so one sidebar build may request a session interactor twice:
 * once directly and once inside the post-checkout build. Unless the session provider returns the
 * same object both times, the sidebar and its post-checkout interactor can hold different session
 * instances.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.sidebar.SidebarInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetSidebarInteractorFactory implements Factory<SidebarInteractor> {
  private final AppInteractorsModule module;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  /**
   * Resolving this provider can start the post-checkout build, including its six dependencies.
   */
  private final Provider<PostCheckoutInteractor> postCheckoutInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  public AppInteractorsModule_GetSidebarInteractorFactory(
      AppInteractorsModule module,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider) {
    assert module != null;
    this.module = module;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert postCheckoutInteractorProvider != null;
    this.postCheckoutInteractorProvider = postCheckoutInteractorProvider;
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
  }

  @Override
  public SidebarInteractor get() {
    return getSidebarInteractor();
  }
  
  public SidebarInteractor getSidebarInteractor() {
    // The order is session first, then post-checkout, then location. A failure in any of them
    // prevents the later gets and the module call, and a null module result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.createSidebarInteractor(
            sessionInteractorProvider.get(), 
            postCheckoutInteractorProvider.get(), 
            locationInteractorProvider.get()    ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards the module and the three providers to the constructor unchanged.
   */
  public static Factory<SidebarInteractor> create(
      AppInteractorsModule module,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider) {  
    return new AppInteractorsModule_GetSidebarInteractorFactory(module, sessionInteractorProvider, postCheckoutInteractorProvider, locationInteractorProvider);
  }
}
