/*
 * Dialog fragment that shows a fixed information layout and closes itself when its OK button is
 * tapped.
 */
package com.mivirel.android.domiciliosbogota.ui.view.dialogs

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivirel.android.adomicilioya.R

class LogisticsMoreInfoDialog : DialogFragment() {
    private var okButton: View? = null

    companion object {
        /**
         * Takes no arguments, so each instance is the same as one built by the constructor.
         */
        fun newInstance() : LogisticsMoreInfoDialog {
            return LogisticsMoreInfoDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = View.inflate(context, R.layout.dialog_logistic_more_info, container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        okButton = view?.findViewById(R.id.btn_ok)

        okButton?.setOnClickListener {
            // Allowing state loss lets the tap dismiss the dialog even after the host has saved
            // its state, without throwing IllegalStateException.
            this.dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
