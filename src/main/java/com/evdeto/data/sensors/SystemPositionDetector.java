package com.evdeto.data.sensors;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

/**
 * 实现[开始行程][结束行程]
 */
@Deprecated
public class SystemPositionDetector implements LocationListener {

    LocationManager locationManager = null;
    private Context mContext;
    private int mScanSpan;
    private PositionListener positionListener;

    public SystemPositionDetector(Context context, int span, PositionListener positionListener) {
        this.mContext = context;
        this.mScanSpan = span;
        this.positionListener = positionListener;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }


    /**
     * 开始定位
     */
    public boolean start() {

        boolean permission = false;
        // Either fine or coarse permission is enough. Without both, nothing is requested and start
        // returns false.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // 没有定位权限，不启动
        } else {
            permission = true;
            // A minimum time of 0 and a minimum distance of 0 ask for every GPS update.
            // isBetterLocation then thins them out.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        }

        return permission;

    }

    public void stop() {

        // removeUpdates is only called under the same permission check used by start.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // 没有定位权限，无需移除
        } else {
            locationManager.removeUpdates(this);
        }

    }


    @Override
    public void onLocationChanged(Location location) {

        // Only fixes that beat the current best are passed on. A weaker fix is ignored and does
        // not replace currentBestLocation.
        if (isBetterLocation(location, currentBestLocation)) {
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            String provider = location.getProvider();
            float accuracy = location.getAccuracy();
            double altitude = location.getAltitude();
            float bearing = location.getBearing();

            //获取海拔，方位角和速度
            float speed = location.getSpeed();

            currentBestLocation = location;
            // The listener gets a two-element array ordered latitude, then longitude.
            positionListener.onReceiveLocation(new double[]{lat, lng});
            Toast.makeText(mContext.getApplicationContext(), "provider:" + provider + ",accuracy:" + accuracy + ",bearing:" + bearing + ",speed:" + speed + "米/秒",
                    Toast.LENGTH_LONG).show();
        }
    }

    Location currentBestLocation = null;
    /**
     * 120000 ms, matching the millisecond times from Location.getTime().
     */
    private static final int TWO_MINUTES = 1000 * 60 * 2;

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        System.out.println();
    }

    @Override
    public void onProviderEnabled(String provider) {
        System.out.println();
    }

    @Override
    public void onProviderDisabled(String provider) {
        System.out.println();
    }

    /**
     * Determines whether one Location reading is better than the current Location fix
     *
     * @param location            The new Location that you want to evaluate
     * @param currentBestLocation The current Location fix, to which you want to compare the new one
     */
    protected boolean isBetterLocation(Location location, Location currentBestLocation) {
        boolean flag;
        if (currentBestLocation == null) {
            // A new location is always better than no location
            flag = true;
        } else {

            // Check whether the new location fix is newer or older
            long timeDelta = location.getTime() - currentBestLocation.getTime();
            boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
            boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
            boolean isNewer = timeDelta > 0;

            // If it's been more than two minutes since the current location, use the new location
            // because the user has likely moved
            if (isSignificantlyNewer) {
                flag = true;
            }
            // If the new location is more than two minutes older, it must be worse
            else if (isSignificantlyOlder) {
                flag = false;
            } else {
                // Check whether the new location fix is more or less accurate
                int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
                boolean isLessAccurate = accuracyDelta > 0;
                boolean isMoreAccurate = accuracyDelta < 0;
                // A delta over 200 m rules the fix out even when it is newer and from the same
                // provider.
                boolean isSignificantlyLessAccurate = accuracyDelta > 200;

                // Check if the old and new location are from the same provider
                boolean isFromSameProvider = isSameProvider(location.getProvider(), currentBestLocation.getProvider());

                // Determine location quality using a combination of timeliness and accuracy
                if (isMoreAccurate) {
                    flag = true;
                } else if (isNewer && !isLessAccurate) {
                    flag = true;
                } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
                    flag = true;
                } else {
                    flag = false;
                }
            }
        }
        return flag;
    }

    /**
     * Checks whether two providers are the same
     */
    private boolean isSameProvider(String provider1, String provider2) {
        // Null-safe: two null providers count as the same, and one null with one non-null counts
        // as different.
        return provider1==null?provider2==null:provider1.equals(provider2);
    }


    public interface PositionListener {
         void onReceiveLocation(double[] location);
    }
}
