/*
 * Fragment counterpart of the timer screen. It exposes start, pause and stop as thin calls to the
 * presenter for the host to drive. It also shows the minutes-left text and the
 * establishment-closed dialog. Unlike the activity version, it starts nothing from its own
 * lifecycle.
 */
package com.mivirel.android.domiciliosbogota.ui.view.timer

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.show
import com.mivirel.android.domiciliosbogota.ui.mvp.timer.TimerPresenter
import com.mivirel.android.domiciliosbogota.ui.mvp.timer.TimerView
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment
import com.mivirel.android.domiciliosbogota.ui.view.dialogs.DeliveryInfoDialog

abstract class TimerFragment<V : TimerView, P:TimerPresenter<V>> : DeliveryFragment<P>(){

    //region Views
    private val mTimerTv: TextView get() = view?.findViewById<View>(R.id.minutes_left_tv) as TextView
    /**
     * Both lookups run on every access, against the view present at that time. The first call to
     * showMinutesLeft must come after the view exists, or the cast of null throws.
     */
    private val mTimerContainer: ViewGroup get() = view?.findViewById<View>(R.id.timer_container) as ViewGroup
    //endregion

    //region Timer
    protected fun showMinutesLeft(minutesLeftText: String) {
        // Reveals the container in case it was hidden, then sets the text; each line repeats its
        // own view lookup.
        mTimerContainer.show()
        mTimerTv.text = minutesLeftText
    }

    fun stopTimer(){
        presenter.stopTimer()
    }

    fun startTimer(){
        presenter.startTimer()
    }

    fun pauseTimer(){
        presenter.pauseTimer()
    }

    fun showEstablishmentClosedDialog(){
        with(DeliveryInfoDialog.newInstanceWithBuilder(
                getString(R.string.establishment_just_closed),
                getString(R.string.establishment_just_close_message),
                DeliveryInfoDialog.DialogBuilder(DeliveryInfoDialog.Destination.ESTABLISHMENT_LIST, getString(R.string.back_to_main_list)),
                R.drawable.establishment_close)){
            // Keeps the dialog from being cancelled, so it stays until its button is used.
            isCancelable = false
            // The qualifier matters: inside `with`, a bare childFragmentManager would resolve to
            // the dialog's own manager instead of this fragment's.
            this@TimerFragment.childFragmentManager.beginTransaction()
                    .add(this,"establishment_closed")
                    .commitAllowingStateLoss()
        }
    }
    //endregion
}
