/*
 * Serves a support-menu tree. The tree is restored from the local support store at construction,
 * replaced by loadOptions after a remote fetch, and read by getTopLevelOptions and selectOption.
 * loadOptions first fetches feature flags, then the support options, stores the new root, and
 * reports it with the name of the first enabled chat feature. selectOption finds a node by
 * identifier and returns one of two things: a single action built from a childless option, or the
 * node's children passed through the checker. All calls share the mutable rootNode, so their
 * results depend on whether a load has completed.
 */
package com.mivirel.android.domiciliosbogota.domain.support

import com.mivirel.android.domiciliosbogota.clients.api.config.ConfigApi
import com.mivirel.android.domiciliosbogota.clients.api.support.SupportApi
import com.mivirel.android.domiciliosbogota.clients.storage.database.support.SupportManager
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication
import com.mivirel.android.domiciliosbogota.domain.checker.CheckerInteractor
import com.mivirel.android.domiciliosbogota.model.common.FEATURE_TYPE
import com.mivirel.android.domiciliosbogota.model.common.Features
import com.mivirel.android.domiciliosbogota.model.common.GENERAL_FEATURE_TYPE
import com.mivirel.android.domiciliosbogota.model.dto.support.ACTION_TYPE
import com.mivirel.android.domiciliosbogota.model.dto.support.ParentSupportNode
import com.mivirel.android.domiciliosbogota.model.dto.support.SupportAction
import com.mivirel.android.domiciliosbogota.model.dto.support.SupportElement
import com.mivirel.android.domiciliosbogota.model.dto.support.SupportOption
import dagger.Lazy
import javax.inject.Inject

class SupportController(context: DeliveryApplication) : SupportInteractor {

    @Inject
    lateinit var supportApi: Lazy<SupportApi>

    @Inject
    lateinit var supportManager: Lazy<SupportManager>

    @Inject
    lateinit var configApi: Lazy<ConfigApi>

    @Inject
    lateinit var checkerInteractor: Lazy<CheckerInteractor>

    private var rootNode: ParentSupportNode

    init {
        // Injection must run before the next line, because the lateinit Lazy fields are read right
        // away. If diComponent is null, injection is skipped and reading supportManager throws
        // UninitializedPropertyAccessException.
        context.diComponent?.inject(this)
        val root = supportManager.get().state.root
        // When no root is stored, it falls back to a ParentSupportNode made with the no-argument
        // constructor.
        rootNode = root ?: ParentSupportNode()
    }

    override fun selectOption(option: String, callback: (options: List<SupportElement>) -> Unit) {
        val selectedOption: SupportElement? = findElement(rootNode, option)
        // A node counts as an action only if it is a SupportOption whose children list exists and
        // is empty. A null children list makes the count null, which is not 0, so that case falls
        // through to the adjusted list.
        if (selectedOption?.getChildren()?.count() == 0 && selectedOption is SupportOption) { // The element is an action
            callback(listOf(toAction(selectedOption)))
            return
        }

        // When the identifier is not found, an empty list is still passed to
        // adjustSupportElements, and its result goes to the callback.
        callback(checkerInteractor.get()
                .adjustSupportElements(elements = selectedOption?.getChildren() ?: emptyList()))
    }

    override fun getTopLevelOptions(callback: (options: List<SupportElement>) -> Unit) {
        // Answers at once from the current tree, which is the stored or default root until a load
        // succeeds.
        callback(rootNode.getChildren() ?: emptyList())
    }

    override fun loadOptions(id: Int,
                             appName: String,
                             appVersion: String,
                             successCallback: (message: String, rootNode: ParentSupportNode,
                                               featureType: FEATURE_TYPE) -> Unit,
                             failureCallback: (message: String) -> Unit) {

        // Options are fetched only after the features call succeeds. If features fail,
        // failureCallback gets the exception message and no options request is made.
        configApi.get().fetchFeatures(
                appName, appVersion, object : ConfigApi.FeaturesCallback {
            override fun onFeaturesSuccess(features: List<Features>) {

                val feature: Features? =
                        features.firstOrNull {
                            // Only the first enabled feature whose type name is CHAT is kept. Its
                            // name later becomes featureType.
                            it.enabled && it.name.typeName == GENERAL_FEATURE_TYPE.CHAT
                        }

                supportApi.get()
                        .fetchSupportOptions(id) { success, message, options ->
                            if (success) {
                                // A null options list replaces the tree with an empty root instead
                                // of keeping the old one.
                                rootNode = ParentSupportNode(options ?: ArrayList(emptyList()))

                                supportManager
                                        .get()
                                        .setState(SupportManager.SupportState(rootNode))
                                // If no enabled chat feature was found, the new tree is still
                                // stored, but neither callback fires.
                                feature?.name?.let {
                                    successCallback(message ?: "", rootNode, it)
                                }

                            } else {
                                failureCallback(message ?: "")
                            }
                        }
            }

            override fun onError(e: Throwable) {
                failureCallback(e.message ?: "")
            }
        }
        )
    }

    /**
     * Checks all direct children before descending into each child in order, so a shallower match
     * wins. The start node itself is never compared. Example: for root [A with child X, B with id
     * X], a search for X returns B.
     */
    private fun findElement(element: SupportElement,
                            searchValue: String): SupportElement? {
        val elements = element.getChildren() ?: return null

        elements.firstOrNull { it.getIdentifier() == searchValue }?.let { return it }

        elements.forEach { node ->
            val searchResult = findElement(node, searchValue)
            if (searchResult != null) return searchResult
        }

        return null
    }

    /**
     * Builds an EMPTY action, passing the option's description and an empty list to the
     * constructor. The same description is also set as parentDescription.
     */
    private fun toAction(option: SupportOption): SupportAction {
        val action = SupportAction(ACTION_TYPE.EMPTY, option.description, emptyList())
        action.parentDescription = option.description
        return action
    }
}
