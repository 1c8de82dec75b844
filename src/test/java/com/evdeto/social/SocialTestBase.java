package com.evdeto.social;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdeto.AppTestBase;
import com.evdeto.data.cache.UserCache;
import com.evdeto.ui.module.personal.MyCenterActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Accounts with a profile, logging in again, GPS fixes and reading screens, for the social tests. */
abstract class SocialTestBase extends AppTestBase {
    static final String PASSWORD = "secret1";

    /** Registers and logs in a new account with this nickname and sex ("M"/"F"); returns its id. */
    static String signUp(String phone, String name, String sex) {
        logIn(phone, PASSWORD);
        assertEquals(1, personalAPI().personDetailModify(name, sex, "", "", "", "", "").toBlocking().first()
                .response().body().getCode());
        return UserCache.getId();
    }

    /** Logs the account in through LoginActivity and opens the main screen, which connects the IM. */
    static ActivityController<MyCenterActivity> logInAgain(String phone) {
        awaitStarted(tapLogIn(phone, PASSWORD));
        return openMain();
    }

    /** Opens the main screen of the logged-in account and waits for its IM connection. */
    static ActivityController<MyCenterActivity> openMain() {
        ActivityController<MyCenterActivity> main = Robolectric.buildActivity(MyCenterActivity.class).setup();
        String id = UserCache.getId();
        await("IM connected", () -> id.equals(RongIMClient.getInstance().getCurrentUserId()));
        return main;
    }

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private static long fixes;

    /** The device's GPS reports this position (each fix a second after the one before). */
    static void locate(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(TimeUnit.SECONDS.toNanos(++fixes));
        shadowOf(locationManager()).simulateLocation(location);
    }

    /** The account sends its position as the nearby search does (its app at that place). */
    static void sendPosition(double lat, double lng) {
        assertEquals(1, component().provideSocialAPI().getNearByFriends(String.valueOf(lng), String.valueOf(lat), "2000", "",
                "1", "5", "").toBlocking().first().response().body().getCode());
    }

    /** All texts shown in the view, in order, joined by "|". */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(texts(group.getChildAt(i)));
            }
        }
        return text.toString();
    }
}
