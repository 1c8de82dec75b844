/*
 * Drives the profile screens against the test server. signUp leaves the last account it makes
 * logged in, so the order of signUp and signIn calls in each test decides whose view every screen
 * shows. The first test checks the logged-in account's own page on MyCenterActivity. The second
 * opens another account's PerDetailsActivity to follow, unfollow, chat and view the avatar,
 * checking each change on screen and, where it matters, through custInfo read back from the
 * server.
 */
package com.evdeto.personal;

import android.content.Intent;
import android.view.View;

import com.evdeto.R;
import com.evdeto.ui.module.mycenter.EditDetailsActivity;
import com.evdeto.ui.module.mycenter.ImageShowActivity;
import com.evdeto.ui.module.mycenter.MyFansListActivity;
import com.evdeto.ui.module.mycenter.PersonIntroduceActivity;
import com.evdeto.ui.module.personal.MyCenterActivity;
import com.evdeto.ui.module.personal.PerDetailsActivity;

import io.rong.imkit.ConversationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends PersonalTestBase {

    @Test
    public void myPageShowsMyNameCountsAndBalanceAndLinksOn() {
        String alice = signUp("13800000411", "Alice411");
        signUp("13800000412", "Bob412");
        // Runs as Bob412, the last account signed up, so Alice gets exactly one fan; signing her
        // back in then makes her page show 1 fan and 0 follows.
        personalAPI().addFocus(alice, "").toBlocking().first();
        signIn("13800000411");

        MyCenterActivity main = open(MyCenterActivity.class);
        main.findViewById(R.id.mycenterL).performClick();
        // Waits on the fans count because the page fills in asynchronously; the name, follows and
        // balance are read only once that count has arrived.
        await("my page", () -> "1".equals(text(main, R.id.fans_num)));
        assertEquals("Alice411", text(main, R.id.desc));
        assertEquals("0", text(main, R.id.focus_num));
        assertEquals("0.00", text(main, R.id.money_num));

        main.findViewById(R.id.fans).performClick();
        assertEquals(MyFansListActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
        main.findViewById(R.id.btn_edit).performClick();
        assertEquals(EditDetailsActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
    }

    @Test
    public void anotherUsersProfileShowsRunsAndIsFollowedAndUnfollowed() {
        String bob = signUp("13800000413", "Bob413");
        run(1500);
        run(2500);
        String alice = signUp("13800000414", "Alice414");

        PerDetailsActivity details = open(PerDetailsActivity.class, PerDetailsActivity.CUSTID, bob);
        // Alice414 is logged in here; the wait needs both the name and a km value before any total
        // is read. The runs give 1500 + 2500 = 4000 m, shown as 4.00km, and the longer run shows
        // as 2.50km.
        await("Bob's profile", () -> "Bob413".equals(text(details, R.id.desc)) && text(details, R.id.run_countTxt).endsWith("km"));
        assertEquals("4.00km", text(details, R.id.run_countTxt));
        assertEquals("2.50km", text(details, R.id.run_bestTxt));
        assertEquals("0.0元", text(details, R.id.red_packtxt));
        assertEquals("0", text(details, R.id.fans_num));

        // The same focus_add view toggles: the first tap follows and the second unfollows. Each
        // tap is confirmed by its toast and by getFollowRelation read back from the server, 1 and
        // then 0.
        details.findViewById(R.id.focus_add).performClick();
        await("followed", () -> "添加关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(details, R.id.fans_num));
        assertEquals("已关注", text(details, R.id.focus_other_txt));
        assertEquals(1, custInfo(bob).getFollowRelation());

        details.findViewById(R.id.focus_add).performClick();
        await("unfollowed", () -> "取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", text(details, R.id.fans_num));
        assertEquals(0, custInfo(bob).getFollowRelation());

        details.findViewById(R.id.chat_other).performClick();
        Intent chat = awaitStarted(details);
        assertEquals(bob, chat.getStringExtra(ConversationActivity.EXTRA_TARGET_ID));
        assertEquals("Bob413", chat.getStringExtra(ConversationActivity.EXTRA_TITLE));
        details.findViewById(R.id.head_icon).performClick();
        Intent image = awaitStarted(details);
        assertEquals(ImageShowActivity.class.getName(), image.getComponent().getClassName());
        ImageShowActivity shown = launch(image);
        shown.findViewById(R.id.head_ry).performClick();
        assertTrue(shown.isFinishing());

        // The logged-in account's own profile must hide the follow and chat bar.
        PerDetailsActivity mine = open(PerDetailsActivity.class, PerDetailsActivity.CUSTID, alice);
        assertEquals(View.GONE, mine.findViewById(R.id.focus_chat).getVisibility());
        assertNotNull(open(PersonIntroduceActivity.class));
    }
}
