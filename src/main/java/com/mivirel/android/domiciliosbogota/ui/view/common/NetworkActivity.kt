/*
 * Base activity that sets its layout and first reports the presenter's stored network and
 * connection flags to itself. It then listens for connectivity broadcasts. When a broadcast shows
 * a connected active network, it schedules presenter.checkConnections() after a delay, and the
 * presenter answers through onConnectionChecked and onNetworkStateChanged. onDestroy unregisters
 * the receiver and drops any pending check, so no check starts after destruction.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import com.mivirel.android.domiciliosbogota.common.utils.Log

abstract class NetworkActivity<P: NetworkPresenter<*>> : DeliveryActivity<P>(),
        NetworkView {
    companion object {
        private val TAG = NetworkActivity::class.java.simpleName
        private const val DEFAULT_DELAY = 1000L
        /**
         * 4 × 1000 = 4000 ms. It lives in the companion, so every instance shares it.
         */
        private var checkDelay = DEFAULT_DELAY * 4
    }

    private var connectivityReceiver: BroadcastReceiver? = null

    private val checkHandler = Handler()

    // Layout resource set as the content view
    abstract fun getFragmentArguments() : Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(getFragmentArguments())

        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)

        connectivityReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                handleConnectivityAction(intent)
            }
        }

        // Shows the initial state before any broadcast arrives.
        onNetworkStateChanged(presenter.isNetworkAvailable())
        onConnectionChecked(presenter.isInternetAvailable())

        registerReceiver(connectivityReceiver, filter)
    }

    private fun handleConnectivityAction(intent: Intent?) {
        when (intent?.action) {
            ConnectivityManager.CONNECTIVITY_ACTION -> {
                val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // A lost or missing network schedules nothing; only a connected one triggers a
                // re-check.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    onThirdItemClick()
                }
            }
            else -> Log.debug(TAG, "unsupported action")
        }
    }

    // Re-checks the connections once the delay has passed
    private fun onThirdItemClick() {
        // checkHandler is bound to the looper of the thread that created the activity, so the
        // check runs there 4000 ms later.
        checkHandler.postDelayed(
                { presenter.checkConnections() },
                checkDelay
        )
    }

    override fun onDestroy() {
        // The null check and reset keep the receiver from being unregistered twice, which would
        // throw IllegalArgumentException.
        if(connectivityReceiver != null){
            unregisterReceiver(connectivityReceiver)
            connectivityReceiver = null
        }
        // A null token removes every pending callback, including queued connection checks.
        checkHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
