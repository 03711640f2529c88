/*
 * Produces a DataInterpreterInteractor by handing the DeliveryApplication from its provider to
 * AppInteractorsModule.createDataInterpreterInteractor. Nothing is resolved at construction. Each
 * get() fetches the application and calls the module again, and a null return is rejected.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.domain.common.DataInterpreterInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetDataInterpreterInteractorFactory
    implements Factory<DataInterpreterInteractor> {
  private final AppInteractorsModule module;

  private final Provider<DeliveryApplication> deliveryApplicationProvider;

  public AppInteractorsModule_GetDataInterpreterInteractorFactory(
      AppInteractorsModule module,
      Provider<DeliveryApplication> deliveryApplicationProvider) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
    assert deliveryApplicationProvider != null;
    this.deliveryApplicationProvider = deliveryApplicationProvider;
  }

  @Override
  public DataInterpreterInteractor get() {
    return provideDataInterpreterInteractor();
  }

  public DataInterpreterInteractor provideDataInterpreterInteractor() {
    // The application object is fetched on each call rather than stored.
    DataInterpreterInteractor dataInterpreterInteractor =
        module.createDataInterpreterInteractor(deliveryApplicationProvider.get());
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        dataInterpreterInteractor, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, typed as Factory.
   */
  public static Factory<DataInterpreterInteractor> create(
      AppInteractorsModule module,
      Provider<DeliveryApplication> deliveryApplicationProvider) {
    return new AppInteractorsModule_GetDataInterpreterInteractorFactory(
        module, deliveryApplicationProvider);
  }
}
