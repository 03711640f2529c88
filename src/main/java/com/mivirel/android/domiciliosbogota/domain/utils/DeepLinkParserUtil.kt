/*
 * Maps a deep link Uri to a DeepLinkData by trying each link kind's check in turn, and returns
 * null if none matches.
 */
package com.mivirel.android.domiciliosbogota.domain.utils

import android.net.Uri

import com.mivirel.android.domiciliosbogota.model.external_data.deeplink.DeepLinkData

class DeepLinkParserUtil {
    companion object {
        /**
         * Parse uri to a [DeepLinkData] object
         */
        fun parseDeepLink(deepLinkUri: Uri): DeepLinkData? {
            // The first match wins. The restaurant check accepts any non-empty last path segment,
            // so it must stay after the others.
            return when {
                isFilterLink(deepLinkUri) -> parseFilterLink(deepLinkUri)
                isTabLink(deepLinkUri) -> parseTabLink(deepLinkUri)
                isPromoLink(deepLinkUri) -> parsePromoLink(deepLinkUri)
                isPromoListLink(deepLinkUri) -> parsePromoListLink(deepLinkUri)
                isRestaurantLink(deepLinkUri) -> parseRestaurantLink(deepLinkUri)
                else -> null
            }
        }
    }
}
