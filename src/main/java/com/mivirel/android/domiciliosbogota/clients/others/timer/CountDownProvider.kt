/*
 * Abstraction over one restartable countdown whose callback gets the remaining milliseconds and a
 * finished flag. setListener swaps the callback of the running countdown.
 */
package com.mivirel.android.domiciliosbogota.clients.others.timer

interface CountDownProvider {

    fun start(millisInFuture: Long, countDownInterval: Long, callback: (timeLeftMs: Long, finished: Boolean) -> Unit)

    fun cancel()

    fun setListener(callback: (timeLeftMs: Long, finished: Boolean) -> Unit)

}
