@file:JvmName("DeepLinkParserUtilKt")

package com.mivirel.android.domiciliosbogota.domain.utils

import android.net.Uri

import com.mivirel.android.domiciliosbogota.model.external_data.deeplink.DEEP_LINK_PARAMS
import com.mivirel.android.domiciliosbogota.model.external_data.deeplink.DEEP_LINK_TYPE
import com.mivirel.android.domiciliosbogota.model.external_data.deeplink.DeepLinkData

internal fun isFilterLink(uri: Uri): Boolean = hasFilterSegment(uri)

internal fun parseFilterLink(uri: Uri): DeepLinkData = buildFilterData(uri)

internal fun isTabLink(uri: Uri): Boolean = hasTabSegment(uri)

internal fun parseTabLink(uri: Uri): DeepLinkData = buildTabData(uri)

internal fun isPromoLink(uri: Uri): Boolean = hasPromoSegment(uri)

internal fun parsePromoLink(uri: Uri): DeepLinkData = buildPromoData(uri)

internal fun isPromoListLink(uri: Uri): Boolean = hasPromoListSegment(uri)

internal fun parsePromoListLink(uri: Uri): DeepLinkData = buildPromoListData(uri)

internal fun isRestaurantLink(uri: Uri): Boolean = hasRestaurantSegment(uri)

internal fun parseRestaurantLink(uri: Uri): DeepLinkData = buildRestaurantData(uri)

/**
 * Validate the structure of the filter uri
 */
private fun hasFilterSegment(uri: Uri): Boolean {
    val segments = uri.pathSegments

    // The size check guards the size - 2 index; the last segment must also carry the HTML suffix,
    // which tab and promo links do not need.
    return segments.size > 1 &&
        segments[segments.size - 2].equals(DEEP_LINK_TYPE.FILTER.value) &&
        segments[segments.size - 1].isNotEmpty() &&
        segments[segments.size - 1].contains(DEEP_LINK_PARAMS.HTML_SUFFIX.value)
}

/**
 * Validate the structure of the tab uri
 */
private fun hasTabSegment(uri: Uri): Boolean {
    val segments = uri.pathSegments

    return segments.size > 1 &&
        segments[segments.size - 2].equals(DEEP_LINK_TYPE.TAB.value) &&
        segments[segments.size - 1].isNotEmpty()
}

/**
 * Validate the structure of the promo uri
 */
private fun hasPromoSegment(uri: Uri): Boolean {
    val segments = uri.pathSegments

    return segments.size > 1 &&
        segments[segments.size - 2].equals(DEEP_LINK_TYPE.PROMO.value) &&
        segments[segments.size - 1].isNotEmpty()
}

/**
 * Validate the structure of the promo list uri
 */
private fun hasPromoListSegment(uri: Uri): Boolean {
    val segments = uri.pathSegments

    // The size guard keeps an empty path from throwing; the check looks only at the last segment.
    return segments.size > 0 &&
        segments[segments.size - 1].equals(DEEP_LINK_TYPE.PROMO_LIST.value)
}

/**
 * Validate the structure of the restaurant uri
 */
private fun hasRestaurantSegment(uri: Uri): Boolean {
    val segments = uri.pathSegments

    // Catch-all: any path whose last segment is non-empty passes.
    return segments.size > 0 &&
        segments[segments.size - 1].isNotEmpty()
}

/**
 * Build a [DeepLinkData] using the uri info for a filter
 */
private fun buildFilterData(uri: Uri): DeepLinkData {
    val data = DeepLinkData(DEEP_LINK_TYPE.FILTER)
    // Safe to index because hasFilterSegment already required at least two segments.
    val category = uri.pathSegments[uri.pathSegments.size - 1]
    // Keeps the text before the first dot, so "pizza.html" gives "pizza" and ".html" gives an
    // empty category.
    data.category = category.split(".")[0]

    applyQueryParams(uri, data)

    return data
}

/**
 * Build a [DeepLinkData] using the uri info for a tab
 */
private fun buildTabData(uri: Uri): DeepLinkData {
    val data = DeepLinkData(DEEP_LINK_TYPE.TAB)
    data.tab = uri.pathSegments[uri.pathSegments.size - 1]

    applyQueryParams(uri, data)

    return data
}

/**
 * Build a [DeepLinkData] using the uri info for a promo
 */
private fun buildPromoData(uri: Uri): DeepLinkData {
    val data = DeepLinkData(DEEP_LINK_TYPE.PROMO)
    data.promoId = uri.pathSegments[uri.pathSegments.size - 1]

    applyQueryParams(uri, data)

    return data
}

/**
 * Build a [DeepLinkData] using the uri info for the promo list
 */
private fun buildPromoListData(uri: Uri): DeepLinkData {
    val data = DeepLinkData(DEEP_LINK_TYPE.PROMO_LIST)

    applyQueryParams(uri, data)

    return data
}

/**
 * Build a [DeepLinkData] using the uri info for a restaurant
 */
private fun buildRestaurantData(uri: Uri): DeepLinkData {
    val data = DeepLinkData(DEEP_LINK_TYPE.RESTAURANT)
    val restaurant = uri.pathSegments[uri.pathSegments.size - 1]
    // Same first-dot cut as filters: "place.html" gives "place"; a segment with no dot is kept
    // whole.
    data.restaurantURL = restaurant.split(".")[0]

    applyQueryParams(uri, data)

    return data
}

/**
 * Apply the query parameters to the [DeepLinkData]
 */
private fun applyQueryParams(uri: Uri, data: DeepLinkData) {
    // Nothing is touched when the link has no query, so direct and coupon keep their defaults.
    if (uri.queryParameterNames != null && uri.queryParameterNames.isNotEmpty()) {
        if (uri.queryParameterNames.contains(DEEP_LINK_PARAMS.DIRECT.value)) {
            val direct = uri.getQueryParameter(DEEP_LINK_PARAMS.DIRECT.value)
            // Only "true" in any case gives true; a missing value or any other text gives false.
            data.direct = direct.toBoolean()
        }

        // Runs whenever any query exists, so coupon is set to null when that key is absent.
        data.coupon = uri.getQueryParameter(DEEP_LINK_PARAMS.COUPON.value)
    }
}
