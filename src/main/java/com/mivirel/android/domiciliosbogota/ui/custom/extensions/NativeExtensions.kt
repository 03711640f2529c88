/*
 * Helpers that convert and format time values, and turn HTML strings into styled text using the
 * call that suits the running Android version.
 */
package com.mivirel.android.domiciliosbogota.ui.custom.extensions

import android.os.Build
import android.text.Html

fun Int.minutesToMillis() = (this * 60 * 1000).toLong()

/**
 * Formats milliseconds as m:ss, with minutes not capped at 60; for example, 125000 gives 2 minutes
 * and 5 seconds, shown as 2:05.
 */
fun Long.formatMinutesSeconds(): String {
    val minutes = this / 1000 / 60
    val seconds = this / 1000 % 60
    return "$minutes:${if (seconds < 10) "0" + seconds else "" + seconds}"
}

fun String.toHtmlText(): CharSequence =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
