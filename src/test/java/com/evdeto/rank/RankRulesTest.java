/*
 * Calls RankAPI directly to check the server's answers for comments, places and likes, comparing
 * each answer's info text. It then opens CommentActivity on the unnamed runner's day entry to
 * check the refusal toast and the follow and chat buttons. rankAPI() is fetched again after the
 * second runner logs in, so later calls use the component as it stands after that login.
 */
package com.evdeto.rank;

import android.content.Intent;

import com.evdeto.R;
import com.evdeto.data.api.RankAPI;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.ui.module.rank.CommentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.ConversationActivity;
import retrofit.Result;
import rx.Observable;

import static org.junit.Assert.assertEquals;

public class RankRulesTest extends RankTestBase {

    /** The server's rules for places, likes and comments, and the comment screen's other buttons. */
    @Test
    public void placesLikesAndCommentsFollowTheRules() {
        // The empty name makes runner skip the rename, so this account has no nickname. The
        // comment calls below are made as the account itself, which is why replying to its own id
        // is refused.
        String quiet = runner("13700000731", "", 5000);
        RankAPI rank = rankAPI();
        assertEquals("输入内容不能为空", info(rank.addComment(quiet, "1", "", " ", "")));
        assertEquals("不能回复本人评论", info(rank.addComment(quiet, "1", quiet, "嗯", "")));
        assertEquals("成功", info(rank.addComment(quiet, "1", "", "今天五公里", "")));
        runner("13700000732", "规乙", 5000);
        rank = rankAPI();
        // the same km, the same place
        assertEquals(rank.getCustDisRank(quiet, "1", "").toBlocking().first().response().body().getPosition(),
                rank.getCustDisRank("", "1", "").toBlocking().first().response().body().getPosition());
        // one like per entry; today's entry and this week's are two
        assertEquals("成功", info(rank.setLike(quiet, "1", "")));
        assertEquals("已经赞过了", info(rank.setLike(quiet, "1", "")));
        // Cancelling on type 2 finds no like, because the like above was given on type 1. An
        // unknown type such as 6 is refused outright.
        assertEquals("还没有赞过", info(rank.setRankCancelLike(quiet, "2", "")));
        assertEquals("成功", info(rank.setRankCancelLike(quiet, "1", "")));
        assertEquals("排行榜类型错误", info(rank.setLike(quiet, "6", "")));

        CommentActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra(CommentActivity.CUST_ID, quiet).putExtra(CommentActivity.RANK_TYPE, "1"));
        await("the comment", () -> comments(screen).size() == 1);
        tapComment(screen, 0);
        // 规乙 is logged in and taps the unnamed runner's comment. The screen refuses with this
        // toast, which differs from the own-comment refusal the API gave.
        assertEquals("不能回复该用户", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.add_focus).performClick();
        await("following", () -> "添加关注".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.focus_txt).performClick();
        await("not following", () -> "关注取消".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.chat).performClick();
        assertEquals(ConversationActivity.class.getName(), awaitStarted(screen).getComponent().getClassName());
    }

    private static RankAPI rankAPI() {
        return component().provideRankAPI();
    }

    /**
     * Blocks on the call and returns the info text from the body.
     */
    private static String info(Observable<Result<SuperParser>> call) {
        return call.toBlocking().first().response().body().getInfo();
    }
}
