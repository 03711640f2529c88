/*
 * Dagger factory that hands out the module's DeliveryApplication. Each get() calls
 * getApplication(), and checkNotNull throws NullPointerException with the given message if it
 * returns null.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCommonModule_ApplicationFactory implements Factory {
  private final AppCommonModule module;

  @Override
  public Object get() {
    return provideApplication();
  }

  public AppCommonModule_ApplicationFactory(AppCommonModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
  }

  public DeliveryApplication provideApplication() {
    return Preconditions.checkNotNull(
        module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeliveryApplication> create(AppCommonModule module) {
    return new AppCommonModule_ApplicationFactory(module);
  }
}
