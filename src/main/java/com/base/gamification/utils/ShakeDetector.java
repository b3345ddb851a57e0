/*
 * As a SensorEventListener, it keeps only the time of the last reported shake and hands each new
 * shake to the one listener set. Accuracy changes are ignored.
 */
package com.base.gamification.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Turns accelerometer readings into shakes: a reading whose strength passes the threshold is a
 * shake, reported with that strength in g. Readings within the slop time after a shake belong to
 * it and are not reported again.
 */
public class ShakeDetector implements SensorEventListener {
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.0f;
    private static final long SHAKE_SLOP_TIME_MS = 500;

    private OnShakeListener listener;
    /**
     * Starting at -500 makes the first strong reading always count, since elapsedRealtime is never
     * negative.
     */
    private long shakeTime = -SHAKE_SLOP_TIME_MS;

    public interface OnShakeListener {
        void onShake(float strength);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Without a listener, a reading is dropped and the shake time stays unchanged.
        if (listener == null) {
            return;
        }
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // Reading (30, 0, 9.81) gives about 3.06 g and 1 g, for a strength of about 3.22 g; a
        // phone lying at rest gives 1 g.
        float gForce = (float) Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            long now = SystemClock.elapsedRealtime();
            // Only reported shakes move the window: of strong readings at 0, 300 and 600 ms, the
            // first and third count.
            if (now - shakeTime < SHAKE_SLOP_TIME_MS) {
                return;
            }
            shakeTime = now;
            listener.onShake(gForce);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
