package com.evdeto;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.di.components.ApplicationComponent;
import com.evdeto.ui.module.home.LoginActivity;
import com.evdeto.ui.module.home.MainActivity;
import com.evdeto.ui.module.personal.MyCenterActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.socialize.UMShareAPI;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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

    /** Starts the activity of this class with these extras (name, value, name, value, ...). */
    protected static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return launch(intent);
    }

    /** The text of the activity's view with this id. */
    protected static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /** The text of the view with this id under root. */
    protected static String text(View root, int viewId) {
        return ((TextView) root.findViewById(viewId)).getText().toString();
    }

    /** Waits until the activity's view with this id shows exactly this text. */
    protected static void awaitText(Activity activity, int viewId, String text) {
        TextView view = (TextView) activity.findViewById(viewId);
        await(text + " shown", () -> text.equals(view.getText().toString()));
    }

    /** The list inside the activity's PullToRefreshListView with this id. */
    protected static ListView list(Activity activity, int viewId) {
        return ((PullToRefreshListView) activity.findViewById(viewId)).getRefreshableView();
    }

    /** The list of a PullToRefresh screen once it holds this many rows below its header rows. */
    protected static ListView awaitRows(Activity activity, int viewId, int rows) {
        ListView list = list(activity, viewId);
        await(rows + " rows", () -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() == rows);
        return list;
    }

    /** The view of the list's row (counted below its header rows). */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }

    /** PUTs a small PNG picture of this file name onto the server stand-in's file store; its URL. */
    protected static String uploadPicture(String fileName) {
        String url = server.url() + AppServer.FILES_PATH + fileName;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            }
            connection.getInputStream().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return url;
    }

    /** Signs a new WeChat account up from the start screen, as the platform hands it over. */
    protected static void signUpWithWeChat(String openId, String name) {
        UMShareAPI.nextAccount = new UMShareAPI.Account(openId, name, uploadPicture("wx-avatar-" + openId + ".png"));
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        start.findViewById(R.id.micro_login_layout).performClick();
        awaitStarted(start);
    }

    /** The bytes that a GET of this URL answers. */
    protected static byte[] fetch(String url) {
        try (java.io.InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The application's graph, as the app builds it. */
    protected static ApplicationComponent component() {
        return ((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /** The app's PersonalAPI, as the application's graph provides it. */
    protected static PersonalAPI personalAPI() {
        return component().providePersonalAPI();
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
        signIn(phone, password);
    }

    /** Logs an existing account in through LoginActivity, which must open the main screen. */
    protected static void signIn(String phone, String password) {
        assertEquals(MyCenterActivity.class.getName(), awaitStarted(tapLogIn(phone, password)).getComponent().getClassName());
    }

    /** A new LoginActivity with the phone and password typed in and its confirm button tapped. */
    protected static LoginActivity tapLogIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.psw_edit)).setText(password);
        login.findViewById(R.id.btn_confirm).performClick();
        return login;
    }
}
