/*
 * Drives the payment home screen: start resets the cursor, shows the home options and asks the
 * establishments interactor to load, with this presenter as callback. onSuccess stores the home
 * components and shows the first one in mSection. Later showNextComponent calls continue from the
 * shared cursor, and reaching the end or a load error hides the options.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.checkout.payment_home

import android.os.Bundle
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer.VALUE_SECTION_COMPONENT
import com.mivirel.android.domiciliosbogota.ui.view.exceptions.InputErrorDetails
import java.util.LinkedList

/**
 * Walks the establishment's home components one at a time, showing only those tagged with the
 * given section. Components stay null until onSuccess.
 */
class PaymentHomePresenter(

    private val mEstablishmentsInteractor: EstablishmentsInteractor,

    paymentHomeView: PaymentHomeView,

    private val paymentMode: Int,

    private val mSection: VALUE_SECTION_COMPONENT

) : AbstractDeliveryPresenter<PaymentHomeView>(null), EstablishmentsInteractor.GetEstablishmentCallback {

    /**
     * The superclass gets a null content service, so refreshView does nothing for this presenter.
     */
    init {
        attachView(paymentHomeView)
    }

    private var components: List<UiComponent>? = null

    /**
     * Index of the next component to examine; components that are skipped also advance it.
     */
    private var componentIndex = 0

    val errors = LinkedList<InputErrorDetails>()

    override fun start() {
        // This resets only the cursor, so until onSuccess replaces components, calls walk the
        // previously loaded list.
        componentIndex = 0
        view?.showHomeOptions()
        mEstablishmentsInteractor.loadEstablishment(this)
    }


    /**
     * Needs components to be loaded. Before onSuccess the null list makes this throw.
     */
    fun hasNextComponent() = componentIndex < components!!.size

    fun showNextComponent(section: VALUE_SECTION_COMPONENT) {
        if (!hasNextComponent()) {
            view?.hideHomeOptions()
        } else {
            val component = components!![componentIndex++]
            // Example: home [A, B] where only B has the section: A is skipped by the recursive
            // call, B is shown with the cursor at 2, and the next call hides the options.
            if(ViewUtils.hasSection(component, section)) {
                view?.showHomeComponent(component)
            } else {
                showNextComponent(section)
            }
        }
    }

    override fun onSuccess(establishment: Establishment) {
        val structure = establishment.structure
        // A new list, so the walk does not see later changes to structure.home.
        components = ArrayList(structure.home)
        showNextComponent(mSection)
    }

    override fun onError(e: DeliveryException) {
        view?.hideHomeOptions()
    }

    fun showCheckout(bundle: Bundle) {
        view?.buildSectionBundle(VALUE_SECTION_COMPONENT.SECTION_CHECKOUT, bundle)
    }

    fun isHomePayment(): Boolean {
        return mEstablishmentsInteractor.getSelectedEstablishment().isHomePayment
    }
}
