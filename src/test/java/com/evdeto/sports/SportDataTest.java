/*
 * Checks the personal sport data screens against runs uploaded straight through the sports API. It
 * covers the day, week and month pages of YMDSportActivity, the thirty-day list of
 * AllSportDatasActivity and the goal set on SportTargetActivity. run() stores one ended run for
 * the logged-in account before a screen is built, so the distances shown derive from its metres:
 * 2500 m becomes 2.50 km. The helpers find pager fragments by the tag FragmentPagerAdapter gives
 * them, read view text, read the day arc's private progress and check a chart's points. One test
 * also checks that a failed load recovers from its retry layout.
 */
package com.evdeto.sports;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evdeto.AppTestBase;
import com.evdeto.R;
import com.evdeto.ui.module.personal.MyCenterActivity;
import com.evdeto.ui.module.sports.AllSportDatasActivity;
import com.evdeto.ui.module.sports.SportTargetActivity;
import com.evdeto.ui.module.sports.YMDSportActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import static com.evdeto.sports.RunDevice.body;
import static com.evdeto.sports.RunDevice.expireSession;
import static com.evdeto.sports.RunDevice.sportsAPI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SportDataTest extends AppTestBase {

    @Test
    public void myDataShowsTodaysRunOnTheDayWeekAndMonthPagesAndInTheThirtyDayList() {
        logIn("13900005011", "secret1");
        run(2500);
        MyCenterActivity main = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        await("the sport tab", () -> main.findViewById(R.id.dataL) != null);
        main.findViewById(R.id.dataL).performClick();
        YMDSportActivity data = launch(awaitStarted(main));

        Fragment day = page(data, 0);
        await("today's km", () -> "2.50".equals(text(day, R.id.total)));
        // With no goal saved, the goal field reads 0.00 and the arc is drawn full.
        assertEquals("0.00", text(day, R.id.distance));
        assertEquals("no goal counts as reached", 100, progress(day));

        data.findViewById(R.id.weekText).performClick();
        Fragment week = page(data, 1);
        await("the week's km", () -> "2.50".equals(text(week, R.id.total_num)));
        // Week average: 2.50 km over 7 days is 0.357, shown as 0.36.
        assertEquals("0.36", text(week, R.id.average_num));
        // The week chart has one point per day, 7 in all.
        assertChart(week, 7);

        data.findViewById(R.id.monthText).performClick();
        Fragment month = page(data, 2);
        await("the month's km", () -> "2.50".equals(text(month, R.id.total_num)));
        // Month average: 2.50 km over 30 days is 0.083, shown as 0.08.
        assertEquals("0.08", text(month, R.id.average_num));
        assertChart(month, 30);

        data.findViewById(R.id.all_datas).performClick();
        AllSportDatasActivity all = launch(awaitStarted(data));
        ListView list = ((PullToRefreshListView) all.findViewById(R.id.refreshListView)).getRefreshableView();
        // The pull-to-refresh list wraps its adapter in a HeaderViewListAdapter for its header and
        // footer views; the wrapped adapter holds only the day rows.
        ListAdapter days = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        await("the 30 days listed", () -> days.getCount() == 30);
        assertEquals("the header's total km", "2.50", text(all, R.id.all_runKm));
        // Row 0 is today, its date formatted with the same trailing space the row uses; row 1 has
        // no run and shows 0.00.
        View today = days.getView(0, null, list);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd ").format(new Date()), ((TextView) today.findViewById(R.id.date)).getText().toString());
        assertEquals("2.50", ((TextView) today.findViewById(R.id.miles)).getText().toString());
        assertEquals("0.00", ((TextView) days.getView(1, null, list).findViewById(R.id.miles)).getText().toString());
    }

    @Test
    public void theGoalSetFromTheDayPageShowsInItsProgress() {
        logIn("13900005012", "secret1");
        run(2500);
        YMDSportActivity data = Robolectric.buildActivity(YMDSportActivity.class).setup().get();
        Fragment day = page(data, 0);
        await("today's km", () -> "2.50".equals(text(day, R.id.total)));

        day.getView().findViewById(R.id.setNum).performClick();
        // The day page starts the goal screen for a result, and its intent is taken from the
        // shadow so the goal screen can be built from it.
        Intent toTarget = shadowOf(data).getNextStartedActivityForResult().intent;
        SportTargetActivity target = launch(toTarget);
        ((SeekBar) target.findViewById(R.id.seekBar)).setProgress(5);
        assertEquals("5.00", ((TextView) target.findViewById(R.id.miles_goal)).getText().toString());
        target.findViewById(R.id.confirmBtn).performClick();
        await("the goal saved", target::isFinishing);
        assertEquals("数据保存成功", ShadowToast.getTextOfLatestToast());
        // Robolectric does not pass results between activities built separately, so the goal
        // screen's result code and intent are handed to the data screen by hand.
        shadowOf(data).receiveResult(toTarget, shadowOf(target).getResultCode(), shadowOf(target).getResultIntent());
        assertEquals("5.00", text(day, R.id.distance));
        // 2.50 km run of a 5.00 km goal is 50 percent.
        assertEquals(50, progress(day));

        // A newly built screen gets no result, so seeing 5.00 there shows the goal is loaded from
        // where it was saved.
        Fragment dayAgain = page(Robolectric.buildActivity(YMDSportActivity.class).setup().get(), 0);
        await("the goal kept", () -> "5.00".equals(text(dayAgain, R.id.distance)));
        assertEquals(50, progress(dayAgain));
    }

    @Test
    public void theThirtyDayListThatFailedToLoadIsLoadedAgainFromItsRetryLayout() {
        logIn("13900005014", "secret1");
        run(2500);
        // The session is expired before the list screen is built, so its first load fails.
        expireSession();
        // the first load is refused
        AllSportDatasActivity all = Robolectric.buildActivity(AllSportDatasActivity.class).setup().get();
        await("the retry layout", () -> all.findViewById(R.id.fail_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, all.findViewById(R.id.loading_layout).getVisibility());

        // After signing in again, a click on the fail layout must reload the list with all 30
        // rows.
        signIn("13900005014", "secret1");
        all.findViewById(R.id.fail_layout).performClick();
        awaitRows(all, R.id.refreshListView, 30);
        assertEquals("2.50", text(all, R.id.all_runKm));
        // After a successful retry both the fail and loading layouts are hidden.
        assertEquals(View.GONE, all.findViewById(R.id.fail_layout).getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.loading_layout).getVisibility());
    }

    @Test
    public void backOnTheGoalScreenAsksWhetherToSave() {
        logIn("13900005013", "secret1");
        SportTargetActivity target = Robolectric.buildActivity(SportTargetActivity.class).setup().get();
        ((SeekBar) target.findViewById(R.id.seekBar)).setProgress(3);
        target.findViewById(R.id.back).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        assertEquals("保存新的目标公里数", ((TextView) question.findViewById(R.id.message)).getText().toString());
        // cancelTxt leaves without saving, so the server's goal stays 0.
        question.findViewById(R.id.cancelTxt).performClick();
        assertTrue(target.isFinishing());
        assertEquals(0f, body(sportsAPI().getRecords("1", "")).getGoalDistance(), 0);

        SportTargetActivity again = Robolectric.buildActivity(SportTargetActivity.class).setup().get();
        ((SeekBar) again.findViewById(R.id.seekBar)).setProgress(3);
        again.findViewById(R.id.back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTxt).performClick();
        await("the goal saved", again::isFinishing);
        // Progress 3 is stored as 3000, since the goal is kept in metres.
        assertEquals(3000f, body(sportsAPI().getRecords("1", "")).getGoalDistance(), 0);
    }

    /** A run of the logged-in account, uploaded as SportService does. */
    static void run(int metres) {
        // Each of startRun, upLoadDatas and endRun must answer code 1, leaving one ended run of
        // the given metres in today's records.
        String runningId = body(sportsAPI().startRun("0", "")).getRunningId();
        assertEquals(1, body(sportsAPI().upLoadDatas(runningId, "1", "3000", String.valueOf(metres),
                "120.0", "30.0", "", "", "", "", "")).getCode());
        assertEquals(1, body(sportsAPI().endRun(runningId, "")).getCode());
    }

    /** The page's fragment, as the pager's adapter tags it. */
    private static Fragment page(FragmentActivity activity, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and the
        // position, so this finds page 0, 1 or 2 once it is attached.
        String tag = "android:switcher:" + R.id.viewPager + ":" + position;
        await("page " + position, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String text(Fragment fragment, int id) {
        return text(fragment.getView(), id);
    }

    /** The percentage the day's arc draws (ArcProgress keeps it for drawing only). */
    private static int progress(Fragment day) {
        // Reads the private field by reflection, since the view exposes no getter for it.
        return ReflectionHelpers.getField(day.getView().findViewById(R.id.progressBar), "progress");
    }

    /** One point a day, today's last at 2.5 km. */
    private static void assertChart(Fragment page, int days) {
        List<PointValue> points = ((LineChartView) page.getView().findViewById(R.id.lineChart))
                .getLineChartData().getLines().get(0).getValues();
        assertEquals(days, points.size());
        assertEquals(2.5f, points.get(days - 1).getY(), 0.001);
        // The first point is the oldest day of the span, which has no run, so it sits at 0.
        assertEquals(0f, points.get(0).getY(), 0);
    }
}
