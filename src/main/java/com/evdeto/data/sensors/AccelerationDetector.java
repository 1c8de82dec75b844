/*
 * Measures the size of the device's linear acceleration and passes each new value to at most one
 * listener. The constructor gets the SensorManager. start registers this object for the
 * linear-acceleration sensor, and stop unregisters it. Every sensor event recomputes the size,
 * stores it for getAcceleration and then pushes it to the registered listener, if there is one.
 * Unregistering the listener also stops the sensor.
 */
package com.evdeto.data.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.evdeto.data.sensors.AccelerationProvider.AccelerationInterface;
import com.evdeto.data.sensors.AccelerationProvider.AccelerationListener;

/**
 * AccelerationDetector: 加速度检测类
 */
public class AccelerationDetector implements AccelerationInterface, SensorEventListener {
    
    private final Context mContext;
    
    /**
     * Latest size from onSensorChanged; it stays 0 until the first event arrives.
     */
    private double mAcceleration = 0;
    //数据采样间隔
    private static final int RATE = SensorManager.SENSOR_DELAY_NORMAL;
    
    private SensorManager sManager;
    
    private AccelerationListener accelerationListener;
    
    /**
     * Mirrors whether the last start succeeded; stop resets it.
     */
    private boolean isRegistered;
    
    public AccelerationDetector(Context context) {
        this.mContext = context;
        this.sManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        this.isRegistered = false;
        
    }
    
    @Override
    public boolean start() {
        // If the device has no linear-acceleration sensor, getDefaultSensor yields null and
        // registration fails, so start returns false.
        this.isRegistered = sManager.registerListener(this, sManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION),
                                                      RATE);
        return isRegistered;
    }
    
    @Override
    public void stop() {
        sManager.unregisterListener(this);
        this.isRegistered = false;
    }
    
    @Override
    public double getAcceleration() {
        synchronized (this) {
            return mAcceleration;
        }
    }
    
    @Override
    public boolean registerAccelerationListener(AccelerationListener accl) {
        // There is one listener slot: registering the same listener again returns true, while a
        // different listener is refused with false until the current one is unregistered.
        if (this.accelerationListener != accl) {
            if (this.accelerationListener != null) {
                return false;
            }
            this.accelerationListener = accl;
        }
        return true;
    }
    
    @Override
    public boolean unregisterAccelerationListener(AccelerationListener accl) {
        if(this.accelerationListener!=accl){
            return false;
        }else{
            // Removing the listener also stops sensor updates, so start must be called again after
            // a new listener is registered.
            this.stop();
            this.accelerationListener = null;
        }
        return true;
    }
    
    /* (non-Javadoc)
     * @see android.hardware.SensorEventListener#onSensorChanged(android.hardware.SensorEvent)
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // This is the Euclidean length of the x, y and z components; for example (3, 4, 0) gives
        // sqrt(9 + 16 + 0) = 5.
        double sumOfSquares = event.values[SensorManager.DATA_X] *
                   event.values[SensorManager.DATA_X] +
                   event.values[SensorManager.DATA_Y] *
                   event.values[SensorManager.DATA_Y] +
                   event.values[SensorManager.DATA_Z] *
                   event.values[SensorManager.DATA_Z];
        this.mAcceleration = Math.sqrt(sumOfSquares);
        if(this.accelerationListener!=null){
            this.accelerationListener.onNewAcceleration(mAcceleration);
        }
    }
    
    /* (non-Javadoc)
     * @see android.hardware.SensorEventListener#onAccuracyChanged(android.hardware.Sensor, int)
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
    
}
