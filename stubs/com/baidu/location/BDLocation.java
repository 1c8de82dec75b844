/* Stand-in for the Baidu Location SDK's BDLocation: one fix, built by LocationClient from an android.location.Location. */
package com.baidu.location;

public class BDLocation {

    // Double.MIN_VALUE marks "no fix", as the app's listeners check.
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;

    // Address parts; empty when no address was asked for or the Geocoder gave none.
    String province = "";
    String city = "";
    String cityCode = "";
    String district = "";
    String street = "";

    public BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /** Baidu's own city code; the Geocoder has none, so this stays empty. */
    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }
}
