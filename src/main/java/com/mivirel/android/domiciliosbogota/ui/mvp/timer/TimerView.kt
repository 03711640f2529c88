/*
 * Contract for a timer screen: it supplies the timer length and shows minute strings in two
 * display modes.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.timer

import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView

interface TimerView : DeliveryView {
  fun showTimeLeft(minutes: String)
  fun showCountdown(minutes: String)
  /**
   * Passed to the interactor by TimerPresenter.startTimer.
   */
  fun timerDuration(): Int
}
