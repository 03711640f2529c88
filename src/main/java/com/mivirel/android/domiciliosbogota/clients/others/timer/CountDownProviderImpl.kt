/*
 * Holds at most one DeliveryCountDown and cancels the previous one whenever a new countdown
 * starts, so only the latest timer ticks.
 */
package com.mivirel.android.domiciliosbogota.clients.others.timer

class CountDownProviderImpl : CountDownProvider {

    private var countDown: DeliveryCountDown? = null

    override fun start(millisInFuture: Long, countDownInterval: Long, callback: (timeLeftMs: Long, finished: Boolean) -> Unit) {
        cancelActiveTimer()
        countDown = DeliveryCountDown(millisInFuture, countDownInterval)
        // Assigned before start(), because DeliveryCountDown's lateinit listener would throw if a
        // tick arrived while it was unset.
        countDown!!.listener = callback
        countDown!!.start()
    }

    override fun cancel() {
        if (countDown != null) {
            countDown!!.cancel()
            countDown = null
        }
    }

    /**
     * Does nothing when no countdown has started or after cancel, so the callback is not kept for
     * a later start.
     */
    override fun setListener(callback: (timeLeftMs: Long, finished: Boolean) -> Unit) {
        if (countDown != null) {
            countDown!!.listener = callback
        }
    }

    private fun cancelActiveTimer() {
        if (countDown != null) {
            countDown!!.cancel()
        }
    }

}
