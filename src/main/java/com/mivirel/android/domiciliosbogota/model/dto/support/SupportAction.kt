/*
 * Leaf of the support tree describing one contact action; its title and parentDescription stay
 * null until the owning SupportOption's getChildren stamps them, so getIdentifier yields "" before
 * that.
 */
package com.mivirel.android.domiciliosbogota.model.dto.support

import com.google.gson.annotations.SerializedName

data class SupportAction (@SerializedName("tipo") var type: ACTION_TYPE,
                          @SerializedName("descripcion") var description: String,
                          @SerializedName("parametros") var parameters: List<SupportParameter>): SupportElement {

    var title: String? = null
    var parentDescription: String? = null

    override fun getIdentifier(): String = this.title ?: ""

    /**
     * Leaf node: it matches no options and has an empty list of children.
     */
    override fun hasOption(name: String): Boolean {
        return false
    }

    override fun getChildren(): List<SupportElement> {
        return ArrayList<SupportElement>(emptyList())
    }


    /**
     * For EMAIL only, returns the content of the first "subject" parameter, or "" when there is
     * none; other types give null.
     */
    fun getSubject(): String? {
        return if(this.type == ACTION_TYPE.EMAIL){
            val subject = this.parameters.firstOrNull{ it.type == "subject"}
            subject?.content ?: ""
        }else{
            null
        }
    }

    /**
     * Same lookup as getSubject but for the "email" parameter, giving the destination address.
     */
    fun getEmailDestination(): String? {
        return if(this.type == ACTION_TYPE.EMAIL){
            val subject = this.parameters.firstOrNull{ it.type == "email"}
            subject?.content ?: ""
        }else{
            null
        }
    }
}
