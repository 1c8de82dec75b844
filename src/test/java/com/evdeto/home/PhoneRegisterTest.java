/*
 * Follows phone registration across its screens: the number on RegisterActivity, the SMS code,
 * password and agreement on AuthorityActivity, then name, sex and avatar on FinishDetailsActivity.
 * It ends on MyCenterActivity with the details cached. The second test walks the same screens
 * through their refusals and the skip path. Avatar picking goes through pickImage, which runs the
 * image selector on a file and hands its result back to the details screen.
 */
package com.evdeto.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evdeto.R;
import com.evdeto.data.cache.UserCache;
import com.evdeto.ui.module.home.AboutPrivateActivity;
import com.evdeto.ui.module.home.AboutUserProtocolActivity;
import com.evdeto.ui.module.home.AuthorityActivity;
import com.evdeto.ui.module.home.FinishDetailsActivity;
import com.evdeto.ui.module.home.MainActivity;
import com.evdeto.ui.module.home.RegisterActivity;
import com.evdeto.ui.module.personal.MyCenterActivity;
import com.yongchun.library.view.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhoneRegisterTest extends AccountTestBase {

    @Test
    public void newUserRegistersWithAPhoneNumberNameSexAndAvatar() throws IOException, InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.phone_registerL);
        RegisterActivity register = launch(awaitStarted(main));
        type(register, R.id.phone_edit, "13900000031");
        click(register, R.id.code_btn);

        AuthorityActivity authority = launch(awaitStarted(register));
        // Entering the number sends the first code. Nothing was sent to this number before, hence
        // null.
        awaitNewCode("13900000031", null);
        // resend is off through the 90 s countdown, then asks the server for the code again
        View resend = authority.findViewById(R.id.code_timeL);
        assertFalse(resend.isEnabled());
        // Sleeps through most of the countdown, then polls for the rest until the resend view is
        // enabled.
        Thread.sleep(88_000);
        await("the countdown's end", resend::isEnabled);
        // Counts the sends before the resend, so that the wait below sees the second SMS.
        int sent = server.sms().sent("13900000031");
        resend.performClick();
        await("a second SMS", () -> server.sms().sent("13900000031") > sent);
        type(authority, R.id.code_edit, server.sms().lastCode("13900000031"));
        type(authority, R.id.psw_edit, "secret31");
        ((CheckBox) authority.findViewById(R.id.check_box)).setChecked(true);
        click(authority, R.id.register_text);

        FinishDetailsActivity details = launch(awaitStarted(authority));
        type(details, R.id.nick_name, "Runner31");
        click(details, R.id.female_L);
        // Granted in advance, so the avatar tap starts the image selector, whose intent the next
        // line takes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(details, R.id.head_add);
        pickImage(details, awaitStarted(details));
        click(details, R.id.submit);

        assertEquals(MyCenterActivity.class.getName(), awaitStarted(details).getComponent().getClassName());
        assertEquals("Runner31", UserCache.getCustName());
        assertEquals("F", UserCache.getSex());
        // The avatar URL with the !120 suffix must serve the same bytes that were picked.
        assertArrayEquals(PICTURE, fetch(UserCache.getAvatar() + "!120"));
    }

    /**
     * Bytes written to the picked file and expected back from the uploaded avatar.
     */
    private static final byte[] PICTURE = {(byte) 0x89, 'P', 'N', 'G'};

    /** The image selector, handed a picture from the device, answers the screen that opened it. */
    private static void pickImage(Activity from, Intent request) throws IOException {
        // The picture must be a real file because the selector is given its path through
        // EXTRA_PATH.
        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(PICTURE);
        }
        request.putExtra(ImageSelectorActivity.EXTRA_PATH, picture.getPath());
        Activity selector = Robolectric.buildActivity(ImageSelectorActivity.class, request).setup().get();
        // Hands the selector's result code and intent to the opening screen as the answer to its
        // request.
        shadowOf(from).receiveResult(request, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    @Test
    public void registrationChecksNumberPasswordCodeAgreementAndDetails() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.phone_edit, "1390000003");
        click(register, R.id.code_btn);
        // A 10-digit number is refused with a toast that is checked at once.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        click(register, R.id.user_procotol);
        AboutUserProtocolActivity protocol = launch(awaitStarted(register));
        // The agreement link works before any number is accepted.
        assertTrue(((TextView) protocol.findViewById(R.id.webview)).getText().toString().contains("Evdeto用户协议"));

        type(register, R.id.phone_edit, "13900000032");
        click(register, R.id.code_btn);
        AuthorityActivity authority = launch(awaitStarted(register));
        String code = awaitNewCode("13900000032", null);
        assertEquals("《隐私条款》", text(authority, R.id.user_procotol));
        click(authority, R.id.user_procotol);
        AboutPrivateActivity privacy = launch(awaitStarted(authority));
        assertTrue(((TextView) privacy.findViewById(R.id.webview)).getText().toString().contains("Evdeto隐私条款"));

        // The register button stays disabled until the agreement box is ticked.
        assertFalse(authority.findViewById(R.id.register_text).isEnabled());
        ((CheckBox) authority.findViewById(R.id.check_box)).setChecked(true);
        assertTrue(authority.findViewById(R.id.register_text).isEnabled());
        type(authority, R.id.code_edit, code);
        type(authority, R.id.psw_edit, "12345");
        click(authority, R.id.register_text);
        // A 5-character password fails the length check at once.
        assertEquals("请输入长度为6~12位的密码", ShadowToast.getTextOfLatestToast());

        type(authority, R.id.psw_edit, "secret32");
        // Types 111111 if the real code is 000000, else 000000, so the code is always wrong and
        // the server refuses the registration.
        type(authority, R.id.code_edit, code.equals("000000") ? "111111" : "000000");
        click(authority, R.id.register_text);
        awaitToast("注册失败,请稍后再试");

        type(authority, R.id.code_edit, code);
        click(authority, R.id.register_text);
        FinishDetailsActivity details = launch(awaitStarted(authority));
        type(details, R.id.nick_name, "Runner32");
        click(details, R.id.submit);
        // With only the nick name filled in, the submit is refused and asks for the rest.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        // skipping the details logs the new account in as it is
        click(details, R.id.jump_l);
        assertEquals(MyCenterActivity.class.getName(), awaitStarted(details).getComponent().getClassName());
        // Skipping the details leaves the account with the phone number it registered with.
        assertEquals("13900000032", UserCache.getMobilephone());
    }
}
