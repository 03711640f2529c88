/*
 * A selectable filter row that also records whether it can be erased, as set by buildFilterItems.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter

class FilterValue(type: FilterType,
                  textId: Int,
                  name: String,
                  selected: Boolean,
                  val isErasable: Boolean) : FilterItem(selected, type, name, textId)
