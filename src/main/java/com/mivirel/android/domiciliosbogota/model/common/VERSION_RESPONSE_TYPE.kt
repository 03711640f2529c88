/*
 * Three version response kinds, each carrying its lowercase string value.
 */
package com.mivirel.android.domiciliosbogota.model.common

enum class VERSION_RESPONSE_TYPE(val value:String) {
    TRIVIAL("trivial"),
    NORMAL("normal"),
    CRITIC("critic")
}
