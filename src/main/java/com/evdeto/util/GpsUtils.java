/*
 * Wraps LocationManager to report whether location providers are enabled and to track the
 * satellite ids seen in GNSS status updates. setGpsListener registers the GNSS status callback and
 * GPS location updates, and removeListener unregisters both; each acts only while fine-location
 * permission is granted. Each status callback rebuilds numSatelliteList, which getNumSatelliteList
 * hands out by reference. If a callback finds GPS switched off, it removes the listeners and shows
 * a toast.
 */
package com.evdeto.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class GpsUtils {

    private LocationManager locationManager;
    private Context mContext;
    /**
     * Cleared and refilled on every satellite status event, so a reference obtained earlier sees
     * its contents replaced.
     */
    private List<Integer> numSatelliteList = new ArrayList<Integer>();

    private GnssStatus.Callback statusListener =
            new GnssStatus.Callback() {
                // Called by the system with each satellite status (GnssStatus: the GpsStatus APIs
                // are blocked for apps targeting Android 11 and up).
                @Override public void onSatelliteStatusChanged(GnssStatus status) {
                    // The GpsStatus constant only serves as an event tag here, so that the event
                    // check in GetGPSStatus passes.
                    GetGPSStatus(GpsStatus.GPS_EVENT_SATELLITE_STATUS, status);
                    Log.e("onGpsStatusChanged", "执行");
                }
            };

    /**
     * Location fixes are only logged, and the other callbacks do nothing.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override public void onLocationChanged(Location location) {
            Log.e("onLocation", "执行");
        }

        @Override public void onStatusChanged(String provider, int i, Bundle bundle) {

        }

        @Override public void onProviderEnabled(String s) {

        }

        @Override public void onProviderDisabled(String s) {

        }
    };

    /**
     * The context is kept for the permission checks and the toasts.
     */
    public GpsUtils(Context mContext) {
        this.mContext = mContext;
        locationManager =
                (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean isOpen() {
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean netWork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // True if either the GPS provider or the network provider is enabled.
        return gps || netWork;
    }

    public boolean isGpsOpen() {
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return gps;
    }

    public GnssStatus.Callback getStatusListener() {
        return statusListener;
    }

    public LocationManager getLocationManager() {
        return locationManager;
    }


    public void setGpsListener() {
        // Without ACCESS_FINE_LOCATION this does nothing and reports nothing, so the permission
        // must be granted before calling.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            locationManager.registerGnssStatusCallback(statusListener);
            // Asks for updates at most every 10000 ms and after at least 1000 m of movement.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 1000, locationListener);
        }
    }


    public void removeListener() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            locationManager.unregisterGnssStatusCallback(statusListener);
            locationManager.removeUpdates(locationListener);
        }
    }

    private void GetGPSStatus(int event, GnssStatus status) {

        // The listeners are removed, but the status passed in is still processed below.
        if (!isGpsOpen()) {
            removeListener();
            Toast.makeText(mContext, "gps已关闭,请开启gps", Toast.LENGTH_SHORT).show();
        }

        if (status != null && event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            // One svid is stored per satellite by index, so a report with 8 satellites yields 8
            // ids. Ids from different constellations can repeat, because svid numbers are assigned
            // per constellation.
            int maxSatellites = status.getSatelliteCount();
            numSatelliteList.clear();
            int count = 0;
            while (count < maxSatellites) {
                numSatelliteList.add(status.getSvid(count));
                count++;
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Integer> getNumSatelliteList() {
        return this.numSatelliteList;
    }

}
