/*
 * Checks the comment screen of a ranking entry end to end. The second runner, logged in last,
 * likes and comments on the first runner's day-board row; then the owner logs in again and
 * replies. Both texts are read back in order. The Intent taken from the row is launched three
 * times, so each step is checked on a new CommentActivity.
 */
package com.evdeto.rank;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.evdeto.R;
import com.evdeto.ui.module.personal.MyCenterActivity;
import com.evdeto.ui.module.personal.PerDetailsActivity;
import com.evdeto.ui.module.rank.CommentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class CommentTest extends RankTestBase {

    /** A runner likes and comments on another's entry; the owner replies; both show in CommentActivity. */
    @Test
    public void aCommentAndAReplyShowOnTheEntry() {
        String owner = runner("13700000721", "评甲", 18000);
        runner("13700000722", "评乙", 2000);
        MyCenterActivity main = openRanking();
        main.findViewById(R.id.sport_run).performClick();
        await("the owner's row", () -> row(main, R.id.day_listview, "评甲") != null);
        row(main, R.id.day_listview, "评甲").findViewById(R.id.zan_l).performClick();
        await("the like", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        row(main, R.id.day_listview, "评甲").findViewById(R.id.comment_l).performClick();
        Intent entry = awaitStarted(main);

        CommentActivity screen = launch(entry);
        // 18000 m shows as 18.00. liked counts the cells of the like grid, which must be 1 after
        // the like made on the board.
        await("the entry's head", () -> "18.00".equals(text(screen, R.id.miles)) && liked(screen) == 1);
        assertEquals("评甲", text(screen, R.id.name));
        screen.findViewById(R.id.headImg).performClick();
        Intent profile = awaitStarted(screen);
        assertEquals(PerDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(owner, profile.getStringExtra(PerDetailsActivity.CUSTID));
        screen.findViewById(R.id.send).performClick();
        // An empty input is refused with a toast straight away, so the toast is read without
        // waiting.
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        send(screen, "加油");
        await("the comment sent", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // Index 0 is 评乙's own comment, so tapping it while logged in as 评乙 must refuse reply mode.
        tapComment(screen, 0);
        assertEquals("不能回复本人评论", ShadowToast.getTextOfLatestToast());

        logInAgain("13700000721");
        CommentActivity own = launch(entry);
        await("the comment", () -> comments(own).size() == 1);
        tapComment(own, 0);
        // Tapping the other runner's comment switches the input to reply mode, which shows as a
        // hint naming that runner.
        assertEquals("回复评乙:", ((EditText) own.findViewById(R.id.comment_input)).getHint().toString());
        send(own, "谢谢");
        await("the reply sent", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));

        CommentActivity again = launch(entry);
        await("both comments", () -> comments(again).size() == 2);
        assertEquals(Arrays.asList("评乙 加油", "评甲 回复评乙:谢谢"), comments(again));
        assertEquals("2", text(again, R.id.comment_num));
        // reply mode to 评乙, then a tap on one's own comment: the reply still goes to 评乙
        tapComment(again, 0);
        tapComment(again, 1);
        assertEquals("不能回复本人评论", ShadowToast.getTextOfLatestToast());
        send(again, "明天见");
        // Waits until the toast is no longer the refusal left by the previous tap. It then checks
        // that the toast is the success one and that the reply went to 评乙, not to 评甲 itself.
        await("the answer", () -> !"不能回复本人评论".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("评甲 回复评乙:明天见", comments(again).get(2));
    }

    private static void send(CommentActivity screen, String content) {
        ((EditText) screen.findViewById(R.id.comment_input)).setText(content);
        screen.findViewById(R.id.send).performClick();
    }

    private static int liked(CommentActivity screen) {
        list(screen);
        // list() is called only for its frame(), so that the grid is laid out again; each laid-out
        // child is one like.
        return ((GridView) screen.findViewById(R.id.zan_gridView)).getChildCount();
    }
}
