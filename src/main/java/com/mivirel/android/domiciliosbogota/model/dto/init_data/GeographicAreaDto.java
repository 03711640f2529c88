package com.mivirel.android.domiciliosbogota.model.dto.init_data;

import java.util.HashMap;

/**
 * The key is the id of the area
 * The value is the name of the area
 */
public class GeographicAreaDto extends HashMap<Integer,String>{
}
