/*
 * Holds the criteria for listing establishments: sort order, super category, categories, payment
 * methods, location and a name search. Each builder-style method sets one field and returns the
 * same instance, so calls can be chained, as in
 * filter.inSuperCategory(x).orderBy(SortType.RATING). A null category or payment-method list is
 * treated as empty everywhere it is read.
 */
package com.mivirel.android.domiciliosbogota.model.establishment

import com.mivirel.android.domiciliosbogota.model.common.PaymentMethod
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation
import com.mivirel.android.domiciliosbogota.model.supercategories.ParameterType

import java.io.Serializable

data class Filter(
        var sortType: SortType = SortType.POPULARITY,
        var field: ParameterType? = null
) : Serializable {

    var shouldRefresh: Boolean = false
    var superCategory: String? = null
    var categories: List<String>? = null
    var paymentMethods: List<PaymentMethod>? = null
    var currentLocation: DeliveryLocation? = null

    var containsName: String? = null

    fun containsName(containsName: String?): Filter {
        this.containsName = containsName
        return this
    }

    fun shouldShowSummary(): Boolean {
        val filterCategories = categories ?: mutableListOf()
        val filterPaymentMethods = paymentMethods ?: mutableListOf()
        // True once at least one category or payment method is chosen; a sort order or name search
        // alone does not make it true.
        return if (filterCategories.size > 0 || filterPaymentMethods.size > 0) true else false
    }

    fun inSuperCategory(superCategory: String?): Filter {
        // "TODOS" (all) means no super category restriction
        this.superCategory = if ("TODOS".equals(superCategory?.uppercase())) null else superCategory
        return this
    }

    fun shouldRefresh(shouldRefresh: Boolean): Filter {
        this.shouldRefresh = shouldRefresh
        return this
    }

    fun orderBy(newSortType: SortType): Filter {
        this.sortType = newSortType
        return this
    }

    fun matchesAnyCategory(categoriesToMatch: List<String>): Filter {
        this.categories = categoriesToMatch
        return this
    }

    fun matchesAnyPaymentMethod(paymentMethodList: List<PaymentMethod>): Filter {
        this.paymentMethods = paymentMethodList
        return this
    }

    fun isSelectedPaymentMethod(paymentMethod: PaymentMethod): Boolean {
        val filterPaymentMethods = paymentMethods ?: mutableListOf()
        return filterPaymentMethods.contains(paymentMethod)
    }

    fun isSelectedCategory(category: String): Boolean {
        val filterCategories = categories ?: mutableListOf()
        // Compares case-insensitively, so a request for "Pizza" matches a stored "PIZZA".
        return filterCategories.any { it.uppercase() == category.uppercase() }
    }

    /**
     * Clears only the user's choices: superCategory, field, currentLocation and shouldRefresh keep
     * their values, and containsName becomes an empty string rather than null.
     */
    fun reset(): Filter {
        paymentMethods = null
        categories = null
        sortType = SortType.POPULARITY
        containsName = ""
        return this
    }

}
