/*
 * View contract for the cached credit display; it receives a nullable credits result and the
 * currency used to format it.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.credits

import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.dto.credits.CurrentCreditsInfoDto
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView

interface CurrentCreditsView : DeliveryView {
    fun showCredits(dto: CurrentCreditsInfoDto?, currency: Currency)
}
