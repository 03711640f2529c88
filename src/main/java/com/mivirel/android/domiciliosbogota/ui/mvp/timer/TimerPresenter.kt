/*
 * Connects a TimerInteractor to a TimerView. Each start or countdown call hands the interactor a
 * callback that routes its minutes string to the view: showCountdown when the countDown flag is
 * set, showTimeLeft otherwise. The view is looked up again inside each callback, so an update that
 * arrives while the view is null is dropped.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.timer

import com.mivirel.android.domiciliosbogota.domain.timer.TimerInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

abstract class TimerPresenter<T : TimerView>(private val timerInteractor: TimerInteractor,
                                             service: ExternalContentService?) : AbstractDeliveryPresenter<T>(service) {

    fun startTimer() {
        // With no view attached there is no duration to read, so no timer is started.
        view?.let {
            timerInteractor.startTimer(it.timerDuration()) { minutesLeft: String, countDown: Boolean ->
                if (countDown) view?.showCountdown(minutesLeft) else view?.showTimeLeft(minutesLeft)
            }
        }
    }

    fun stopTimer() {
        timerInteractor.stopTimer()
    }

    fun pauseTimer() {
        // Uses the same routing as startTimer, but the interactor is entered through
        // startCountDown and is given no duration.
        timerInteractor.startCountDown { minutesLeft: String, countDown: Boolean ->
            if (countDown) view?.showCountdown(minutesLeft) else view?.showTimeLeft(minutesLeft)
        }
    }
}
