/*
 * View helpers for inflating child layouts, setting visibility and margins, and resizing a bitmap
 * to the display width while keeping its aspect ratio.
 */
package com.mivirel.android.domiciliosbogota.ui.custom.extensions

import android.graphics.Bitmap
import android.graphics.Point
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflateView(layoutId: Int): View {
    // Passing the parent with attachToRoot false applies the parent's layout params without adding
    // the view to it.
    return LayoutInflater.from(this.context)
        .inflate(layoutId, this, false)
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.setInvisibleOrGone(invisible: Boolean) {
    this.visibility = if (invisible) View.INVISIBLE else View.GONE
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    // Only MarginLayoutParams hold margins, so with any other params nothing changes and no layout
    // pass is requested.
    if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        val p = this.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(left, top, right, bottom)
        requestLayout()
    }
}

fun Bitmap.scaleToDisplayWidth(width: Int, height: Int, display: Display): Bitmap {
    val size = Point()
    display.getSize(size)
    val mScreenWidth = size.x
    // Height keeps the given width-to-height ratio; for example, a 1080 screen width with width
    // 400 and height 200 gives 540.
    val mScreenHeight = (mScreenWidth * (height.toDouble() / width)).toInt()
    return Bitmap.createScaledBitmap(this, mScreenWidth, mScreenHeight, false)
}
