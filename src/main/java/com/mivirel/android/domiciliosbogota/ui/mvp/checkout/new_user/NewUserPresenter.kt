/*
 * Saves the state of the new-user checkout form. saveCheckoutState writes the current city id
 * under the NEW_USER_CITY_ID key, then passes the same bundle to the view to add the user data.
 * start() and stop() are empty, and getRequiredPermissions returns null rather than a list.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.checkout.new_user

import android.os.Bundle
import com.mivirel.android.domiciliosbogota.domain.constants.Permission
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.model.dto.builderDto.BuilderDeliveryDto
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter
import com.mivirel.android.domiciliosbogota.ui.view.exceptions.InputErrorDetails
import java.util.LinkedList

class NewUserPresenter(mLocationInteractor: LocationInteractor, mView: NewUserView) : AbstractDeliveryPresenter<NewUserView>(null) {

    private val locationInteractor: LocationInteractor = mLocationInteractor

    val inputErrors = LinkedList<InputErrorDetails>()

    init {
        attachView(mView)
    }

    override fun start() {


    }

    override fun getRequiredPermissions(): List<Permission>? {
        return null
    }

    override fun stop() {

    }

    fun saveCheckoutState(bundle: Bundle) {
        // currentCity.id is force-unwrapped, so a null id throws before the view writes anything,
        // and a city must be set before saving.
        bundle.putInt(BuilderDeliveryDto.CheckoutValuesNewUser.NEW_USER_CITY_ID.toString(), locationInteractor.currentCity.id!!)
        view?.buildUserBundle(bundle)
    }

}
