/*
 * View contract for choosing a location while logged in on DeliveryView: lists and single
 * selections of countries and cities, plus clearing the current selection.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.change_location_logged;

import com.mivirel.android.domiciliosbogota.model.location.City;
import com.mivirel.android.domiciliosbogota.model.location.Country;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

import java.util.List;

public interface ChangeLocationView extends DeliveryView {

  void showCountries(List<Country> countries);

  void showCountry(Country country);

  void showCities(List<City> cities);

  void showCity(City city);

  void clearSelection();
}
