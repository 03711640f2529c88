/*
 * Inner support tree node parsed by Gson; its children are its actions followed by its
 * sub-options.
 */
package com.mivirel.android.domiciliosbogota.model.dto.support

import com.google.gson.annotations.SerializedName

data class SupportOption (@SerializedName("titulo") var title: String,
                          @SerializedName("descripcion") var description: String,
                          @SerializedName("acciones") var actions: List<SupportAction>,
                          @SerializedName("opciones") var options: List<SupportOption>,
                        ): SupportElement {

    /**
     * Action titles are null until getChildren runs and then equal this option's title, so whether
     * an action matches depends on that call.
     */
    override fun hasOption(name: String): Boolean {
        return (actions.any { it.title == name} || options.any{ it.title == name})
    }

    override fun getIdentifier(): String {
        return title
    }

    /**
     * Each call copies this option's title and description into every action before listing it, so
     * actions always come first, then options in their original order.
     */
    override fun getChildren(): List<SupportElement> {
        val result: MutableList<SupportElement> = mutableListOf()
        actions.forEach {
            it.title = this.title
            it.parentDescription = this.description
            result.add(it)
        }
        options.forEach {
            result.add(it)
        }

        return result
    }
}
