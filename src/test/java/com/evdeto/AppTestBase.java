package com.evdeto;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.ui.module.home.LoginActivity;
import com.evdeto.ui.module.personal.MyCenterActivity;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: one server stand-in for the JVM on 127.0.0.1, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static AppServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = AppServer.start(0);
        }
        System.setProperty("evdeto.api.url", server.apiUrl());
    }

    /** Runs the main looper until the condition holds; requests run on io threads. */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity that the given one starts, waiting for it. */
    protected static Intent awaitStarted(Activity from) {
        Intent[] next = new Intent[1];
        await("an activity started by " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's PersonalAPI, as the application's graph provides it. */
    protected static PersonalAPI personalAPI() {
        return ((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().providePersonalAPI();
    }

    /** Registers a phone account on the server through the app's API, with the SMS code the server sent. */
    protected static void registerAccount(String phone, String password) {
        personalAPI().phoneAuthority(phone, "").toBlocking().first();
        String code = server.sms().lastCode(phone);
        String sent = new LoginActivity().encrypt(password);
        assertEquals(1, personalAPI().register(phone, sent, "0", "1", code, "").toBlocking().first()
                .response().body().getCode());
    }

    /** Registers the account and logs it in through LoginActivity, which stores the session. */
    protected static void logIn(String phone, String password) {
        registerAccount(phone, password);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.psw_edit)).setText(password);
        login.findViewById(R.id.btn_confirm).performClick();
        assertEquals(MyCenterActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
    }
}
