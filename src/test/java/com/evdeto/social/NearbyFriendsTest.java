/*
 * Runs the nearby-people features end to end under Robolectric. Accounts are registered and placed
 * through the real social API. The screens are then opened, fed a simulated GPS fix and read back
 * through their list adapters, map overlays and toasts. The tests that place people each use a
 * point of their own. The helpers at the end turn rows and markers into strings or sorted id
 * lists, so the assertions compare plain values.
 */
package com.evdeto.social;

import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.evdeto.R;
import com.evdeto.data.api.model.socialparser.FriendsParser;
import com.evdeto.ui.module.social.FriendsDialogActivity;
import com.evdeto.ui.module.social.FriendsFindActivity;
import com.evdeto.ui.module.social.NearByFriendsActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.ConversationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NearbyFriendsTest extends SocialTestBase {

    @Test
    public void findFriendsListsPeopleWithin2kmAndFollows() {
        double lat = 30.10, lng = 120.10;   // a place of this test's own
        // signUp leaves the new account logged in, and sendPosition reports for whoever is logged
        // in, so each sendPosition must follow the signUp of the person it places.
        String near = signUp("13800008301", "近邻", "M");
        // One degree of latitude is about 111.2 km, so 0.0135 degrees is about 1.50 km, the
        // distance asserted at the end.
        sendPosition(lat + 0.0135, lng);           // about 1.5 km north
        signUp("13800008302", "远方", "F");
        sendPosition(lat + 0.0270, lng);           // about 3 km north
        // For i from 4 to 8 the offsets run from 0.0152 to 0.0164 degrees, about 1.69 to 1.82 km.
        // Every one of them is farther than 近邻 but still inside 2 km.
        for (int i = 4; i < 9; i++) {              // five more within 2 km: 7 in all, pages of 5
            signUp("1380000830" + i, "邻" + i, "F");
            sendPosition(lat + 0.0140 + i * 0.0003, lng);
        }
        // The searcher signs up last, so it is the logged-in account when the screen opens. It
        // sends no position of its own before that; the screen's search from the fix places it.
        signUp("13800008303", "本人", "M");

        FriendsFindActivity find = open(FriendsFindActivity.class);
        locate(lat, lng);
        ListView list = ((PullToRefreshListView) find.findViewById(R.id.refreshListView)).getRefreshableView();
        await("the people nearby", () -> rows(list).contains("近邻"));
        // The searcher stands at distance zero, so its name is the first text of the first row.
        assertTrue(rows(list), rows(list).startsWith("本人|"));
        assertFalse(rows(list).contains("远方"));
        locate(lat, lng);                          // a second fix reloads the first page
        // This waits until the reload has answered before the next page is asked for.
        settle();
        ((PullToRefreshListView) find.findViewById(R.id.refreshListView)).setRefreshingFromEnd();   // a pull up
        // Seven people in pages of five: the first page holds five, and the pull up adds the last
        // two.
        awaitRows(find, R.id.refreshListView, 7);
        settle();
        // The pull-to-refresh list counts its header views in the adapter, so they are subtracted.
        assertEquals(7, list.getAdapter().getCount() - list.getHeaderViewsCount());

        // row builds a fresh row view from the adapter; the click goes to that row's own follow
        // button.
        row(list, "近邻").findViewById(R.id.add_friends).performClick();
        await("the follow", () -> "添加关注".equals(ShadowToast.getTextOfLatestToast()));
        // nearby also reports the searcher at this point, so index 0 is the searcher and index 1
        // is the nearest other person, 近邻.
        FriendsParser followed = nearby(lat, lng).get(1);
        assertEquals(near, followed.getId());
        assertEquals(1, followed.getFollowRelation());
        assertEquals("1.50km", followed.getDistance());
    }

    @Test
    public void mapFiltersBySexAndOpensCards() {
        double lat = 30.20, lng = 120.20;
        String he = signUp("13800008311", "跑男", "M");
        sendPosition(lat + 0.0045, lng);
        String she = signUp("13800008312", "跑女", "F");
        // Longitude degrees shrink with the cosine of the latitude, so 0.0050 east here is roughly
        // 480 m, shown as "481m" on the card.
        sendPosition(lat, lng + 0.0050);
        String me = signUp("13800008313", "本人", "F");

        ActivityController<NearByFriendsActivity> screen = Robolectric.buildActivity(NearByFriendsActivity.class).setup();
        NearByFriendsActivity nearby = screen.get();
        locate(lat, lng);
        BaiduMap map = ((MapView) nearby.findViewById(R.id.mapView)).getMap();
        // people counts only markers that carry extra info, so the three are he, she and the
        // searcher.
        await("the markers", () -> people(map).size() == 3);
        // The fourth overlay carries no id, so people skips it.
        assertEquals(4, map.getOverlays().size());      // and the own position
        assertEquals(lat, map.getLocationData().latitude, 1e-9);
        screen.pause().stop().restart().resume();       // away and back: the dot follows the next fix
        locate(lat + 0.001, lng);
        // The comparison is exact, so the latitude must reach the map unchanged from the fix.
        await("the dot moved", () -> map.getLocationData().latitude == lat + 0.001);
        nearby.findViewById(R.id.male).performClick();
        // list sorts the same way people does, so overlay order doesn't matter. The searcher is
        // female and so falls under the female filter.
        assertEquals(list(he), people(map));
        nearby.findViewById(R.id.female).performClick();
        assertEquals(list(me, she), people(map));
        nearby.findViewById(R.id.all).performClick();
        assertEquals(list(me, he, she), people(map));

        map.performMarkerClick(marker(map, she));
        Intent cardsIntent = awaitStarted(nearby);
        assertEquals(she, cardsIntent.getStringExtra(FriendsDialogActivity.CUSTID));
        FriendsDialogActivity cards = launch(cardsIntent);
        View card = ((RecyclerView) cards.findViewById(R.id.recyclerView)).getChildAt(0);
        // The card's texts joined by "|": name, distance, then the follow and chat buttons.
        assertEquals("跑女|481m|关注|聊天|", texts(card));
        card.findViewById(R.id.chat).performClick();
        Intent chat = awaitStarted(cards);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(she, chat.getStringExtra(ConversationActivity.EXTRA_TARGET_ID));
        // Opening the chat also finishes the cards screen.
        assertTrue(cards.isFinishing());
    }

    @Test
    public void invitationGoesToTheShareSheet() {
        signUp("13800008321", "邀请人", "M");
        FriendsFindActivity find = open(FriendsFindActivity.class);
        // The invite button starts a chooser that wraps an ACTION_SEND intent; the shared text is
        // read from that inner intent.
        find.findViewById(R.id.weixin_friendsL).performClick();
        Intent chooser = shadowOf(find).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(find.getString(R.string.share_content))
                && text.contains("http://www.app-home.example/"));
    }

    @Test
    public void withoutAFixOrWithOneselfTheScreensRefuse() {
        double lat = 30.30, lng = 120.30;
        String me = signUp("13800008331", "本人", "M");
        // With GPS off, neither screen gets a fix, and each must show the location error toast.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        String error = open(FriendsFindActivity.class).getString(R.string.default_location_err_info);
        await("the location error", () -> error.equals(ShadowToast.getTextOfLatestToast()));
        // Without clearing it, the next await would already see the first screen's toast.
        ShadowToast.reset();
        NearByFriendsActivity nearby = open(NearByFriendsActivity.class);
        await("the location error on the map", () -> error.equals(ShadowToast.getTextOfLatestToast()));
        // Without a fix the map draws nothing, not even the own position.
        assertEquals(0, ((MapView) nearby.findViewById(R.id.mapView)).getMap().getOverlays().size());
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        sendPosition(lat, lng);
        // The cards intent is built by hand from a search result, with CUSTID set to the logged-in
        // account itself, so the card shows oneself.
        Intent intent = new Intent(nearby, FriendsDialogActivity.class)
                .putExtra(FriendsDialogActivity.PARSER, component().provideSocialAPI().getNearByFriends(String.valueOf(lng),
                        String.valueOf(lat), "", "", "1", "10", "").toBlocking().first().response().body())
                .putExtra(FriendsDialogActivity.CUSTID, me);
        FriendsDialogActivity cards = launch(intent);
        View card = ((RecyclerView) cards.findViewById(R.id.recyclerView)).getChildAt(0);
        card.findViewById(R.id.chat).performClick();
        assertEquals("本人不可聊天", ShadowToast.getTextOfLatestToast());
        card.findViewById(R.id.focus).performClick();
        assertEquals("本人不可关注", ShadowToast.getTextOfLatestToast());
        // Both refusals leave the screen open and start nothing.
        assertFalse(cards.isFinishing());
        assertEquals(null, shadowOf(cards).getNextStartedActivity());
    }

    /** Lets the answers to requests already sent come in. */
    private static void settle() {
        // The wait is measured in wall time through await: 500 ms from now.
        long until = System.currentTimeMillis() + 500;
        await("the answers", () -> System.currentTimeMillis() > until);
    }

    /** The people the app's nearby search finds around this point, nearest first. */
    private static List<FriendsParser> nearby(double lat, double lng) {
        // The API takes longitude before latitude, then page "1" of size "10". Calling it also
        // reports the logged-in account at this point.
        return component().provideSocialAPI().getNearByFriends(String.valueOf(lng), String.valueOf(lat), "", "", "1", "10", "")
                .toBlocking().first().response().body().getNearbyPersonList();
    }

    /** The texts of all the list's rows, shown or not. */
    private static String rows(ListView list) {
        // The pull-to-refresh header wraps the adapter. Unwrapping it reaches only the people's
        // rows, and the cast fails if there is no header wrapper.
        ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing no view to convert builds every row, including those scrolled off screen.
            text.append(texts(adapter.getView(i, null, list)));
        }
        return text.toString();
    }

    /**
     * Returns the first row whose texts contain the name as a substring.
     */
    private static View row(ListView list, String name) {
        ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (texts(row).contains(name)) {
                return row;
            }
        }
        // The error carries all row texts, so the failure shows what was listed.
        throw new AssertionError("no row of " + name + " in " + rows(list));
    }

    /** Ids of the people's markers (those with extra info), sorted. */
    private static List<String> people(BaiduMap map) {
        List<String> ids = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            // The own-position marker has no extra info and is skipped.
            if (overlay instanceof Marker && ((Marker) overlay).getExtraInfo() != null) {
                ids.add(((Marker) overlay).getExtraInfo().getString(NearByFriendsActivity.KEY));
            }
        }
        // Sorting in natural order makes the result independent of overlay order.
        ids.sort(null);
        return ids;
    }

    /**
     * Returns the first marker carrying this id, or fails the test.
     */
    private static Marker marker(BaiduMap map, String id) {
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker && ((Marker) overlay).getExtraInfo() != null
                    && id.equals(((Marker) overlay).getExtraInfo().getString(NearByFriendsActivity.KEY))) {
                return (Marker) overlay;
            }
        }
        throw new AssertionError("no marker of " + id);
    }

    /**
     * Sorted like people, so the two lists compare with equals.
     */
    private static List<String> list(String... ids) {
        List<String> list = new ArrayList<>();
        for (String id : ids) {
            list.add(id);
        }
        list.sort(null);
        return list;
    }
}
