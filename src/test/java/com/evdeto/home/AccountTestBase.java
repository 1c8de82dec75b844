package com.evdeto.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evdeto.AppTestBase;
import com.evdeto.R;
import com.evdeto.ui.module.home.LoginActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Taps, typing and look-ups on the account screens, as a user would do them. */
abstract class AccountTestBase extends AppTestBase {

    @After
    public void noPlatformAccountLeft() {
        UMShareAPI.nextAccount = null;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Waits until a toast with this text has been shown. */
    static void awaitToast(String text) {
        await("the toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** Waits for an SMS code to the phone other than oldCode (its code before, or null); the code. */
    static String awaitNewCode(String phone, String oldCode) {
        await("an SMS code to " + phone, () -> server.sms().lastCode(phone) != null
                && !server.sms().lastCode(phone).equals(oldCode));
        return server.sms().lastCode(phone);
    }

    /** Whether a view of the activity's window has exactly this text (e.g. a snackbar). */
    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Logs an existing phone account in on LoginActivity: the screen it opens, or the toast it shows. */
    static String logInAgain(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.account_edit, phone);
        type(login, R.id.psw_edit, password);
        int toasts = ShadowToast.shownToastCount();
        click(login, R.id.btn_confirm);
        Intent[] next = new Intent[1];
        await("the log-in", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null
                || ShadowToast.shownToastCount() > toasts);
        return next[0] != null ? next[0].getComponent().getClassName() : ShadowToast.getTextOfLatestToast();
    }

    /** A platform account (for UMShareAPI.nextAccount) whose avatar picture the server stand-in serves. */
    static UMShareAPI.Account platformAccount(String id, String name) {
        return new UMShareAPI.Account(id, name, uploadPicture("platform-avatar-" + id + ".png"));
    }

    /** Taps a platform button (R.id.qq, weixin, weibo) of a new LoginActivity, signing in as that account. */
    static LoginActivity signInWith(int platformButton, UMShareAPI.Account account) {
        UMShareAPI.nextAccount = account;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, platformButton);
        return login;
    }
}
