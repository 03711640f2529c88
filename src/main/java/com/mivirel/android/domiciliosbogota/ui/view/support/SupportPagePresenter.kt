/*
 * Loads one support level for a SupportPageView: the top-level options when isRoot is true,
 * otherwise the children of the named option, and hands the list back through showElements.
 */
package com.mivirel.android.domiciliosbogota.ui.view.support

import com.mivirel.android.domiciliosbogota.domain.support.SupportInteractor
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class SupportPagePresenter(private val supportInteractor: SupportInteractor, private val mView: SupportPageView) :
    AbstractDeliveryPresenter<SupportPageView>(null) {

    init {
        attachView(mView)
    }

    fun loadElements(isRoot: Boolean, option: String) {
        if(isRoot)
            supportInteractor.getTopLevelOptions {
                // Results that arrive while view is null are dropped.
                view?.showElements(it, true)
            }
        else
            supportInteractor.selectOption(option) {
                view?.showElements(it, false)
            }
    }

}
