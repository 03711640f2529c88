/*
 * Builds the ClickDeliveryChatInteractor from session, post-checkout and support interactors by
 * calling AppInteractorsModule.createClickDeliveryChatInteractor. The three providers are stored
 * at construction and resolved only inside provideChatInteractor, which get() calls. Each call
 * repeats the lookups and the module call. A null result is rejected with an exception.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.support.SupportInteractor;
import com.mivirel.android.domiciliosbogota.ui.view.chat.ClickDeliveryChatInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetChatInteractorFactory
    implements Factory<ClickDeliveryChatInteractor> {
  private final AppInteractorsModule module;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<PostCheckoutInteractor> postCheckoutInteractorProvider;

  private final Provider<SupportInteractor> supportInteractorProvider;

  public AppInteractorsModule_GetChatInteractorFactory(
      AppInteractorsModule module,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<SupportInteractor> supportInteractorProvider) {
    // The assertions guard against null only when they are enabled at run time. They do not
    // replace the checkNotNull applied to the result later.
    assert module != null;
    this.module = module;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert postCheckoutInteractorProvider != null;
    this.postCheckoutInteractorProvider = postCheckoutInteractorProvider;
    assert supportInteractorProvider != null;
    this.supportInteractorProvider = supportInteractorProvider;
  }

  @Override
  public ClickDeliveryChatInteractor get() {
    return provideChatInteractor();
  }

  public ClickDeliveryChatInteractor provideChatInteractor() {
    // Session is resolved first, then post-checkout, then support, following the argument order
    // given to the module method.
    ClickDeliveryChatInteractor chatInteractor =
        module.createClickDeliveryChatInteractor(
            sessionInteractorProvider.get(),
            postCheckoutInteractorProvider.get(),
            supportInteractorProvider.get());
    // Throws a NullPointerException with this message instead of handing null to the caller.
    return Preconditions.checkNotNull(
        chatInteractor, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Factory-typed wrapper around the constructor, taking identical arguments.
   */
  public static Factory<ClickDeliveryChatInteractor> create(
      AppInteractorsModule module,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<PostCheckoutInteractor> postCheckoutInteractorProvider,
      Provider<SupportInteractor> supportInteractorProvider) {
    return new AppInteractorsModule_GetChatInteractorFactory(
        module,
        sessionInteractorProvider,
        postCheckoutInteractorProvider,
        supportInteractorProvider);
  }
}
