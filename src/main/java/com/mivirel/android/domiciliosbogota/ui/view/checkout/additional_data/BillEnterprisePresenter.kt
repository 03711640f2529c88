/*
 * Walks the selected establishment's delivery components one at a time and hands the view only
 * those that belong to the configured section. start() copies the list and resets the shared
 * cursor. Each showNextComponent call then moves that cursor forward, skipping components outside
 * the section, and clears the view once the list runs out. The presenter also passes a bundle to
 * the view for collection under the checkout section, and it returns the session user only while
 * the session is valid.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.additional_data

import android.os.Bundle
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent
import com.mivirel.android.domiciliosbogota.model.user.User
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer.VALUE_SECTION_COMPONENT
import com.mivirel.android.domiciliosbogota.ui.view.exceptions.InputErrorDetails
import java.util.ArrayList
import java.util.LinkedList

class BillEnterprisePresenter(
        additionalDataView: BillEnterpriseView,
        private val mEstablishmentsInteractor: EstablishmentsInteractor,
        private val mSessionInteractor: SessionInteractor,
        private val mSection: VALUE_SECTION_COMPONENT
            ) : AbstractDeliveryPresenter<BillEnterpriseView>(null) {

    init {
        attachView(additionalDataView)
    }

    /**
     * Returned by reference, so anything a caller adds is kept here.
     */
    private var inputErrors = LinkedList<InputErrorDetails>()

    fun getInputErrors(): LinkedList<InputErrorDetails> {
        return inputErrors
    }

    /**
     * Position of the next component to examine; only start() resets it.
     */
    private var index = 0
    private var components : List<UiComponent>? = null

    override fun start() {
        index = 0
        // The ArrayList copy keeps the index tied to the list as it stood at start().
        components = ArrayList(mEstablishmentsInteractor.selectedEstablishment.structure.delivery)
        showNextComponent(mSection)
    }

    fun hasMoreComponents() : Boolean {
        // start() must run first, because a null list makes !! throw.
        return index < components!!.size
    }

    fun showNextComponent(section: VALUE_SECTION_COMPONENT) {
        if (!hasMoreComponents()) {
            view?.clearComponents()
            return
        }

        // Post-increment: with index 0 it reads component 0 and leaves index at 1.
        val component = components!![index++]
        if (ViewUtils.hasSection(component, section)) {
            view?.addComponent(component)
        } else {
            // Each skipped component adds one level of recursion.
            showNextComponent(section)
        }
    }

    fun passBundleToView(bundle: Bundle) {
        // Always collects under SECTION_CHECKOUT, whatever mSection is.
        view?.collectValues(VALUE_SECTION_COMPONENT.SECTION_CHECKOUT,bundle)
    }

    fun getUser(): User? {
        if (mSessionInteractor.isSessionValid()) {
            return mSessionInteractor.getUser()
        } else {
            return null
        }
    }
}
