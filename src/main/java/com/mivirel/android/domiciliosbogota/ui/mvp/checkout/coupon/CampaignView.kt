/*
 * Declares what the coupon screen gives the campaign presenter: the coupon, the address type, the
 * typed address and the bundle of order data. It also declares the calls through which the
 * presenter shows progress, campaign updates, errors and UI components.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.checkout.coupon

import android.os.Bundle
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.Coupon
import com.mivirel.android.domiciliosbogota.model.location.LocationResponse
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.CheckoutView
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView

interface CampaignView : DeliveryView {
    fun showLocationError()
    /**
     * When this is null, applyCoupon does nothing.
     */
    val addressType: CheckoutView.ADDRESS_TYPE?
    val coupon: Coupon?
    val locationResponse: LocationResponse?
    fun showCampaignUpdate(update: CampaignInteractor.CampaignUpdate)
    fun showVisualStructure(uiComponents: ArrayList<UiComponent>)
    /**
     * Called on every campaign update once the presenter's start has run.
     */
    fun clearCoupon()
    fun showCampaignError(update: CampaignInteractor.CampaignUpdate)
    fun showProgress()
    /**
     * Gets "GPS_ADDRESS" as "lat,lng" when a new address resolves; it must be non-null when the
     * coupon is sent.
     */
    val bundle: Bundle?
    /**
     * Collects the checkout's order data into bundle, which the coupon request is built from.
     */
    fun confirmCheckout()
    fun showVisualStructureError()
}
