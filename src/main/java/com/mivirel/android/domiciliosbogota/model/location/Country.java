package com.mivirel.android.domiciliosbogota.model.location;

import java.io.Serializable;
import java.util.List;

/**
 * A country with its cities. Equality and hash depend only on id. A flag id of 0 means no flag.
 */
public class Country implements Serializable {

    private Integer id;
    private String name;
    private String code;
    private List<City> cities;
    private int flagResId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public int getFlagResId() {
        return flagResId;
    }

    public void setFlagResId(int flagResId) {
        this.flagResId = flagResId;
    }

    /**
     * The copy a city keeps of its country: the same values, with the cities list as it is now.
     */
    public CountryInfo getCountryForCity() {
        return new CountryInfo(id, name, code, cities, flagResId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Country country = (Country) o;

        return id != null ? id.equals(country.id) : country.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return name;
    }
}
