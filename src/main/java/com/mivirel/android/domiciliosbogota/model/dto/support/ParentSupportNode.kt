/*
 * Root of the support tree: it wraps the top-level options, identifies itself as "root" and hands
 * those options out as its children.
 */
package com.mivirel.android.domiciliosbogota.model.dto.support

data class ParentSupportNode (var objects: List<SupportOption>? = null): SupportElement {

    override fun getIdentifier(): String = "root"

    /**
     * Matches top-level titles only; a null list gives false.
     */
    override fun hasOption(name: String): Boolean {
        return objects?.firstOrNull { it.title == name } != null
    }

    override fun getChildren(): List<SupportElement>? {
        return objects
    }

}
