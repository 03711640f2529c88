/*
 * Pairs a feature kind with whether it is enabled.
 */
package com.mivirel.android.domiciliosbogota.model.common

data class Features (
    var name: FEATURE_TYPE,
    var enabled: Boolean
)
