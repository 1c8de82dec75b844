/*
 * Checks the sport tab of MyCenterActivity against data prepared on the server before the tab
 * opens. The account gets a nickname and a red pack, a run is started, and the recommended groups
 * are read through the challenge API. The tab must show the server's runner count, a red pack line
 * with the nickname and amount, and the same groups. Its buttons must open the run, data,
 * nearby-friends and chat screens, and the red-pack rank text must switch its pager to the third
 * page.
 */
package com.evdeto.sports;

import android.support.v4.view.ViewPager;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evdeto.AndroidApplication;
import com.evdeto.AppTestBase;
import com.evdeto.R;
import com.evdeto.data.api.model.SportParser.GroupParser;
import com.evdeto.di.components.ApplicationComponent;
import com.evdeto.ui.module.personal.MyCenterActivity;
import com.evdeto.ui.module.social.ImConversaionListActivity;
import com.evdeto.ui.module.social.NearByFriendsActivity;
import com.evdeto.ui.module.sports.GPSRunActivity;
import com.evdeto.ui.module.sports.YMDSportActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.evdeto.sports.RunDevice.awaitTicks;
import static com.evdeto.sports.RunDevice.body;
import static com.evdeto.sports.RunDevice.sportsAPI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SportTabTest extends AppTestBase {

    @Test
    public void theSportTabShowsRunnersNowTheLatestRedPackAndRecommendedGroups() {
        logIn("13900005021", "secret1");
        ApplicationComponent app = ((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        // The nickname set here is the name the red pack line must show.
        assertEquals(1, body(personalAPI().personDetailModify("小跑", "", "", "", "", "", "")).getCode());
        // The test base's server grants this account a red pack of 8.5 and answers ok.
        assertEquals("ok", server.operate("redPack", app.provideUserId().get(), "8.5"));
        String runningId = body(sportsAPI().startRun("0", "")).getRunningId();
        // Read after the run starts, so this run is included in the figure the tab must reach.
        long runners = body(personalAPI().getRunNumber("")).getRunningCnt();
        List<GroupParser> recommended = body(app.provideChallengeAPI().getGroupList("1", "5", "", "1", "", "", "")).getGroupList();
        assertTrue(recommended.size() > 0);

        MyCenterActivity main = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        await("the sport tab", () -> main.findViewById(R.id.my_text) != null);
        TextView count = (TextView) main.findViewById(R.id.my_text);
        awaitTicks("the runners counted up", () -> String.valueOf(runners).equals(count.getText().toString()));
        TextView ticker = (TextView) main.findViewById(R.id.message);
        // The line is the nickname followed by the amount, with 8.5 shown with two decimals.
        await("the red pack shown", () -> "小跑获得8.50元红包".equals(ticker.getText().toString()));
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.refreshListView)).getRefreshableView();
        ListAdapter groups = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        await("the recommended groups", () -> groups.getCount() == recommended.size());
        // The first row's title must match the first group the API returned, so the order is kept.
        assertEquals(recommended.get(0).getGroupName(),
                ((TextView) groups.getView(0, null, list).findViewById(R.id.group_title)).getText().toString());
        // The run is ended after the tab's checks, before the buttons open other screens.
        assertEquals(1, body(sportsAPI().endRun(runningId, "")).getCode());

        assertOpens(main, R.id.runL, GPSRunActivity.class);
        assertOpens(main, R.id.dataL, YMDSportActivity.class);
        assertOpens(main, R.id.sport_add, NearByFriendsActivity.class);
        assertOpens(main, R.id.sport_chat, ImConversaionListActivity.class);
        main.findViewById(R.id.redRankTxt).performClick();
        // Pager pages are zero-based, so 2 is the third page.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /**
     * Clicks a tab button and checks that the next started intent targets the given screen class.
     */
    private static void assertOpens(MyCenterActivity main, int button, Class<?> screen) {
        main.findViewById(button).performClick();
        assertEquals(screen.getName(), awaitStarted(main).getComponent().getClassName());
    }
}
