/*
 * Covers sign-up and log-in through WeChat, Weibo and QQ from MainActivity, LoginActivity and
 * RegisterActivity. UMShareAPI.nextAccount decides which account the platform sign-in returns, and
 * null means a cancelled sign-in. A completed sign-in ends on MyCenterActivity with the user
 * cached. The tests cover a first sign-up, a repeat sign-in of a known account, a start that logs
 * in with the stored platform id, avatars that cannot be fetched and a cancelled sign-in.
 */
package com.evdeto.home;

import com.evdeto.R;
import com.evdeto.data.cache.UserCache;
import com.evdeto.ui.module.home.LoginActivity;
import com.evdeto.ui.module.home.MainActivity;
import com.evdeto.ui.module.home.RegisterActivity;
import com.evdeto.ui.module.home.WelcomActivity;
import com.evdeto.ui.module.personal.MyCenterActivity;
import com.evdeto.ui.widget.LoadingDialog;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ThirdPartySignInTest extends AccountTestBase {

    @Test
    public void weChatSignsUpThenLogsInAgainAndWeiboRegistersAnother() {
        // The long name shows how the stored name is cut: the cache keeps only its first 12
        // characters, "A WeChat run".
        UMShareAPI.nextAccount = platformAccount("wx-openid-41", "A WeChat runner with a long name");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.micro_login_layout);
        assertEquals(MyCenterActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
        String id = UserCache.getId();
        // The union type stored for WeChat is 2, and the Weibo sign-up below stores 3.
        assertEquals("2", UserCache.getUnionType());
        assertEquals("A WeChat run", UserCache.getCustName());
        assertTrue(UserCache.getAvatar().endsWith(".png"));

        // the same WeChat account later: the server knows it, so the app logs it in
        LoginActivity login = signInWith(R.id.weixin, platformAccount("wx-openid-41", "A WeChat runner"));
        assertEquals(MyCenterActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        assertEquals(id, UserCache.getId());
        // and the next start logs it in again with the stored platform id
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        assertEquals(MyCenterActivity.class.getName(), awaitStarted(welcome).getComponent().getClassName());

        UMShareAPI.nextAccount = platformAccount("wb-uid-41", "Weibo runner");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.weibo);
        assertEquals(MyCenterActivity.class.getName(), awaitStarted(register).getComponent().getClassName());
        // A different platform id makes a second account with its own id.
        assertFalse(id.equals(UserCache.getId()));
        assertEquals("3", UserCache.getUnionType());
        assertEquals("Weibo runner", UserCache.getCustName());
    }

    @Test
    public void aSignUpWhoseAvatarCannotBeFetchedStillLogsIn() {
        // the platforms hand over avatar URLs that answer 404
        UMShareAPI.nextAccount = new UMShareAPI.Account("wx-openid-43", "WeChat 43", server.url() + AppServer.FILES_PATH + "gone-wx-43.png");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.micro_login_layout);
        assertEquals(MyCenterActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
        // The name still arrives even though the avatar fetch failed.
        assertEquals("WeChat 43", UserCache.getCustName());

        UMShareAPI.nextAccount = new UMShareAPI.Account("qq-openid-43", "QQ 43", server.url() + AppServer.FILES_PATH + "gone-qq-43.png");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.qq);
        assertEquals(MyCenterActivity.class.getName(), awaitStarted(register).getComponent().getClassName());
        assertEquals("QQ 43", UserCache.getCustName());
    }

    @Test
    public void aCancelledSignInClosesTheWaitAndStaysOnTheScreen() {
        LoginActivity login = signInWith(R.id.qq, null);
        // A loading dialog is shown while the sign-in is pending.
        LoadingDialog dialog = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        await("the cancel", () -> !dialog.isShowing());
        // After the cancel no screen was started, so the user stays on the log-in screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
