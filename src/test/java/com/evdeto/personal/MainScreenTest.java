/*
 * Checks the main screen: the bottom bar, the double Back press that exits, and the update dialog.
 * Builds are published by setting system properties before the screen opens, and the @After method
 * clears them so other tests see no update. Exiting is caught with a security manager that turns
 * System.exit into an exception. The dialog tests follow a download to the install intent, and
 * check that a forced update stays open, even after a failed download.
 */
package com.evdeto.personal;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.evdeto.R;
import com.evdeto.ui.module.personal.MyCenterActivity;
import com.evdeto.ui.widget.AppUpdateDialog;
import com.evdeto.ui.widget.ViewPagerNoScroll;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class MainScreenTest extends PersonalTestBase {

    @After
    public void unpublishBuild() {
        // All four properties are cleared, so a published build cannot reach the next test.
        System.clearProperty("server.update.build");
        System.clearProperty("server.update.version");
        System.clearProperty("server.update.file");
        System.clearProperty("server.update.force");
    }

    @Test
    public void theBottomBarSwitchesTheFourTabs() {
        signUp("13800000401", "Tabs");
        MyCenterActivity main = open(MyCenterActivity.class);
        ViewPagerNoScroll pager = (ViewPagerNoScroll) main.findViewById(R.id.viewPager);
        int[] tabs = {R.id.challengeL, R.id.rankL, R.id.mycenterL, R.id.sportL};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // The bar's order maps to pages 1, 2, 3, 0. For example, the fourth tab (i = 3) gives
            // (3 + 1) % 4 = 0.
            int page = (i + 1) % 4;
            await("tab " + page, () -> pager.getCurrentItem() == page);
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
    }

    @Test
    public void backPressedTwiceLeavesTheApp() {
        signUp("13800000402", "Leaver");
        // The activity is given window focus before Back is dispatched to it.
        MyCenterActivity main = Robolectric.buildActivity(MyCenterActivity.class).setup().windowFocusChanged(true).get();
        pressBack(main);
        // The first Back only shows the press-again toast and keeps the screen open.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // This manager allows every other permission but turns System.exit into an exception that
        // carries the exit status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            pressBack(main);
            // Reaching this line means the second Back did not call System.exit.
            fail("the second Back within a second must exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The finally block restores the earlier security manager whether or not the exit
            // happened.
            System.setSecurityManager(before);
        }
        // The activity is finishing as well as calling exit.
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerBuildIsDownloadedAndHandedToTheInstaller() throws Exception {
        // The build is published before sign-up and opening the screen, because the update check
        // runs when the main screen opens.
        File apk = publishBuild("2.0", false);
        signUp("13800000403", "Updater");
        MyCenterActivity main = open(MyCenterActivity.class);
        AppUpdateDialog dialog = awaitUpdateDialog();
        assertEquals("发现新版本 2.0", ((TextView) dialog.findViewById(R.id.app_update_title)).getText().toString());

        dialog.findViewById(R.id.app_update_confirm).performClick();
        // During the download the dialog shows its progress view.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.app_update_progress).getVisibility());
        Intent install = awaitStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file handed to the installer must have the same bytes as the published one.
        assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() throws Exception {
        publishBuild("3.0", true);
        signUp("13800000404", "Forced");
        open(MyCenterActivity.class);
        AppUpdateDialog dialog = awaitUpdateDialog();
        // A forced update hides the cancel button.
        assertEquals(View.GONE, dialog.findViewById(R.id.app_update_cancel).getVisibility());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A Back press, down and up, does not close a forced dialog.
        assertTrue(dialog.isShowing());

        // a download that fails offers the update again, still without a way to cancel it
        dialog.setDownloadUrl(server.url() + "/files/update/missing.apk");
        dialog.findViewById(R.id.app_update_confirm).performClick();
        await("the download failed", () -> "下载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.app_update_confirm).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.app_update_progress).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.app_update_cancel).getVisibility());
        assertTrue(dialog.isShowing());
    }

    /** Gives the server stand-in a newest build with a small install file. */
    private static File publishBuild(String version, boolean force) throws Exception {
        // The temp file is deleted when the JVM exits, and its content is just the version text.
        File apk = File.createTempFile("evdeto-" + version, ".apk");
        apk.deleteOnExit();
        Files.write(apk.toPath(), ("build " + version).getBytes(StandardCharsets.UTF_8));
        // The server reads the published build from these system properties.
        System.setProperty("server.update.build", "9999");
        System.setProperty("server.update.version", version);
        System.setProperty("server.update.file", apk.getPath());
        System.setProperty("server.update.force", String.valueOf(force));
        return apk;
    }

    private static AppUpdateDialog awaitUpdateDialog() {
        // The dialog appears after an update check answers, so the test waits for it and checks
        // its type before the cast.
        await("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AppUpdateDialog) ShadowDialog.getLatestDialog();
    }

    private static void pressBack(MyCenterActivity main) {
        // The screen acts on a full press, so the down and the up are both sent.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
