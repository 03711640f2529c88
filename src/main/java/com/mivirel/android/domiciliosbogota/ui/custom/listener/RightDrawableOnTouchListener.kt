package com.mivirel.android.domiciliosbogota.ui.custom.listener

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v7.widget.AppCompatEditText
import android.view.MotionEvent
import android.view.View

/**
 * Listener that allows to handle touch events directly on a compound drawable.
 * The right drawable is used. The touch area around it can be widened with the custom
 * constructor.
 *
 * Set this listener on the edit text:
 *
 * `editText.setOnTouchListener(object : RightDrawableOnTouchListener(editText) {
 *          override fun onDrawableTouch(event: MotionEvent): Boolean {
 *              // Do your compound drawable actions here
 *              return true
 *          }
 * })`
 */
abstract class RightDrawableOnTouchListener @JvmOverloads constructor(
    private val editText: AppCompatEditText,
    private val touchSlop: Int = 20
) : View.OnTouchListener {

    private var drawable: Drawable? = null

    init {
        // The drawables are read only once, here, so a right drawable set later is never seen.
        val compoundDrawables = editText.compoundDrawables
        if (compoundDrawables != null && compoundDrawables.size == 4) {
            // Default, right drawable
            drawable = compoundDrawables[2]
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only ACTION_DOWN is tested; every other event of the gesture returns false.
        if (event.action == MotionEvent.ACTION_DOWN && drawable != null) {
            val x: Float = event.x
            val y: Float = event.y

            val bounds: Rect = drawable?.bounds ?: Rect()

            // The hit box runs horizontally from the drawable's left edge, measured from the full
            // view width, to the right padding edge. Vertically it covers the padded span. Each
            // side is widened by touchSlop pixels.
            if (x >= (v.width - bounds.width() - touchSlop) &&
                x <= (v.width - v.paddingRight + touchSlop) &&
                y >= (v.paddingTop - touchSlop) &&
                y <= (v.height - v.paddingBottom + touchSlop)) {
                return onDrawableTouch(event)
            }
        }
        // False lets the edit text handle the touch as usual.
        return false
    }

    abstract fun onDrawableTouch(event: MotionEvent): Boolean

}
