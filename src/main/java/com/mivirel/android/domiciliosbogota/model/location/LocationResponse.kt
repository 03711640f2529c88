/*
 * Holds an address and a gps value, both as plain strings.
 */
package com.mivirel.android.domiciliosbogota.model.location

data class LocationResponse(
    var address: String,
    var gps: String
)
