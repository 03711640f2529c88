/*
 * Android CountDownTimer that forwards each tick as the remaining milliseconds with false, and
 * completion as 0 with true, to a single listener.
 */
package com.mivirel.android.domiciliosbogota.clients.others.timer

import android.os.CountDownTimer

class DeliveryCountDown(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var listener: (timeLeftMs: Long, finished: Boolean) -> Unit

    override fun onFinish() {
        listener.invoke(0, true)
    }

    override fun onTick(millisUntilFinished: Long) {
        listener.invoke(millisUntilFinished, false)
    }

}
