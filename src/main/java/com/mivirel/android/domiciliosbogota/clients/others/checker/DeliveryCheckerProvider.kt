/*
 * Tests whether two fixed HTTPS URLs can be reached by opening a connection on an Anko background
 * thread and reporting whether that succeeded. Both checks share checkUrl and the same 3000 ms
 * timeout. The callback runs on that background thread, so callers must switch threads before
 * touching the UI.
 */
package com.mivirel.android.domiciliosbogota.clients.others.checker

import com.mivirel.android.domiciliosbogota.common.utils.Log
import org.jetbrains.anko.doAsync
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

class DeliveryCheckerProvider : CheckerProvider {

    override fun checkFacebookConnection(callback: (connected: Boolean) -> Unit) {
        doAsync {
            Log.info(tag, "consulting $facebookUrl")
            checkUrl(facebookUrl, timeoutMillis, callback)
        }
    }

    override fun checkHelpshiftConnection(callback: (connected: Boolean) -> Unit) {
        doAsync {
            Log.info(tag, "consulting $helpshiftUrl ")
            checkUrl(helpshiftUrl, timeoutMillis, callback)
        }
    }

    /**
     * Only the connection is made and no response is read. Any exception, including a timeout on
     * connect or read, reports false.
     */
    private fun checkUrl(url: String, timeout: Int, callback: (connected: Boolean) -> Unit) {
        try {
            val connection = (URL(url).openConnection() as URLConnection)
            connection.connectTimeout = timeout
            connection.readTimeout = timeout
            connection.connect()
            (connection as? HttpURLConnection)?.disconnect()
            Log.info(tag, "connected to $url")
            callback.invoke(true)
        } catch (e: Exception) {
            Log.info(tag, "NOT connected to $url")
            e.printStackTrace()
            callback.invoke(false)
        }
    }

    companion object {

        val tag = DeliveryCheckerProvider::class.java.simpleName
        private const val pingCommand = "/system/bin/ping"
        private const val facebookUrl = "https://facebook.com/"
        private const val dnsHost = "8.8.8.8"
        private const val helpshiftUrl = "https://helpshift.com"
        private const val timeoutMillis = 3000

    }

}
