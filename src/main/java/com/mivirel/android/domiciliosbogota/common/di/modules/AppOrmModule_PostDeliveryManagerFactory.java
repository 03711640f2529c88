/*
 * Supplies PostDeliveryManager instances by asking the AppOrmModule to build one from the Context
 * its provider returns. The factory holds no instance, so each get() call produces a new manager
 * working on the post_delivery preference file.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.storage.database.post_delivery.PostDeliveryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOrmModule_PostDeliveryManagerFactory implements Factory<PostDeliveryManager> {
  private final AppOrmModule module;
  private final Provider<Context> contextProvider;

  public AppOrmModule_PostDeliveryManagerFactory(
      AppOrmModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PostDeliveryManager get() {
    // If the module returned null, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createPostDeliveryManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostDeliveryManager> create(AppOrmModule module,
      Provider<Context> contextProvider) {
    return new AppOrmModule_PostDeliveryManagerFactory(module, contextProvider);
  }
}
