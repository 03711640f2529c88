/*
 * Maps each parameter name to its list of string values.
 */
package com.mivirel.android.domiciliosbogota.model.supercategories

import java.io.Serializable
import java.util.HashMap

class AppCategoryParameter : HashMap<String, List<String>>(), Serializable
