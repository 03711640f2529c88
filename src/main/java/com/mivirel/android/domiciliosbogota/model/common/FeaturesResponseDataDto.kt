/*
 * Wraps the list of feature toggles under a data field.
 */
package com.mivirel.android.domiciliosbogota.model.common

data class FeaturesResponseDataDto (
    var data: List<Features>
)
