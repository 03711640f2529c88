/*
 * Kinds of filter row; isHeader and resolveText branch on these.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter

enum class FilterType {
    PAYMENT_METHOD, CATEGORY, HEADER
}
