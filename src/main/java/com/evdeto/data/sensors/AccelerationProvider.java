/*
 * Thin front for an AccelerationDetector built in the constructor. Each public method forwards to
 * it, so the start, stop and single-listener rules are the detector's. The nested interfaces
 * define the detector contract and the callback that receives each new acceleration value.
 */
package com.evdeto.data.sensors;

import android.content.Context;

/**
 * AccelerationProvider: 加速度数据检测器
 */
public class AccelerationProvider {
    
    private final Context mContext;
    
    private AccelerationDetector accelerationDetector;
    
    public AccelerationProvider(Context context){
        this.mContext = context;
        accelerationDetector = new AccelerationDetector(mContext);
    }
    
    /**
     * 
     * @return 是否已经开始采集数据 
     */
    public boolean start(){
        return accelerationDetector.start(); 
    }
    
    /**
     * 停止采集数据 
     */
    public void stop(){
        accelerationDetector.stop();
    }

    public double getAcceleration(){
        return accelerationDetector.getAcceleration();
    }
    
    public boolean registerAccelerationListener(AccelerationListener accl){
        return accelerationDetector.registerAccelerationListener(accl);
    }
    
    public boolean unregisterAccelerationListener(AccelerationListener accl){
        return accelerationDetector.unregisterAccelerationListener(accl);
    }
    
    public static interface AccelerationListener{
        /**
         * The detector calls this on every sensor event with the newly computed size.
         */
        public void onNewAcceleration(double aceeleration);
    }
    
    public static interface AccelerationInterface{

        /**
         * @return 是否已经开始采集数据 
         */
        public abstract boolean start();

        /**
         * 停止采集数据 
         */
        public abstract void stop();

        public abstract double getAcceleration();

        /**
         * Returns false when another listener already holds the single slot.
         */
        public abstract boolean registerAccelerationListener(AccelerationListener accl);

        /**
         * Returns false unless the given listener is the one registered.
         */
        public abstract boolean unregisterAccelerationListener(AccelerationListener accl);
        
    }
}
