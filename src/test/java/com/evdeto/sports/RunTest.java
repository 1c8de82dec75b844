/*
 * Drives the run screen under Robolectric. The first test starts a walk from the sport tab and has
 * RunDevice feed it steps, GPS fixes and satellite status; it then checks the upload, stops the
 * walk, reads the summary and shares it. The next two check the keep-on/give-up dialog, once for a
 * run stopped under 0.1 km and once for a run the server refused. The last checks that a denied
 * fine-location permission closes the screen. The first two tests compare the server's running
 * count from runners() before and after, so starting a run must raise it by one and ending it must
 * bring it back.
 */
package com.evdeto.sports;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.GnssStatus;
import android.view.View;
import android.widget.TextView;

import com.evdeto.AppTestBase;
import com.evdeto.R;
import com.evdeto.services.SportService;
import com.evdeto.ui.module.personal.MyCenterActivity;
import com.evdeto.ui.module.sports.GPSRunActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.evdeto.sports.RunDevice.STEP_LAT;
import static com.evdeto.sports.RunDevice.awaitTicks;
import static com.evdeto.sports.RunDevice.body;
import static com.evdeto.sports.RunDevice.expireSession;
import static com.evdeto.sports.RunDevice.sportsAPI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RunTest extends AppTestBase {

    @Test
    public void aWalkFromTheSportTabIsUploadedEndedWithItsSummaryAndShared() {
        logIn("13900005001", "secret1");
        RunDevice device = new RunDevice();
        SportService service = device.bindSportService();
        // Read before any screen opens, so the checks after the start and after the end compare
        // against the count without this run.
        long runnersBefore = runners();
        MyCenterActivity main = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        await("the sport tab", () -> main.findViewById(R.id.runL) != null);
        main.findViewById(R.id.runL).performClick();
        // The runL click only records an intent, which Robolectric does not launch, so the screen
        // is built from the very intent awaitStarted captured.
        ActivityController<GPSRunActivity> screen = Robolectric.buildActivity(GPSRunActivity.class, awaitStarted(main)).setup();
        GPSRunActivity run = screen.get();
        await("the run started and counted by SportService", device::counting);
        // Starting the run raises the server's running count by exactly one; ending it below must
        // bring the count back to runnersBefore.
        assertEquals(runnersBefore + 1, runners());
        // A non-null last foreground notification means SportService was put into the foreground
        // while counting.
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        // five fixes 33.36 m apart, with steps between them: 133.4 m
        for (int i = 0; i < 5; i++) {
            device.walk(12);
            device.fix(30 + i * STEP_LAT, 120);
        }
        // Eight GPS satellites, each at 40 dB-Hz and used in the fix, are expected to show the
        // strong signal icon signal_h checked below.
        shadowOf(device.locations).simulateGnssStatus(satellites(8));
        TextView distance = (TextView) run.findViewById(R.id.distance);
        // 0.13 is the 133.44 m walked, in km with two decimals.
        awaitTicks("0.13 km and a strong GPS level shown", () -> "0.13".equals(distance.getText().toString())
                && shadowOf(run.findViewById(R.id.signal_btn).getBackground()).getCreatedFromResId() == R.mipmap.signal_h);
        // The total is read back from the server's records and rounded, so 133.44 m must give 133.
        awaitTicks("the walk uploaded", () -> Math.round(body(sportsAPI().getRecords("1", "")).getTotalDistance()) == 133);

        // After stopSlide the chose_tag panel must be visible; stop_btn is clicked there next, and
        // it opens the summary because the distance is over 0.1 km.
        run.stopSlide();
        assertEquals(View.VISIBLE, run.findViewById(R.id.chose_tag).getVisibility());
        run.findViewById(R.id.stop_btn).performClick();
        assertEquals(View.VISIBLE, run.findViewById(R.id.data_details_over).getVisibility());
        assertEquals("0.13", ((TextView) run.findViewById(R.id.speed_over)).getText().toString());
        await("the run ended on the server", () -> runners() == runnersBefore);

        // The weixin button must start a chooser whose wrapped intent has an image type, so the
        // summary is shared as a picture.
        run.findViewById(R.id.weixin).performClick();
        Intent chooser = awaitStarted(run);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // Takes the screen through pause, stop and destroy so that its teardown code also runs.
        screen.pause().stop().destroy();
    }

    @Test
    public void stoppingUnderATenthOfAKilometreAsksToKeepOnOrGiveUp() {
        logIn("13900005002", "secret1");
        RunDevice device = new RunDevice();
        device.bindSportService();
        long runnersBefore = runners();
        GPSRunActivity run = Robolectric.buildActivity(GPSRunActivity.class).setup().get();
        await("the run started", device::counting);

        // Nothing was walked, so at 0 km the stop button raises the keep-on/give-up dialog instead
        // of the summary.
        run.stopSlide();
        run.findViewById(R.id.stop_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.keep_on).performClick();
        assertFalse(dialog.isShowing());
        // keep_on hides the dialog and brings back the slide layout, and the service must report
        // counting again.
        assertEquals(View.VISIBLE, run.findViewById(R.id.slide_layout).getVisibility());
        await("the run counting again", device::counting);

        run.stopSlide();
        run.findViewById(R.id.stop_btn).performClick();
        // The dialog captured earlier is checked again, so the screen must show that same Dialog
        // instance a second time.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.give_up).performClick();
        // give_up finishes the screen and ends the run, so the count drops back to its value
        // before the test.
        assertTrue(run.isFinishing());
        await("the run ended on the server", () -> runners() == runnersBefore);
    }

    @Test
    public void aRunTheServerDidNotStartCanBeKeptOnAndGivenUp() {
        logIn("13900005003", "secret1");
        expireSession();
        new RunDevice();
        // the server refuses to start the run, so the screen has no sport service
        GPSRunActivity run = Robolectric.buildActivity(GPSRunActivity.class).setup().get();
        // Without a service the screen stays open; only give_up finishes it.
        assertFalse(run.isFinishing());
        // With no run started, signal_btn raises the keep-on/give-up dialog. keep_on closes it,
        // and the second click shows it again on the same captured instance.
        run.findViewById(R.id.signal_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.keep_on).performClick();
        run.findViewById(R.id.signal_btn).performClick();
        dialog.findViewById(R.id.give_up).performClick();
        assertTrue(run.isFinishing());
    }

    @Test
    public void aDeniedLocationPermissionClosesTheRunScreen() {
        // The permission is denied before the screen is built, so the check during setup already
        // sees it and the activity finishes at once.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GPSRunActivity run = Robolectric.buildActivity(GPSRunActivity.class).setup().get();
        assertTrue(run.isFinishing());
    }

    /**
     * The server's count of accounts running now, read through getRunNumber; a started run adds
     * one, and ending or giving up takes it away.
     */
    private static long runners() {
        return body(personalAPI().getRunNumber("")).getRunningCnt();
    }

    /**
     * Builds a status of count GPS satellites, svid 1 to count. Each is at 40 dB-Hz C/N0, 45°
     * elevation and 90° azimuth, has ephemeris and almanac, is used in the fix, and has no carrier
     * frequency or baseband C/N0.
     */
    private static GnssStatus satellites(int count) {
        GnssStatus.Builder status = new GnssStatus.Builder();
        for (int svid = 1; svid <= count; svid++) {
            status.addSatellite(GnssStatus.CONSTELLATION_GPS, svid, 40, 45, 90, true, true, true, false, 0, false, 0);
        }
        return status.build();
    }
}
