/*
 * Pairs each coverage outcome with the exact string carried in value, such as OK or SIN_COBERTURA.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery

/**
 * Server text must be matched against value, because the constant names differ from those strings.
 */
enum class RESPONSE_COVERAGE(val value: String) {
    OK_COVERAGE(value = "OK"),
    CHANGE_ESTABLISHMENT_ID_COVERAGE(value = "CAMBIA_ID_ESTABLECIMIENTO"),
    CHANGE_MENU_COVERAGE(value = "CAMBIA_MENU"),
    NO_COVERAGE(value = "SIN_COBERTURA"),
    CLOSED_COVERAGE(value = "CERRADO")
}
