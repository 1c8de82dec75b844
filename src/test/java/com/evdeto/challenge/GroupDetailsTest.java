/*
 * Gives a running group two members whose uploaded runs fall on either side of its distance
 * target. It then opens the group from the challenge tab and checks that the member list splits by
 * whether the target was reached, that the rules page shows text, and that a waiting group lists
 * who signed up. Accounts act through GroupTestBase's name, join and run, which call the API as
 * the logged-in account, so each logIn sets who the following calls act for.
 */
package com.evdeto.challenge;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.evdeto.R;
import com.evdeto.ui.module.challenge.AboutPackChallengeActivity;
import com.evdeto.ui.module.challenge.GroupDetailsActivity;
import com.evdeto.ui.module.personal.MyCenterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GroupDetailsTest extends GroupTestBase {

    @Test
    public void runningGroupShowsWhoReachedTheTargetAndWaitingGroupWhoSignedUp() {
        // 城市夜跑五日团 (running, 15 km): one member ran 16 km, the other 2 km
        logIn("13700060021", "secret1");
        name("快跑者");
        join("3");
        run(16000);
        logIn("13700060022", "secret1");
        name("慢跑者");
        join("3");
        run(2000);

        MyCenterActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MyCenterActivity.class));
        main.findViewById(R.id.challengeL).performClick();
        await("challenge tab", () -> main.findViewById(R.id.start_listview) != null);
        ListView started = list(main, R.id.start_listview);
        await("started groups", () -> titles(started).contains("城市夜跑五日团"));
        // The position passed to performItemClick counts header rows, so the header count is added
        // to the index among the titles.
        started.performItemClick(null, started.getHeaderViewsCount() + titles(started).indexOf("城市夜跑五日团"), 0);
        GroupDetailsActivity details = launch(awaitStarted(main));
        await("details", () -> details.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);

        ListView members = list(details, R.id.startRefreshListView);
        await("reached", () -> column(members, R.id.friend_name).equals(Collections.singletonList("快跑者")));
        // Distance is shown in km with two decimals: 16000 metres appears as 16.00km.
        assertEquals(Collections.singletonList("16.00km"), column(members, R.id.distance));
        // Switching to the unreceived view brings in the member below the target.
        details.findViewById(R.id.group_unreceived).performClick();
        assertTrue(column(members, R.id.friend_name).contains("慢跑者"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.badgeView).getVisibility());
        // a member gets "go run" and "红包详情" instead of the sign-up button
        assertEquals(View.VISIBLE, details.findViewById(R.id.start_choseL).getVisibility());

        details.findViewById(R.id.question).performClick();
        AboutPackChallengeActivity rules = launch(awaitStarted(details));
        assertTrue(text(rules, R.id.webview).length() > 0);

        // a waiting group (周末五公里体验团) lists who signed up
        join("9");
        ListView signUps = list(details("9"), R.id.unStartRefreshListView);
        await("signed up", () -> column(signUps, R.id.friend_name).contains("慢跑者"));
    }
}
