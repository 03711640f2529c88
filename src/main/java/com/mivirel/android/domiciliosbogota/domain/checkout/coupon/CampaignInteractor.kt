/*
 * Declares the checkout coupon-campaign contract. It covers applying a coupon with cart parameters
 * and reporting the outcome as a CampaignUpdate. It also exposes the current coupon, request,
 * code, message, upselling products and branding, plus loading and success flags.
 */
package com.mivirel.android.domiciliosbogota.domain.checkout.coupon

import com.mivirel.android.domiciliosbogota.model.cart.CartStatus
import com.mivirel.android.domiciliosbogota.model.common.BrandingConfig
import com.mivirel.android.domiciliosbogota.model.dto.checkout.CampaignRequestDto
import com.mivirel.android.domiciliosbogota.model.dto.checkout.CouponData
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.Coupon
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product

interface CampaignInteractor {
    fun getCoupon(): Coupon?
    fun getCouponData(): CouponData?
    fun observeCampaignUpdates(callback: (CampaignInteractor.CampaignUpdate) -> Unit)
    /**
     * The outcome is passed to callback with a message, a code, the optional cart status, any
     * products added and a success flag.
     */
    fun applyCoupon(coupon: Coupon, cartParameters: HashMap<Any, Any?>, callback: (CampaignInteractor.CampaignUpdate)->Unit)
    val upsellingProducts : List<Product>?
    fun getCampaignRequest(): CampaignRequestDto?
    fun reset()
    fun setLoading(loading : Boolean)
    fun isLoading() : Boolean
    fun setSuccess(success : Boolean)
    fun isSuccess() : Boolean
    /**
     * Sets both flags in one call instead of calling setLoading and setSuccess separately.
     */
    fun setCampaignState(loading: Boolean, success: Boolean)
    fun getCode(): String?
    val message: String?
    fun getAppliedCouponData(): CouponData?
    fun getBrandingConfig(): BrandingConfig?

    data class CampaignUpdate(var message : String, var code: String, val cartStatus : CartStatus?, val addedProducts : List<Product>, val isSuccess : Boolean)
}
