/*
 * Narrows and orders a list of establishments by a Filter, and keeps the category and
 * payment-method choices offered for each super category. filterEstablishments runs four steps in
 * a fixed order: name match, logistics/premium field, super category, and payment method plus
 * category. It then orders open establishments before closed ones. showEstablishmentPage collects
 * the distinct values on a background thread into a concurrent map keyed by super category id.
 * loadFilterItems later reads that map to build FilterItems, and storeFilterItems and
 * applySortAndFilters write the user's selections back onto the super category's Filter.
 */
package com.mivirel.android.domiciliosbogota.domain.establishments.filters

import com.mivirel.android.domiciliosbogota.common.utils.Log
import com.mivirel.android.domiciliosbogota.model.common.PaymentMethod
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment
import com.mivirel.android.domiciliosbogota.model.establishment.Filter
import com.mivirel.android.domiciliosbogota.model.establishment.LocationComparator
import com.mivirel.android.domiciliosbogota.model.establishment.SortType
import com.mivirel.android.domiciliosbogota.model.supercategories.ParameterType
import com.mivirel.android.domiciliosbogota.model.supercategories.SuperCategory
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.appendAll
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.common.ViewModelsUtilsKt.buildFilterItems
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterItem
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterType
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterValue
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.concurrent.ConcurrentHashMap

class FilterController : FilterInteractor {

    override fun filterEstablishments(establishmentList: List<Establishment>, filter: Filter?): List<Establishment> {
        // With a null filter the input list is returned unchanged and unsorted.
        var list: List<Establishment> = establishmentList
        if (filter != null) {

            // The Boolean half of the pair is true when a logistics or premium filter ran, and it
            // makes filterBySuperCategory skip its own match.
            val first = filterByField(filter, filterByName(filter, list))

            list = filterByPaymentAndCategory(
                    filterBySuperCategory(filter, first.first, first.second), filter)
                    .orderBy(filter)
        }
        return list
    }

    private fun filterByName(filter: Filter, establishments: List<Establishment>): List<Establishment> {
        val list: List<Establishment>
        if (null != filter.containsName) {
            list = mutableListOf()
            establishments.forEach {
                // Matching is a case-insensitive substring test on queryName, so "piZ" keeps
                // "Pizzeria Roma".
                if (it.queryName.contains(filter.containsName ?: "", ignoreCase = true)) {
                    (list as MutableList<Establishment>).add(it)
                }
            }
        } else {
            list = establishments
        }
        return list
    }

    private fun filterByPaymentAndCategory(establishments: List<Establishment>, filter: Filter) =
            establishments.filter {
                it.matchesAnyPaymentMethod(filter.paymentMethods) && it.matchesAnyCategory(filter.categories)
            }

    private fun filterBySuperCategory(filter: Filter, filtrar: Boolean, list: List<Establishment>): List<Establishment> {
        // The super category match runs only when one is set and no field filter ran, so a premium
        // filter shows premium establishments from every super category.
        return if (filter.superCategory != null && !filtrar) {
            val filtered = mutableListOf<Establishment>()

            list.forEach {
                // The super category is lowercased and trimmed before a substring test on
                // concatCategories, so " Pizza " looks for "pizza".
                if (it.concatCategories.contains(filter.superCategory?.lowercase()?.trim() ?: ""))
                    filtered.add(it)
            }
            filtered
        } else list
    }

    private fun filterByField(filter: Filter, establishments: List<Establishment>): Pair<Boolean, List<Establishment>> {
        var list = establishments
        var filtered = false
        if (filter.field != null) {
            // LOGISTICS and PREMIUM set the flag even when no establishment passes; any other
            // field is only logged, leaving the list and the false flag as they were.
            when (filter.field) {
                ParameterType.LOGISTICS -> {
                    val nuevaLista = arrayListOf<Establishment>()
                    list.forEach {
                        if (it.hasLogistics())
                            nuevaLista.add(it)

                    }
                    list = nuevaLista

                    filtered = true
                }
                ParameterType.PREMIUM -> {
                    val nuevaLista = arrayListOf<Establishment>()
                    list.forEach {
                        if (it.isPremium())
                            nuevaLista.add(it)

                    }
                    filtered = true
                    list = nuevaLista
                }
                else -> Log.info(tag, "not filtering by: " + filter.field)
            }
        }
        return Pair(filtered, list)
    }

    /**
     * The map lookup and item building run off the main thread, and the callback is delivered on
     * the UI thread.
     */
    override fun loadFilterItems( superCategory: SuperCategory, erasable: Boolean, filterCallback: (categories: List<FilterItem>, sortType: SortType) -> Unit) {
        var filterData: List<FilterItem>
        doAsync {
            // If showEstablishmentPage has not yet stored data for this id, categories and payment methods
            // are passed as null.
            val sFilter = superCategoryFilters[superCategory.id]
            // An id with no stored entry yields null categories and payment methods for
            // buildFilterItems.
            filterData = buildFilterItems(sFilter?.categories, sFilter?.uniquePaymentMethods, erasable, superCategory)
            uiThread {
                // The sort type comes from the super category's filter as it is when the callback
                // runs, not from the stored entry.
                filterCallback(filterData, superCategory.filter.sortType)
            }
        }
    }

    /**
     * One entry per super category id, replaced on each showEstablishmentPage.
     */
    private var superCategoryFilters: MutableMap<Int, SuperCategoryFilter> = ConcurrentHashMap<Int, SuperCategoryFilter>()

    /**
     * Items are split by type, and a null sort type is passed so that storing selections leaves
     * the current ordering untouched.
     */
    override fun storeFilterItems(filters: List<FilterItem>, superCategory: SuperCategory) {
        val categoryTypes = filters.filter { it.type == FilterType.CATEGORY }
        val paymentItems = filters.filter { it.type == FilterType.PAYMENT_METHOD }

        applySortAndFilters( null, categoryTypes, paymentItems, superCategory)
    }

    /**
     * Category names and payment methods are both recomputed from the given items on every call,
     * while the sort type changes only when one is passed.
     */
    override fun applySortAndFilters(type: SortType?, categories: List<FilterItem>, paymentMethods: List<FilterItem>, mSuperCategory: SuperCategory) {
        mSuperCategory.filter
                .matchesAnyCategory(getSelectedCategories(categories))
                .matchesAnyPaymentMethod(getSelectedPaymentMethods(paymentMethods))
        type?.let { mSuperCategory.filter.orderBy(type)}

    }

    /**
     * Only FilterValue items of payment type count, each mapped from its textId through
     * PaymentMethod.findByNameId.
     */
    fun getSelectedPaymentMethods(mSelectedFilters: List<FilterItem>): List<PaymentMethod> = mSelectedFilters
            .filter { it is FilterValue && it.type == FilterType.PAYMENT_METHOD }
            .map { PaymentMethod.findByNameId(it.textId) }
            .toMutableList()

    /**
     * Categories are identified by their display text, which filterByPaymentAndCategory later
     * matches against establishments.
     */
    fun getSelectedCategories(mSelectedFilters: List<FilterItem>): List<String> = mSelectedFilters
            .filter { it is FilterValue && it.type == FilterType.CATEGORY }
            .map { it.text }
            .toMutableList()

    override fun showEstablishmentPage(superCategoryId: Int, establishmentList: List<Establishment>) {
        // This is filled in the background and published only after sorting, so a loadFilterItems
        // call made earlier still sees the previous entry.
        val filters = SuperCategoryFilter(mutableListOf(), mutableListOf())
        doAsync {

            // Duplicates are removed with a linear contains check, so the cost grows with the
            // number of distinct values times the number of establishments.
            establishmentList.forEach {

                it.paymentMethods.forEach {
                    if (!filters.uniquePaymentMethods.contains(it)) {
                        filters.uniquePaymentMethods.add(it)
                    }
                }

                it.categoriesSet.sorted().forEach {
                    if (!filters.categories.contains(it)) {
                        // Empty category strings are never offered as filter choices.
                        if(it.isNotEmpty())
                            filters.categories.add(it)
                    }
                }
            }

            // Both lists are sorted before publishing, so the displayed order does not depend on
            // establishment order.
            filters.categories.sort()
            filters.uniquePaymentMethods.sort()
            // Assignment replaces any earlier entry for this id rather than merging with it.
            superCategoryFilters[superCategoryId] = filters
        }
    }

    // Open establishments come first, then closed ones, each group sorted by the chosen criterion
    private fun List<Establishment>.orderBy(filter: Filter): List<Establishment> {
        // Each branch sorts the open group and the closed group separately and concatenates them.
        // For POPULARITY, open A (order 3), open B (order 1) and closed C (order 0) come out as B,
        // A, C.
        return when (filter.sortType) {
            SortType.POPULARITY -> {
                this.filter {
                    it.isOpened()
                }.sortedBy { it.order }.toMutableList().appendAll(this
                        .filter { !it.isOpened() }
                        .sortedBy { it.order })
            }
            // Rating is the only descending criterion, so higher-rated establishments appear first
            // in each group.
            SortType.RATING -> {
                this.filter {
                    it.isOpened()
                }.sortedByDescending { it.rating }.toMutableList().appendAll(this
                        .filter { !it.isOpened() }
                        .sortedByDescending { it.rating })
            }
            SortType.MINIMUM_COST -> {
                this.filter {
                    it.isOpened()
                }.sortedBy { it.minimumOrderCost }.toMutableList().appendAll(this
                        .filter { !it.isOpened() }
                        .sortedBy { it.minimumOrderCost })
            }
            SortType.DELIVERY_TIME -> {
                this.filter {
                    it.isOpened()
                }.sortedBy { it.deliveryTime }.toMutableList().appendAll(this
                        .filter { !it.isOpened() }
                        .sortedBy { it.deliveryTime })
            }
            SortType.DISTANCE -> {
                this.filter {
                    it.isOpened()
                }.sortedWith(LocationComparator(filter.currentLocation)).toMutableList().appendAll(this
                        .filter { !it.isOpened() }
                        .sortedWith(LocationComparator(filter.currentLocation)))

            }
        }
    }

    companion object {
        /**
         * Used as the log tag when filterByField meets a field it does not handle.
         */
        private val tag = FilterController::class.java.simpleName
    }

    /**
     * Holds the distinct payment methods and category names gathered for one super category, both
     * sorted before being stored.
     */
    class SuperCategoryFilter(val uniquePaymentMethods: MutableList<PaymentMethod>, val categories: MutableList<String>)
}
