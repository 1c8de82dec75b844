/*
 * Backs a pull-to-refresh list of people with paged data, and lets each row toggle a follow
 * relation. Pull gestures set pageNo and emit it on the shared BehaviorSubject. A loaded
 * FriendsListParser arrives through call, which replaces the list on page 1 or appends to it
 * otherwise, then redraws the list and sets which pull directions stay enabled. getView binds each
 * row from a FriendsParser. Its click handlers either open a person's detail screen through the
 * injected Navigator, or flip the row's follow state locally and hand a request map to
 * AddInterface.
 */
package com.evdeto.ui.module.social;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evdeto.R;
import com.evdeto.data.Injector;
import com.evdeto.data.api.model.socialparser.FriendsListParser;
import com.evdeto.data.api.model.socialparser.FriendsParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.ui.misc.Navigator;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class FriendsAdapter extends BaseAdapter implements Action1<FriendsListParser>, PullToRefreshBase.OnRefreshListener2<ListView> {

    private Context mContext;
    private List<FriendsParser> parserList;
    /**
     * Current page number; starts at 1, and call uses it to choose between replacing the list
     * (page 1) and appending (any other page).
     */
    private int pageNo = 1;
    /**
     * Expected page size; a returned page shorter than this is treated as the last one.
     */
    private int pageSize = 5;

    @Inject
    Navigator navigator;
    /**
     * Carries requested page numbers out of the adapter; both pull handlers push to it.
     */
    private BehaviorSubject<Integer> subject;
    private PullToRefreshListView refreshListView;
    /**
     * Receives the follow-toggle request built in the add icon's click handler.
     */
    private AddInterface addInterface;
    /**
     * These keys are used both for the Navigator extra and for the follow request map.
     */
    public static final String CUSTID = "custId";
    public static final String FOLLOW_RELATION = "followRelation";

    public FriendsAdapter(Context context, BehaviorSubject<Integer> subject,
                          PullToRefreshListView refreshListView, AddInterface addInterface) {
        this.mContext = context;
        this.subject = subject;
        this.refreshListView = refreshListView;
        parserList = new ArrayList<>();
        this.addInterface=addInterface;
        // Fresco must be initialized before any SimpleDraweeView in the rows loads an image.
        Fresco.initialize(context);
        // Fills the @Inject navigator from the activity graph; the avatar click handler depends on
        // it.
        Injector.obtainActivityGraph(context).inject(this);
    }

    @Override
    public int getCount() {
        return parserList.size();
    }

    @Override
    public Object getItem(int position) {
        return parserList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row keeps its cached ViewHolder in the tag, so findViewById runs only once
        // per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.friends_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final FriendsParser friendsParser = parserList.get(position);
        String avatar = friendsParser.getAvatar();
        final String custName = friendsParser.getCustName();
        String address = friendsParser.getAddress();
        final int followRelation = friendsParser.getFollowRelation();
        final String custId = friendsParser.getId();
        // A relation of 0 shows the unpressed follow icon; any other value shows the active one.
        if (followRelation==0){
            viewHolder.addIcon.setBackgroundResource(R.mipmap.focus_unpress);
        }else {
            viewHolder.addIcon.setBackgroundResource(R.mipmap.focus_action);
        }

        // Recycled rows must have their image reset. An empty avatar clears it with null rather
        // than leaving the previous row's picture. A non-empty avatar gets the literal suffix
        // "!120" appended before parsing.
        if (!TextUtils.isEmpty(avatar)) {
            Uri uri = Uri.parse(avatar + "!120");
            viewHolder.friendImg.setImageURI(uri);
        } else {
            viewHolder.friendImg.setImageURI(null);
        }
        // The row whose id matches UserCache.getId() hides the follow icon, so that row offers no
        // toggle.
        if (TextUtils.equals(custId, UserCache.getId())){
            viewHolder.addIcon.setVisibility(View.GONE);
        } else {
            viewHolder.addIcon.setVisibility(View.VISIBLE);
        }
        viewHolder.nickName.setText(custName);
        viewHolder.address.setText(address);
        viewHolder.friendImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String custId=friendsParser.getId();
                navigator.putExtra(CUSTID,custId);
                navigator.toPerDetailsActivity();

            }
        });
        viewHolder.addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The relation is read fresh from the item rather than from the captured final
                // value, because earlier clicks on the same item have already flipped it.
                int followRelation=friendsParser.getFollowRelation();
                String custId=friendsParser.getId();
                if (followRelation==0){
                    friendsParser.setFollowRelation(1);
                }else {
                    friendsParser.setFollowRelation(0);
                }
                // The map carries the relation from before the flip. For example, a row at 0 is
                // set to 1 locally while the map sends "0". notifyDataSetChanged then redraws the
                // icon from the new value.
                Map<String,String> map=new HashMap<>();
                map.put(FOLLOW_RELATION,""+followRelation);
                map.put(CUSTID,custId);
                addInterface.addFocus(map);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public void call(FriendsListParser friendsListParser) {
        if (pageNo == 1) {
            // Page 1 takes the returned list object itself as the backing list, so later pages are
            // appended into that same list.
            this.parserList = friendsListParser.getNearbyPersonList();
        } else {
            this.parserList.addAll(friendsListParser.getNearbyPersonList());
        }
        notifyDataSetChanged();
        // Closes the refresh indicator as soon as data arrives; the delayed fallback in the pull
        // handlers also closes it if it is still refreshing.
        refreshListView.onRefreshComplete();
        // With pageSize 5 (as FriendsFindActivity asks), a page of 3 entries disables pull-up and
        // leaves only pull-down, while a full page of 5 keeps both directions.
        if (friendsListParser.getNearbyPersonList().size() < pageSize) {
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        // An empty page shows a short toast. With pageSize 5, it also falls under the shorter-page
        // case above and leaves only pull-down.
        if (friendsListParser.getNearbyPersonList().size()==0){
            Toast.makeText(mContext,"暂无数据",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        refreshListView.getLoadingLayoutProxy().setPullLabel("正在加载");
        refreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // Resets to the first page before emitting, so the next call replaces the list rather than
        // appending.
        pageNo = 1;
        subject.onNext(pageNo);
        // Fallback: if the indicator is still refreshing after 2000 ms, it is closed here.
        refreshListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshListView.isRefreshing()) {
                    refreshListView.onRefreshComplete();
                }
            }
        }, 2000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        refreshListView.getLoadingLayoutProxy().setPullLabel("正在加载");
        refreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // Advances the page before emitting, so call sees pageNo above 1 and appends. For example,
        // after page 1 a pull-up emits 2.
        pageNo++;
        subject.onNext(pageNo);
        refreshListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshListView.isRefreshing()) {
                    refreshListView.onRefreshComplete();
                }
            }
        }, 2000);
    }

    /**
     * Caches the four child views of a friends_item row so they are looked up once per inflated
     * view.
     */
    private class ViewHolder {
        ImageView addIcon;
        SimpleDraweeView friendImg;
        TextView address;
        TextView nickName;

        public ViewHolder(View parent) {
            addIcon = (ImageView) parent.findViewById(R.id.add_friends);
            friendImg = (SimpleDraweeView) parent.findViewById(R.id.friendImg);
            address = (TextView) parent.findViewById(R.id.address);
            nickName = (TextView) parent.findViewById(R.id.nick_name);
        }
    }

    /**
     * Callback for follow toggles. The map holds FOLLOW_RELATION (the relation before the toggle,
     * as a string) and CUSTID.
     */
    public interface AddInterface{
        void addFocus(Map<String,String> map);
    }
}
