/*
 * Declares the asynchronous contract for fetching city details and resolving an address, with
 * every result delivered through a callback interface instead of a return value.
 */
package com.mivirel.android.domiciliosbogota.clients.api.location;

import com.mivirel.android.domiciliosbogota.model.dto.georeverse.GeoReverseDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.CityInfoDto;
import com.mivirel.android.domiciliosbogota.model.dto.location.LocationRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.location.LocationResponseDto;

public interface LocationApi {

    /**
     * Both outcomes of a city lookup carry the requested id back, so a caller with several lookups
     * in flight can match each result to its request.
     */
    void getCityInfo(int cityId, GetCityInfoCallback callback);
    void getLocation(LocationRequestDto locationRequestDto, GetLocationCallback callback);

    interface GetCityInfoCallback {
        void onSuccess(int id, CityInfoDto cityInfoDto);
        void onError(int id, Throwable throwable);
    }

    interface GetLocationCallback {

        void onSuccess(LocationResponseDto locationDto);
        void onError(Throwable throwable);
    }

    /**
     * Reverse-geocoding callback kept here and taken by NoSignApi.geoReverse, so location results
     * share one package of callback types.
     */
    interface GetGeoReverseCallback {

        void onSuccess(GeoReverseDto geoReverseDto);

        void onError(Throwable throwable);
    }
}
