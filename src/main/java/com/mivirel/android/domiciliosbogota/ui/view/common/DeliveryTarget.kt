/*
 * Gives every Picasso Target callback an empty body, so subclasses override only the image-loading
 * events they care about.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

abstract class DeliveryTarget : Target{

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    }

    override fun onBitmapFailed(errorDrawable: Drawable?) {
    }

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
    }
}
