/*
 * Supplies an ExternalContentService by passing a PostCheckoutInteractor and a SessionInteractor,
 * each taken from its provider, to AppCommonModule.createExternalContentService. The constructor
 * and create only keep references. Each get() fetches both interactors again and calls the module,
 * rejecting a null result.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCommonModule_GetExternalContentFactory
    implements Factory<ExternalContentService> {
  private final AppCommonModule module;

  private final Provider<PostCheckoutInteractor> postCheckoutInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  public AppCommonModule_GetExternalContentFactory(
      AppCommonModule module,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {  
    // Only checked when assertions are enabled. Otherwise a null is stored silently and fails as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert postCheckoutInteractorProvider != null;
    this.postCheckoutInteractorProvider = postCheckoutInteractorProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  @Override
  public ExternalContentService get() {  
    // The post-checkout provider is queried before the session provider, matching the module
    // method's parameter order. A null result throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.createExternalContentService(postCheckoutInteractorProvider.get(), sessionInteractorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExternalContentService> create(
      AppCommonModule module,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {  
    return new AppCommonModule_GetExternalContentFactory(module, postCheckoutInteractorProvider, sessionInteractorProvider);
  }
}
