/*
 * Holds the parsed JSON results array as AddressComponentGeoReverseDto items; the list stays null
 * when the key is absent.
 */
package com.mivirel.android.domiciliosbogota.model.dto.georeverse;

import java.util.List;

public class GeoReverseDto {
    private List<AddressComponentGeoReverseDto> results;

    public List<AddressComponentGeoReverseDto> getResults() {
        return results;
    }

    public void setResults(List<AddressComponentGeoReverseDto> results) {
        this.results = results;
    }

}
