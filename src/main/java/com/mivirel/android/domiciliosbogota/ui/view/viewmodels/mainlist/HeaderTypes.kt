/*
 * Main-list header kinds, each paired with the string resource of its title.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist

import com.mivirel.android.adomicilioya.R

enum class HeaderTypes(val text: Int) {
    CLOSED(R.string.closed_header),
    OPEN(R.string.open_header),
    OPEN_FAVORITES(R.string.available_in_your_location),
    CLOSED_FAVORITES(R.string.without_coverage_or_closed)
}
