/*
 * Loads images with Picasso, either asynchronously into an ImageView or Target, or synchronously
 * into a Bitmap. loadImage chooses the source and the fallback drawable, then delivers the result.
 * loadBitmap fetches a path with caching turned off and returns null when nothing is loaded.
 */
package com.mivirel.android.domiciliosbogota.common.utils;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.IOException;

public final class ImageUtils {

    private static final String TAG = ImageUtils.class.getSimpleName();

    public static void loadImage(ImageView imageView, String url, Target callback) {
        // -1 means no placeholder was given, and the four-argument overload maps it to the
        // restaurant_placeholder drawable.
        loadImage(imageView, url, -1, callback);
    }

    public static void loadImage(ImageView imageView, String url,
                                 @DrawableRes int placeholder, Target callback) {
        Picasso picasso = Picasso.with(imageView.getContext());
        RequestCreator creator;

        // A null or empty URL loads the placeholder resource itself instead of a remote image.
        if (url == null || url.isEmpty()) {
            creator = picasso.load(placeholder);
        } else {
            creator = picasso.load(url);
        }

        if (placeholder == -1) {
            creator.placeholder(R.drawable.restaurant_placeholder)
                    .error(R.drawable.restaurant_placeholder);
        } else {
            creator.placeholder(placeholder)
                    .error(placeholder);
        }

        // With a Target, the image goes to the callback and the ImageView only supplies the
        // Context for Picasso.
        if (callback == null) {
            creator.into(imageView);
        } else {
            creator.into(callback);
        }
    }

    public static Bitmap loadBitmap(String path) {
        Bitmap bitmap = null;

        if (!path.isEmpty()) {
            try {
                // get() blocks the calling thread. Bypassing both the memory and network caches
                // forces a fresh fetch on every call.
                bitmap = Picasso
                        .with(DeliveryApplication.getContext())
                        .load(path)
                        .priority(Picasso.Priority.HIGH)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.error(TAG, "Error getting image: " + path, e);
            }
        } else {
            // An empty path is logged at wtf level and returns null without making a request.
            Log.wtf(TAG, "Trying to load an image with an empty path");
        }

        return bitmap;
    }

}
