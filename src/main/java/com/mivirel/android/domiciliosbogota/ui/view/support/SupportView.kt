/*
 * The screen contract for SupportPresenter: it receives the feature type, the support node or an
 * error text, a request to clear the message input, and onThirdItemClick before loading starts.
 */
package com.mivirel.android.domiciliosbogota.ui.view.support

import com.mivirel.android.domiciliosbogota.model.common.FEATURE_TYPE
import com.mivirel.android.domiciliosbogota.model.dto.support.ParentSupportNode
import com.mivirel.android.domiciliosbogota.ui.view.common.NetworkView

interface SupportView : NetworkView {
    fun showFeature(feature: FEATURE_TYPE)
    fun showSupportNode(parentSupportNode: ParentSupportNode)
    fun showError(error: String)
    fun onThirdItemClick()
    fun clearMessageInput()
}
