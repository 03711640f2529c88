/*
 * Asynchronous reachability checks for two external services, each reporting a single connected
 * flag through its callback.
 */
package com.mivirel.android.domiciliosbogota.clients.others.checker

interface CheckerProvider {

    fun checkFacebookConnection(callback: (connected: Boolean) -> Unit)

    fun checkHelpshiftConnection(callback: (connected: Boolean) -> Unit)

}
