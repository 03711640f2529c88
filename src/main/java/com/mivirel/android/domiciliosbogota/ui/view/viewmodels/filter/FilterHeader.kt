/*
 * A sticky-header filter row that is always created unselected, since it passes false to
 * FilterItem.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter

import com.brandongogetap.stickyheaders.exposed.StickyHeader

class FilterHeader(type: FilterType,
                   name: String,
                   textId: Int) : FilterItem(false, type, name, textId), StickyHeader
