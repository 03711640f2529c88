/*
 * Fixed set of a country's values that getFormattedCountry turns back into a new Country on each
 * call. The cities list is the reference that was passed in, not a copy, so later changes to it
 * show in every Country built from this.
 */
package com.mivirel.android.domiciliosbogota.model.location;

import java.io.Serializable;
import java.util.List;

/**
 * The country data a City stores. Each getFormattedCountry call gives a new Country with these
 * values.
 */
public class CountryInfo implements Serializable {

    private final Integer id;
    private final String name;
    private final String code;
    private final List<City> cities;
    private final int flagResId;

    public CountryInfo(Integer id, String name, String code, List<City> cities, int flagResId) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.cities = cities;
        this.flagResId = flagResId;
    }

    public Country getFormattedCountry() {
        Country country = new Country();
        country.setId(id);
        country.setName(name);
        country.setCode(code);
        country.setCities(cities);
        country.setFlagResId(flagResId);
        return country;
    }
}
