/*
 * Top-level data block Gson reads from the keys ciudades, paises and default. These give a map of
 * integer keys to GeographicAreaDto maps, a single GeographicAreaDto map, and one full CityDto.
 */
package com.mivirel.android.domiciliosbogota.model.dto.init_data;

import com.google.gson.annotations.SerializedName;

public class DataDto {
    /**
     * Gson parses each JSON object key as an Integer for this map, so a non-numeric key makes
     * parsing fail.
     */
    @SerializedName(value = "ciudades")
    private CitiesListDto citiesList;
    @SerializedName(value = "paises")
    private GeographicAreaDto countriesDto;
    @SerializedName(value = "default")
    private CityDto defaultCity;

    public CityDto getDefaultCity() {
        return defaultCity;
    }

    public void setDefaultCity(CityDto defaultCity) {
        this.defaultCity = defaultCity;
    }

    public CitiesListDto getCitiesList() {
        return citiesList;
    }

    public void setCitiesList(CitiesListDto citiesList) {
        this.citiesList = citiesList;
    }

    public GeographicAreaDto getCountriesDto() {
        return countriesDto;
    }

    public void setCountriesDto(GeographicAreaDto countriesDto) {
        this.countriesDto = countriesDto;
    }

}
