package com.evdeto.sports;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.evdeto.AndroidApplication;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.di.components.ApplicationComponent;
import com.evdeto.services.SportService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import retrofit.Result;
import rx.Observable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone of the run tests: location and storage granted, a step counter and a GPS fed through
 * Robolectric's sensor and location shadows, and SportService ready for GPSRunActivity to bind.
 */
final class RunDevice {
    /** About 33 m of latitude: under the 40 m (5 m/s over the 8 s scan span) a fix may move. */
    static final double STEP_LAT = 0.0003;

    final Application app = RuntimeEnvironment.getApplication();
    final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    final LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private final Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
    private float stepsSinceBoot = 1000;
    private long fixes;

    RunDevice() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(sensors).addSensor(counter);
    }

    /** Creates SportService, for GPSRunActivity's binding to reach. */
    SportService bindSportService() {
        SportService service = Robolectric.buildService(SportService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SportService.class),
                service.onBind(new Intent(app, SportService.class)));
        return service;
    }

    /** Whether the service counts: its step provider listens to the counter. */
    boolean counting() {
        return !shadowOf(sensors).getListeners().isEmpty();
    }

    /** The step counter moves on by n steps. */
    void walk(int n) {
        stepsSinceBoot += n;
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(counter).setValues(new float[]{stepsSinceBoot}).setTimestamp(System.nanoTime()).build());
    }

    /** A GPS fix, 10 s after the last one (the run's location client asks for one each 8 s). */
    void fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(++fixes * 10_000_000_000L);
        shadowOf(locations).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Like AppTestBase.await, for what waits on the run's real-time ticks (the display each 4 s, the
     * upload each 8 s), with the main looper's clock moving on for animations.
     */
    static void awaitTicks(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The app's SportsAPI, as the application's graph provides it. */
    static SportsAPI sportsAPI() {
        return ((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().provideSportAPI();
    }

    /** The server ends the logged-in account's session (it has expired) while the phone keeps it. */
    static void expireSession() {
        ApplicationComponent graph = ((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        String sid = graph.provideSid().get();
        assertTrue(body(graph.providePersonalAPI().loginOut("")).isSucceed());
        graph.provideSid().set(sid);
    }

    /** The parsed body of one call, made on this thread. */
    static <T> T body(Observable<Result<T>> call) {
        return call.toBlocking().first().response().body();
    }
}
