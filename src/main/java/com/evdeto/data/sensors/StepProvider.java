package com.evdeto.data.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * StepProvider: 计步器
 * Counts steps with the step counter sensor, or with the step detector when there is no counter.
 * The count goes on from the value given to start.
 */
public class StepProvider implements SensorEventListener {

    //数据采样间隔
    private static final int RATE = SensorManager.SENSOR_DELAY_NORMAL;

    private final Context mContext;

    private SensorManager sManager;

    private StepListener stepListener;

    // 步数
    private long mNumberOfSteps = 0;

    // The counter sensor reports steps since boot; its first value after start is the baseline.
    private float mCounterBase = -1;
    private long mStepsAtStart = 0;

    public StepProvider(Context context) {
        this.mContext = context;
        this.sManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * @param initialSteps 已有步数
     * @return whether a step sensor is there and now delivers
     */
    public boolean start(Long initialSteps) {
        mNumberOfSteps = initialSteps;
        mStepsAtStart = initialSteps;
        mCounterBase = -1;
        Sensor sensor = sManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            sensor = sManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        }
        return sensor != null && sManager.registerListener(this, sensor, RATE);
    }

    public void stop() {
        sManager.unregisterListener(this);
    }

    public long getNumberOfSteps() {
        return mNumberOfSteps;
    }

    public void registerStepListener(StepListener listener) {
        this.stepListener = listener;
    }

    public void unregisterStepListener(StepListener listener) {
        if (this.stepListener == listener) {
            this.stepListener = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            if (mCounterBase < 0) {
                mCounterBase = event.values[0];
            }
            mNumberOfSteps = mStepsAtStart + (long) (event.values[0] - mCounterBase);
        } else {
            // Each detector event is one step.
            mNumberOfSteps++;
        }
        if (stepListener != null) {
            stepListener.onNewSteps(mNumberOfSteps);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface StepListener {
        /**
         * Receives the running total once per sensor event.
         */
        void onNewSteps(long numOfSteps);
    }
}
