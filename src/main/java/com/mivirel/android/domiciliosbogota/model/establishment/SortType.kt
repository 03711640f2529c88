/*
 * Lists the sort options, each tied to the Android string resource that labels it; find maps a
 * resource id back to its option.
 */
package com.mivirel.android.domiciliosbogota.model.establishment

import com.mivirel.android.adomicilioya.R

import java.io.Serializable

enum class SortType(val nameId: Int) : Serializable {

    POPULARITY(R.string.popularity),
    RATING(R.string.sort_by_rating),
    MINIMUM_COST(R.string.sort_by_minimum_cost),
    DELIVERY_TIME(R.string.sort_by_delivery_time),
    DISTANCE(R.string.sort_by_distance);


    companion object {
        fun find(nameId: Int): SortType {
            // An unknown id falls back to POPULARITY, so callers never receive null.
            return SortType.values().find { it -> (it.nameId == nameId) } ?: POPULARITY
        }
    }


}
