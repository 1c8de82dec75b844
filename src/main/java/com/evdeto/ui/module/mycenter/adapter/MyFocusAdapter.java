/*
 * Backs a paged pull-to-refresh list of followed users and uses the same paging flow as the fan
 * list. The pull handlers push page numbers into a shared BehaviorSubject. Each FollowListParser
 * passed to call replaces the rows on page 1 or is appended on later pages, and the pull mode is
 * then set by whether the page was full. In each row, the chat icon opens a private chat with that
 * user through ImUtil and the avatar opens the person's detail screen.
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
import com.evdeto.data.api.model.FollowListParser;
import com.evdeto.data.api.model.FollowerParser;
import com.evdeto.data.im.ImUtil;
import com.evdeto.ui.misc.Navigator;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class MyFocusAdapter extends BaseAdapter implements Action1<FollowListParser>, PullToRefreshBase.OnRefreshListener2<ListView> {

    @Inject
    Navigator navigator;
    private Context context;
    private PullToRefreshListView refreshListView;
    private BehaviorSubject<Integer> subject;
    private List<FollowerParser> parserList;
    /**
     * Last page requested: reset to 1 on pull-down and incremented on pull-up; call uses it to
     * replace or append.
     */
    private int pageNo = 1;
    /**
     * A page shorter than this is taken as the last one.
     */
    private int pageSize = 15;
    private FocusInterface focusInterface;

    public MyFocusAdapter(Context context, BehaviorSubject<Integer> subject, PullToRefreshListView refreshListView) {
        // Fills navigator from the activity graph reached through the context.
        Injector.obtainActivityGraph(context).inject(this);
        this.context = context;
        this.subject = subject;
        this.refreshListView = refreshListView;
        parserList = new ArrayList<>();
        Fresco.initialize(context);
    }

    @Override
    public int getCount() {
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
            // Rows are inflated once and recycled, with their holder kept in the view tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_focus, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final FollowerParser parser = parserList.get(position);
        final String headUrl = parser.getAvatar();
        String userName = parser.getCustName();
        // A non-empty avatar URL is loaded with "!120" appended; an empty one clears the image, so
        // a recycled row does not keep the previous user's avatar.
        if (!TextUtils.isEmpty(headUrl))
            viewHolder.headImg.setImageURI(Uri.parse(headUrl + "!120"));
        else
            viewHolder.headImg.setImageURI(null);

        viewHolder.userName.setText(userName);
        // Every row gets the same chat icon, set on each bind.
        viewHolder.chatIcon.setImageResource(R.mipmap.chat_press_icon);
        viewHolder.chatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String custId = parser.getId();
                String custName = parser.getCustName();
                // Opens the chat with this row's id and name and the avatar URL captured at bind
                // time, which may be empty.
                ImUtil.startPrivateChat(v.getContext(), custId, custName, headUrl);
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
    public void call(FollowListParser followListParser) {
        if (pageNo == 1) {
            // On page 1 the parser's list itself becomes parserList, and later pages are appended
            // into it.
            parserList = followListParser.getFollowList();
        } else {
            parserList.addAll(followListParser.getFollowList());
        }
        notifyDataSetChanged();
        refreshListView.onRefreshComplete();
        int listSize = followListParser.getFollowList().size();
        // With pageSize 15, a page of 15 keeps both pull directions; a page of 4 allows pull-down
        // only, so no further page is requested.
        if (listSize < pageSize) {
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        // An empty page shows a short toast.
        if (listSize == 0) {
            Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        refreshListView.getLoadingLayoutProxy().setPullLabel("正在加载");
        refreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // Resetting to 1 makes call replace the rows.
        pageNo = 1;
        subject.onNext(pageNo);
        // Ends the refresh indicator after 2000 ms if no result has already ended it.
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
        // The page number is incremented before it is emitted, so call appends the result.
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
        ImageView chatIcon;

        public ViewHolder(View rootView) {
            headImg = (SimpleDraweeView) rootView.findViewById(R.id.headImg);
            userName = (TextView) rootView.findViewById(R.id.userName);
            chatIcon = (ImageView) rootView.findViewById(R.id.add_Focus);
        }
    }

    public interface FocusInterface {
        public void getFocusItem(Map<String, String> map);
    }
}
