/*
 * Shows a paged list of the accounts a user follows in a pull-to-refresh ListView, with a follow
 * toggle and an avatar link on each row. A pull handler sets pageNo and emits it on the shared
 * BehaviorSubject. The observer of that subject returns a FollowListParser through call, which
 * replaces or appends rows and enables or disables pull-up according to the page length. Follow
 * taps update the row locally and go out through the FocusInterface callback, and avatar taps open
 * a details screen via the injected Navigator. pageNo, shared by the pull handlers and call,
 * decides whether a result replaces or extends the list.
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

/**
 * A single instance is at once the adapter, the Rx subscriber for page results and the refresh
 * listener of one PullToRefreshListView, and must be attached in each role.
 */
public class OtherFocusAdapter extends BaseAdapter implements Action1<FollowListParser> ,PullToRefreshBase.OnRefreshListener2<ListView>{
    private Context context;
    private BehaviorSubject<Integer> subject;
    private  PullToRefreshListView refreshListView;
    private FocusInterface focusInterface;
    private List<FollowerParser> parserList;
    /**
     * The last requested 1-based page: 1 makes the next result replace the list, and any higher
     * value makes it append.
     */
    private  int pageNo=1;
    /**
     * Only compared with the returned page size to decide whether pull-up stays enabled; it is
     * never emitted, so it has to match the source's page length.
     */
    private int pageSize=15;
    /**
     * Set by the injection at the top of the constructor and read only inside the avatar click
     * handler.
     */
    @Inject Navigator navigator;
    public OtherFocusAdapter(Context context, BehaviorSubject<Integer> subject, PullToRefreshListView refreshListView,FocusInterface focusInterface){
        // Injecting first ensures navigator is present before any row exists.
        Injector.obtainActivityGraph(context).inject(this);
        this.context=context;
        this.subject=subject;
        this.refreshListView=refreshListView;
        this.focusInterface=focusInterface;
        parserList=new ArrayList<>();
        // Initializes Fresco before any drawee row is inflated; this runs again for every adapter
        // created.
        Fresco.initialize(context);
    }
    @Override
    public int getCount() {
        return parserList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;
        if(view==null){
            view=LayoutInflater.from(context).inflate(R.layout.item_my_fans,null);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)view.getTag();
        }
        // Captured as final so both listeners, which are replaced on each bind, act on this row's
        // entry and not on the one a recycled view held earlier.
        final FollowerParser parser=parserList.get(i);
        String headUrl=parser.getAvatar();
        String name=parser.getCustName();
        int followRelation=parser.getFollowRelation();
        String custId=parser.getId();
        // The image is set only for a non-empty URL, with "!120" appended as is.
        if(!TextUtils.isEmpty(headUrl)) {
            viewHolder.headImg.setImageURI(Uri.parse(headUrl+"!120"));
        }
        // 1 and 2 both count as followed and 0 as not followed; any other value keeps the previous
        // icon of a reused view.
        if(followRelation==1||followRelation==2){
            viewHolder.focusIcon.setImageResource(R.mipmap.focus_action);
        }else if(followRelation==0){
            viewHolder.focusIcon.setImageResource(R.mipmap.focus_unpress);
        }
        // No follow toggle is shown on the signed-in user's own entry; the comparison is
        // null-safe.
        if(TextUtils.equals(custId, UserCache.getId())){
            viewHolder.focusIcon.setVisibility(View.GONE);
        }else{
            viewHolder.focusIcon.setVisibility(View.VISIBLE);
        }
        viewHolder.userName.setText(name);
        viewHolder. focusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the local relation at once (0 to 1, and 1 or 2 to 0) but puts the old
                // value in the map, e.g. unfollowing an entry at 1 sends isMutual "1" while the
                // icon redraws as unfollowed.
                int isMutual=parser.getFollowRelation();
                String custId= parser.getId();
                if(isMutual==0){
                    parser.setFollowRelation(1);
                }else if(isMutual==1||isMutual==2){
                    parser.setFollowRelation(0);
                }
                Map<String,String> map=new HashMap<String, String>();
                map.put("isMutual",""+isMutual);
                map.put("custId",custId);
                focusInterface.getFocusItem(map);
                notifyDataSetChanged();
            }
        });
        viewHolder.headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // putExtra has to precede toPerDetailsActivity so that the screen receives
                // "custId".
                String custId= parser.getId();
                navigator.putExtra("custId",custId);
                navigator.toPerDetailsActivity();
            }
        });
        return view;
    }

    @Override
    public void call(FollowListParser followListParser) {
        // The first page replaces the list, and later pages are appended to it, e.g. page 3
        // extends the 30 rows of pages 1 and 2.
        if(pageNo==1){
            parserList=followListParser.getFollowList();
        }else {
            parserList.addAll(followListParser.getFollowList());
        }
        notifyDataSetChanged();
        // Stops the refresh spinner as soon as data is shown.
        refreshListView.onRefreshComplete();

        int listSize=followListParser.getFollowList().size();
        // Fewer than 15 rows means the last page, so only pull-down remains; a full page
        // re-enables pull-up with BOTH.
        if(listSize<pageSize) {
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }else {
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        // This looks at the current page only, so an empty appended page still shows the toast.
        if(listSize==0){
            Toast.makeText(context,"暂无数据",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        // The loading labels are reapplied on each pull.
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        refreshListView.getLoadingLayoutProxy().setPullLabel("正在加载");
        refreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");

        // Going back to page 1 before emitting makes the next call replace the list.
        pageNo=1;
        subject.onNext(pageNo);
        // A 2000 ms fallback stops the spinner if no result has arrived; a late result is still
        // applied.
        refreshListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(refreshListView.isRefreshing()){
                    refreshListView.onRefreshComplete();
                }
            }
        },2000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        refreshListView.getLoadingLayoutProxy().setPullLabel("正在加载");
        refreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");

        // Advanced before the request so that the arriving result is appended, e.g. page 1 loaded,
        // then a pull-up emits 2.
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
     * Holds the looked-up row views; the toggle icon is the view with id add_Fans.
     */
    private class ViewHolder{
        SimpleDraweeView headImg;
        TextView userName;
        ImageView focusIcon;
        public ViewHolder(View view){
            headImg=(SimpleDraweeView)view.findViewById(R.id.headImg);
            userName=(TextView)view.findViewById(R.id.userName);
            focusIcon=(ImageView) view.findViewById(R.id.add_Fans);
        }
    }
    /**
     * Callback the host implements to act on a follow change; the map has "isMutual" (the relation
     * before the tap) and "custId".
     */
    public interface FocusInterface{
        void getFocusItem(Map<String,String> map);
    }
}
