/*
 * Base activity for screens with a minutes-left countdown run by a presenter of type P. Each
 * onResume asks the presenter to start the timer, and subclasses push the text into
 * showMinutesLeft. The establishment-closed dialog reports back through
 * onEstablishmentListRequested, which ends the activity with a result.
 */
package com.mivirel.android.domiciliosbogota.ui.view.timer

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.show
import com.mivirel.android.domiciliosbogota.ui.mvp.timer.TimerPresenter
import com.mivirel.android.domiciliosbogota.ui.mvp.timer.TimerView
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity
import com.mivirel.android.domiciliosbogota.ui.view.dialogs.DeliveryInfoDialog

abstract class TimerActivity<V : TimerView, P:TimerPresenter<V>> : DeliveryActivity<P>(), DeliveryInfoDialog.OnDialogInteraction{

    //region Views
    private val mTimerTv by lazy { findViewById<View>(R.id.minutes_left_tv) as TextView }
    /**
     * Like the text view above, this is looked up once on first use and then cached, so neither
     * may be read before the layout is set.
     */
    private val mTimerContainer by lazy { findViewById<View>(R.id.timer_container) as ViewGroup }
    //endregion

    //region Resume
    private fun closeMenu() {
        presenter.startTimer()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen starts the presenter's timer again.
        closeMenu()
    }
    //endregion

    //region Timer
    protected fun showMinutesLeft(minutesLeftText: String) {
        mTimerContainer.show()
        mTimerTv.text = minutesLeftText
    }

    fun stopTimer(){
        presenter.stopTimer()
    }

    fun showEstablishmentClosedDialog(){
        // Inside this block `this` is the dialog, so add(this, ...) adds the dialog, while
        // supportFragmentManager resolves to the activity's manager.
        with(DeliveryInfoDialog.newInstanceWithBuilder(
                getString(R.string.establishment_just_closed),
                getString(R.string.establishment_just_close_message),
                DeliveryInfoDialog.DialogBuilder(DeliveryInfoDialog.Destination.ESTABLISHMENT_LIST, getString(R.string.back_to_main_list)),
                R.drawable.establishment_close)){
            isCancelable = false
            // commitAllowingStateLoss avoids the exception commit throws after state is saved, at
            // the cost of possibly losing the dialog on restore.
            supportFragmentManager.beginTransaction()
                    .add(this,"establishment_closed")
                    .commitAllowingStateLoss()
        }
    }
    //endregion

    //region User interactions
    override fun onEstablishmentListRequested() {
        // Hands firstResultCode to the caller before closing.
        setResult(firstResultCode)
        finish()
    }
    //endregion
}
