/*
 * Lists the user's groups, each as a pull-to-refresh row with a distance progress bar, a time
 * progress bar, a background image and a reached or not-reached badge. Pulling emits a page number
 * on the shared BehaviorSubject, and the observer returns a MyGroupListParser through call. call
 * replaces or extends the rows and decides whether pull-up stays enabled. Two counters cooperate:
 * loadingPage is the page requested, and pageNo only catches up to it when a result arrives.
 * setViewHolderDatas derives the progress values from each group's dates, distances and remaining
 * seconds. Tapping a row opens that group's details through the injected Navigator.
 */
package com.evdeto.ui.module.mycenter.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdeto.R;
import com.evdeto.data.Injector;
import com.evdeto.data.api.model.SportParser.MyGroupListParser;
import com.evdeto.data.api.model.SportParser.MyGroupParser;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.SpringProgressView;
import com.evdeto.util.DigistUtils;
import com.evdeto.util.TimeUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * The same instance must be used as adapter, Rx subscriber and refresh listener so that requests
 * and results meet.
 */
public class StartGroupAdapter extends BaseAdapter implements Action1<MyGroupListParser>,PullToRefreshBase.OnRefreshListener2<ListView> {
    private Context mContext;
    private BehaviorSubject<Integer> subject;
    private  PullToRefreshListView refreshListView;
    private List<MyGroupParser> parserList;
    /**
     * The page whose result was last applied; it only changes in call or on pull-down.
     */
    private  int pageNo=1;
    /**
     * The page most recently requested, and copied into pageNo when its result arrives.
     */
    private int loadingPage=1;
    /**
     * Compared with the returned page length to decide whether more pages may follow.
     */
    private int pageSize=15;
    @Inject Navigator navigator;
    public StartGroupAdapter(Context mContext, BehaviorSubject<Integer> subject, PullToRefreshListView refreshListView){
        this.mContext=mContext;
        this.subject=subject;
        this.refreshListView=refreshListView;
        parserList=new ArrayList<>();
        Fresco.initialize(mContext);
        // navigator is read only in row click handlers, so injecting last still sets it before
        // use.
        Injector.obtainActivityGraph(mContext).inject(this);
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
            view= LayoutInflater.from(mContext).inflate(R.layout.item_start_group,null);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)view.getTag();
        }
        MyGroupParser myGroupParser=parserList.get(i);
        setViewHolderDatas(viewHolder,myGroupParser);
        return view;
    }
    /**
     * Fills one row from one group; any previously attached click listener is replaced, so
     * recycled rows open the right group.
     */
    private void setViewHolderDatas(ViewHolder viewHolder,MyGroupParser myGroupParser){
        final String id=myGroupParser.getId();
        String bgImage=myGroupParser.getBgImage();
        String groupName=myGroupParser.getGroupName();
        Date startTime=myGroupParser.getGmtStart();
        Date endTime=myGroupParser.getGmtEnd();
        // gmtStart and gmtEnd must both be present, since getTime on a null date throws.
        long myStartTime=startTime.getTime();
        long myEndTime=endTime.getTime();
        // The group's whole span in milliseconds, used as the maximum of the time bar.
        long myGroupTime=myEndTime-myStartTime;
        int days=myGroupParser.getDays();
        float distance=myGroupParser.getDistance();
        float myDistance=myGroupParser.getMyDistance();
        int isSuccess=myGroupParser.getIsSuccess();
        long remainderTimes=myGroupParser.getRemainderTimes();

        // The distance is divided by 1000 before formatting, e.g. 2500 becomes "2.5", which goes
        // to saveTwoDecimal before "km" is added.
        String myDistance_str=DigistUtils.saveTwoDecimal(""+myDistance/1000f)+"km";

        // The bar spans the group's distance target and is filled to the user's own distance,
        // labelled with the formatted text.
        viewHolder.progressView.setMaxCount(distance);//设置最大进度
        viewHolder.progressView.setCurrentCount(myDistance,myDistance_str);//设置当前进度

        long dayTime=days*24*3600*1000;
        // The remaining count is multiplied by 1000 so that it matches the millisecond span.
        long leftTime_f=remainderTimes*1000;
        String dayStr=TimeUtils.getDay2String(leftTime_f+"");
        String hmsStr=TimeUtils.getHMS(leftTime_f+"");

        // The day suffix is added only when there is a day part, so the label may show only hours,
        // minutes and seconds.
        if(!TextUtils.isEmpty(dayStr)){
            dayStr=dayStr+"天";
        }
        // The bar shows elapsed time, e.g. a two-day group (172,800,000 ms) with 3600 remaining
        // gives 3,600,000 ms left and a current value of 169,200,000.
        viewHolder.unprogressView.setMaxCount(myGroupTime);//设置最大进度
        viewHolder.unprogressView.setCurrentCount(myGroupTime-leftTime_f,dayStr+hmsStr);//设置当前进度

        // The background is set only for a non-empty URL.
        if(!TextUtils.isEmpty(bgImage)) {
            viewHolder.groupImg.setImageURI(Uri.parse(bgImage));
        }
        viewHolder.groupTitle.setText(groupName);

        // 0 means not reached; any other value shows the reached badge and background.
        if(isSuccess==0){
            viewHolder.completeIcon.setVisibility(View.GONE);
            viewHolder.uncompleteIcon.setVisibility(View.VISIBLE);
            viewHolder.circleL.setBackgroundResource(R.mipmap.unreach_icon);
        }else{
            viewHolder.completeIcon.setVisibility(View.VISIBLE);
            viewHolder.uncompleteIcon.setVisibility(View.GONE);
            viewHolder.circleL.setBackgroundResource(R.mipmap.reach_icon);
        }

        // The group id is captured as final and passed as "groupId" before the details screen
        // opens.
        viewHolder.itemL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigator.putExtra("groupId",id);
                navigator.toGroupDetailsActivity();
            }
        });
    }
    @Override
    public void call(MyGroupListParser myGroupListParser) {
        // Adopting loadingPage here means pageNo advances only when a result really arrives.
        pageNo=loadingPage;
        // pageNo starts at 1 and only grows, so these two branches cover every result.
        if(pageNo==1){
            parserList =myGroupListParser.getGroupList();
        }else if(pageNo>1){
            parserList.addAll(myGroupListParser.getGroupList());
        }
        notifyDataSetChanged();
        refreshListView.onRefreshComplete();
        int listSize=myGroupListParser.getGroupList().size();
        // A short page ends paging; 15 rows keep both directions open.
        if(listSize<pageSize)
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        else
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Depends only on this page, so an empty appended page also shows the toast.
        if(listSize==0){
            Toast.makeText(mContext,"暂无数据",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        // Labels are set on the view passed in rather than on refreshListView.
        listViewPullToRefreshBase.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        listViewPullToRefreshBase.getLoadingLayoutProxy().setPullLabel("正在刷新");
        listViewPullToRefreshBase.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");

        // Both counters return to 1 so that the result replaces the list.
        pageNo=1;
        loadingPage=1;
        subject.onNext(1);
        // After 2000 ms the spinner is stopped if no result has closed it.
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
        listViewPullToRefreshBase.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        listViewPullToRefreshBase.getLoadingLayoutProxy().setPullLabel("正在加载");
        listViewPullToRefreshBase.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");

        // loadingPage is set to the next page before the request, so call appends the coming
        // result instead of replacing.
        loadingPage=pageNo+1;
        subject.onNext(loadingPage);
        // The same 2000 ms fallback for the pull-up request; a result arriving later is still
        // appended.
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
     * Caches the views of one group row, looked up once per inflated layout.
     */
    private class ViewHolder{
        RelativeLayout itemL;
        SpringProgressView progressView;
        SpringProgressView unprogressView;
        SimpleDraweeView groupImg;
        TextView groupTitle;
        RelativeLayout circleL;
        TextView completeIcon,uncompleteIcon;

        public ViewHolder(View view){
            itemL=(RelativeLayout) view.findViewById(R.id.itemL);
            progressView=(SpringProgressView)view.findViewById(R.id.completeBar);
            unprogressView=(SpringProgressView)view.findViewById(R.id.uncompleteBar);
            groupImg=(SimpleDraweeView)view.findViewById(R.id.groupImg);
            groupTitle=(TextView)view.findViewById(R.id.group_title);
            circleL=(RelativeLayout)view.findViewById(R.id.circleL);
            completeIcon=(TextView)view.findViewById(R.id.completeIcon);
            uncompleteIcon=(TextView)view.findViewById(R.id.uncompleteIcon);
        }
    }

}
