/*
 * Runs a closing countdown for the selected establishment and reports it in a display format.
 * startTimer starts the provider only when the requested id matches the selected establishment,
 * converting its minutes left to close into milliseconds and ticking every tickInterval. Each tick
 * goes through convertCallback, which forwards formatted time only when the remaining time is
 * within defaultTimeout. On finish, that converted callback also clears the selected establishment
 * and the cart. startCountDown swaps in a new converted listener, stopTimer cancels the provider,
 * and both companion values are mutable and shared by all instances.
 */
package com.mivirel.android.domiciliosbogota.domain.timer

import android.text.format.DateUtils.MINUTE_IN_MILLIS
import android.text.format.DateUtils.SECOND_IN_MILLIS
import com.mivirel.android.domiciliosbogota.clients.others.timer.CountDownProvider
import com.mivirel.android.domiciliosbogota.common.utils.Log
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.formatMinutesSeconds
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.minutesToMillis

class TimerController(
        val establishmentsInteractor: EstablishmentsInteractor,
        val cartInteractor: CartInteractor,
        private val countDownProvider: CountDownProvider

) : TimerInteractor {

    companion object {
        private val TAG = TimerController::class.java.simpleName

        /**
         * Remaining time from which the countdown starts being reported
         * to the callback
         */
        var defaultTimeout = MINUTE_IN_MILLIS * 5
        /**
         * Read when startTimer runs, so changing it affects only timers started afterwards.
         */
        var tickInterval = 1 * SECOND_IN_MILLIS
    }

    override fun startTimer(id: Int, callback: (time: String, isFinished: Boolean) -> Unit) {
        val establishment = establishmentsInteractor.selectedEstablishment

        // A null selection also counts as a mismatch, so no timer starts.
        if (establishment?.id == id) {

            countDownProvider
                    .start(establishment.minutesLeftToClose.minutesToMillis(),
                            tickInterval, convertCallback(callback))
        } else {
            Log
                    .debug(TAG, "Timer won't be initialized because there is a mismatch " +
                            "between current selected establishment and current view")
        }
    }

    override fun stopTimer() {
        Log.debug(TAG, "Stopping timer...")
        // Cancels through the provider without touching the selected establishment or the cart.
        countDownProvider.cancel()
    }

    override fun startCountDown(function: (time: String, isFinished: Boolean) -> Unit) {
        // Only replaces the provider's listener with the converted form. As far as this code
        // shows, it starts nothing.
        countDownProvider.setListener(convertCallback(function))
    }

    /**
     * Convert the counter callback from long to requested format
     *
     * @see [Long.formatMinutesSeconds]
     *
     * @param function : The callback to be updated
     */
    fun convertCallback(
            function: (time: String, isFinished: Boolean) -> Unit
    ): (time: Long, isFinished: Boolean) -> Unit {

        return { time, isFinished ->
            // Finished the time, so we can reset the current established selected already
            if (isFinished) {
                // Clearing happens on the finishing tick even if that tick's time is above
                // defaultTimeout, and it happens before the caller is notified.
                establishmentsInteractor.clearSelectedEstablishment()
                cartInteractor.clearCart()
            }

            // Only report once the remaining time is within defaultTimeout
            if (time <= defaultTimeout) {
                // The bound is inclusive. With the default of 300000 ms, a tick at exactly 300000
                // is reported.
                function(time.formatMinutesSeconds(), isFinished)
                Log.debug(TAG, "Minutes left to close establishment: " +
                        time.formatMinutesSeconds())
            } else {
                // Example: a tick at 420000 ms is only logged, with 120000 ms left before
                // reporting starts.
                Log.debug(TAG, "Minutes left to start reporting: " +
                        (time - defaultTimeout).formatMinutesSeconds())
            }
        }
    }
}
