/*
 * Callbacks through which a presenter reports network availability and connection-check results.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common

import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView

interface NetworkView : DeliveryView{
    fun onNetworkStateChanged(available : Boolean)
    fun onConnectionChecked(available: Boolean)
}
