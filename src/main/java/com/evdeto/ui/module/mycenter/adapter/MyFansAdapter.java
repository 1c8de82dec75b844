/*
 * Backs a paged pull-to-refresh list of followers. The pull handlers push page numbers into a
 * shared BehaviorSubject. Each FollowerListParser passed to call either replaces the rows (page 1)
 * or is appended to them, and the pull mode is then set by whether the page was full. Tapping a
 * row's follow icon flips that item's followRelation locally and hands the old value and the user
 * id to FansInterface. Tapping the avatar opens the person's detail screen through the injected
 * Navigator.
 */
package com.evdeto.ui.module.mycenter.adapter;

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
import com.evdeto.data.api.model.FollowerListParser;
import com.evdeto.data.api.model.FollowerParser;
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

public class MyFansAdapter extends BaseAdapter implements Action1<FollowerListParser>, PullToRefreshBase.OnRefreshListener2<ListView> {

    @Inject
    Navigator navigator;
    private Context context;
    private PullToRefreshListView refreshListView;
    private BehaviorSubject<Integer> subject;
    private List<FollowerParser> parserList;
    /**
     * Last page requested: it starts at 1, is reset to 1 on pull-down and incremented on pull-up;
     * call reads it to choose between replacing and appending.
     */
    private int pageNo = 1;
    /**
     * A page with fewer items than this is treated as the last page.
     */
    private int pageSize = 15;
    private FansInterface fansInterface;

    public MyFansAdapter(Context context, BehaviorSubject<Integer> subject, PullToRefreshListView refreshListView, FansInterface fansInterface) {
        // Fills navigator from the activity graph obtained through the given context.
        Injector.obtainActivityGraph(context).inject(this);
        this.context = context;
        this.subject = subject;
        this.refreshListView = refreshListView;
        this.fansInterface = fansInterface;
        parserList = new ArrayList<>();
        Fresco.initialize(context);
    }

    @Override
    public int getCount() {
        // Row count follows parserList, which call replaces or extends.
        return parserList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Rows are inflated once and then recycled; the holder stored in the tag saves
            // repeated view lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_fans, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final FollowerParser parser = parserList.get(position);
        final String headUrl = parser.getAvatar();
        String name = parser.getCustName();
        final int followRelation = parser.getFollowRelation();
        // The avatar URL gets the suffix "!120" appended before loading; an empty URL skips
        // loading.
        if (!TextUtils.isEmpty(headUrl))
            viewHolder.headImg.setImageURI(Uri.parse(headUrl + "!120"));

        // followRelation 1 or 2 shows the followed icon and 0 the unfollowed icon; any other value
        // leaves the icon as it was.
        if (followRelation == 1 || followRelation == 2) {
            viewHolder.focusIcon.setImageResource(R.mipmap.focus_action);
        } else if (followRelation == 0) {
            viewHolder.focusIcon.setImageResource(R.mipmap.focus_unpress);
        }
        viewHolder.userName.setText(name);
        viewHolder.focusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the relation at click time rather than the value captured at bind time, so
                // repeated taps toggle: 2 goes to 0, then 0 goes to 1.
                int isMutual = parser.getFollowRelation();
                String custId = parser.getId();
                if (isMutual == 1 || isMutual == 2) {
                    parser.setFollowRelation(0);
                } else if (isMutual == 0) {
                    parser.setFollowRelation(1);
                }
                Map<String, String> map = new HashMap<String, String>();
                // The map carries the relation from before the toggle, for example "1" when
                // unfollowing, so the listener sees the old state.
                map.put("isMutual", "" + isMutual);
                map.put("custId", custId);
                fansInterface.getFansItem(map);
                // Redraws the rows so the icon shows the toggled relation.
                notifyDataSetChanged();
            }
        });

        viewHolder.headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String custId = parser.getId();
                navigator.putExtra("custId", custId);
                navigator.toPerDetailsActivity();
            }
        });
        return convertView;
    }

    @Override
    public void call(FollowerListParser followerListParser) {
        // On page 1 the parser's own list becomes parserList, so later pages are appended to that
        // same list object.
        if (pageNo == 1) {
            parserList = followerListParser.getFollowersList();
        } else {
            parserList.addAll(followerListParser.getFollowersList());
        }
        notifyDataSetChanged();
        refreshListView.onRefreshComplete();
        int listSize = followerListParser.getFollowersList().size();
        // With pageSize 15, a page of 9 items switches the list to pull-from-start only, which
        // stops further pull-up loads; a full page of 15 keeps BOTH so the next page can be
        // fetched.
        if (listSize < pageSize) {
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        // An empty page, on any page number, shows a short toast.
        if (listSize == 0) {
            Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        refreshListView.getLoadingLayoutProxy().setPullLabel("正在加载");
        refreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // Resetting to 1 makes call replace the rows instead of appending to them.
        pageNo = 1;
        subject.onNext(pageNo);
        // Ends the refresh indicator after 2000 ms if call has not already done so, for example
        // when no result arrives.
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
        // The page number is incremented before it is emitted, so the result is appended by call.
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

    private class ViewHolder {
        SimpleDraweeView headImg;
        TextView userName;
        ImageView focusIcon;

        public ViewHolder(View rootView) {
            headImg = (SimpleDraweeView) rootView.findViewById(R.id.headImg);
            userName = (TextView) rootView.findViewById(R.id.userName);
            focusIcon = (ImageView) rootView.findViewById(R.id.add_Fans);
        }
    }

    public interface FansInterface {
        public void getFansItem(Map<String, String> map);
    }
}
