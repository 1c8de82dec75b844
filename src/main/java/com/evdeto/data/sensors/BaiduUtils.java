package com.evdeto.data.sensors;

/**
 * BaiduUtils: 百度地图相关工具
 */
public class BaiduUtils {
	/**
	 * 国测局坐标
	 */
	public static final String CoorType_GCJ02 = "gcj02";
	/**
	 * 百度米制 
	 */
	public static final String CoorType_BD09MC = "bd09";
	/**
	 * 百度经纬度
	 */
	public static final String CoorType_BD09LL = "bd09ll";
	
	/**
	 * 各状态等级的颠簸系数 (五级)
	 */
	public static float[] EARTH_WEIGHT = new float[]{0.1f,0.2f,0.4f,0.6f,0.8f};

}
