/*
 * Base filter row for headers and values. It holds the type, a mutable selection flag, plain text
 * and a string resource id, and its type decides which of the two is displayed.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter

import android.content.Context
import java.io.Serializable

open class FilterItem(var isSelected: Boolean = false,
                      val type: FilterType,
                      val text: String,
                      val textId: Int) : Serializable {

    fun isHeader(): Boolean {
        return this.type == FilterType.HEADER
    }

    /**
     * PAYMENT_METHOD and HEADER resolve textId through the context, so it must be a real string
     * resource; CATEGORY returns text as is.
     */
    fun resolveText(context: Context): String {
        return when (type) {
            FilterType.PAYMENT_METHOD -> {
                context.getString(textId)
            }
            FilterType.CATEGORY -> {
                text
            }
            FilterType.HEADER -> {
                context.getString(textId)
            }
        }
    }
}
