/*
 * Edits a signed-up user's profile through the details screen and its popup sheets. The tests
 * cover the avatar, nickname, height, weight, birthday and sex, then press Back, which saves and
 * closes the screen. The tests then log in again through the API and compare the stored profile
 * with what was picked. Activity results are fed back by hand with Robolectric's shadows. A
 * separate test checks the limits on nickname input.
 */
package com.evdeto.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.evdeto.R;
import com.evdeto.data.api.model.UserParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.ui.module.home.LoginActivity;
import com.evdeto.ui.module.personal.MyCenterActivity;
import com.evdeto.ui.module.mycenter.EditDetailsActivity;
import com.evdeto.ui.module.mycenter.EditNickNameAcivity;
import com.evdeto.ui.widget.PickerView;
import com.evdeto.ui.widget.datepicker.DatePicker;
import com.evdeto.util.TimeUtils;
import com.yongchun.library.view.ImageCropActivity;
import com.yongchun.library.view.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditProfileTest extends PersonalTestBase {

    @Test
    public void avatarNicknameHeightAndBirthdayAreSavedOnBack() throws Exception {
        signUp("13800000421", "Carol421");
        // The camera and storage permissions are granted before the photo sheet is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditDetailsActivity edit = open(EditDetailsActivity.class);

        // avatar from the album, uploaded through UpYun and recorded on the server
        edit.findViewById(R.id.headL).performClick();
        // The sheet shows after the tap has been handled, so the test waits for it.
        await("the photo sheet", () -> latestPopup() != null && latestPopup().isShowing());
        latestPopup().getContentView().findViewById(R.id.take_album).performClick();
        // The album choice starts an image picker. Its intent is reused to build the real selector
        // activity with the temp file's path.
        Intent pick = awaitStarted(edit);
        File photo = File.createTempFile("face", ".jpg");
        // These three bytes are the photo's content, which is compared later with the uploaded
        // picture.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class,
                new Intent(pick).putExtra(ImageSelectorActivity.EXTRA_PATH, photo.getPath())).setup().get();
        // The selector's result goes back to the edit screen under the original pick intent, which
        // triggers the upload.
        shadowOf(edit).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // After the upload the cached avatar is a URL on the image host.
        await("the avatar saved", () -> String.valueOf(UserCache.getAvatar()).startsWith("http://img.example/"));
        // my page takes the server's URL of it, which loads the uploaded picture
        open(MyCenterActivity.class).findViewById(R.id.mycenterL).performClick();
        // Opening the Me tab replaces the cached avatar with the app server's URL for it.
        await("my page's avatar", () -> UserCache.getAvatar().startsWith(server.url()));
        // The "!120" suffix asks for a sized copy of the picture; its bytes must equal the three
        // that were written.
        assertArrayEquals(new byte[]{1, 2, 3}, fetch(UserCache.getAvatar() + "!120"));
        // the crop screen left without a crop answers no data
        shadowOf(edit).callOnActivityResult(ImageCropActivity.REQUEST_CROP, Activity.RESULT_CANCELED, null);

        // nickname
        edit.findViewById(R.id.nicknameL).performClick();
        Intent rename = awaitStarted(edit);
        EditNickNameAcivity nick = launch(rename);
        ((EditText) nick.findViewById(R.id.modifyEdit)).setText("Caroline");
        nick.findViewById(R.id.save).performClick();
        // The nickname screen's result is passed back by hand, the same way as the photo result.
        shadowOf(edit).receiveResult(rename, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("Caroline", text(edit, R.id.userName));

        // height: drag the picker (150 to 229 cm, 153 first) up
        edit.findViewById(R.id.heightL).performClick();
        PickerView picker = (PickerView) latestPopup().getContentView().findViewById(R.id.heightPickView);
        // Running the main looper for 100 ms lays out the picker, so it has a height before the
        // drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The drag moves up by the picker's full height, which scrolls the wheel away from its
        // first value.
        drag(picker, picker.getHeight());
        // Index 0 is 150 cm, so the value is 150 + index. For example, index 7 gives "157".
        String height = String.valueOf(150 + picker.getSelectedIndex());
        // The value must differ from 153, which proves the drag moved the wheel.
        assertNotEquals("153", height);
        latestPopup().getContentView().findViewById(R.id.heightConfirm).performClick();
        assertEquals(height + "cm", text(edit, R.id.height));

        // birthday: the picker's date
        edit.findViewById(R.id.birthdayL).performClick();
        DatePicker date = (DatePicker) latestPopup().getContentView().findViewById(R.id.datePicker);
        // The picker's date is formatted as year-month-day with two-digit month and day, the form
        // the server returns for the birthday.
        String birthday = String.format("%d-%02d-%02d", date.getYear(), date.getMonth(), date.getDayOfMonth());
        latestPopup().getContentView().findViewById(R.id.birthdayComplete).performClick();

        // Back saves all the changes and closes the screen.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        await("saved and closed", edit::isFinishing);
        // Logging in again returns the stored profile; the password is encrypted the way the login
        // screen sends it.
        UserParser saved = personalAPI().login("13800000421", new LoginActivity().encrypt(PASSWORD), "")
                .toBlocking().first().response().body();
        assertEquals("Caroline", saved.getCustName());
        assertEquals(height, saved.getHeight());
        assertEquals(birthday, saved.getBirthday());
        EditDetailsActivity again = open(EditDetailsActivity.class);
        assertEquals(height + "cm", text(again, R.id.height));
        // The birthday is shown in the form that TimeUtils.getYMD2 produces from the stored date.
        assertEquals(TimeUtils.getYMD2(birthday), text(again, R.id.birthday));
    }

    @Test
    public void valuesNotChangedAreKeptAndAWheelOpensAtTheUsersValue() {
        signUp("13800000423", "Erin423");
        // Height 181, weight 77 and a birthday are stored through the API. Blank arguments stand
        // for the fields left alone.
        personalAPI().personDetailModify("", "", "181", "77", "1988-06-15", "", "").toBlocking().first();
        // Signing in again reloads the user, so the edit screen starts from these stored values.
        signIn("13800000423");
        EditDetailsActivity edit = open(EditDetailsActivity.class);
        // the birthday sheet opened and cancelled
        edit.findViewById(R.id.birthdayL).performClick();
        // Cancelling the birthday sheet must leave the stored birthday untouched.
        latestPopup().getContentView().findViewById(R.id.birthdayCancel).performClick();
        edit.findViewById(R.id.weightL).performClick();
        // The weight wheel opens at 77 kg, index 27, rather than at its first entry.
        assertEquals(27, ((PickerView) latestPopup().getContentView().findViewById(R.id.weightPickView)).getSelectedIndex());
        latestPopup().getContentView().findViewById(R.id.weightConfirm).performClick();
        assertEquals("77kg", text(edit, R.id.weight));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        await("saved and closed", edit::isFinishing);
        UserParser saved = personalAPI().login("13800000423", new LoginActivity().encrypt(PASSWORD), "")
                .toBlocking().first().response().body();
        // Height and birthday were never confirmed on the screen, yet Back keeps their stored
        // values.
        assertEquals("181", saved.getHeight());
        assertEquals("77", saved.getWeight());
        assertEquals("1988-06-15", saved.getBirthday());
    }

    @Test
    public void aWeChatAccountSetsItsSex() {
        signUpWithWeChat("wx-openid-424", "WeChat424");
        EditDetailsActivity edit = open(EditDetailsActivity.class);
        // a declined choice leaves no sex, so the sheet opens again
        edit.findViewById(R.id.sexL).performClick();
        latestPopup().getContentView().findViewById(R.id.female_sex).performClick();
        // The wait button declines the confirmation, so no sex is set and tapping the row opens
        // the sheet again.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_wait).performClick();
        edit.findViewById(R.id.sexL).performClick();
        assertTrue(latestPopup().isShowing());
        latestPopup().getContentView().findViewById(R.id.male_sex).performClick();
        // The ok button confirms the choice of male.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        await("saved and closed", edit::isFinishing);
        // The empty id reads the signed-in user's own info, which now holds "M".
        assertEquals("M", custInfo("").getSex());
        assertEquals("男", text(open(EditDetailsActivity.class), R.id.sex));
    }

    @Test
    public void anEmptyOrTooLongNicknameIsRefused() {
        signUp("13800000422", "Dave422");
        EditNickNameAcivity nick = open(EditNickNameAcivity.class);
        EditText edit = (EditText) nick.findViewById(R.id.modifyEdit);
        edit.setText("");
        nick.findViewById(R.id.save).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // The empty name is refused with a toast and the screen stays open.
        assertFalse(nick.isFinishing());

        edit.setText("一二三四五六七八九");
        edit.append("十");
        // The toast appears when the tenth wide character is added, and that character is still
        // kept.
        assertEquals("输入用户名过长", ShadowToast.getTextOfLatestToast());
        edit.append("x");
        // Once the limit is reached, the appended "x" is dropped, leaving ten wide characters.
        assertEquals("一二三四五六七八九十", edit.getText().toString());
        // back under the limit, a longer name of narrow characters fits
        edit.setText("一二三");
        // Twelve narrow letters fit where an eleventh wide character does not, so narrow
        // characters count for less toward the limit.
        edit.setText("abcdefghijkl");
        assertEquals("abcdefghijkl", edit.getText().toString());
    }

    private static PopupWindow latestPopup() {
        // Robolectric keeps track of the most recently shown popup, which is how the sheets are
        // reached.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Sends down, move and up events 10 ms apart at the view's centre, moving up by the given
     * number of pixels, as a finger drag would.
     */
    private static void drag(View view, float up) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, y - up, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y - up, 0));
    }
}
