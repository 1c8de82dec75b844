package com.evdeto.rank;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.evdeto.AppTestBase;
import com.evdeto.R;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.api.model.SportParser.StartRunParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.ui.module.personal.MyCenterActivity;
import com.evdeto.ui.module.rank.CommentActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Runners for the boards, and the boards as the user sees them (on a screen tall enough for all rows). */
@Config(qualifiers = "w360dp-h2000dp")
abstract class RankTestBase extends AppTestBase {
    static final String PASSWORD = "secret1";

    /** Logs a new account in, names it and uploads one run of the given metres; returns its id. */
    static String runner(String phone, String name, int metres) {
        logIn(phone, PASSWORD);
        if (!name.isEmpty()) {
            assertEquals(1, personalAPI().personDetailModify(name, "", "", "", "", "", "").toBlocking().first()
                    .response().body().getCode());
            UserCache.setCustName(name);
        }
        SportsAPI sports = component().provideSportAPI();
        StartRunParser run = sports.startRun("1", "").toBlocking().first().response().body();
        assertEquals(1, sports.upLoadDatas(run.getRunningId(), "1", "0", String.valueOf(metres), "", "", "", "", "", "", "")
                .toBlocking().first().response().body().getCode());
        sports.endRun(run.getRunningId(), "").toBlocking().first();
        return UserCache.getId();
    }

    /** Logs an existing account in again through LoginActivity. */
    static void logInAgain(String phone) {
        awaitStarted(tapLogIn(phone, PASSWORD));
    }

    /** The main screen of the logged-in account, on its ranking tab. */
    static MyCenterActivity openRanking() {
        MyCenterActivity main = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        main.findViewById(R.id.rankL).performClick();
        return main;
    }

    /** Lets a frame pass, so that changed lists are laid out again. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    }

    /** The board's list, laid out. */
    static PullToRefreshListView board(Activity screen, int listId) {
        frame();
        return (PullToRefreshListView) screen.findViewById(listId);
    }

    /** The board's rows on screen: {position, name, value} each. */
    static List<String[]> rows(Activity screen, int listId) {
        ListView list = board(screen, listId).getRefreshableView();
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.posi) != null) {
                rows.add(new String[]{text(row, R.id.posi), text(row, R.id.name), text(row, R.id.num)});
            }
        }
        return rows;
    }

    /** The row of the named runner on screen. */
    static View row(Activity screen, int listId, String name) {
        ListView list = board(screen, listId).getRefreshableView();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.name) != null && name.equals(text(row, R.id.name))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Awaits the board with my header message and the named runners, then checks that they are
     * listed in this order ("name value" each) and that my place in the header is my row's position.
     */
    static void assertBoard(Activity screen, int listId, String myMessage, String... expected) {
        List<String> names = new ArrayList<>();
        for (String entry : expected) {
            names.add(entry.split(" ")[0]);
        }
        List<String> shown = new ArrayList<>();
        String[] mine = new String[1];
        await("the board with " + myMessage, () -> {
            shown.clear();
            for (String[] row : rows(screen, listId)) {
                if (names.contains(row[1])) {
                    shown.add(row[1] + " " + row[2]);
                }
                if (row[1].equals(UserCache.getCustName())) {
                    mine[0] = row[0];
                }
            }
            return shown.size() == expected.length && myMessage.equals(text(board(screen, listId), R.id.mymessage));
        });
        assertEquals(Arrays.asList(expected), shown);
        assertEquals("全国跑友中排名" + mine[0], text(board(screen, listId), R.id.myrank));
    }

    /** The comments shown, "name text" each (the list's first row is the entry's head). */
    static List<String> comments(CommentActivity screen) {
        ListView list = list(screen);
        List<String> comments = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getChildCount(); i++) {
            comments.add(text(list.getChildAt(i), R.id.name) + " " + text(list.getChildAt(i), R.id.content));
        }
        return comments;
    }

    static void tapComment(CommentActivity screen, int index) {
        ListView list = list(screen);
        int position = list.getHeaderViewsCount() + index;
        list.performItemClick(list.getChildAt(position), position, 0);
    }

    static ListView list(CommentActivity screen) {
        frame();
        return (ListView) screen.findViewById(R.id.comment_listView);
    }
}
