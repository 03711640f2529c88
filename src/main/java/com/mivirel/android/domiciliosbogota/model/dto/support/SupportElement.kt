/*
 * Common node contract that lets the root, options and actions be walked as one tree and passed
 * around as Serializable.
 */
package com.mivirel.android.domiciliosbogota.model.dto.support

import java.io.Serializable

interface SupportElement: Serializable {
    fun hasOption(name: String): Boolean
    fun getChildren(): List<SupportElement>?
    fun getIdentifier(): String
}
