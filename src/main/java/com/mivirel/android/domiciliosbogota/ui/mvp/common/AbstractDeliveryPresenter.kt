package com.mivirel.android.domiciliosbogota.ui.mvp.common

import android.os.Bundle
import com.mivirel.android.domiciliosbogota.domain.constants.Permission
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryComponent

/**
 * Base presenter holding a nullable view. Every view call goes through view?., so calls made after
 * detachView are ignored.
 */
abstract class AbstractDeliveryPresenter<V : DeliveryView>(val externalContentService: ExternalContentService?) :
    DeliveryPresenter {

    /**
     * View attached to the presenter
     */
    protected var view: V? = null

    /**
     * Get list of all required permissions for the presenter
     *
     * @return required list of permissions
     */
    open fun getRequiredPermissions(): List<Permission>? = null

    override fun attachComponent(component: DeliveryComponent<*>) {}

    /**
     * Start the presenter, overriding this method should start the loading of data for the proper
     * initialization of the Presenter
     */
    open fun start() {}

    /**
     * Stop the presenter, overriding this method should stop the loading of data given to
     * initialization of the Presenter
     */
    open fun stop() {}

    /**
     * Assign view to the presenter
     *
     * @param view presenter view reference
     */
    fun attachView(view: V) {
        this.view = view
    }

    /**
     * Unassign view of the presenter
     */
    fun detachView() {
        view = null
    }

    /**
     * Refresh the view with the current information attached by the presenter
     */
    fun refreshView() {
        // Presenters built with a null service never push the content state to the view.
        if (externalContentService != null) {
            val contentAvailable = externalContentService.isSupportAvailable()
            view?.showContentState(contentAvailable, externalContentService.messageCount)
        }
    }

    /**
     * Convert a Bundle into a Map
     *
     * @param bundle application bundle
     * @return instance of the map
     */
    protected fun bundleToMap(bundle: Bundle): HashMap<Any, Any?> {
        // Copies every bundle entry under its key. Null values are kept as null entries.
        val map = HashMap<Any, Any?>()
        for (key in bundle.keySet()) {
            map[key] = bundle[key]
        }
        return map
    }
}
