/*
 * Broad groups for FEATURE_TYPE entries: chat or search.
 */
package com.mivirel.android.domiciliosbogota.model.common

enum class GENERAL_FEATURE_TYPE {
    CHAT,
    SEARCH
}
