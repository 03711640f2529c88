/*
 * Contract for choosing a country and a city: the presenter fills the country list behind its own
 * loader, filters, marks, selects, removes or confirms cities, clears the selection, enables or
 * disables search, cities and countries, and shows an empty state or continues with the session.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.location;

import com.mivirel.android.domiciliosbogota.model.location.City;
import com.mivirel.android.domiciliosbogota.model.location.Country;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

import java.util.List;

public interface RequestLocationView extends DeliveryView {
    void onThirdItemClick();

    void onFilterChanged(List<City> city);

    void markCity(City city);

    void selectCity(City city);

    void selectCountry(Country country);

    void setSearchEnabled(boolean enabled);

    void setCitiesEnabled(boolean enabled);

    void closeMenu();

    void showCities();

    void setCountriesEnabled(boolean enabled);

    void continueWithSession();

    void showCountryList(List<Country> countries);

    void showCountryLoader();

    void hideCountryLoader();

    void showEmptyState();

    void hideSearchDialog();

    void removeCity(City city);

    void confirmCity(City city);

    void clearSelection();
}
