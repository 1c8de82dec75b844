/*
 * Drives the challenge tab of MyCenterActivity against the test server's group data. It checks
 * that the started and waiting lists fill, that each row of the sort popup reorders the rows as
 * expected, and that tearing the activity down right after a pull refresh lets the main looper's
 * pending work run without failing the test. Rows are read through GroupTestBase's column and
 * titles. Every step that depends on a server answer is wrapped in await. sortBy and ascending are
 * the local helpers that open the popup and judge an order.
 */
package com.evdeto.challenge;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.evdeto.R;
import com.evdeto.data.api.model.SportParser.GroupParser;
import com.evdeto.ui.module.personal.MyCenterActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class BrowseGroupsTest extends GroupTestBase {

    @Test
    public void startedAndWaitingGroupsAreListedAndSorted() {
        logIn("13700060001", "secret1");
        MyCenterActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MyCenterActivity.class));
        main.findViewById(R.id.challengeL).performClick();
        // The tab's list views exist only after the click takes effect, so the wait comes before
        // the lookup.
        await("challenge tab", () -> main.findViewById(R.id.start_listview) != null);
        ListView started = list(main, R.id.start_listview);
        await("started groups", () -> titles(started).contains("周末半马挑战"));

        // 跑团人数: the started groups, fewest places first
        View sorts = sortBy(main, R.id.sports_rankL);
        assertEquals("跑团人数", text(main, R.id.sort));
        // ascending keeps the text between the first "/" and "人" in each row: a row reading 3/10人
        // would yield 10.
        await("sorted by places", () -> ascending(column(started, R.id.join_num), "/", "人"));
        assertEquals(View.VISIBLE, sorts.findViewById(R.id.sports_chose).getVisibility());

        // the waiting tab: 任务红包, smallest fee first; then 人气跑团, most members first
        main.findViewById(R.id.waitRun).performClick();
        ListView waiting = list(main, R.id.unstart_listview);
        await("waiting groups", () -> titles(waiting).contains("新手三日体验团"));
        assertEquals("人气跑团", text(main, R.id.sort));
        sortBy(main, R.id.pack_rankL);
        // With empty markers the whole fee text is parsed as the number.
        await("sorted by fee", () -> ascending(column(waiting, R.id.yuan), "", ""));
        assertEquals("新手三日体验团", titles(waiting).get(0));
        List<String> byMembers = new ArrayList<>();
        // The expected member order is the list the API returns when asked with entryCount. It is
        // fetched directly, so the check does not rest on fixed data.
        for (GroupParser group : challengeAPI().getGroupList("1", "5", "1", "", "entryCount", "0", "")
                .toBlocking().first().response().body().getGroupList()) {
            byMembers.add(group.getGroupName());
        }
        // The order must differ before the sort is picked, otherwise the later wait could pass
        // without the popup choice changing anything.
        assertNotEquals(titles(waiting), byMembers);
        sortBy(main, R.id.hot_rankL);
        await("sorted by members", () -> titles(waiting).equals(byMembers));
    }

    @Test
    public void leavingTheAppRightAfterAPullDownRefresh() {
        logIn("13700060002", "secret1");
        ActivityController<MyCenterActivity> app = Robolectric.buildActivity(MyCenterActivity.class).setup();
        app.get().findViewById(R.id.challengeL).performClick();
        await("challenge tab", () -> app.get().findViewById(R.id.start_listview) != null);
        ListView started = list(app.get(), R.id.start_listview);
        await("started groups", () -> titles(started).contains("周末半马挑战"));
        ((PullToRefreshListView) app.get().findViewById(R.id.start_listview)).setRefreshing();
        // The activity is torn down at once, while the refresh started above is still pending.
        app.pause().stop().destroy();
        // the pull's 3 s fallback runs after the list's view is gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** Opens the sort popup and picks the row; the popup's view. */
    private static View sortBy(MyCenterActivity main, int row) {
        // The popup is taken as the latest one the application shadow recorded, so it must be read
        // right after the click that shows it.
        main.findViewById(R.id.sort).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(row).performClick();
        return popup;
    }

    /** Whether the numbers (the text between after and before in each row) never go down. */
    private static boolean ascending(List<String> texts, String after, String before) {
        // Starts below any non-negative value, so the first row always passes.
        double last = -1;
        for (String text : texts) {
            // indexOf("") is 0, so an empty after starts at the beginning, and an empty before
            // runs to the end. For example, "3/10人" with "/" and "人" gives start 2 and end 4,
            // which yields "10".
            String number = text.substring(text.indexOf(after) + after.length(), before.isEmpty() ? text.length() : text.indexOf(before));
            if (Double.parseDouble(number) < last) {
                return false;
            }
            last = Double.parseDouble(number);
        }
        // An empty list counts as not sorted, so await keeps waiting until rows have arrived.
        return !texts.isEmpty();
    }
}
