package com.mivirel.android.domiciliosbogota.domain.timer

interface TimerInteractor {

    /**
     * Once the timer can be Rendered, call this in order to trigger
     * initialization of the Timer
     */
    fun startTimer(id: Int, callback: (time: String, isFinished: Boolean) -> Unit)

    /**
     * Stop and reset the time counter state
     */
    fun stopTimer()

    /**
     * Attaches the callback to the countdown without starting a new one.
     */
    fun startCountDown(callback: (time: String, isFinished: Boolean) -> Unit)
}
