/*
 * Kinds of support action, each tied to a drawable and a display label.
 */
package com.mivirel.android.domiciliosbogota.model.dto.support

import com.mivirel.android.adomicilioya.R
import com.google.gson.annotations.SerializedName

enum class ACTION_TYPE(var typeName: String) {

    @SerializedName("chat") CHAT("chat"),
    @SerializedName("correo") EMAIL("correo"),
    EMPTY("empty");

    /**
     * Every constant maps to an icon; EMPTY reuses the back arrow.
     */
    val drawableId: Int
        get(){
            return when(this){
                CHAT -> R.drawable.ic_feedback
                EMAIL -> R.drawable.ic_email
                EMPTY -> R.drawable.ic_arrow_back
            }
        }
    /**
     * Lowercases, then capitalises the first letter, e.g. "correo" becomes "Correo".
     */
    val displayName: String
        get() {
            return this.typeName.lowercase().capitalize()
        }

}
