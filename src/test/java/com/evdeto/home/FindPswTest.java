/*
 * Covers the password-reset screen opened from the log-in screen's forgot link. One test runs a
 * full reset and then logs in with the new password. The other checks that the screen refuses a
 * short number, mismatched passwords, a too-short password and a wrong SMS code.
 */
package com.evdeto.home;

import com.evdeto.R;
import com.evdeto.ui.module.home.FindPswActivity;
import com.evdeto.ui.module.home.LoginActivity;
import com.evdeto.ui.module.personal.MyCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FindPswTest extends AccountTestBase {

    /** Opens FindPswActivity from LoginActivity's "forgot password" link. */
    private FindPswActivity openFindPsw() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forget_text);
        return launch(awaitStarted(login));
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
        registerAccount("13800000061", "oldpass61");
        FindPswActivity find = openFindPsw();
        type(find, R.id.phone_input, "13800000061");
        // Takes the code before the request, so that the wait below accepts only the new one.
        String used = server.sms().lastCode("13800000061");
        click(find, R.id.codeL);
        type(find, R.id.code_input, awaitNewCode("13800000061", used));
        type(find, R.id.psw_input, "newpass61");
        type(find, R.id.psw_input2, "newpass61");
        click(find, R.id.submit);
        awaitToast("密码成功找回");
        // A successful reset closes the screen.
        assertTrue(find.isFinishing());

        assertEquals(MyCenterActivity.class.getName(), logInAgain("13800000061", "newpass61"));
    }

    @Test
    public void theFormRefusesABadNumberMismatchedOrShortPasswordsAndAWrongCode() {
        registerAccount("13800000062", "oldpass62");
        FindPswActivity find = openFindPsw();
        type(find, R.id.phone_input, "1380000006");
        click(find, R.id.codeL);
        // This refusal appears as text in the window, not as a toast, so the view tree is
        // searched.
        assertTrue(shows(find, "请输入11位的手机号码"));

        type(find, R.id.phone_input, "13800000062");
        String used = server.sms().lastCode("13800000062");
        click(find, R.id.codeL);
        String code = awaitNewCode("13800000062", used);
        type(find, R.id.code_input, code);
        type(find, R.id.psw_input, "newpass62");
        type(find, R.id.psw_input2, "newpass26");
        click(find, R.id.submit);
        // Mismatched passwords, and then a 5-character password, are refused with toasts that are
        // checked at once.
        assertEquals("请输入正确的信息", ShadowToast.getTextOfLatestToast());

        type(find, R.id.psw_input, "short");
        type(find, R.id.psw_input2, "short");
        click(find, R.id.submit);
        assertEquals("请输入长度为6~12位的密码", ShadowToast.getTextOfLatestToast());

        // Picks a code that surely differs from the real one: if the real code is 000000 it types
        // 111111, otherwise 000000.
        type(find, R.id.code_input, code.equals("000000") ? "111111" : "000000");
        type(find, R.id.psw_input, "newpass62");
        type(find, R.id.psw_input2, "newpass62");
        click(find, R.id.submit);
        awaitToast("密码找回失败");
        // The server's refusal keeps the screen open for another try.
        assertFalse(find.isFinishing());
    }
}
