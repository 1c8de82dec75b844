package com.evdeto.home;

import com.evdeto.data.cache.UserCache;
import com.evdeto.ui.module.home.WelcomActivity;
import com.evdeto.ui.module.personal.MyCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

public class LoginTest extends AccountTestBase {

    @Test
    public void phoneAndPasswordLogInAndStayLoggedInOnTheNextStart() {
        logIn("13800000001", "secret1");
        String firstSid = UserCache.getSid();
        assertFalse(firstSid.isEmpty());

        // the next start logs in again with the stored (encrypted) account and password
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        assertEquals(MyCenterActivity.class.getName(), awaitStarted(welcome).getComponent().getClassName());
        assertNotEquals(firstSid, UserCache.getSid());
    }

    @Test
    public void aShortPasswordOrAWrongOneDoesNotLogIn() {
        registerAccount("13800000002", "secret2");
        assertEquals("请输入长度为6~12位的密码", logInAgain("13800000002", "12345"));
        assertEquals("登陆失败,请稍后再试", logInAgain("13800000002", "secret3"));
    }
}
