/*
 * Contract for loading the support options of one establishment, reporting success, a message and
 * the options through a single callback.
 */
package com.mivirel.android.domiciliosbogota.clients.api.support

import com.mivirel.android.domiciliosbogota.model.dto.support.SupportOption

interface SupportApi {

    fun fetchSupportOptions(establishmentId: Int, callback: (success: Boolean, message: String?, options: List<SupportOption>?) -> Unit)

}
