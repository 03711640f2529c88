/*
 * A named HashMap subtype lets Gson read a JSON object into Integer keys and SuperCategoryDto
 * values.
 */
package com.mivirel.android.domiciliosbogota.model.dto.search;

import com.mivirel.android.domiciliosbogota.model.dto.super_categories.SuperCategoryDto;

import java.util.HashMap;

public class SuperCategoryMapDto extends HashMap<Integer, SuperCategoryDto> { }
