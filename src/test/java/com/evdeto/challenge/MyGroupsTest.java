/*
 * Joins one started group and one waiting group as a single account, then opens the groups page
 * from the personal tab. It checks that each status tab lists only its own group, that the ended
 * tab reports no data through a toast, and that a row opens that group's details with its id. rows
 * finds the list inside the fragment class behind a tab and returns null until that fragment has a
 * view, which the waits rely on.
 */
package com.evdeto.challenge;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.evdeto.R;
import com.evdeto.ui.module.challenge.GroupDetailsActivity;
import com.evdeto.ui.module.mycenter.MyGroupActivity;
import com.evdeto.ui.module.mycenter.StartGroupFragment;
import com.evdeto.ui.module.mycenter.StopGroupFragment;
import com.evdeto.ui.module.mycenter.UnStartGroupFragment;
import com.evdeto.ui.module.personal.MyCenterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class MyGroupsTest extends GroupTestBase {

    @Test
    public void myGroupsAreListedByStatus() {
        logIn("13700060061", "secret1");
        join("2");
        join("9");
        MyCenterActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MyCenterActivity.class));
        main.findViewById(R.id.mycenterL).performClick();
        await("my page", () -> main.findViewById(R.id.see_more) != null);
        main.findViewById(R.id.see_more).performClick();
        MyGroupActivity groups = launch(awaitStarted(main));

        ListView started = rows(groups, StartGroupFragment.class);
        await("started", () -> titles(started).equals(Collections.singletonList("周末半马挑战")));
        groups.findViewById(R.id.unStartL).performClick();
        // The waiting fragment's view exists only after the tab click, so rows is awaited non-null
        // before its list is taken.
        await("waiting tab", () -> rows(groups, UnStartGroupFragment.class) != null);
        ListView waiting = rows(groups, UnStartGroupFragment.class);
        await("waiting", () -> titles(waiting).equals(Collections.singletonList("周末五公里体验团")));
        groups.findViewById(R.id.stopL).performClick();
        // An empty ended tab shows no rows; the only sign is this toast.
        await("none ended", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));

        // a row opens the group
        waiting.getAdapter().getView(waiting.getHeaderViewsCount(), null, waiting).findViewById(R.id.itemL).performClick();
        Intent details = awaitStarted(groups);
        assertEquals(GroupDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The intent carries the group id of the row, 9 for the waiting group joined above.
        assertEquals("9", details.getStringExtra(GroupDetailsActivity.GROUPID));
    }

    /** The list of the tab's fragment, once it is shown. */
    private static ListView rows(MyGroupActivity groups, Class<? extends Fragment> tab) {
        // The manager can hold fragments of several tabs; the first instance of the wanted class
        // that has a view is used.
        for (Fragment fragment : groups.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment) && fragment.getView() != null) {
                return list(fragment.getView());
            }
        }
        return null;
    }
}
