/*
 * Covers following between accounts through the follow and fan lists, through other users' lists
 * and through nickname search. Accounts are made with the base helpers; follow relations are set
 * through the API or by tapping list buttons, then read back with custInfo. The paging tests count
 * data rows with rows, which leaves out the header. They wait a short while after a page arrives
 * to make sure no extra page follows. follow and logInAgain switch the API session between
 * accounts, so the order of their calls matters.
 */
package com.evdeto.personal;

import android.database.DataSetObserver;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.evdeto.R;
import com.evdeto.ui.module.challenge.SearchActivity;
import com.evdeto.ui.module.home.LoginActivity;
import com.evdeto.ui.module.mycenter.MyFansListActivity;
import com.evdeto.ui.module.mycenter.MyFocusListActivity;
import com.evdeto.ui.module.mycenter.OtherFansListActivity;
import com.evdeto.ui.module.mycenter.OtherFocusListActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FollowListsTest extends PersonalTestBase {

    @Test
    public void twoAccountsFollowEachOtherThroughTheirLists() {
        String bob = signUp("13800000431", "Bob431");
        // The last sign-up stays logged in, so the lists that follow are Alice's.
        String alice = signUp("13800000432", "Alice432");
        open(MyFocusListActivity.class);
        // An empty follow list is reported with a no-data toast.
        await("an empty list's notice", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        personalAPI().addFocus(bob, "").toBlocking().first();
        ListView focus = awaitRows(open(MyFocusListActivity.class), R.id.refreshListView, 1);
        assertEquals("Bob431", name(focus, 0));

        signIn("13800000431");
        ListView fans = awaitRows(open(MyFansListActivity.class), R.id.refreshListView, 1);
        assertEquals("Alice432", name(fans, 0));
        // Bob follows Alice back through the button on her row in his fan list.
        row(fans, 0).findViewById(R.id.add_Fans).performClick();
        await("followed back", () -> "添加关注了".equals(ShadowToast.getTextOfLatestToast()));
        // The relation reads 2 once the follow goes both ways.
        assertEquals(2, custInfo(alice).getFollowRelation());

        // Alice's lists as Bob sees them: Bob himself has no follow button
        ListView hers = awaitRows(open(OtherFocusListActivity.class, OtherFocusListActivity.CUSTID, alice,
                OtherFocusListActivity.NAME, "Alice432"), R.id.refreshListView, 1);
        assertEquals("Bob431", name(hers, 0));
        // Alice's list shows Bob, who is the viewer here, so his row has no follow button.
        assertEquals(View.GONE, row(hers, 0).findViewById(R.id.add_Fans).getVisibility());
        ListView herFans = awaitRows(open(OtherFansListActivity.class, OtherFansListActivity.CUSTID, alice,
                OtherFansListActivity.NAME, "Alice432"), R.id.refreshListView, 1);
        assertEquals("Bob431", name(herFans, 0));

        // The same button now removes the follow that was just made.
        row(fans, 0).findViewById(R.id.add_Fans).performClick();
        await("unfollowed", () -> "取消关注了".equals(ShadowToast.getTextOfLatestToast()));
        // Bob no longer follows Alice, so the relation reads 0 even though she still follows him.
        assertEquals(0, custInfo(alice).getFollowRelation());
    }

    @Test
    public void usersAreFoundByNicknameAndFollowed() {
        String zed = signUp("13800000433", "Zed433 Runner");
        signUp("13800000434", "Yan434");
        SearchActivity search = open(SearchActivity.class);
        EditText input = (EditText) search.findViewById(R.id.find_input);
        // A search with no text is refused with a prompt toast.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // three searches in a row: every list drawn holds only the query's own matches
        ListView found = list(search, R.id.searchListView);
        // The observer reads the current query through this array, because the loop changes it
        // between searches.
        String[] query = new String[1];
        StringBuilder wrong = new StringBuilder();
        // Every redraw of the result list is checked here. Rows that don't contain the query are
        // collected, so the test fails at the end rather than inside the callback.
        found.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                for (int i = 0; i < found.getAdapter().getCount() - found.getHeaderViewsCount(); i++) {
                    String name = text(row(found, i), R.id.friend_name);
                    wrong.append(name.toLowerCase().contains(query[0]) ? "" : query[0] + ": " + name + "; ");
                }
            }
        });
        // "433 runner" matches across the space in "Zed433 Runner", so the search matches whole
        // substrings of the nickname, not single words.
        for (String q : new String[]{"yan434", "433 runner", "zed433"}) {
            query[0] = q;
            input.setText(q);
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Each search waits until its first row matches, so the observer has seen that query's
            // results.
            await(q, () -> found.getAdapter().getCount() > 1 && text(row(found, 0), R.id.friend_name).toLowerCase().contains(q));
        }
        assertEquals("", wrong.toString());
        assertEquals("Zed433 Runner", text(row(found, 0), R.id.friend_name));
        row(found, 0).findViewById(R.id.focus_icon).performClick();
        await("followed", () -> "已添加关注".equals(ShadowToast.getTextOfLatestToast()));
        // A one-way follow gives relation 1.
        assertEquals(1, custInfo(zed).getFollowRelation());
    }

    @Test
    public void searchResultsArePagedAndEachSearchStartsAtItsFirstPage() {
        // 21 accounts, Pacer0 to Pacer20, one more than a page holds.
        for (int i = 0; i <= 20; i++) {
            registerAccount("138000005" + (10 + i), PASSWORD);
            personalAPI().personDetailModify("Pacer" + i, "M", "", "", "", "", "").toBlocking().first();
        }
        signUp("13800000540", "Searcher540");
        SearchActivity search = open(SearchActivity.class);
        EditText input = (EditText) search.findViewById(R.id.find_input);
        PullToRefreshListView pull = (PullToRefreshListView) search.findViewById(R.id.searchListView);
        ListView found = pull.getRefreshableView();
        // the same query twice, then an empty one: the second page comes once, and only once
        for (String q : new String[]{"pacer", "pacer", ""}) {
            input.setText(q);
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        // The first page holds 20 rows.
        await("first page", () -> rows(found) == 20);
        // Pulling from the end loads the next page, which holds only the 21st account.
        pull.setRefreshingFromEnd();
        await("second page", () -> rows(found) == 21);
        long settled = System.currentTimeMillis() + 500;
        await("a moment", () -> System.currentTimeMillis() > settled);
        // After half a second there is still exactly 21 rows, so the second page was added only
        // once.
        assertEquals(21, rows(found));

        // a new search after paging: its own first page alone
        input.setText("pacer1");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "pacer1" matches Pacer1 and Pacer10 to Pacer19, 11 names in all, and none of the earlier
        // pages may remain.
        await("pacer1", () -> rows(found) == 11 && text(row(found, 0), R.id.friend_name).startsWith("Pacer1"));
        for (int i = 0; i < 11; i++) {
            assertTrue(text(row(found, i), R.id.friend_name).startsWith("Pacer1"));
        }
    }

    private static int rows(ListView list) {
        // Rows are counted without the header views that the list adds.
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    @Test
    public void aFailedFollowListIsRetriedAndThenPagedOnce() {
        signUp("13800000440", "Owner440");
        // follow(41, 50) adds ten followed accounts.
        follow(41, 50);
        // After logout the list request fails, and the screen shows its fail layout.
        personalAPI().loginOut("").toBlocking().first();
        MyFocusListActivity focus = open(MyFocusListActivity.class);
        await("the fail layout", () -> focus.findViewById(R.id.fail_layout).getVisibility() == View.VISIBLE);
        logInAgain("13800000440");
        // Tapping the fail layout retries the load with the session that was just restored.
        focus.findViewById(R.id.fail_layout).performClick();
        awaitRows(focus, R.id.refreshListView, 10);

        // a short first page, then a full one after a pull down: a pull up adds the 21st account once
        follow(51, 61);
        PullToRefreshListView pull = (PullToRefreshListView) focus.findViewById(R.id.refreshListView);
        // Pulling down reloads from the first page, which is now full at 20.
        pull.setRefreshing();
        awaitRows(focus, R.id.refreshListView, 20);
        pull.setRefreshingFromEnd();
        ListView list = awaitRows(focus, R.id.refreshListView, 21);
        long settled = System.currentTimeMillis() + 500;
        await("later answers", () -> System.currentTimeMillis() > settled);
        // The count must still be 21 after the wait, so the pull up added its page only once.
        assertEquals(21, rows(list));
    }

    /** Registers the accounts 138000004<from> to 138000004<to>; 13800000440 follows them and stays logged in. */
    private static void follow(int from, int to) {
        // Each account is logged in as itself to get its id. The owner then logs back in and
        // follows every id.
        List<String> ids = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            registerAccount("138000004" + i, PASSWORD);
            ids.add(logInAgain("138000004" + i));
        }
        logInAgain("13800000440");
        for (String id : ids) {
            personalAPI().addFocus(id, "").toBlocking().first();
        }
    }

    /** Opens a session for the phone's account through the API alone; its id. */
    private static String logInAgain(String phone) {
        // The login answer's body carries the account's id.
        return personalAPI().login(phone, new LoginActivity().encrypt(PASSWORD), "").toBlocking().first()
                .response().body().getId();
    }

    private static String name(ListView list, int position) {
        return text(row(list, position), R.id.userName);
    }
}
