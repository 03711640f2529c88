/*
 * Sorts the device's location readiness into exactly one of three callback outcomes: missing
 * permission, location services off, or ready. Permission is checked first, so onGpsOff and
 * onGpsOk are reached only when the fine or the coarse location permission is granted. The
 * location-enabled check then reads system settings in a different way depending on the Android
 * version.
 */
package com.mivirel.android.domiciliosbogota.clients.gps

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.text.TextUtils
import com.mivirel.android.domiciliosbogota.common.utils.Log

class GpsHelper(private val mContext: Context) {

    /**
     * Calls exactly one listener method, directly on the calling thread, and returns nothing
     * itself.
     */
    fun checkGpsStatus(mListener: GpsStatusCallback) {
        if (hasLocationPermission()) {
            Log.debug(GpsHelper::class.java.simpleName, "No permission")
            mListener.onNoPermission()
        } else if (!isLocationEnabled(mContext)) {
            Log.debug(GpsHelper::class.java.simpleName, "Gps off")
            mListener.onGpsOff()
        } else {
            Log.debug(GpsHelper::class.java.simpleName, "Gps Ok")
            mListener.onGpsOk()
        }
    }

    // True when neither the fine nor the coarse location permission is granted.
    private fun hasLocationPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
    }

    private fun isLocationEnabled(context: Context): Boolean {
        val locationMode: Int
        val locationProviders: String
        // From KitKat on, the single LOCATION_MODE setting is read, while older versions expose
        // only the comma-separated list of allowed providers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                // A missing LOCATION_MODE setting is treated as location disabled.
                return false
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        } else {
            locationProviders = Settings.Secure.getString(context.contentResolver,
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
            // A null or empty providers string means no provider is enabled, and any non-empty
            // value, even a single provider, counts as enabled.
            return !TextUtils.isEmpty(locationProviders)
        }
    }

    interface GpsStatusCallback {
        fun onNoPermission()
        fun onGpsOff()
        fun onGpsOk()
    }

}
