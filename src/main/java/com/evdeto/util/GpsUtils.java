package com.evdeto.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps LocationManager to watch GPS status and keep the latest satellite list. Each
 * setGpsListener call should be paired with a removeListener call.
 */
public class GpsUtils {

    private LocationManager locationManager;
    private Context mContext;
    private List<GpsSatellite> numSatelliteList = new ArrayList<GpsSatellite>();

    private GpsStatus.Listener statusListener =
            new GpsStatus.Listener() {
                // Called by the system for each GPS status event. Passing null lets getGpsStatus
                // create a new status object each time.
                @Override public void onGpsStatusChanged(int event) {
                    GpsStatus status = locationManager.getGpsStatus(null);
                    GetGPSStatus(event, status);
                    Log.e("onGpsStatusChanged", "执行");
                }
            };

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

    public GpsUtils(Context mContext) {
        this.mContext = mContext;
        locationManager =
                (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean isOpen() {
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean netWork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return gps || netWork;
    }

    public boolean isGpsOpen() {
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return gps;
    }

    public GpsStatus.Listener getStatusListener() {
        return statusListener;
    }

    public LocationManager getLocationManager() {
        return locationManager;
    }


    public void setGpsListener() {
        // Both registrations need ACCESS_FINE_LOCATION. Without it nothing is registered, and no
        // status events arrive.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            locationManager.addGpsStatusListener(statusListener);
            // Asks for GPS fixes at most every 10 s (10000 ms) and only after 1000 m of movement.
            // The listener only logs each fix.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 1000, locationListener);
        }
    }


    public void removeListener() {
        // Unregistering is skipped when the permission is not granted at the time of the call.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            locationManager.removeGpsStatusListener(statusListener);
            locationManager.removeUpdates(locationListener);
        }
    }

    private void GetGPSStatus(int event, GpsStatus status) {

        // When GPS is switched off, both listeners are removed and the user is asked to turn it
        // on. No further events arrive after that.
        if (!isGpsOpen()) {
            removeListener();
            Toast.makeText(mContext, "gps已关闭,请开启gps", Toast.LENGTH_SHORT).show();
        }

        if (status != null && event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            int maxSatellites = status.getMaxSatellites();
            Iterator<GpsSatellite> it = status.getSatellites().iterator();
            // The list is rebuilt only on satellite-status events, so readers see the latest
            // snapshot. Other events leave it unchanged.
            numSatelliteList.clear();
            int count = 0;
            while (it.hasNext() && count <= maxSatellites) {
                GpsSatellite s = it.next();
                numSatelliteList.add(s);
                count++;
            }
        }
    }

    /**
     * Returns the live list, which the next satellite-status event clears and refills.
     */
    public List<GpsSatellite> getNumSatelliteList() {
        return this.numSatelliteList;
    }

}
