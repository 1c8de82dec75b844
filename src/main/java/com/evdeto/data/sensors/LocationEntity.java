/*
 * Holds one location fix as plain accessor pairs with no logic. Latitude and longitude are boxed
 * Doubles, so an unset fix reads null rather than 0, while time and enable are primitives that
 * start at 0 and false.
 */
package com.evdeto.data.sensors;

/**
 * 一次定位结果：经纬度、时间、地址，及是否参与里程计算
 */
public class LocationEntity {

    private Double latitude;

    private Double longitude;

    //定位时间 (毫秒)
    private long time;

    /**
     * The address parts are strings stored as given and may be null when no address came with the
     * fix.
     */
    private String province;

    private String city;

    private String district;

    private String street;

    //有效点 (参与里程计算)
    private boolean enable;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * A new entity is left out of mileage until this is set to true.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
