package com.evdeto.challenge;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evdeto.AppTestBase;
import com.evdeto.R;
import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.api.PayAPI;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.api.model.payParser.GroupOrderParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.ui.module.challenge.GroupDetailsActivity;
import com.evdeto.util.DESEncrypt;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import retrofit.Result;
import rx.Observable;

import static org.junit.Assert.assertEquals;

/** Base of the group tests: reading list rows, and the logged-in account's doings through the app's API. */
public abstract class GroupTestBase extends AppTestBase {
    static final String KEY = "YOUR_DES_KEY";

    /** The text of the view with the given id in each row of the list (header rows left out). */
    static List<String> column(ListView list, int id) {
        ListAdapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            texts.add(text(adapter.getView(i, null, list), id));
        }
        return texts;
    }

    static List<String> titles(ListView list) {
        return column(list, R.id.group_title);
    }

    static ListView list(View root) {
        return ((PullToRefreshListView) root.findViewById(R.id.refreshListView)).getRefreshableView();
    }

    /** The group's details, opened as a list row opens them. */
    static GroupDetailsActivity details(String groupId) {
        GroupDetailsActivity details = launch(new Intent(RuntimeEnvironment.getApplication(), GroupDetailsActivity.class)
                .putExtra(GroupDetailsActivity.GROUPID, groupId));
        await("details", () -> details.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        return details;
    }

    /** Sets the logged-in account's nickname. */
    static void name(String custName) {
        ok(component().providePersonalAPI().personDetailModify(custName, "", "", "", "", "", ""));
    }

    /** Signs the logged-in account up for the group, paid through Alipay (as GroupOrderActivity records a paid answer). */
    static void join(String groupId) {
        GroupOrderParser order = ok(payAPI().getOrderParser(groupId, UserCache.getId(), ""));
        ok(payAPI().recordPay(DESEncrypt.encrypt(order.getTradeId(), KEY), DESEncrypt.encrypt("1", KEY),
                DESEncrypt.encrypt("2", KEY), ""));
    }

    /** A run of the logged-in account, uploaded as the run screen's service does. */
    static void run(int metres) {
        SportsAPI sports = component().provideSportAPI();
        String runningId = ok(sports.startRun("1", "")).getRunningId();
        ok(sports.upLoadDatas(runningId, "1", "0", String.valueOf(metres), "120", "30", "", "", "", "", ""));
        ok(sports.endRun(runningId, ""));
    }

    static ChallengeAPI challengeAPI() {
        return component().provideChallengeAPI();
    }

    static PayAPI payAPI() {
        return component().providePayAPI();
    }

    private static <T extends SuperParser> T ok(Observable<Result<T>> call) {
        T body = call.toBlocking().first().response().body();
        assertEquals(body.getInfo(), 1, body.getCode());
        return body;
    }
}
