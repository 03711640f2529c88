/*
 * Status values that ProductItems and ProductItemsDetails carry in flagStatus, with ALL_OK
 * declared last.
 */
package com.mivirel.android.domiciliosbogota.model.re_order

enum class FlagItemsReOrder {
    PRODUCT_NOT_FOUND, LOWER_PRICE, HIGHER_PRICE, INACTIVE_PRODUCT, CATEGORY_HOUR,
    FLAGGED_EXTRA, EXTRA_GROUP_NOT_FOUND, INACTIVE_EXTRA_GROUP, EXTRA_NOT_FOUND,
    INACTIVE_EXTRA, ALL_OK

}
