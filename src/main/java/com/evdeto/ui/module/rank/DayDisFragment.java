/*
 * Shows a day ranking of runners by distance in a pull-to-refresh list, under a header that gives
 * the current user's own distance and position. onCreateView injects dependencies, binds views,
 * builds the header and adapter, then starts two requests: one for the user's own rank and one for
 * page 1 of the ranking. Pull-down reloads page 1 and the user's rank, and pull-up asks for the
 * next page. Both paths share isFirst, which drives the loading and failure overlays until a page
 * arrives, and myPageNo. List items call back through getDisItem to like or unlike an entry.
 */
package com.evdeto.ui.module.rank;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.RankAPI;
import com.evdeto.data.api.model.RankParser.DisRankParser;
import com.evdeto.data.api.model.RankParser.InterfaceParser;
import com.evdeto.data.api.model.RankParser.RunRankListParser;
import com.evdeto.data.api.model.RankParser.RunRankParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseFragment;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.rank.adapter.DayAdapter;
import com.evdeto.util.DigistUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DayDisFragment extends BaseFragment implements View.OnClickListener, DayAdapter.DisItemInterface,PullToRefreshBase.OnRefreshListener2<ListView>{

    @Inject RankAPI rankAPI;
    @Inject RxCompenent rxCompenent;
    @Inject Navigator navigator;
    @Inject RxErr rxErr;

    @Bind(R.id.day_listview) PullToRefreshListView dayListview;
    @Bind(R.id.loading_layout) RelativeLayout loadingLayout;
    @Bind(R.id.fail_layout) RelativeLayout failLayout;

    private View containerView;
    private View dayView;
    private SimpleDraweeView dayImg;
    private TextView dayName,dayMiles,dayRank;
    private List<RunRankParser> disRankList;
    private DayAdapter dayAdapter;
    /**
     * Passed unchanged as the rank type to the adapter, the user-rank request and every page
     * request.
     */
    private String dayType = "1";

    /**
     * Filled from UserCache in initDatas and reused by pull-down refresh and by the retry tap.
     */
    private String custId = "";
    private String headUrl;
    private String nickName;

    /**
     * Page last loaded; starts at 1.
     */
    private int myPageNo = 1;
    /**
     * Rows asked for per page. A page shorter than this is taken as the last one.
     */
    private int pageSize = 15;
    /**
     * Stays true until the first ranking page loads. While it is true, the loading and failure
     * overlays are switched; after that they are left alone, so refresh and paging errors show no
     * overlay.
     */
    private boolean isFirst = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come before the requests started below, which use rankAPI and
        // rxCompenent.
        getFragmentGraph().inject(this);
        Fresco.initialize(getContext());
        containerView= inflater.inflate(R.layout.fragment_day_dis,null);
        // Binds the @Bind fields. initHeadView already uses dayListview, so binding has to come
        // first.
        ButterKnife.bind(this,containerView);
        // The header is added before initAdater sets the adapter, because ListView on older
        // platforms rejects addHeaderView after setAdapter. dayImg, which setListener needs, is
        // also created here.
        initHeadView(inflater);
        initAdater();
        // Both requests start here. Their callbacks use dayAdapter and the header views, so they
        // must run after those exist.
        initDatas();
        setListener();
        return containerView;
    }

    private void initHeadView(LayoutInflater inflater) {
        dayView= inflater.inflate(R.layout.rank_head,null);
        dayImg= (SimpleDraweeView) dayView.findViewById(R.id.myImg);
        dayName = (TextView)dayView.findViewById(R.id.myname);
        dayMiles = (TextView)dayView.findViewById(R.id.mymessage);
        dayRank = (TextView)dayView.findViewById(R.id.myrank);
        // A transparent cache colour hint and selector keep rows from getting a tinted background
        // while scrolling or pressed.
        dayListview.getRefreshableView().setCacheColorHint(Color.parseColor("#00000000"));
        dayListview.getRefreshableView().setSelector(new ColorDrawable(Color.parseColor("#00000000")));
        dayListview.getRefreshableView().addHeaderView(dayView);
        // Kept hidden until getDayRank receives a page, so the unfilled header is never shown.
        dayView.setVisibility(View.INVISIBLE);
    }

    private void initAdater() {
        dayAdapter = new DayAdapter(getActivity(),dayType,this);
        // BOTH allows pull-down refresh and pull-up paging. getDayRank narrows this to
        // PULL_FROM_START once a short page shows there is nothing more.
        dayListview.setMode(PullToRefreshBase.Mode.BOTH);
        dayListview.setAdapter(dayAdapter);
        // Placeholder list; the response for page 1 replaces it.
        disRankList = new ArrayList<>();
    }

    private void initDatas() {
        custId=UserCache.getId();
        getCustDay(custId, dayType);
        getDayRank(dayType,myPageNo);
    }

    private void setListener() {
        dayImg.setOnClickListener(this);
        dayListview.setOnRefreshListener(this);
        failLayout.setOnClickListener(this);
        // Setting a listener makes the loading overlay consume taps. onClick has no case for its
        // id, so those taps go no further.
        loadingLayout.setOnClickListener(this);
    }

    //获取用户今日里程和排名
    private void getCustDay(String custId,String rankType) {
        // The response supplies only distance and position. Avatar and name come from UserCache,
        // and each is left unchanged when empty.
        getViewSubscriptions().add(rankAPI.getCustDisRank(custId,rankType, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyBackgrandErrProcess())
                .compose(rxCompenent.applySuccessProcess())
                .subscribe(new RxSubscriber<DisRankParser>() {
                    @Override
                    public void onNext(DisRankParser disRankParser) {
                        super.onNext(disRankParser);
                        headUrl= UserCache.getAvatar();
                        nickName=UserCache.getCustName();
                        float dis =disRankParser.getDistance();
                        String posi = disRankParser.getPosition();
                        if(!TextUtils.isEmpty(headUrl)){
                            dayImg.setImageURI(Uri.parse(headUrl+"!120"));
                        }
                        if(!TextUtils.isEmpty(nickName)){
                            dayName.setText(nickName);
                        }
                        // The distance is divided by 1000 before formatting. For example, 2500
                        // becomes "2.5", which then goes through saveTwoDecimal and is shown with
                        // a km suffix.
                        dayMiles.setText("今日公里数"+ DigistUtils.saveTwoDecimal(dis/1000 + "")+"km");
                        dayRank.setText("全国跑友中排名"+posi);
                        // Only one item is expected, so the subscriber ends itself once it has
                        // handled that item.
                        unsubscribe();
                    }
                }));
    }

    //获取日排行榜
    private void getDayRank(String rankType, final int pageNo){
        // The full-screen loading state is used only for the first load. Later calls rely on the
        // pull-to-refresh indicator.
        if(isFirst){
            loadingLayout.setVisibility(View.VISIBLE);
            failLayout.setVisibility(View.GONE);
        }
        getViewSubscriptions().add(rankAPI.getGroupDisRank(String.valueOf(pageNo), String.valueOf(pageSize), rankType, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyBackgrandErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        if(isFirst){
                            loadingLayout.setVisibility(View.GONE);
                            failLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }))
                .compose(rxCompenent.applySuccessProcess())
                .subscribe(new RxSubscriber<RunRankListParser>() {
                    @Override
                    public void onNext(RunRankListParser runRankListParser) {
                        super.onNext(runRankListParser);
                        // Page 1 replaces the list, so a pull-down drops any pages loaded earlier;
                        // every other page is appended.
                        if (pageNo == 1) {
                            disRankList = runRankListParser.getRunRankList();
                        } else {
                            disRankList.addAll(runRankListParser.getRunRankList());
                        }
                        // myPageNo moves only when a page actually arrives. A failed pull-up
                        // therefore leaves it unchanged, and the next pull-up asks for the same
                        // page again.
                        myPageNo = pageNo;
                        dayAdapter.notifyDatas(disRankList);
                        dayListview.onRefreshComplete();
                        // With pageSize 15, a page of 15 rows keeps pull-up enabled. A page of 9
                        // rows, or of none, leaves only pull-down until a refresh returns a full
                        // page again.
                        if (runRankListParser.getRunRankList().size() < pageSize) {
                            dayListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            dayListview.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        // An empty page still reaches the adapter and the mode change above before
                        // the toast is shown.
                        if (runRankListParser.getRunRankList().size() == 0) {
                            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        dayView.setVisibility(View.VISIBLE);
                        if (isFirst){
                            loadingLayout.setVisibility(View.GONE);
                            failLayout.setVisibility(View.GONE);
                            isFirst = false;
                        }
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isFirst){
                            loadingLayout.setVisibility(View.GONE);
                            failLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    //点赞
    private void addLike(String custId,String type){
        // On success only a toast follows. Nothing here reloads the list or changes the like state
        // that is shown.
        rankAPI.setLike(custId, type, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyBackgrandErrProcess())
                .compose(rxCompenent.applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        Toast.makeText(getContext(), "点赞成功", Toast.LENGTH_SHORT).show();
                        unsubscribe();
                    }
                });
    }

    //取消点赞
    private void cancelLike(String custId,String type){
        // Same chain as addLike, but calls the cancel endpoint and shows a different toast.
        rankAPI.setRankCancelLike(custId, type, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyBackgrandErrProcess())
                .compose(rxCompenent.applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        Toast.makeText(getContext(), "取消点赞", Toast.LENGTH_SHORT).show();
                        unsubscribe();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The delayed runnables below check dayListview for null
        // because they can run after this.
        ButterKnife.unbind(this);
    }

    @Override
    public void getDisItem(InterfaceParser interfaceParser) {
        String type=interfaceParser.getRankType();
        String custId = interfaceParser.getCustId();
       // Only an isLike of exactly "0" leads to addLike. Any other value, null included, leads to
       // cancelLike.
       if(TextUtils.equals(interfaceParser.getIsLike(),"0")){
           addLike(custId, type);
       }else{
           cancelLike(custId,type);
       }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        dayListview.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        dayListview.getLoadingLayoutProxy().setPullLabel("正在刷新");
        dayListview.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // Reset before the request so that getDayRank takes its replace path for page 1.
        myPageNo=1;
        getDayRank(dayType, myPageNo);
        getCustDay(custId, dayType);
        // If no response has ended the refresh indicator within 2000 ms, for example because the
        // request failed, this ends it. The null check covers a view that was unbound in the
        // meantime.
        dayListview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dayListview != null && dayListview.isRefreshing()){
                    dayListview.onRefreshComplete();
                }
            }
        },2000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        dayListview.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        dayListview.getLoadingLayoutProxy().setPullLabel("正在加载");
        dayListview.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // Asks for the page after the last loaded one; myPageNo advances only when it arrives.
        getDayRank(dayType, myPageNo + 1);
        dayListview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(dayListview != null && dayListview.isRefreshing()){
                    dayListview.onRefreshComplete();
                }
            }
        },2000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.myImg:
                // Opens the details screen for the signed-in user, reading the id fresh from
                // UserCache.
                navigator.putExtra("custId", UserCache.getId());
                navigator.toPerDetailsActivity();
                break;
            case R.id.fail_layout:
                getCustDay(custId, dayType);
                // The retry reuses myPageNo, which stays 1 until a page loads, so a failed first
                // load asks for page 1 again.
                getDayRank(dayType,myPageNo);
                break;
        }
    }
}
