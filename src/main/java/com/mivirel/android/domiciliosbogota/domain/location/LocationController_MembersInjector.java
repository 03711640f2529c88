/*
 * Dagger members injector for LocationController. It holds one provider for each of ten
 * dependencies, from GPS and location APIs to local storage, database managers and other
 * interactors, and assigns them to the controller's fields as lazy handles. create is a static
 * factory that calls the constructor with the same arguments in the same order. injectMembers
 * wraps every provider in DoubleCheck.lazy, so nothing is built during injection. Each dependency
 * is obtained from its provider the first time its field's get() is called and is then cached in
 * that Lazy.
 */
package com.mivirel.android.domiciliosbogota.domain.location;

import com.mivirel.android.domiciliosbogota.clients.api.location.LocationApi;
import com.mivirel.android.domiciliosbogota.clients.api.no_signature.NoSignApi;
import com.mivirel.android.domiciliosbogota.clients.gps.GpsProvider;
import com.mivirel.android.domiciliosbogota.clients.storage.database.location.LocationManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.location.ManualAddressManager;
import com.mivirel.android.domiciliosbogota.clients.storage.shared_preferences.LocalStorageService;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.DataInterpreterInteractor;
import com.mivirel.android.domiciliosbogota.domain.init_data.InitDataInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LocationController_MembersInjector
    implements MembersInjector<LocationController> {
  private final Provider<GpsProvider> gpsProviderProvider;

  private final Provider<LocationApi> locationApiProvider;

  private final Provider<LocalStorageService> localStorageServiceProvider;

  private final Provider<NoSignApi> noSignApiProvider;

  private final Provider<InitDataInteractor> initDataInteractorProvider;

  private final Provider<DataInterpreterInteractor> dataInterpreterInteractorProvider;

  private final Provider<CommonSetUpInteractor> commonSetUpInteractorProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<ManualAddressManager> manualAddressManagerProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  /**
   * Stores each provider as given; none is invoked here, so building this injector creates no
   * dependency.
   */
  public LocationController_MembersInjector(
      Provider<GpsProvider> gpsProviderProvider,
      Provider<LocationApi> locationApiProvider,
      Provider<LocalStorageService> localStorageServiceProvider,
      Provider<NoSignApi> noSignApiProvider,
      Provider<InitDataInteractor> initDataInteractorProvider,
      Provider<DataInterpreterInteractor> dataInterpreterInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<ManualAddressManager> manualAddressManagerProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    // The asserts check for null only when assertions are enabled at runtime; without them a null
    // provider is accepted and the failure moves to the first use of the matching field.
    assert gpsProviderProvider != null;
    this.gpsProviderProvider = gpsProviderProvider;
    assert locationApiProvider != null;
    this.locationApiProvider = locationApiProvider;
    assert localStorageServiceProvider != null;
    this.localStorageServiceProvider = localStorageServiceProvider;
    assert noSignApiProvider != null;
    this.noSignApiProvider = noSignApiProvider;
    assert initDataInteractorProvider != null;
    this.initDataInteractorProvider = initDataInteractorProvider;
    assert dataInterpreterInteractorProvider != null;
    this.dataInterpreterInteractorProvider = dataInterpreterInteractorProvider;
    assert commonSetUpInteractorProvider != null;
    this.commonSetUpInteractorProvider = commonSetUpInteractorProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert manualAddressManagerProvider != null;
    this.manualAddressManagerProvider = manualAddressManagerProvider;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<LocationController> create(
      Provider<GpsProvider> gpsProviderProvider,
      Provider<LocationApi> locationApiProvider,
      Provider<LocalStorageService> localStorageServiceProvider,
      Provider<NoSignApi> noSignApiProvider,
      Provider<InitDataInteractor> initDataInteractorProvider,
      Provider<DataInterpreterInteractor> dataInterpreterInteractorProvider,
      Provider<CommonSetUpInteractor> commonSetUpInteractorProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<ManualAddressManager> manualAddressManagerProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    return new LocationController_MembersInjector(
        gpsProviderProvider,
        locationApiProvider,
        localStorageServiceProvider,
        noSignApiProvider,
        initDataInteractorProvider,
        dataInterpreterInteractorProvider,
        commonSetUpInteractorProvider,
        locationManagerProvider,
        manualAddressManagerProvider,
        sessionInteractorProvider);
  }

  @Override
  public void injectMembers(LocationController instance) {
    // A null target throws before any field is touched, with a message naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a separate Lazy, so the cached instance is held per injected controller and
    // per field; whether two controllers end up with the same object depends on what the provider
    // returns.
    instance.gpsProvider = DoubleCheck.lazy(gpsProviderProvider);
    instance.locationApi = DoubleCheck.lazy(locationApiProvider);
    instance.localStorageService = DoubleCheck.lazy(localStorageServiceProvider);
    instance.noSignApi = DoubleCheck.lazy(noSignApiProvider);
    // InitDataInteractor and SessionInteractor are injected lazily too, so the controller holds
    // them without building them until its code first calls get().
    instance.initDataInteractor = DoubleCheck.lazy(initDataInteractorProvider);
    instance.dataInterpreterInteractor = DoubleCheck.lazy(dataInterpreterInteractorProvider);
    instance.commonSetUpInteractor = DoubleCheck.lazy(commonSetUpInteractorProvider);
    instance.locationManager = DoubleCheck.lazy(locationManagerProvider);
    instance.manualAddressManager = DoubleCheck.lazy(manualAddressManagerProvider);
    instance.sessionInteractor = DoubleCheck.lazy(sessionInteractorProvider);
  }
}
