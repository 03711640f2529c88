/*
 * Contract for the app's location state: current position from GPS, reverse geocoding to an
 * address text, the delivery location and user address to save or clear, and the selected country
 * and city. Asynchronous operations take a dedicated callback interface whose methods spell out
 * each possible outcome. Getters such as getDeliveryLocation, getCurrentCity and
 * getAvailableCountries return held state directly. It extends PermissionsInteractor, so
 * implementations also answer the permission contract declared there.
 */
package com.mivirel.android.domiciliosbogota.domain.location;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.mivirel.android.domiciliosbogota.domain.common.PermissionsInteractor;
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.model.address.UserAddress;
import com.mivirel.android.domiciliosbogota.model.location.City;
import com.mivirel.android.domiciliosbogota.model.location.Country;
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation;
import com.mivirel.android.domiciliosbogota.model.location.LocationResponse;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.List;

public interface LocationInteractor extends PermissionsInteractor {
  void loadOnBoarding(OnBoardingCallback onBoardingCallback);

  void setLocationRequired(boolean enable);

  /**
   * The outcome is reported through the CurrentLocationCallback methods declared below.
   */
  void loadCurrentLocation(boolean shouldLoadFromGps, CurrentLocationCallback locationCallback);

  void requestGeoReverse(boolean onlyRelativeToCurrentLocation,
      @NonNull OnGeoReverseCallback onGeoReverseCallback);

  /**
   * Like requestGeoReverse, but takes the DeliveryLocation to resolve as a parameter.
   */
  void requestGeoReverseFor(boolean onlyRelativeToCurrentLocation, DeliveryLocation location,
      @NonNull OnGeoReverseCallback onGeoReverseCallback);

  boolean isLocationEnabled();

  HashMap<String, String> getLocationParams();

  void saveGpsLocation(LatLng loadedCenter, String address);

  void clearLocation();

  DeliveryLocation getDeliveryLocation();

  List<Country> getAvailableCountries();

  void resetCountries();

  void saveLocation(String address, DeliveryLocation deliveryLocation);

  UserAddress getUserAddress();

  boolean isNewAddress();

  void saveUserAddress(UserAddress userAddress);

  void loadCity(int cityId, GetCityCallback getCityCallback);

  void clearSavedAddress();

  DeliveryLocation getLastLocation();

  void loadApForNewGps(DeliveryLocation newLocation, OnLoadedApForNewGpsCallback onLoadedApForNewGpsCallback);

  City getCurrentCity();

  void setCity(@Nullable City city);

  void setCountries(List<Country> countries);

  void loadLocationFromAddress(LocationResponse locationResponse,
      OnLocationBasedOnAddressCallback onLocationBasedOnAddressCallback);

  interface OnBoardingCallback {

    void onOnBoardingStep(ConfigInteractor.StepOnBoard stepOnBoard);
  }

  interface CurrentLocationCallback {

    void onCurrentLocation(DeliveryLocation deliveryLocation);

    /**
     * Carries a Play services ResolvableApiException, which the UI can use to ask the user to
     * change location settings through startResolutionForResult.
     */
    void onResolutionRequired(ResolvableApiException exception);

    void onLocationUnavailable();

    void onLocationDisabled();

    void onLocationDenied();
  }

  interface OnGeoReverseCallback {

    void onAddressResolved(String address);

    void onGeoReverseError(DeliveryException exception);
  }

  interface GetCityCallback {

    void onCityLoaded(@NonNull City city);

    void onCityError(int cityId, DeliveryException deliveryException);

  }

  interface OnLoadedApForNewGpsCallback {
    void onNewGpsLoaded();

    void onNewGpsError();
  }

  interface OnLocationBasedOnAddressCallback {

    void onLocationResolved(DeliveryLocation resolvedLocation);

    void onLocationError(DeliveryException deliveryException);

  }
}
