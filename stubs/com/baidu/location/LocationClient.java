/* Stand-in for the Baidu Location SDK's LocationClient: hands on to Android's LocationManager (GPS provider). */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * start() asks the GPS provider for updates every scan span (a single fix when the span is below
 * 1000 ms, or one a second when location notify is set); each fix goes to every registered
 * BDLocationListener on the main looper. Updates come from the application context's
 * LocationManager. Without the location permission or an enabled GPS provider the listeners get
 * one report without a fix instead.
 */
public class LocationClient {

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            if (!repeats()) {
                locationManager.removeUpdates(this);
            }
            deliver(fix);
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        long interval = option.scanSpan >= 1000 ? option.scanSpan : 1000;
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0f,
                    gpsListener, Looper.getMainLooper());
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return;
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // No permission or no GPS provider: reported below as a failed locate.
        }
        // As the SDK does when it cannot locate: one report without a fix (coordinates
        // Double.MIN_VALUE); the client stays started.
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyListeners(new BDLocation());
            }
        });
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        locationManager.removeUpdates(gpsListener);
    }

    public boolean isStarted() {
        return started;
    }

    private boolean repeats() {
        return option.scanSpan >= 1000 || option.locationNotify;
    }

    private void deliver(Location fix) {
        final BDLocation location = new BDLocation();
        location.setLatitude(fix.getLatitude());
        location.setLongitude(fix.getLongitude());
        location.setRadius(fix.getAccuracy());
        if (!option.isNeedAddress || !Geocoder.isPresent()) {
            notifyListeners(location);
            return;
        }
        final Geocoder geocoder = new Geocoder(context);
        final double lat = fix.getLatitude();
        final double lng = fix.getLongitude();
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(lat, lng, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    fillAddress(location, addresses);
                    notifyListeners(location);
                }

                @Override
                public void onError(String errorMessage) {
                    notifyListeners(location);
                }
            });
        } else {
            // The blocking Geocoder call runs off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        fillAddress(location, geocoder.getFromLocation(lat, lng, 1));
                    } catch (IOException e) {
                        // no address: the fields stay empty
                    }
                    notifyListeners(location);
                }
            }).start();
        }
    }

    private static void fillAddress(BDLocation location, List<Address> addresses) {
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        Address address = addresses.get(0);
        location.province = orEmpty(address.getAdminArea());
        location.city = orEmpty(TextUtils.isEmpty(address.getLocality())
                ? address.getSubAdminArea() : address.getLocality());
        location.district = orEmpty(address.getSubLocality());
        location.street = orEmpty(address.getThoroughfare());
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /** Runs the listeners on the main looper, unless the client was stopped meanwhile. */
    private void notifyListeners(final BDLocation location) {
        if (Looper.myLooper() != handler.getLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyListeners(location);
                }
            });
            return;
        }
        if (!started) {
            return;
        }
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
