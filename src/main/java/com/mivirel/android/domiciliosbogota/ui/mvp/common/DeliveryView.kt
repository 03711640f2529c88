/*
 * Base view contract; refreshView reports content availability and message counts here.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.common

interface DeliveryView {
    fun showContentState(contentAvailable: Boolean, messageCount: Int)
}
