/*
 * Drives the account screens reached from settings: changing a phone account's password, retyping
 * a cleared number, binding a phone to a QQ account, linking and unlinking QQ and WeChat, and
 * logging out from two screens. Each test logs in first and opens screens either through
 * openFromConfig or by building them directly. Every click is followed by awaiting the intent or
 * toast it causes. The platform account that a sign-in or link returns comes from
 * UMShareAPI.nextAccount, which toggle and signInWith set just before the click that reads it.
 */
package com.evdeto.home;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.evdeto.R;
import com.evdeto.data.cache.UserCache;
import com.evdeto.ui.module.configuration.ConfigActivity;
import com.evdeto.ui.module.home.LoginActivity;
import com.evdeto.ui.module.home.MainActivity;
import com.evdeto.ui.module.home.WelcomActivity;
import com.evdeto.ui.module.mycenter.AccountConfigActivity;
import com.evdeto.ui.module.mycenter.AccountManagerActivity;
import com.evdeto.ui.module.mycenter.ModifyPswActivity;
import com.evdeto.ui.module.mycenter.PhoneSubmitActivity;
import com.evdeto.ui.module.personal.MyCenterActivity;
import com.kyleduo.switchbutton.SwitchButton;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AccountSettingsTest extends AccountTestBase {

    /** The screen that a row of ConfigActivity (the Me tab's settings) opens. */
    private static <T extends Activity> T openFromConfig(int row) {
        // Built directly rather than through the Me tab, so it relies on the log-in the test has
        // already done.
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        click(config, row);
        return launch(awaitStarted(config));
    }

    @Test
    public void phoneUserChangesThePassword() {
        logIn("13800000071", "oldpass71");
        AccountManagerActivity manager = openFromConfig(R.id.account_manager);
        assertTrue(((TextView) manager.findViewById(R.id.tips)).getText().toString().startsWith("您使用手机号码登录"));
        // Takes the last code before the request, so that awaitNewCode waits for the code the
        // submit below sends instead of taking an older one.
        String used = server.sms().lastCode("13800000071");
        click(manager, R.id.psw_modify);
        PhoneSubmitActivity submit = launch(awaitStarted(manager));
        click(submit, R.id.submit);
        ModifyPswActivity modify = launch(awaitStarted(submit));
        assertEquals("新密码", modify.getContentTitle().getText().toString());
        type(modify, R.id.code_edit, awaitNewCode("13800000071", used));
        type(modify, R.id.psw_edit, "newpass71");
        // The confirmation differs from the new password. The toast is checked at once, without
        // awaiting, so the refusal comes from the screen itself.
        type(modify, R.id.psw_edit2, "newpass17");
        click(modify, R.id.register_text2);
        assertEquals("信息输入不正确", ShadowToast.getTextOfLatestToast());

        type(modify, R.id.psw_edit2, "newpass71");
        click(modify, R.id.register_text2);
        awaitToast("修改成功");
        // After the change the old password no longer logs in, and the new one opens
        // MyCenterActivity.
        assertEquals("登陆失败,请稍后再试", logInAgain("13800000071", "oldpass71"));
        assertEquals(MyCenterActivity.class.getName(), logInAgain("13800000071", "newpass71"));
    }

    @Test
    public void aClearedNumberCanBeTypedAgain() {
        logIn("13800000076", "secret76");
        PhoneSubmitActivity submit = open(PhoneSubmitActivity.class, PhoneSubmitActivity.PHONE_NUM, "13800000076");
        EditText input = (EditText) submit.findViewById(R.id.phone_input);
        input.requestFocus();
        // Clearing the field and typing a new number must leave the field shown and focused. The
        // submit then passes the new number on as PHONE_NUM.
        type(submit, R.id.phone_input, "");
        type(submit, R.id.phone_input, "13800000077");
        assertTrue(input.isShown() && input.isFocused());
        click(submit, R.id.submit);
        assertEquals("13800000077", awaitStarted(submit).getStringExtra(PhoneSubmitActivity.PHONE_NUM));
    }

    @Test
    public void qqUserAddsAPhoneAndThenLogsInWithIt() {
        registerAccount("13800000073", "other73");
        LoginActivity login = signInWith(R.id.qq, platformAccount("qq-openid-72", "QQ runner"));
        assertEquals(MyCenterActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        String id = UserCache.getId();

        AccountManagerActivity manager = openFromConfig(R.id.account_manager);
        assertTrue(((TextView) manager.findViewById(R.id.tips)).getText().toString().startsWith("您已使用QQ登录"));
        // Ten digits, one short of a phone number, are refused with a toast that is checked
        // without awaiting.
        type(manager, R.id.addPhoneInput, "1380000007");
        click(manager, R.id.add_modify);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        // a number that is another account's is refused with the server's word
        type(manager, R.id.addPhoneInput, "13800000073");
        String used = server.sms().lastCode("13800000073");
        click(manager, R.id.add_modify);
        ModifyPswActivity taken = launch(awaitStarted(manager));
        type(taken, R.id.code_edit, awaitNewCode("13800000073", used));
        type(taken, R.id.psw_edit, "phone72");
        click(taken, R.id.register_text2);
        awaitToast("该手机号已被绑定");

        // Opens a fresh manager screen for the second attempt, after the refused bind.
        manager = openFromConfig(R.id.account_manager);
        type(manager, R.id.addPhoneInput, "13800000072");
        click(manager, R.id.add_modify);
        ModifyPswActivity modify = launch(awaitStarted(manager));
        // No code was sent to this number before, so any code counts as new.
        type(modify, R.id.code_edit, awaitNewCode("13800000072", null));
        type(modify, R.id.psw_edit, "phone72");
        click(modify, R.id.register_text2);
        awaitToast("绑定成功");

        assertEquals(MyCenterActivity.class.getName(), logInAgain("13800000072", "phone72"));
        // The phone now logs into the same account that the QQ sign-in created.
        assertEquals(id, UserCache.getId());
    }

    /** Moves the switch (signing in as the account, if one is given) and waits for the answer's toast. */
    private static void toggle(SwitchButton button, UMShareAPI.Account account, String toast) {
        // Set before setChecked, because turning a switch on starts the platform sign-in that
        // reads it. Turning a switch off needs no account, so null is passed there.
        UMShareAPI.nextAccount = account;
        // Counting toasts rather than matching their text lets a repeated text, such as the second
        // link success, count as new. showedToast would already be true from the first time that
        // text appeared.
        int shown = ShadowToast.shownToastCount();
        button.setChecked(account != null);
        await(toast, () -> ShadowToast.shownToastCount() > shown);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qqUserLinksWeChatAndUnlinksQqButNotTheLastWayIn() {
        LoginActivity login = signInWith(R.id.qq, platformAccount("qq-openid-74", "QQ runner 74"));
        awaitStarted(login);
        String id = UserCache.getId();
        AccountConfigActivity accounts = openFromConfig(R.id.third_manager);
        SwitchButton qq = (SwitchButton) accounts.findViewById(R.id.qq_btn);
        SwitchButton weixin = (SwitchButton) accounts.findViewById(R.id.weixin_btn);
        // The screen fills in the link state later, so the test waits for the QQ switch to come
        // on.
        await("the link status", qq::isChecked);
        assertFalse(weixin.isChecked());

        toggle(weixin, platformAccount("wx-openid-74", "WeChat runner 74"), "帐号绑定成功");
        toggle(qq, null, "账号解绑成功");

        // WeChat is now the only way in: unlinking it is refused and its switch turns back on
        weixin.setChecked(false);
        await("the switch back on", weixin::isChecked);
        assertTrue(ShadowToast.showedToast("账号解绑失败,请稍后再试"));
        // a cancelled QQ sign-in turns its switch back off; both switches still work afterwards
        qq.setChecked(true);
        await("the switch reset", () -> !qq.isChecked());
        toggle(qq, platformAccount("qq-openid-74", "QQ runner 74"), "帐号绑定成功");
        toggle(weixin, null, "账号解绑成功");
        toggle(weixin, platformAccount("wx-openid-74", "WeChat runner 74"), "帐号绑定成功");
        toggle(qq, null, "账号解绑成功");
        // A reopened screen shows the state the last toggles left: WeChat linked, QQ not.
        AccountConfigActivity reopened = openFromConfig(R.id.third_manager);
        SwitchButton weixinNow = (SwitchButton) reopened.findViewById(R.id.weixin_btn);
        await("the link status", weixinNow::isChecked);
        assertFalse(((SwitchButton) reopened.findViewById(R.id.qq_btn)).isChecked());

        // Signing in with the WeChat account, linked later, leads to the same user id as the
        // original QQ sign-in.
        LoginActivity again = signInWith(R.id.weixin, platformAccount("wx-openid-74", "WeChat runner 74"));
        assertEquals(MyCenterActivity.class.getName(), awaitStarted(again).getComponent().getClassName());
        assertEquals(id, UserCache.getId());
    }

    @Test
    public void logOutFromSettingsAndFromThirdPartyAccounts() {
        logIn("13800000075", "secret75");
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        // Logging out shows a confirmation dialog, and its confirm button leads to LoginActivity.
        click(config, R.id.loginout);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTxt).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted(config).getComponent().getClassName());
        // nothing is stored any more: the next start shows the intro
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), awaitStarted(welcome).getComponent().getClassName());

        // Logs back in so that the accounts screen's own log-out can be checked, which must also
        // clear the session id.
        assertEquals(MyCenterActivity.class.getName(), logInAgain("13800000075", "secret75"));
        AccountConfigActivity accounts = Robolectric.buildActivity(AccountConfigActivity.class).setup().get();
        click(accounts, R.id.logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTxt).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted(accounts).getComponent().getClassName());
        assertTrue(TextUtils.isEmpty(UserCache.getSid()));
    }
}
