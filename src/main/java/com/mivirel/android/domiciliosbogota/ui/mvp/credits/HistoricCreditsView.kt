/*
 * View contract for the credit history screen; it gets the movement history plus the currency used
 * to format its amounts.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.credits

import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.dto.credits.MovementHistoricDto
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView

interface HistoricCreditsView : DeliveryView {
    fun showHistoric(creditHistoric: MovementHistoricDto, currency: Currency)
}
