/*
 * Tracks the distance between successive location fixes from the Baidu location SDK. The
 * constructor configures a LocationClient with high accuracy, BD09 latitude/longitude, GPS and a
 * repeat interval scaled by 1000, and start and stop switch that client. Each usable fix is
 * compared with the previous one, and the straight-line distance between them is kept in mMileage.
 * A single listener slot follows the same register and unregister rules as the acceleration
 * detector.
 */
package com.evdeto.data.sensors;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.evdeto.data.sensors.MileageProvider.MileageInterface;
import com.evdeto.data.sensors.MileageProvider.MileageListener;

/**
 * GPSMileageDetector: 利用百度地图sdk实现里程数据的采集
 */
public class GPSMileageDetector implements MileageInterface, BDLocationListener {
    
    /**
     * Previous usable fix; it is null until the first fix arrives, and that first fix only seeds
     * it.
     */
    private LatLng preLatLng;
    
    /**
     * Distance between the last two usable fixes; each new fix replaces it rather than adding to
     * it.
     */
    private double mMileage;
    
    private LocationClientOption clientOption;
    
    private LocationClient locationClient;
    
    private Context mContext;
    
    private static LocationMode curracyMode = LocationMode.Hight_Accuracy;
    
    private MileageProvider.MileageListener mileageListener;
    
    public GPSMileageDetector(Context context, int scanSpan) {
        this.mContext = context;
        
        locationClient = new LocationClient(mContext);
        locationClient.registerLocationListener(this);
        
        clientOption = new LocationClientOption();
        clientOption.setLocationMode(curracyMode);
        clientOption.setCoorType(BaiduUtils.CoorType_BD09LL);
        clientOption.setScanSpan(scanSpan * 1000);
        clientOption.setOpenGps(true); //设置是否使用GPS 
        locationClient.setLocOption(clientOption);
    }
    
    /* (non-Javadoc)
     * @see com.baidu.location.BDLocationListener#onReceiveLocation(com.baidu.location.BDLocation)
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        double latitude = location.getLatitude(); //纬度
        double longitude = location.getLongitude(); //经度
        if(latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE) {
            // The first fix yields no distance because there is no earlier point to measure from.
            if(preLatLng == null) {
                preLatLng = new LatLng(latitude, longitude);
            }else {
                LatLng curLatLng = new LatLng(latitude, longitude);
                // For example, fixes A, B and C leave mMileage holding only the distance from B to
                // C, with preLatLng at C.
                mMileage = DistanceUtil.getDistance(curLatLng, preLatLng); //计算两个目标点间的距离
                preLatLng = curLatLng;
            }
        }
    }
    
    @Override
    public boolean start() {
        locationClient.start();
        return true;
    }
    
    @Override
    public void stop() {
        locationClient.stop();
    }
    
    @Override
    public boolean registerMileageListener(MileageListener mileageListener) {
        if(this.mileageListener != mileageListener){
            if(this.mileageListener!=null){
                return false;
            }else{
                this.mileageListener = mileageListener;
            }
        }
        return true;
    }
    
    @Override
    public boolean unregisterMileageListener(MileageListener mileageListener) {
        if(this.mileageListener!=mileageListener){
            return false;
        }else{
            // Unregistering the matching listener also stops location updates.
            this.stop();
            this.mileageListener = null;
        }
        return true;
    }
    
}
