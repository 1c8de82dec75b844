/*
 * Shows a paged list of follower entries in a pull-to-refresh ListView and lets the user follow or
 * unfollow each one. A pull gesture sets pageNo and pushes it into the shared BehaviorSubject.
 * Whoever observes that subject fetches the page and hands a FollowerListParser back through call,
 * which replaces or extends parserList, redraws the list and picks the allowed pull directions.
 * getView binds each row, reports follow toggles to the FansInterface callback, and opens a
 * details screen through the injected Navigator when an avatar is tapped. pageNo is the state
 * shared by the pull handlers and call, so call treats each result according to the most recent
 * pull.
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
 * One object serves as the list adapter, the Rx subscriber for page results and the refresh
 * listener of the same PullToRefreshListView; paging only works when it is registered in all three
 * roles.
 */
public class OtherFansAdapter extends BaseAdapter implements Action1<FollowerListParser> ,PullToRefreshBase.OnRefreshListener2<ListView>{
    private Context context;
    private BehaviorSubject<Integer> subject;
    private  PullToRefreshListView refreshListView;
    private FansInterface fansInterface;
    private List<FollowerParser> parserList;
    /**
     * Filled by the injection in the constructor, so it is set before any click handler can use
     * it.
     */
    @Inject Navigator navigator;

    /**
     * The 1-based page last requested: 1 means the next result replaces the list, and any higher
     * value means it is appended.
     */
    private  int pageNo=1;
    /**
     * Used only to guess whether more pages exist; only pageNo is emitted from this class, so this
     * must match the page length the data source returns.
     */
    private int pageSize=15;
    public OtherFansAdapter(Context context, BehaviorSubject<Integer> subject,PullToRefreshListView refreshListView,FansInterface fansInterface){
        // Injection runs first so navigator is ready before any row is bound.
        Injector.obtainActivityGraph(context).inject(this);
        this.context=context;
        this.subject=subject;
        this.refreshListView=refreshListView;
        this.fansInterface=fansInterface;
        parserList=new ArrayList<>();
        // Fresco has to be initialized before a SimpleDraweeView row is inflated, and each new
        // adapter repeats this call.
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
            view= LayoutInflater.from(context).inflate(R.layout.item_my_fans,null);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)view.getTag();
        }
        // The final local lets the click listeners capture this row's own entry; both listeners
        // are set again on every bind, so a recycled view never acts on the entry it showed
        // before.
        final FollowerParser parser=parserList.get(i);
        String headUrl=parser.getAvatar();
        String name=parser.getCustName();
        int followRelation=parser.getFollowRelation();
        // An empty avatar clears the image so a recycled row does not keep another user's picture;
        // the "!120" suffix is appended to the URL unchanged.
        if(!TextUtils.isEmpty(headUrl)) {
            viewHolder.headImg.setImageURI(Uri.parse(headUrl+"!120"));
        }else{
            viewHolder.headImg.setImageURI(null);
        }
        // Relation values 1 and 2 both show the followed icon and 0 shows the unfollowed one; any
        // other value leaves whatever icon the recycled view last had.
        if(followRelation==1||followRelation==2){
            viewHolder.focusIcon.setImageResource(R.mipmap.focus_action);
        }else if(followRelation==0){
            viewHolder.focusIcon.setImageResource(R.mipmap.focus_unpress);
        }
        String custId=parser.getId();
        // Hides the follow button on the signed-in user's own entry; TextUtils.equals also treats
        // two nulls as equal.
        if(TextUtils.equals(custId,UserCache.getId())){
            viewHolder.focusIcon.setVisibility(View.GONE);
        }else{
            viewHolder.focusIcon.setVisibility(View.VISIBLE);
        }
        viewHolder.userName.setText(name);
        viewHolder.focusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the relation locally (0 becomes 1, and 1 or 2 becomes 0) but sends the
                // value from before the flip, e.g. tapping an entry at 2 sends isMutual "2" while
                // the row redraws as 0 at once without waiting for the server.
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
                fansInterface.getFansItem(map);
                notifyDataSetChanged();
            }
        });
        viewHolder.headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id goes into the "custId" extra before navigating, so putExtra must come
                // before toPerDetailsActivity.
                String custId= parser.getId();
                navigator.putExtra("custId",custId);
                navigator.toPerDetailsActivity();
            }
        });
        return view;
    }

    @Override
    public void call(FollowerListParser followerListParser) {
        // Page 1 swaps in the returned list and later pages are appended, e.g. a pull-up after
        // page 1 adds page 2's entries below the first 15.
        if(pageNo==1){
            parserList=followerListParser.getFollowersList();
        }else {
            parserList.addAll(followerListParser.getFollowersList());
        }
        notifyDataSetChanged();
        refreshListView.onRefreshComplete();

        int listSize=followerListParser.getFollowersList().size();
        // A short page means there is nothing further, so only pull-down stays enabled: 7 entries
        // give PULL_FROM_START, and a full 15 give BOTH.
        if(listSize<pageSize) {
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }else{
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        // The toast depends on this page's size only, so an empty later page also shows it while
        // the earlier entries stay visible.
        if(listSize==0){
            Toast.makeText(context,"暂无数据",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        // The loading labels are set again on every pull before the request is made.
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        refreshListView.getLoadingLayoutProxy().setPullLabel("正在加载");
        refreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");

        // Resetting to 1 before emitting makes call replace the list; the BehaviorSubject also
        // keeps 1 as its latest value for later subscribers.
        pageNo=1;
        subject.onNext(pageNo);
        // If no result has closed the spinner within 2000 ms, this closes it; a result that
        // arrives later still updates the list.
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

        // Incremented before the request so that call sees a value above 1 and appends, e.g. after
        // page 1, a pull-up emits 2.
        pageNo++;
        subject.onNext(pageNo);
        refreshListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(refreshListView.isRefreshing()){
                    refreshListView.onRefreshComplete();
                }
            }
        },2000);
    }

    /**
     * Caches the row's view lookups; focusIcon is the view with id add_Fans.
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
     * Implemented by the host to send a follow change, given a map with the keys "isMutual" (the
     * relation before the tap) and "custId".
     */
    public interface FansInterface{
        void getFansItem(Map<String,String> map);
    }
}
