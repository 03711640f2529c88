/*
 * Serializable data class carrying the values for one deep link: its type, the direct flag,
 * category, coupon, tab, promo fields and restaurant details. Only restaurantURL has no default,
 * so the primary constructor always needs it. The secondary constructor builds an instance from a
 * type alone.
 */
package com.mivirel.android.domiciliosbogota.model.external_data.deeplink

import java.io.Serializable

data class DeepLinkData(
        var direct: Boolean = false,
        var category: String? = null,
        var coupon: String? = null,
        var tab: String? = null,
        var promoId: String? = null,
        var goToPromoList: Boolean? = false,
        var restaurantURL: String?,
        var restaurantId: Int = 0,
        var productRelatedPromoId: Int = -1,
        var deepLinkType: DEEP_LINK_TYPE? = null,
        var restaurantName: String? = null,
        var restaurantImageURL: String? = null
)
: Serializable {

    /**
     * Passes null for restaurantURL and the defaults for the other fields, except
     * productRelatedPromoId, which becomes 0 here instead of the primary default of -1.
     */
    constructor(deepLinkType: DEEP_LINK_TYPE) : this(
            direct = false,
            category = null,
            coupon = null,
            tab = null,
            goToPromoList = false,
            restaurantURL = null,
            restaurantId = 0,
            promoId = null,
            productRelatedPromoId = 0,
            deepLinkType = deepLinkType,
            restaurantName = null,
            restaurantImageURL = null
    )

    /**
     * Prints the type, the direct flag, category, coupon, tab, promoId, goToPromoList and
     * restaurantURL. It leaves out restaurantId, productRelatedPromoId, restaurantName and
     * restaurantImageURL.
     */
    override fun toString(): String {
        return "deeplinkType=" + deepLinkType + " direct=" + direct + " category=" + category + " coupon=" + coupon +
                " tab=" + tab + " promoId=" + promoId + " goToPromoList=" + goToPromoList + " restaurantURL=" +
                restaurantURL
    }
}
