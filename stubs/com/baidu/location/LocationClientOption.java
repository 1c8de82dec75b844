/* Stand-in for the Baidu Location SDK's LocationClientOption: the request settings a LocationClient reads. */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    String coorType = "gcj02";
    boolean isNeedAddress;
    LocationMode locationMode = LocationMode.Hight_Accuracy;
    boolean locationNotify;
    boolean openGps;
    /** Milliseconds between fixes; below 1000 means a single fix. */
    int scanSpan;

    public LocationClientOption() {
    }

    /** Kept only: fixes are passed on in the GPS provider's coordinates, no datum conversion. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** When set, province/city/district/street are filled from android.location.Geocoder. */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    /** With no scan span, keeps reporting GPS fixes once a second instead of a single fix. */
    public void setLocationNotify(boolean locationNotify) {
        this.locationNotify = locationNotify;
    }

    /** Kept only: the GPS provider is the one source of fixes here. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
