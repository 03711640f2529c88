/*
 * Stand-in for com.google.android.gms.maps.SupportMapFragment (play-services-maps: the served
 * versions extend the AndroidX Fragment, the app casts a support-library one). A map renderer
 * can't be had here: the view is a plain surface that shows the camera centre and pans the camera
 * when dragged.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A fragment holding a {@link GoogleMap}.
 */
public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private boolean viewCreated;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    /**
     * Hands the map to the callback later, on the main thread, once the fragment's view exists
     * (never from within this call).
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        // No thread check here, although the library requires getMapAsync to be called on the main
        // thread.
        pendingCallbacks.add(callback);
        new Handler(Looper.getMainLooper()).post(this::mapReady);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final MapSurface surface = new MapSurface(inflater.getContext());
        map.onMoved = new Runnable() {
            @Override
            public void run() {
                surface.invalidate();
            }
        };
        return surface;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        new Handler(Looper.getMainLooper()).post(this::mapReady);
    }

    private void mapReady() {
        if (!viewCreated) {
            return;
        }
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        for (OnMapReadyCallback callback : callbacks) {
            callback.onMapReady(map);
        }
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        map.onMoved = null;
        super.onDestroyView();
    }

    /**
     * Plain map surface: a flat ground with a grid, the centre coordinates as text, and drag to
     * pan (Web Mercator scale: 256 px of world per tile at zoom 0).
     */
    private class MapSurface extends View {

        private final Paint gridPaint = new Paint();
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float lastX;
        private float lastY;

        MapSurface(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(232, 236, 226));
            gridPaint.setColor(Color.rgb(205, 210, 198));
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float step = 64 * getResources().getDisplayMetrics().density;
            for (float x = 0; x < getWidth(); x += step) {
                canvas.drawLine(x, 0, x, getHeight(), gridPaint);
            }
            for (float y = 0; y < getHeight(); y += step) {
                canvas.drawLine(0, y, getWidth(), y, gridPaint);
            }
            LatLng target = map.getCameraPosition().target;
            canvas.drawText(String.format(Locale.US, "%.5f, %.5f", target.latitude, target.longitude),
                    textPaint.getTextSize(), getHeight() - textPaint.getTextSize(), textPaint);
        }

        /**
         * Only a one-finger drag pans the camera; pinch zoom, flings, taps and other gestures the
         * library's map handles do nothing here.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    pan(lastX - event.getX(), lastY - event.getY());
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }

        private void pan(float dx, float dy) {
            CameraPosition position = map.getCameraPosition();
            double worldPx = 256 * Math.pow(2, position.zoom) * getResources().getDisplayMetrics().density;
            double x = (position.target.longitude + 180.0) / 360.0 * worldPx + dx;
            double sinLat = Math.sin(Math.toRadians(position.target.latitude));
            double y = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * worldPx + dy;
            double lng = x / worldPx * 360.0 - 180.0;
            double n = Math.PI - 2 * Math.PI * y / worldPx;
            double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
            map.move(new CameraPosition(new LatLng(lat, lng), position.zoom), 0, null);
        }
    }
}
