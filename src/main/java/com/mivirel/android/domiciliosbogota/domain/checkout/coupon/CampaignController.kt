/*
 * Connects coupon and upselling campaigns to the cart, and keeps the app's branding images. A
 * coupon applied through the checkout interactor is stored in the campaign manager. Its discount
 * goes to the delivery cost and its products go into the cart, and the caller then gets a
 * CampaignUpdate carrying the cart status. observeCampaignUpdates reverses this on a background
 * thread and clears the stored state. Upselling requests are built from the selected
 * establishment's first campaign and the cart's upselling products, and they are gated by the
 * upsellingPending flag. reset fetches branding campaigns and writes their images into one lazily
 * loaded BrandingConfig, which is persisted with an expiry once a new splash bitmap has been
 * stored.
 */
package com.mivirel.android.domiciliosbogota.domain.checkout.coupon

import android.content.res.Resources

import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.clients.api.checkout.CheckoutApi
import com.mivirel.android.domiciliosbogota.clients.api.config.ConfigApi
import com.mivirel.android.domiciliosbogota.clients.storage.database.campaigns.CampaignManager
import com.mivirel.android.domiciliosbogota.clients.storage.database.campaigns.SpCampaignManager
import com.mivirel.android.domiciliosbogota.clients.storage.database.config.ConfigManager
import com.mivirel.android.domiciliosbogota.common.utils.DateFormatUtils
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils
import com.mivirel.android.domiciliosbogota.common.utils.Log
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor
import com.mivirel.android.domiciliosbogota.domain.clock.ClockInteractor
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.model.cart.CartStatus
import com.mivirel.android.domiciliosbogota.model.common.BrandingConfig
import com.mivirel.android.domiciliosbogota.model.dto.builderDto.BuilderDeliveryDto
import com.mivirel.android.domiciliosbogota.model.dto.checkout.CampaignRequestDto
import com.mivirel.android.domiciliosbogota.model.dto.checkout.CampaignUpsellingRequestDto
import com.mivirel.android.domiciliosbogota.model.dto.checkout.CouponData
import com.mivirel.android.domiciliosbogota.model.dto.checkout.ProductCampaignRequestDto
import com.mivirel.android.domiciliosbogota.model.dto.checkout.ProductCoupon
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.Coupon
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.DeliveryCouponInfo
import com.mivirel.android.domiciliosbogota.model.dto.establishments.campaigns.BrandingsDto
import com.mivirel.android.domiciliosbogota.model.dto.establishments.campaigns.Section
import com.mivirel.android.domiciliosbogota.model.dto.establishments.campaigns.WindowPosition
import com.mivirel.android.domiciliosbogota.model.dto.init_data.BrandingResponseDto
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Every method reads the selected establishment, cart and session through the injected interactors
 * on each call, so results follow whatever those currently hold.
 */
class CampaignController constructor(private val mEstablishmentsInteractor: EstablishmentsInteractor,
                                     private val mCartInteractor: CartInteractor,
                                     private val mCheckoutInteractor: CheckoutInteractor,
                                     private val mSessionInteractor: SessionInteractor,
                                     private val mLocationInteractor: LocationInteractor,
                                     private val mCheckoutApi: CheckoutApi,
                                     private val mClockInteractor: ClockInteractor,
                                     private val mCacheManager: ConfigManager,
                                     private val mConfigApi: ConfigApi,
                                     private val mCampaignManager: CampaignManager,
                                     private val mResources: Resources) : CampaignInteractor {

    /**
     * Fixed on first access: every later write from reset and saveSplashImage mutates this one
     * instance, even if the cache changes afterwards.
     */
    private val configApp by lazy { configAppOrDefault }
    // Upselling is sent once when the first flag is set, or again once the flag has been cleared
    private var upsellingPending = true

    /**
     * When nothing is cached, a fresh BrandingConfig is used, and it reaches the cache only when
     * saveSplashImage saves it.
     */
    private val configAppOrDefault: BrandingConfig
        get() = mCacheManager.brandingConfig ?: BrandingConfig()

    /**
     * Fills the coupon's delivery info before handing it to the checkout interactor, whose
     * callback decides between a rejected update and a stored, applied campaign.
     */
    override fun applyCoupon(coupon: Coupon, map: HashMap<Any, Any?>, callback: (CampaignInteractor.CampaignUpdate) -> Unit) {
        val userId = if (mSessionInteractor.user != null) mSessionInteractor.user!!.id else defaultUserId
        val establishmentId = mEstablishmentsInteractor.selectedEstablishment.id.toString()
        // Going through toInt keeps a decimal part out of the string, so an id held as 11.0 would
        // be sent as "11".
        val cityId = mLocationInteractor.currentCity.id.toInt().toString()
        val locationString = mLocationInteractor.deliveryLocation.toString()

        coupon.deliveryCouponInfo = DeliveryCouponInfo(userId, establishmentId, cityId, locationString)
        // The map is keyed by the enum's string form, and a missing or null address id becomes
        // "0".
        coupon.deliveryCouponInfo.addressId = map[BuilderDeliveryDto.ValuesInfoAddress.ADDRESS_ID.toString()] as String? ?: "0"

        val couponCallback = object : CheckoutInteractor.ApplyCouponCallback {
            override fun onError(exception: DeliveryException?) {
                // On error the caller receives the same update as a rejected coupon.
                exception?.printStackTrace()
                onCouponMessage(null)
            }

            // Rejection path: with a null message it falls back to the invalid_coupon string, and
            // it reports a null cart status, no products and false without storing anything.
            override fun onCouponMessage(message: String?) {
                val cartMessage = message ?: mResources.getString(R.string.invalid_coupon)
                val code = coupon.code ?: defaultCouponCode

                callback(CampaignInteractor.CampaignUpdate(cartMessage, code, null, arrayListOf(), false))
            }

            // The state is saved before the update is built, so getCouponData and getCoupon
            // already see this coupon when the callback runs.
            override fun onCouponApplied(cartMessage: String, couponData: CouponData) {
                mCampaignManager.save(SpCampaignManager.CampaignState(couponData, coupon))
                generateCouponUpdate(cartMessage, couponData, callback)
            }
        }
        mCheckoutInteractor.applyCoupon(map, coupon, couponCallback)
    }

    /**
     * The stored discount is passed negated, so a discount of 2000.0 is sent as -2000.0, or zero
     * when nothing is stored. The campaign is then cleared, and on the UI thread an empty update
     * sets delivery cost 0.0, adds no products and reports true with empty message and code.
     */
    override fun observeCampaignUpdates(callback: (CampaignInteractor.CampaignUpdate) -> Unit) {
        doAsync {
            val couponData = mCampaignManager.state.couponData
            mCartInteractor.setDeliveryCost(-(couponData?.discount ?: 0.0))
            mCampaignManager.clear()
            uiThread { generateCouponUpdate(callback = callback) }
        }
    }

    /**
     * Returning false has a side effect: if the establishment has no online coupon, the stored
     * campaign is removed asynchronously before the caller sees the result.
     */
    override fun isLoading(): Boolean {
        return if (!mEstablishmentsInteractor.selectedEstablishment.hasOnlineCoupon()) {
            observeCampaignUpdates { Log.info(tag, "coupon has been deleted changing to online payment") }
            false
        } else true
    }

    /**
     * Same pattern as isLoading, but keyed on the establishment's in-home coupon.
     */
    override fun isSuccess(): Boolean {
        return if (!mEstablishmentsInteractor.selectedEstablishment.hasInHomeCoupon()) {
            observeCampaignUpdates { Log.info(tag, "coupon has been deleted changing to home payment") }
            false
        } else true
    }

    /**
     * Called with no arguments, it reports an empty message and code, a 0.0 delivery cost and no
     * products.
     */
    private fun generateCouponUpdate(cartMessage: String? = null, couponData: CouponData? = null, callback: (CampaignInteractor.CampaignUpdate) -> Unit) {
        val discount = couponData?.discount ?: 0.0
        mCartInteractor.setDeliveryCost(discount)
        val products = arrayListOf<Product>()
        // Each coupon product is added to the cart and also collected, so the update lists exactly
        // the products this coupon added.
        couponData?.products?.forEach { coupon ->
            val product = coupon.toProduct()
            mCartInteractor.addProduct(product)
            products.add(product)
        }
        // The update is delivered from inside the cart-status callback, which is requested only
        // after the coupon products have been added.
        mCartInteractor.getCartStatus(object : CartInteractor.OnGetCartStatusCallback {
            override fun onCartStatus(status: CartStatus?) {
                callback(CampaignInteractor.CampaignUpdate(cartMessage ?: "", couponData?.couponCode
                        ?: "",
                        status!!, products, true))
            }
        })
    }

    /**
     * Only id, name and value (as price) are copied, and every other Product field keeps its
     * default.
     */
    private fun ProductCoupon.toProduct(): Product {
        return Product().apply {
            id = this@toProduct.id
            name = this@toProduct.name
            price = this@toProduct.value
        }
    }

    /**
     * Returns what onCouponApplied last saved, and getAppliedCouponData reads the same state.
     */
    override fun getCouponData(): CouponData? {
        return mCampaignManager.state.couponData
    }

    override fun getCoupon(): Coupon? {
        return mCampaignManager.state.coupon
    }

    /**
     * Only the first upselling campaign counts, and a missing or empty list gives null rather than
     * an empty list.
     */
    override val upsellingProducts: List<Product>? get() {
        if (mEstablishmentsInteractor.selectedEstablishment != null) {
            if (mEstablishmentsInteractor.selectedEstablishment.upsellingList != null &&
                    mEstablishmentsInteractor.selectedEstablishment.upsellingList.size > 0) {
                return mEstablishmentsInteractor.selectedEstablishment.upsellingList[0].products
            }
        }
        return null
    }

    override fun setLoading(loading: Boolean) {
        upsellingPending = loading
    }

    /**
     * Success goes through observeCampaignUpdates, which also resets the delivery cost. Failure only clears
     * the stored campaign and leaves the cart as it is.
     */
    override fun setSuccess(success: Boolean) {
        if (success) {
            observeCampaignUpdates { }
        } else {
            mCampaignManager.clear()
        }
    }

    /**
     * Trace: with the flag starting true, (true, false) sends a request and clears the flag, and a
     * repeated (true, false) then sends nothing. While the flag stays false, each (false, true)
     * sends, until setLoading(true) sets the flag again.
     */
    override fun setCampaignState(loading: Boolean, success: Boolean) {
        if ((loading && upsellingPending) ||
                (success && !upsellingPending)) {
            upsellingPending = false

            val upsellingRequestDto = CampaignUpsellingRequestDto()
            upsellingRequestDto.infoDelivery = mCheckoutInteractor.buildInfoDelivery()
            upsellingRequestDto.campaigns = getCampaignRequest()
            mCheckoutApi.sendUpselling(upsellingRequestDto)
        }
    }

    /**
     * With no upselling campaign, id and consecutive stay unset and the product list is empty.
     */
    override fun getCampaignRequest(): CampaignRequestDto {
        val campaignRequestDto = CampaignRequestDto()
        val products = arrayListOf<ProductCampaignRequestDto>()
        if (mEstablishmentsInteractor.selectedEstablishment.upsellingList != null &&
                mEstablishmentsInteractor.selectedEstablishment.upsellingList.size > 0) {
            campaignRequestDto.id = mEstablishmentsInteractor.selectedEstablishment.upsellingList[0].id?.toString()
            campaignRequestDto.consecutive = mEstablishmentsInteractor.selectedEstablishment.upsellingList[0].consecutive?.toString()
            // Only cart products flagged as upselling are listed, each by its id alone.
            for (product in mCartInteractor.cart.products) {
                if (product.isUpsellingProduct) {
                    val productCampaignRequestDto = ProductCampaignRequestDto()
                    productCampaignRequestDto.id = product.id.toString()
                    products.add(productCampaignRequestDto)
                }
            }
        }
        campaignRequestDto.products = products
        return campaignRequestDto
    }

    /**
     * Returns the home banner image that reset's HOME branch stored, or whatever the cached config
     * held.
     */
    override fun getCode(): String? {
        return configApp.homeImage
    }

    /**
     * The cart banner is suppressed whenever the establishment has an upselling campaign.
     */
    override val message: String? get() {
        if (mEstablishmentsInteractor.selectedEstablishment.upsellingList != null &&
                mEstablishmentsInteractor.selectedEstablishment.upsellingList.size > 0) {
            return null
        }
        return configApp.cartImage
    }

    /**
     * Mutates the in-memory config only, and these values reach the cache only when
     * saveSplashImage later saves the whole object.
     */
    override fun reset() {
        mConfigApi.loadBrandingCampaign(object : ConfigApi.BrandingCampaignCallback {
            override fun onResponse(response: BrandingResponseDto) {
                for (splashImage in response.content) {
                    // Banners without a section are scanned for cart-positioned banners, and each
                    // match overwrites cartImage, so the last one wins.
                    if (splashImage.section == null) {
                        for (banner in splashImage.banners) {
                            if (banner?.position === WindowPosition.CART) {
                                configApp.cartImage = banner?.image
                            }
                        }
                        continue
                    }
                    // HOME and SHOPPING_CART take only the first banner, and CHECKOUT is logged
                    // but stored nowhere.
                    when (splashImage.section) {
                        Section.HOME -> {
                            configApp.homeImage = splashImage.banners.firstOrNull()?.image
                        }
                        Section.SPLASH -> {
                            saveSplashImage(splashImage)
                        }
                        Section.SHOPPING_CART -> {
                            configApp.cartImage = splashImage.banners.firstOrNull()?.image
                        }
                        Section.CHECKOUT -> {
                            Log.debug(tag, "checkout campaign")
                        }
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
                Log.error(tag, "Branding service failure: ", throwable)
            }
        })
    }

    override fun getAppliedCouponData(): CouponData? {
        return mCampaignManager.state.couponData
    }

    /**
     * The cached splash stays valid only while it is unexpired and still points at the same image
     * URL as the incoming first banner.
     */
    private fun getValidSplashConfig(brandingsDto: BrandingsDto): BrandingConfig? {
        val expires = configApp.expires
        if (expires != null) {
            // Corrected time is scaled by 1000 to the unit of expires: 1,700,000 becomes
            // 1,700,000,000, which is still valid against an expiry of 1,700,000,000 because the
            // check uses <=.
            val currentTime = mClockInteractor.correctedTime * 1000L
            if (currentTime <= expires) {
                val splashImage = configApp.splashImage
                val currentSplashImage = brandingsDto.banners[0]?.image
                if (splashImage == currentSplashImage) {
                    return configApp
                }
            }
        }

        // Reached when there is no expiry, the expiry has passed or the image changed, and
        // clearing the cache makes saveSplashImage download the image again.
        mCacheManager.clearBrandingConfig()
        mCacheManager.deleteSplashImage()
        return null
    }

    /**
     * Like getValidSplashConfig but without the image comparison, so any unexpired config is
     * returned, and a missing or expired one wipes the cache.
     */
    override fun getBrandingConfig(): BrandingConfig? {
        val expires = configApp.expires
        var config: BrandingConfig? = null
        if (expires != null) {
            val currentTime = mClockInteractor.correctedTime * 1000L
            if (currentTime <= expires) {
                config = configApp
            }
        }

        if (config == null) {
            mCacheManager.clearBrandingConfig()
            mCacheManager.deleteSplashImage()
        }

        return config
    }

    /**
     * Skips the download when there are no banners or the cached splash still matches and has not
     * expired, and only the first banner is used.
     */
    private fun saveSplashImage(brandingsDto: BrandingsDto) {
        if (brandingsDto.banners.isNotEmpty() && getValidSplashConfig(brandingsDto) == null) {
            doAsync {
                // The bitmap is loaded and stored on a background thread, and the config fields are
                // then written on the main thread. The config is saved only after the image is
                // stored, so the saved expiry always refers to the saved image.
                mCacheManager.saveSplashImage(ImageUtils.loadBitmap(brandingsDto.banners[0]?.image))
                uiThread {
                    // Every saved config gets the same fixed id from the companion object.
                    configApp.id = configId
                    configApp.expires = DateFormatUtils.parseTimestamp(brandingsDto.banners[0]?.expires)
                    configApp.splashImage = brandingsDto.banners[0]?.image
                    mCacheManager.saveBrandingConfig(configApp)
                }
            }
        }
    }

    /**
     * Fallbacks: "0" is the user id when nobody is logged in, and an empty string is the code when
     * the coupon has none.
     */
    companion object {
        private val tag = CampaignController::class.java.simpleName
        private var defaultUserId = "0"
        private var configId = "8080"
        private var defaultCouponCode = ""
    }
}
