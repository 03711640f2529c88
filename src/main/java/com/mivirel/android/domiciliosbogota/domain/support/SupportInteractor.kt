package com.mivirel.android.domiciliosbogota.domain.support

import com.mivirel.android.domiciliosbogota.model.common.FEATURE_TYPE
import com.mivirel.android.domiciliosbogota.model.dto.support.ParentSupportNode
import com.mivirel.android.domiciliosbogota.model.dto.support.SupportElement

/**
 * Support menu contract; every result is delivered through a callback rather than a return value,
 * so callers must not assume it has run when the method returns.
 */
interface SupportInteractor {

    /**
     *  Method to get all available options for support
     */
    fun getTopLevelOptions(callback: (options: List<SupportElement>) -> Unit)

    /**
     * Method to load support options for the given id
     */
    fun loadOptions(
            id: Int,
            appName: String,
            appVersion: String,
            successCallback: (message: String, rootNode: ParentSupportNode,
                              featureType: FEATURE_TYPE) -> Unit,
            failureCallback: (message: String) -> Unit)

    /**
     * Method to select an option from the provided by [getTopLevelOptions]
     */
    fun selectOption(option: String, callback: (options: List<SupportElement>) -> Unit)
}
