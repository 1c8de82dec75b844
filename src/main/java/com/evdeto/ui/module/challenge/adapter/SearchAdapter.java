/*
 * Shows paged search results for people in a pull-to-refresh list, each row with an avatar, a name
 * and a follow toggle. Pull-down and pull-up set pageNo and push it into the shared
 * BehaviorSubject. call receives each SearchFriendsParser, replaces or appends rows by pageNo, and
 * keeps pull-up enabled only while pages arrive full. Tapping the follow icon flips the row's
 * followRelation locally and hands the pre-tap value, with the person's id, to FocusInterface.
 * Tapping the avatar opens the detail screen through the injected Navigator, and pageFailed rolls
 * back a failed pull-up.
 */
package com.evdeto.ui.module.challenge.adapter;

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

import com.evdeto.R;
import com.evdeto.data.Injector;
import com.evdeto.data.api.model.socialparser.SearchFriendsParser;
import com.evdeto.data.api.model.socialparser.SearchParser;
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

public class SearchAdapter extends BaseAdapter implements Action1<SearchFriendsParser>, PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * These are the map keys for the follow callback. CUSTID is also the extra name passed to the
     * detail screen.
     */
    public static final String CUSTID = "custId";
    public static final String FOLLOW_RELATION = "followRelation";
    @Inject
    Navigator navigator;
    private Context mContext;

    private List<SearchParser> searchParserList;

    private FocusInterface focusInterface;

    private BehaviorSubject<Integer> subject;

    private PullToRefreshListView refreshListView;

    private int pageNo = 1;
    /**
     * This is the full page size. call compares each page's count with it to decide whether more
     * pages may exist.
     */
    private int pageSize = 5;


    public SearchAdapter(Context mContext, BehaviorSubject<Integer> subject, PullToRefreshListView refreshListView, FocusInterface focusInterface) {

        this.mContext = mContext;
        this.subject = subject;
        this.refreshListView = refreshListView;
        this.focusInterface = focusInterface;

        searchParserList = new ArrayList<>();

        // Fresco must be set up before the SimpleDraweeView avatars load. The injection then fills
        // navigator for avatar taps.
        Fresco.initialize(mContext);
        Injector.obtainActivityGraph(mContext).inject(this);
    }

    @Override
    public int getCount() {
        return searchParserList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Recycled row views carry their ViewHolder in the tag, so the view lookups happen once
        // per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_friend, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final SearchParser searchParser = searchParserList.get(position);
        String headUrl = searchParser.getCustAvatar();
        String name = searchParser.getCustName();

        int followRelation = searchParser.getFollowRelation();
        //followRelation  (0和1为关注房态)
        if (followRelation == 0) {
            viewHolder.focusIcon.setImageResource(R.drawable.focus_other);
        } else {
            viewHolder.focusIcon.setImageResource(R.mipmap.focus_action);
        }

        String custId = searchParser.getId();

        // The signed-in user's own row hides the follow icon. Every other row sets it back to
        // visible, because row views are reused.
        if (TextUtils.equals(custId, UserCache.getId()) ) {
            viewHolder.focusIcon.setVisibility(View.GONE);
        } else {
            viewHolder.focusIcon.setVisibility(View.VISIBLE);
        }


        if (!TextUtils.isEmpty(headUrl)) {

            // The suffix is appended to the avatar URL as is. With no avatar the image is cleared,
            // so a reused row loses the old picture.
            viewHolder.headImg.setImageURI(Uri.parse(headUrl+"!60"));


        } else {
            viewHolder.headImg.setImageURI(null);
        }

        viewHolder.name.setText(name);


        viewHolder.headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String custId = searchParser.getId();

                navigator.putExtra(CUSTID, custId);
                navigator.toPerDetailsActivity();


            }
        });

        viewHolder.focusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The relation is read before it is changed: 0 becomes 1, 1 becomes 0, and any
                // other value stays as it is. The map carries the old value. For example, a tap on
                // an unfollowed row stores 1 on the item but sends "0".
                int isMutual = searchParser.getFollowRelation();
                String custId = searchParser.getId();


                //关注房态	1:互相关注;  0:未关注;

                //改变图标和 followRelation

                if (isMutual == 0) {
                    searchParser.setFollowRelation(1);
                } else if (isMutual == 1) {
                    searchParser.setFollowRelation(0);
                }


                Map<String, String> map = new HashMap<String, String>();

                map.put(FOLLOW_RELATION, isMutual + "");
                map.put(CUSTID, custId);
                focusInterface.getFocusItem(map);

                // Redrawing reads the flipped followRelation and swaps the icon at once, before
                // any reply to the callback.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }


    @Override
    public void call(SearchFriendsParser searchFriendsParser) {

        // Page 1 takes the page's own list object, and later pages are added into it.
        if (pageNo == 1) {
            searchParserList = searchFriendsParser.getCustList();
        } else if (pageNo != 1) {
            searchParserList.addAll(searchFriendsParser.getCustList());
        }
        notifyDataSetChanged();
        refreshListView.onRefreshComplete();

        // A short page ends paging. With pageSize 5, a page of 3 rows leaves only pull-down, while
        // exactly 5 rows keeps both directions. A final page of exactly 5 therefore needs one
        // more, shorter page before pull-up turns off.
        if (searchFriendsParser.getCustList().size() < pageSize) {
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }

    }

    /**
     * A failed page gives its number back, so the next pull-up asks for it again.
     */
    public void pageFailed() {
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        refreshListView.getLoadingLayoutProxy().setPullLabel("正在加载");
        refreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // pageNo must be 1 before the emit so the result replaces the rows.
        pageNo = 1;
        subject.onNext(pageNo);

        // If the indicator is still showing after 3000 ms it is stopped, so an unanswered request
        // does not leave it spinning.
        refreshListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshListView.isRefreshing()) {
                    refreshListView.onRefreshComplete();
                }
            }
        }, 3000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        refreshListView.getLoadingLayoutProxy().setPullLabel("正在加载");
        refreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // Advancing before the emit makes the result append; pageFailed steps it back on failure.
        pageNo += 1;
        subject.onNext(pageNo);
        refreshListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshListView.isRefreshing()) {
                    refreshListView.onRefreshComplete();
                }
            }
        }, 3000);
    }


    private class ViewHolder {

        SimpleDraweeView headImg;
        TextView name;
        ImageView focusIcon;
        View rootView;

        public ViewHolder(View rootView) {
            headImg = (SimpleDraweeView) rootView.findViewById(R.id.friends_head);
            name = (TextView) rootView.findViewById(R.id.friend_name);
            focusIcon = (ImageView) rootView.findViewById(R.id.focus_icon);
            this.rootView = rootView;
        }
    }

    /**
     * The host gets the follow change here as string values keyed by FOLLOW_RELATION and CUSTID.
     */
    public interface FocusInterface {
        void getFocusItem(Map<String, String> focusMap);
    }
}
