/*
 * Receives location fixes from the Baidu location SDK and forwards each usable one to a listener
 * as a LocationEntity. The constructor builds and configures the LocationClient with high-accuracy
 * mode, BD09 latitude/longitude coordinates, GPS enabled and a repeat interval. start and stop
 * only switch that client on and off. Fixes whose latitude or longitude equals Double.MIN_VALUE
 * are dropped.
 */
package com.evdeto.data.sensors;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;

public class BaiduPositionDetector implements BDLocationListener {
	
	/**
	 * The field is static, so every instance uses the same mode.
	 */
	private static LocationMode currentMode = LocationMode.Hight_Accuracy;
	
	private Context mContext;

    private LocationClient locationClient;
    
    private LocationClientOption clientOption;
    
    private PositionListener positionListener;
	
	public BaiduPositionDetector(Context mContext,int scanSpan,PositionListener posl){
		this.mContext = mContext;
		this.positionListener = posl;
		locationClient = new LocationClient(mContext);
		locationClient.registerLocationListener(this);
		
		clientOption = new LocationClientOption();
		clientOption.setLocationMode(currentMode);
		clientOption.setCoorType(BaiduUtils.CoorType_BD09LL);
		// The interval is multiplied by 1000, so a scanSpan of 5 becomes 5000.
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
        	LocationEntity locationEntity = new LocationEntity();
        	locationEntity.setLatitude(location.getLatitude());
        	locationEntity.setLongitude(location.getLongitude());
        	// The time comes from the device clock when the fix is received, not from the fix
        	// itself.
        	locationEntity.setTime(System.currentTimeMillis());
        	locationEntity.setProvince(location.getProvince());
        	locationEntity.setCity(location.getCity());
        	locationEntity.setDistrict(location.getDistrict());
        	locationEntity.setStreet(location.getStreet());
        	// The listener passed to the constructor is called without a null check.
        	positionListener.onReceiveLocation(locationEntity);
        }
        
	}
	
	/**
	 * Always returns true; the result of starting the client is not checked here.
	 */
	public boolean start() {
    	locationClient.start();
    	return true;
    }
	
    public void stop() {
    	locationClient.stop();
    }
	
	
	
	public interface PositionListener {
    	public void onReceiveLocation(LocationEntity locationEntity);
    }

}
