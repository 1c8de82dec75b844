/*
 * Checks a like on the day board. The second runner, logged in last, likes and then unlikes the
 * first runner's row. Each time the count is read after a pull-to-refresh, so it shows what the
 * server returns rather than only the local change. The owner's IM messages are also checked for a
 * praise notice.
 */
package com.evdeto.rank;

import com.evdeto.R;
import com.evdeto.data.im.messages.MessageTypes;
import com.evdeto.ui.module.personal.MyCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.MessageRouter;
import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LikeTest extends RankTestBase {

    /** A like on today's board shows, stays after a refresh from the server, tells the owner, and goes. */
    @Test
    public void aLikeShowsAndGoes() {
        String owner = runner("13700000711", "赞甲", 25000);
        runner("13700000712", "赞乙", 1000);
        MyCenterActivity main = openRanking();
        main.findViewById(R.id.sport_run).performClick();
        await("the owner's row", () -> row(main, R.id.day_listview, "赞甲") != null);

        row(main, R.id.day_listview, "赞甲").findViewById(R.id.zan_l).performClick();
        await("the like", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", likesAfterRefresh(main));
        List<String> notices = new ArrayList<>();
        MessageRouter.Receiver receiver = (sender, type, objectName, content, sentTime, left) -> notices.add(objectName);
        // Attaching a receiver for the owner and detaching it at once only fills notices if attach
        // delivers the waiting messages synchronously; one of them must be a PRAISE_MSG.
        RongIMClient.getMessageRouter().attach(owner, receiver);
        RongIMClient.getMessageRouter().detach(owner, receiver);
        assertTrue(notices.contains(MessageTypes.PRAISE_MSG));

        row(main, R.id.day_listview, "赞甲").findViewById(R.id.zan_l).performClick();
        await("the like taken back", () -> "取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", likesAfterRefresh(main));
    }

    /** Pulls the board down (page 1 again from the server) and reads the owner's like count. */
    private static String likesAfterRefresh(MyCenterActivity main) {
        // setRefreshing starts the pull-down reload. board() lets a frame pass on each poll, so
        // the wait ends once the reload has finished and the rows are laid out again.
        board(main, R.id.day_listview).setRefreshing();
        await("the board again", () -> !board(main, R.id.day_listview).isRefreshing());
        return text(row(main, R.id.day_listview, "赞甲"), R.id.zan_num);
    }
}
