/*
 * Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps, see model.LatLng). It
 * keeps the camera (centre and zoom) and tells the listeners of its moves; there are no tiles.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * The camera of the map shown by a {@link SupportMapFragment}.
 */
public class GoogleMap {

    /**
     * Told when the camera has stopped moving.
     */
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /**
     * Told while the camera moves.
     */
    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    /**
     * Told when an animation ends or is cancelled.
     */
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private static final int DEFAULT_ANIMATION_MS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable idleNotifier = new Runnable() {
        @Override
        public void run() {
            CancelableCallback callback = pendingCallback;
            pendingCallback = null;
            if (callback != null) {
                callback.onFinish();
            }
            if (idleListener != null) {
                idleListener.onCameraIdle();
            }
        }
    };
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private OnCameraIdleListener idleListener;
    private OnCameraMoveListener moveListener;
    private CancelableCallback pendingCallback;
    /**
     * Set by the fragment to redraw its surface after each move.
     */
    Runnable onMoved;

    GoogleMap() {
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public final void setOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListener = listener;
    }

    public final void moveCamera(CameraUpdate update) {
        move(update.applyTo(cameraPosition), 0, null);
    }

    public final void animateCamera(CameraUpdate update) {
        move(update.applyTo(cameraPosition), DEFAULT_ANIMATION_MS, null);
    }

    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        move(update.applyTo(cameraPosition), durationMs, callback);
    }

    /**
     * Moves the camera: listeners hear the move now and the camera idle once the animation time
     * has passed. A move during an animation cancels that animation.
     */
    final void move(CameraPosition position, int durationMs, CancelableCallback callback) {
        handler.removeCallbacks(idleNotifier);
        CancelableCallback cancelled = pendingCallback;
        pendingCallback = callback;
        if (cancelled != null) {
            cancelled.onCancel();
        }
        cameraPosition = position;
        if (onMoved != null) {
            onMoved.run();
        }
        if (moveListener != null) {
            moveListener.onCameraMove();
        }
        handler.postDelayed(idleNotifier, Math.max(0, durationMs));
    }
}
