/*
 * Loads a page of an establishment's comments through the establishments interactor and hands the
 * outcome to the attached view. The presenter passes itself as the callback. A call to
 * loadComments starts the request, and either onSuccess or onError finishes it. start and stop do
 * nothing, so loading happens only when loadComments is called.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.comments

import com.mivirel.android.domiciliosbogota.domain.constants.Permission
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.model.establishment.menu.comments.EstablishmentCommentContainer
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

/**
 * The base presenter is given null where the other presenters here pass an external content
 * service.
 */
class MenuCommentsPresenter(mView: MenuCommentsView, mEstablishmentInteractor: EstablishmentsInteractor) : AbstractDeliveryPresenter<MenuCommentsView>(null), EstablishmentsInteractor.GetEstablishmentCommentsCallback {
    private val establishmentInteractor: EstablishmentsInteractor

    /**
     * Returning null declares that this screen needs no permissions.
     */
    override fun getRequiredPermissions(): List<Permission>? = null

    init {
        this.establishmentInteractor = mEstablishmentInteractor
        attachView(mView)
    }

    override fun start() {

    }

    override fun stop() {

    }

    override fun onSuccess(response: EstablishmentCommentContainer) {
        // If view returns null, the result is dropped.
        view?.showComments(response)
    }

    /**
     * Failures are shown through showCommentCount using the exception's message resource id.
     * Nothing is shown if no view is attached.
     */
    override fun onError(e: DeliveryException) {
        view?.showCommentCount(e.messageResId)
    }

    /**
     * Offset and limit reach the interactor unchanged; the reply arrives in onSuccess or onError.
     */
    fun loadComments(offset : Int, limit : Int) {
        establishmentInteractor.getEstablishmentComments(offset, limit, this);
    }
}
