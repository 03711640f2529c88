/*
 * Two logistic outcomes, each with a typeName equal to its constant name.
 */
package com.mivirel.android.domiciliosbogota.model.dto.post_delivery

enum class LOGISTIC_STATUS (var typeName:String){
    ACCEPTED("ACCEPTED"),
    REJECTED("REJECTED")
}
