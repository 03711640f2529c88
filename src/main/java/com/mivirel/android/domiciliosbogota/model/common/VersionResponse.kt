/*
 * Version check result where every field has a default, and response, data, customMessageId and
 * daysLeft may be null.
 */
package com.mivirel.android.domiciliosbogota.model.common

data class VersionResponse (
    var id: Int = 1,
    var response: Boolean? = null,
    var data: DataVersion? = null,
    var showPopup: Boolean = false,
    var customMessageId: Int? = null,
    var daysLeft: Int? = null
)
