/*
 * Checks log-in by phone and password. The stored account logs in again on the next start. A start
 * paused across its splash delay still reaches MyCenterActivity once resumed. Short or wrong
 * passwords are refused.
 */
package com.evdeto.home;

import android.os.Looper;

import com.evdeto.data.cache.UserCache;
import com.evdeto.ui.module.home.WelcomActivity;
import com.evdeto.ui.module.personal.MyCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AccountTestBase {

    @Test
    public void phoneAndPasswordLogInAndStayLoggedInOnTheNextStart() {
        logIn("13800000001", "secret1");
        String firstSid = UserCache.getSid();
        assertFalse(firstSid.isEmpty());

        // the next start logs in again with the stored (encrypted) account and password
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        assertEquals(MyCenterActivity.class.getName(), awaitStarted(welcome).getComponent().getClassName());
        // A new session id shows that the start made a fresh log-in rather than reusing the old
        // session.
        assertNotEquals(firstSid, UserCache.getSid());
    }

    @Test
    public void aStartLeftDuringItsLogInAndResumedOpensMyCenter() throws InterruptedException {
        logIn("13800000003", "secret3");
        // the user leaves the splash before the stored account's log-in answers, past its 3 s
        ActivityController<WelcomActivity> start = Robolectric.buildActivity(WelcomActivity.class)
                .create().start().resume().pause();
        Thread.sleep(3_500);
        // Runs the tasks that came due on the main looper during the sleep while the activity was
        // paused, before it resumes.
        shadowOf(Looper.getMainLooper()).idle();
        start.resume();
        assertEquals(MyCenterActivity.class.getName(), awaitStarted(start.get()).getComponent().getClassName());
    }

    @Test
    public void aShortPasswordOrAWrongOneDoesNotLogIn() {
        registerAccount("13800000002", "secret2");
        // Five characters fail the 6 to 12 length check with a toast. A wrong password of the
        // right length gets the server's failure toast.
        assertEquals("请输入长度为6~12位的密码", logInAgain("13800000002", "12345"));
        assertEquals("登陆失败,请稍后再试", logInAgain("13800000002", "secret3"));
    }
}
