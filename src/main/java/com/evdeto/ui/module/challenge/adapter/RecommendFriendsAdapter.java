/*
 * Shows a paged list of recommended people in a pull-to-refresh list and drives the paging.
 * Pulling down resets pageNo to 1 and pulling up advances it, and each pull pushes the new number
 * into the shared BehaviorSubject. call then takes a page's RecommendParserList: it replaces the
 * rows on page 1, appends them otherwise, and turns pull-up off once a page comes back empty.
 * pageFailed rolls pageNo back after a failed load. Row taps go out through RecommendInterface for
 * the ask icon, or through the injected Navigator for the avatar.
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
import com.evdeto.data.api.model.socialparser.RecommendParser;
import com.evdeto.data.api.model.socialparser.RecommendParserList;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.challenge.InviteFriendsActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * One object is the list's data source, the consumer of each loaded page and the refresh listener,
 * so the listener methods and call read and write the same page counter.
 */
public class RecommendFriendsAdapter extends BaseAdapter implements Action1<RecommendParserList>, PullToRefreshBase.OnRefreshListener2<ListView> {

    @Inject
    Navigator navigator;
    private Context mContext;

    private List<RecommendParser> parserList;

    private BehaviorSubject<Integer> subject;

    /**
     * Holds the page number of the latest request. call reads it to choose between replacing and
     * appending, so it must be set before that page's result arrives.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    private PullToRefreshListView refreshListView;

    private RecommendInterface recommendInterface;


    public RecommendFriendsAdapter(Context mContext, BehaviorSubject<Integer> subject, PullToRefreshListView refreshListView, RecommendInterface recommendInterface) {
        this.mContext = mContext;
        this.subject = subject;
        this.refreshListView = refreshListView;
        this.recommendInterface = recommendInterface;

        parserList = new ArrayList<>();
        // Fresco must be initialized before the SimpleDraweeView avatars in the rows can load
        // images.
        Fresco.initialize(mContext);

        // Fills the @Inject navigator field from the activity's object graph; the avatar click
        // handler needs it.
        Injector.obtainActivityGraph(mContext).inject(this);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered. A reused view brings its
        // ViewHolder in the tag, so the findViewById lookups run once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.near_friend_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final RecommendParser recommendParser = parserList.get(position);
        String headUrl = recommendParser.getAvatar();
        String name = recommendParser.getCustName();

        // A null or empty avatar clears the image with a null URI, so a reused row does not keep
        // the previous person's picture.
        if (!TextUtils.isEmpty(headUrl)) {
            viewHolder.headImg.setImageURI(Uri.parse(headUrl));
        } else {
            viewHolder.headImg.setImageURI(null);
        }

        viewHolder.name.setText(name);

        // Listeners are set again on every bind so they capture this position's item, which
        // replaces whatever the reused row held before.
        viewHolder.askIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recommendInterface.getRecomendParser(recommendParser);

            }
        });

        viewHolder.headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the person's detail screen with custId as an extra and then closes the
                // host. The cast needs mContext to be an InviteFriendsActivity; with any other
                // context this tap throws ClassCastException.
                String custId = recommendParser.getCustId();
                navigator.putExtra("custId", custId);
                navigator.toPerDetailsActivity();
                ((InviteFriendsActivity) mContext).finish();
            }
        });
        return convertView;
    }


    @Override
    public void call(RecommendParserList recommendParserList) {
        // On page 1 the adapter adopts the page's own list object, and later pages are added into
        // that same list. For example, two pages of 20 leave 40 rows.
        if (pageNo == 1) {
            parserList = recommendParserList.getCustList();
        } else {
            parserList.addAll(recommendParserList.getCustList());
        }

        notifyDataSetChanged();
        refreshListView.onRefreshComplete();

        // An empty page means there is nothing further to load. Switching to PULL_FROM_START turns
        // off pull-up loading. A non-empty first page turns it back on.
        if (recommendParserList.getCustList().size() == 0) {
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else if (pageNo == 1) {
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
        // Both pull directions set the same three labels on every pull.
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        refreshListView.getLoadingLayoutProxy().setPullLabel("正在加载");
        refreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // pageNo is reset before the emit, so the resulting page replaces the rows instead of
        // appending to them.
        pageNo = 1;
        // A BehaviorSubject also keeps this number as its latest value and hands it to any later
        // subscriber.
        subject.onNext(pageNo);

        // As a fallback, the refresh indicator is stopped if it is still showing 2000 ms later, so
        // a page that never arrives does not leave it spinning. call stops it earlier when data
        // comes in.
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
        // Advancing before the emit makes a page-2 result append; pageFailed undoes this step.
        pageNo += 1;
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
        TextView name;
        ImageView askIcon;
        View rootView;

        public ViewHolder(View rootView) {
            headImg = (SimpleDraweeView) rootView.findViewById(R.id.friends_head);
            name = (TextView) rootView.findViewById(R.id.friend_name);
            askIcon = (ImageView) rootView.findViewById(R.id.ask_icon);
        }
    }


    /**
     * The host supplies this callback to receive the person whose ask icon was tapped.
     */
    public interface RecommendInterface {
        void getRecomendParser(RecommendParser recommendParser);
    }

}
