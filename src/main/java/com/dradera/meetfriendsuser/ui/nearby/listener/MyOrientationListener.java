/*
 * Turns rotation-vector sensor events into a compass heading. start registers for the rotation
 * vector at UI rate. Each event becomes a rotation matrix and then an azimuth, and the listener is
 * called only when the heading differs by more than one degree from the last reported value. stop
 * unregisters and clears the started flag, so start can register again.
 */
package com.dradera.meetfriendsuser.ui.nearby.listener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports the device's heading (azimuth, 0 to 360 degrees clockwise from north) while started,
 * whenever it turns by more than a degree.
 */
public class MyOrientationListener implements SensorEventListener {

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }

    private final SensorManager sensorManager;
    private OnOrientationListener listener;
    private boolean started;
    /**
     * Starts at 0, so a first reading within one degree of north is not reported.
     */
    private float lastX;
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];

    public MyOrientationListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Guards against registering the same listener twice.
        if (started) {
            return;
        }
        started = true;
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        started = false;
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        SensorManager.getOrientation(rotation, orientation);
        // getOrientation gives azimuth in -180 to 180 degrees. Adding 360 and taking the remainder
        // maps it to 0 to 360, so -90 becomes 270 and 45 stays 45.
        float x = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
        // A plain difference is used, so crossing north (359.5 to 0.2) counts as a 359.3 degree
        // change and is reported.
        if (Math.abs(x - lastX) > 1.0) {
            lastX = x;
            // A listener must be set before start, since events are passed to it unchecked.
            listener.onOrientationChanged(x);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
