/*
 * Declares Facebook and Helpshift connection checks that report asynchronously and expose their
 * last result, plus adjustment of support elements based on those results.
 */
package com.mivirel.android.domiciliosbogota.domain.checker

import com.mivirel.android.domiciliosbogota.model.dto.support.SupportElement

interface CheckerInteractor {
    fun checkFacebook(callback: (Boolean) -> Unit)
    fun isFacebookChecked(): Boolean

    fun checkHelpshift(callback: (Boolean) -> Unit)
    fun isHelpshiftChecked(): Boolean

    fun adjustSupportElements(elements: List<SupportElement>) : List<SupportElement>
}
