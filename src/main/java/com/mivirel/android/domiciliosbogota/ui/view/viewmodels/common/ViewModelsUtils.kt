/*
 * Builds the flat list of filter rows for a super category: payment-method rows come first, then
 * category rows. Each section gets a header row only when the list is not erasable. Every value
 * row takes its selected state from superCategory.filter and carries the erasable flag.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.common

import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.model.common.PaymentMethod
import com.mivirel.android.domiciliosbogota.model.supercategories.SuperCategory
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterHeader
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterItem
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterType
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterValue

object ViewModelsUtilsKt {

    /**
     * A null list adds no value rows, but its header is still added. With erasable false, 2
     * payment methods and 3 categories, the result has 7 items: header, 2 values, header, 3
     * values. With erasable true, the same input gives 5 items.
     */
    fun buildFilterItems(categories: List<String>?,
                         paymentMethods: List<PaymentMethod>?,
                         erasable: Boolean,
                         superCategory: SuperCategory): List<FilterItem> {
        val filterValues = mutableListOf<FilterItem>()
        addPaymentMethodHeader(erasable, filterValues)
        paymentMethods?.forEach {
            // Payment-method rows carry a string resource id and empty text, because resolveText
            // reads textId for this type.
            filterValues.add(FilterValue(FilterType.PAYMENT_METHOD,
                    it.nameId,
                    "",
                    superCategory.filter.isSelectedPaymentMethod(it),
                    erasable))
        }
        addCategoryHeader(erasable, filterValues)
        categories?.forEach {
            // Category rows carry the raw name and -1 as textId; resolveText returns text for
            // CATEGORY, so the -1 never reaches getString.
            filterValues.add(FilterValue(FilterType.CATEGORY,
                    -1,
                    it,
                    superCategory.filter.isSelectedCategory(it),
                    erasable))
        }
        return filterValues
    }

    private fun addCategoryHeader(erasable: Boolean, filterValues: MutableList<FilterItem>) {
        if (!erasable) {
            filterValues.add(FilterHeader(FilterType.HEADER, "", R.string.filter_by_categories_title))
        }
    }

    private fun addPaymentMethodHeader(erasable: Boolean, filterValues: MutableList<FilterItem>) {
        if (!erasable) {
            filterValues.add(FilterHeader(FilterType.HEADER, "", R.string.payment_method_filter_title))
        }
    }
}
