package com.mivirel.android.domiciliosbogota.domain.location

/**
 * [Runnable] that executes the given [function]
 */
internal class LocationControllerRunnable(private val function: () -> Any) : Runnable {
    override fun run() {
        // Any return value is discarded; only side effects matter.
        function.invoke()
    }
}
