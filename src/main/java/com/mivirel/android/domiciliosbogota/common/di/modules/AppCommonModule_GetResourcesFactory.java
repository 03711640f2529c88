/*
 * Hands out the Android Resources held by AppCommonModule through Dagger's Factory interface; no
 * other providers are needed.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCommonModule_GetResourcesFactory implements Factory<Resources> {
  private final AppCommonModule appCommonModule;

  public AppCommonModule_GetResourcesFactory(AppCommonModule appCommonModule) {
    assert appCommonModule != null;
    this.appCommonModule = appCommonModule;
  }

  @Override
  public Resources get() {
    // Each call asks the module again and throws NullPointerException with this message if it
    // returns null.
    return Preconditions.checkNotNull(
        appCommonModule.getResources(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Resources> create(AppCommonModule appCommonModule) {
    return new AppCommonModule_GetResourcesFactory(appCommonModule);
  }
}
