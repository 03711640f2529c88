/*
 * Builds an address form from an address structure by handing its UI components to the view one at
 * a time, keeping only those that belong to the chosen section. start resets the position and
 * calls onSectionChanged, which takes the next component and either adds it or recurses to skip
 * it. After each added component the walk stops, so onSectionChanged must be called again to
 * continue; when the list runs out, the view shows the components. loadCity swaps in a city's
 * structure and restarts the walk, guarded by cityLoaded. The remaining methods use the
 * interactor's saved location parameters to build search responses, compare search fields and
 * prefill checkout fields.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.location

import android.os.Bundle
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.mivirel.android.domiciliosbogota.common.utils.Log
import com.mivirel.android.domiciliosbogota.domain.constants.Permission
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.model.location.City
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation
import com.mivirel.android.domiciliosbogota.model.location.LocationResponse
import com.mivirel.android.domiciliosbogota.model.location.address.AddressStructure
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer
import com.mivirel.android.domiciliosbogota.ui.view.exceptions.InputErrorDetails
import java.util.LinkedList

class RequestAddressPresenter(
        view: RequestAddressView,
        private val locationInteractor: LocationInteractor,
        private val sessionInteractor: SessionInteractor,
        addressStructure: AddressStructure?,
        section: ComponentDrawer.VALUE_SECTION_COMPONENT?
) : AbstractDeliveryPresenter<RequestAddressView>(null) {

    /**
     * These stay null when the constructor gets no structure. start() and hasMoreComponents() then
     * throw until loadCity supplies one.
     */
    private var addressStructure: AddressStructure? = null
    /**
     * The list walked by onSectionChanged, replaced whenever a new address structure is set.
     */
    private var uiComponents: List<UiComponent>? = null
    /**
     * Position of the next component to examine. It moves past every examined component, whether
     * that component was added or skipped.
     */
    private var componentIndex: Int = 0
    /**
     * Both getters return this same instance, so callers share one list; nothing in this class
     * adds to it or clears it.
     */
    private val inputErrors = LinkedList<InputErrorDetails>()
    /**
     * Set when a city is accepted and cleared only when a component walk finishes, so only one
     * city load can be in progress at a time.
     */
    private var cityLoaded = false
    private var currentSection : ComponentDrawer.VALUE_SECTION_COMPONENT? = null

    init {
        attachView(view)
        if (addressStructure != null) {
            this.addressStructure = addressStructure
            uiComponents = addressStructure.uiComponents
            currentSection = section
        }
    }

    fun getInputErrors(): LinkedList<InputErrorDetails> {
        return inputErrors
    }

    /**
     * Validates the search fields as they are now (building the address) and returns this pass's
     * errors.
     */
    fun getValidationErrors(): LinkedList<InputErrorDetails> {
        // The built response is discarded; this call is made for its side effects of clearing the
        // saved address and location and of building the fields.
        getLocationResponse(ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_SEARCH)
        return inputErrors
    }

    override fun start() {
        // Resetting the index makes a repeated start walk again from the first component.
        componentIndex = 0
        view?.hideComponents()
        // Requires currentSection to be set, either from the constructor or from loadCity.
        onSectionChanged(currentSection!!)
    }

    override fun stop() {
    }

    fun hasMoreComponents(): Boolean {
        return componentIndex < uiComponents!!.size
    }

    fun onSectionChanged(section: ComponentDrawer.VALUE_SECTION_COMPONENT) {
        // Example with components [A search, B checkout, C search] and section search. The first
        // call adds A and moves the index to 1. The second call skips B by recursing and adds C,
        // leaving the index at 3. The third call finds none left, shows the components and clears
        // cityLoaded.
        if (!hasMoreComponents()) {
            view?.showComponents()
            // Resetting here is what lets loadCity run again.
            cityLoaded = false
        } else {
            val component = uiComponents!![componentIndex++]
            if (ViewUtils.hasSection(component, section)) {
                view?.addComponent(component)
            } else {
                // Each consecutive skipped component adds one level of recursion before a match or
                // the end of the list.
                onSectionChanged(section)
            }
        }
    }

    override fun getRequiredPermissions(): List<Permission>? {
        return null
    }

    private fun setAddressStructure(addressStructure: AddressStructure?) {
        // Resets the walk and hides the old components. A null structure leaves uiComponents null,
        // so a later hasMoreComponents would throw.
        componentIndex = 0
        view?.hideComponents()
        this.addressStructure = addressStructure
        uiComponents = this.addressStructure?.uiComponents
    }

    fun fillBundle(section: ComponentDrawer.VALUE_SECTION_COMPONENT, bundle: Bundle) {
        this.view?.buildComponentBundle(section, bundle)
    }

    fun getLocationResponse(section: ComponentDrawer.VALUE_SECTION_COMPONENT): LocationResponse? {
        locationInteractor.clearSavedAddress()
        locationInteractor.clearLocation()
        // Clears the saved address and the location before building the response. The `!!` on
        // currentCity throws if no city is set.
        return view?.buildLocationResponse(section, locationInteractor.currentCity!!.addressStructure.geolocationStructure)
    }

    fun getMapAddress(section: ComponentDrawer.VALUE_SECTION_COMPONENT): DeliveryLocation? {
        // Any IllegalArgumentException raised while building the response or the location gives
        // null instead of a location.
        return try {
            val addressDetail = view?.buildLocationResponse(section, locationInteractor.currentCity!!.addressStructure.geolocationStructure)
            DeliveryLocation(addressDetail?.gps)
        } catch (ex: IllegalArgumentException) {
            null
        }
    }

    fun getFieldValues(): HashMap<String, String> {
        return locationInteractor.locationParams
    }

    /**
     * A null city is ignored. A new city is also ignored until onSectionChanged has exhausted the
     * current list.
     */
    fun loadCity(city: City?, section: ComponentDrawer.VALUE_SECTION_COMPONENT) {
        if (!cityLoaded && city != null) {
            cityLoaded = true
            addressStructure = city.addressStructure
            view?.clearComponents()
            view?.showComponentSection(section)
            currentSection = section
            setAddressStructure(addressStructure)
            // start walks the new city's components for the newly set section.
            start()
        }
    }

    fun isAddressComplete(): Boolean {
        // The `!!` on the result throws while no view is attached.
        for (componentDrawer in view?.getComponentDrawers()!!) {
            if (hasSearchValue(componentDrawer)) {
                val addressSearch = locationInteractor.locationParams
                val sectionSearch = componentDrawer.uiComponent!!.sectionSearch!!
                val value = addressSearch[sectionSearch.id]
                Log.debug("COMPARE", "compare: $value vs ${componentDrawer.value["VALUE_COMPONENT_UI"]}")
                // theSame is null when the saved parameters have no value for the id, so a missing
                // value fails the check just like a different one. Example: a saved value "10"
                // matches a field value "10", but a field value "11" or a missing key returns
                // false.
                val theSame = if(value != null) (value == componentDrawer.value["VALUE_COMPONENT_UI"]) else null
                if(theSame != true) {
                    Log.debug("COMPARE", "not the same")
                    return false;
                }
            }
        }
        return true
    }


    private fun hasSearchValue(componentDrawer: ComponentDrawer): Boolean {
        val display = componentDrawer.uiComponent?.sectionSearch?.display
        val displayExists = display != null
        val isTrue = display == true
        val isTextOrSelector = (componentDrawer.view is EditText) || (componentDrawer.view is Spinner)
        val id = componentDrawer.uiComponent?.sectionSearch?.id
        // This is true only when display is explicitly true, the field is an EditText or Spinner,
        // and the search section has an id; any other field is not compared.
        return displayExists && isTrue && isTextOrSelector && id != null
    }

    fun addCheckoutDrawer(componentDrawer: ComponentDrawer) {
        val component = componentDrawer.uiComponent

        // The drawer must carry a UI component, or the `!!` throws.
        val sectionCheckout = component!!.sectionCheckout
        val id = sectionCheckout.id

        val view = componentDrawer.view
        if (view is EditText) {

            // The field first gets the saved value for its checkout id, and fillMobileNumber may
            // then replace it.
            view.setText(locationInteractor.locationParams[id], TextView.BufferType.EDITABLE)

            fillMobileNumber(id, view)

        } else if (view is Spinner) {

            // The spinner's adapter is assumed to be an ArrayAdapter of strings; any other adapter
            // type makes this cast throw.
            val spinnerAdapter = view.adapter as ArrayAdapter<String>

            val position = spinnerAdapter.getPosition(locationInteractor.locationParams[id])

            // A value that is missing or not among the options gives INVALID_POSITION, and the
            // current selection is then left as it is.
            if (position != AdapterView.INVALID_POSITION) {
                view.setSelection(position)
            }

        }
    }


    private fun fillMobileNumber(id: String?, view: EditText) {

        // Only the field with id "telefono" is filled, and only while the session is valid. A
        // missing user or mobile number writes an empty string over the saved value.
        if (id != null && id.contentEquals("telefono") && sessionInteractor.isSessionValid()) {

            val user = sessionInteractor.user
            val mobileNumber = user?.mobileNumber ?: ""

            view.setText(mobileNumber)
        }
    }

    fun onLocationResponseBuilt() {
        locationInteractor.clearLocation()
    }

    fun prepareSearch() {
        locationInteractor.clearSavedAddress()
    }
}
