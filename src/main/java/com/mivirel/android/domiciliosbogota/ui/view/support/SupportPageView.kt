/*
 * The contract the support list screen implements so SupportPagePresenter can hand it a loaded
 * level of elements.
 */
package com.mivirel.android.domiciliosbogota.ui.view.support

import com.mivirel.android.domiciliosbogota.model.dto.support.SupportElement
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView

interface SupportPageView : DeliveryView {

    fun showElements(supportElements: List<SupportElement>, isRoot: Boolean)

}
