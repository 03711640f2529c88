/*
 * HashMap keyed by Integer whose values are GeographicAreaDto maps; it adds no members of its own.
 */
package com.mivirel.android.domiciliosbogota.model.dto.init_data;

import java.util.HashMap;

public class CitiesListDto extends HashMap<Integer, GeographicAreaDto> {
}
