/*
 * Three runners upload one run each and get red-packet amounts set through the test server. The
 * last of them, 榜丙, then goes through the five boards in the app's tab order, and assertBoard
 * checks each board's row order, value texts and the header's place. The test ends by closing the
 * screen while two reloads are still pending.
 */
package com.evdeto.rank;

import android.os.Looper;

import com.evdeto.R;
import com.evdeto.ui.module.personal.MyCenterActivity;
import com.evdeto.ui.widget.ShareDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RankingTest extends RankTestBase {

    /** Three runners; the last one looks at each board, in the app's order, with their own place, and shares. */
    @Test
    public void boardsListTheRunnersInOrderWithMyPlace() throws InterruptedException {
        String first = runner("13700000701", "榜甲", 42000);
        String second = runner("13700000702", "榜乙", 21000);
        String me = runner("13700000703", "榜丙", 30000);
        // Setting the packets through the server makes the packet board order differ from
        // distance. 520 > 388 > 166 puts 榜乙 first there, while 42 > 30 > 21 km puts 榜甲 first on
        // every distance board.
        assertEquals("ok", server.operate("redPack", first, "388"));
        assertEquals("ok", server.operate("redPack", second, "520"));
        assertEquals("ok", server.operate("redPack", me, "166"));

        ActivityController<MyCenterActivity> screen = Robolectric.buildActivity(MyCenterActivity.class).setup();
        MyCenterActivity main = screen.get();
        main.findViewById(R.id.rankL).performClick();
        assertBoard(main, R.id.pack_listview, "跑团红包166.00元", "榜乙 520.00元", "榜甲 388.00元", "榜丙 166.00元");
        main.findViewById(R.id.miles_rank).performClick();
        assertBoard(main, R.id.distance_listview, "跑团里程30.00km", "榜甲 42.00km", "榜丙 30.00km", "榜乙 21.00km");
        main.findViewById(R.id.sport_run).performClick();
        assertBoard(main, R.id.day_listview, "今日公里数30.00km", "榜甲 42.00km", "榜丙 30.00km", "榜乙 21.00km");
        main.findViewById(R.id.week).performClick();
        assertBoard(main, R.id.week_listview, "本周公里数30.00km", "榜甲 42.00km", "榜丙 30.00km", "榜乙 21.00km");
        main.findViewById(R.id.month).performClick();
        assertBoard(main, R.id.month_listview, "本月公里数30.00km", "榜甲 42.00km", "榜丙 30.00km", "榜乙 21.00km");
        main.findViewById(R.id.shareIcon).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());

        // two boards pulled down, then the screen closed before they answer
        board(main, R.id.pack_listview).setRefreshing();
        board(main, R.id.month_listview).setRefreshing();
        // The screen is destroyed while both reloads are in flight. The sleep lets the responses
        // arrive and the idle delivers them, so any exception from a callback that reaches the
        // destroyed activity fails the test.
        screen.pause().stop().destroy();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
