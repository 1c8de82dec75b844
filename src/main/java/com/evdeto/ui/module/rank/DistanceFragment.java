/*
 * Shows a paged distance ranking in a pull-to-refresh list, with a header row holding the current
 * user's own distance and position. On view creation it injects dependencies, inflates and binds
 * the layout, adds the header, and starts two requests: one page of the group ranking and the
 * user's own rank. The page request replaces disRankList on page 1 and appends to it otherwise,
 * and myPageNo records the last page that arrived. Pulling down reloads page 1 and the header, and
 * pulling up asks for myPageNo + 1. isFirst limits the full-screen loading and failure layouts to
 * the time before the first page succeeds.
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
import com.evdeto.ui.module.rank.adapter.DisRankAdapter;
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

/**
 * The fragment is its own refresh listener, its own click listener and the adapter's like
 * callback, so all three entry points share the paging fields below.
 */
public class DistanceFragment extends BaseFragment implements View.OnClickListener,DisRankAdapter.DisItemInterface,PullToRefreshBase.OnRefreshListener2<ListView> {

    @Bind(R.id.distance_listview)
    PullToRefreshListView distanceListview;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.fail_layout)
    RelativeLayout failLayout;

    @Inject
    RankAPI rankAPI;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    Navigator navigator;
    @Inject
    RxErr rxErr;

    private TextView myDisRank,myDisName,myDisMessage;
    private SimpleDraweeView myDisImg;
    private View disHeadView;
    /**
     * Holds the rows shown in the list. On page 1 it becomes the list object returned by the
     * parser, so later pages are appended into that object.
     */
    private List<RunRankParser> disRankList;
    private DisRankAdapter disAdapter;
    private View distanceView;

    /**
     * 1-based page index of the page last loaded. Pull down resets it to 1.
     */
    private int myPageNo = 1;
    /**
     * Sent as the page length. A reply with fewer rows than this is treated as the last page and
     * turns pull-up off.
     */
    private int pageSize = 15;
    /**
     * Filled from UserCache in initDatas and reused by every later refresh; it stays empty until
     * then.
     */
    private String custId = "";
    private String nickName = "";
    private String headUrl = "";
    /**
     * Passed unchanged to the adapter and to both ranking requests; the fragment never changes it.
     */
    private String disType = "4";
    /**
     * Stays true until the first page loads. While it is true, requests show the loading layout
     * and failures show the fail layout; after that, failures leave the list as it was.
     */
    private boolean isFirst = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come before initDatas, which uses rankAPI and rxCompenent.
        getFragmentGraph().inject(this);

        Fresco.initialize(getContext());

        distanceView = inflater.inflate(R.layout.fragment_distance_rank, null);
        // Binding has to happen before initHeadView and initAdater, because both use
        // distanceListview.
        ButterKnife.bind(this, distanceView);

        initHeadView(inflater);

        initAdater();

        // Runs after the adapter and the header exist, because the success callbacks call
        // disAdapter and write into the header views.
        initDatas();

        setListener();

        return distanceView;
    }

    private void initHeadView(LayoutInflater inflater) {
        disHeadView = inflater.inflate(R.layout.rank_head, null);


        myDisRank = (TextView) disHeadView.findViewById(R.id.myrank);
        myDisName = (TextView) disHeadView.findViewById(R.id.myname);
        myDisMessage = (TextView) disHeadView.findViewById(R.id.mymessage);
        myDisImg = (SimpleDraweeView) disHeadView.findViewById(R.id.myImg);

        // A transparent cache hint and selector stop list rows from flashing a background color
        // while scrolling or when pressed.
        distanceListview.getRefreshableView().setCacheColorHint(Color.parseColor("#00000000"));
        distanceListview.getRefreshableView().setSelector(new ColorDrawable(Color.parseColor("#00000000")));
        // The header is added here, before initAdater calls setAdapter; older ListView versions
        // reject headers added after an adapter is set.
        distanceListview.getRefreshableView().addHeaderView(disHeadView);
        //排行榜数据返回前隐藏头部
        disHeadView.setVisibility(View.INVISIBLE);
    }


    private void initAdater() {
        disAdapter = new DisRankAdapter(getActivity(),disType,this);
        // BOTH allows pull-down and pull-up. A short page later narrows it to PULL_FROM_START.
        distanceListview.setMode(PullToRefreshBase.Mode.BOTH);
        distanceListview.setAdapter(disAdapter);
        disRankList = new ArrayList<>();
    }

    private void initDatas() {
        // Read once; pull-down and retry reuse this value.
        custId = UserCache.getId();
        // The two requests run independently, and either one may finish first.
        getGroupDisRank(disType, myPageNo);
        getDisRank(custId,disType);

    }

    private void setListener() {
        //下拉刷新的监听事件
        distanceListview.setOnRefreshListener(this);
        myDisImg.setOnClickListener(this);
        failLayout.setOnClickListener(this);
        loadingLayout.setOnClickListener(this);

    }

    //获取个人里程排行榜
    private void getDisRank(String custId, String rankType) {
        // Fetches the current user's own rank for the header only; the list is not touched. Work
        // runs on the io scheduler and results are delivered on the main thread, so the callback
        // can update views.
        getViewSubscriptions().add(rankAPI.getCustDisRank(custId,rankType,"")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<DisRankParser>applyBackgrandErrProcess())
                .compose(rxCompenent.<DisRankParser>applySuccessProcess())
                .subscribe(new RxSubscriber<DisRankParser>(){
                    @Override
                    public void onNext(DisRankParser disRankParser) {
                        super.onNext(disRankParser);
                        headUrl = UserCache.getAvatar();
                        nickName = UserCache.getCustName();
                        float dis = disRankParser.getDistance();
                        // The distance is divided by 1000 for the km label. For example, 12345
                        // becomes the string "12.345" before saveTwoDecimal formats it.
                        String myDis = DigistUtils.saveTwoDecimal(""+(dis / 1000.0f));
                        String rank = disRankParser.getPosition();

                        // With no avatar, the image view keeps whatever it showed before.
                        // Otherwise the fixed suffix "!120" is appended to the URL.
                        if (!TextUtils.isEmpty(headUrl)) {
                            myDisImg.setImageURI(Uri.parse(headUrl + "!120"));
                        }
                        myDisName.setText(nickName);
                        myDisMessage.setText("跑团里程" + myDis + "km");
                        myDisRank.setText("全国跑友中排名" + rank);

                        // Only the first result is used; the subscription is dropped after it.
                        unsubscribe();
                    }
                }));

    }

    //获取排行榜数据集合
    private void getGroupDisRank(String rankType,final int pageNo) {
        if (isFirst) {
            loadingLayout.setVisibility(View.VISIBLE);
            failLayout.setVisibility(View.GONE);
        }
        // Page number and page size go to the server as strings, for example "2" and "15" for the
        // second page.
        getViewSubscriptions().add(rankAPI.getGroupDisRank(String.valueOf(pageNo), String.valueOf(pageSize), rankType, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<RunRankListParser>applyBackgrandErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                            //首次的时候加载失败显示失败界面
                        if (isFirst) {
                            failLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }
                }))
                .compose(rxCompenent.<RunRankListParser>applySuccessProcess())
                .subscribe(new RxSubscriber<RunRankListParser>(){
                    @Override
                    public void onNext(RunRankListParser runRankListParser) {
                        super.onNext(runRankListParser);

                        // Page 1 replaces the whole list, so a pull-down drops rows from earlier
                        // pages instead of duplicating them.
                        if (pageNo == 1) {
                            disRankList = runRankListParser.getRunRankList();
                        }
                        else {
                            disRankList.addAll(runRankListParser.getRunRankList());
                        }
                        // The page counter moves only on success. After page 2 has loaded, a
                        // failed pull-up for page 3 leaves myPageNo at 2, so the next pull-up asks
                        // for page 3 again.
                        myPageNo = pageNo;
                        disAdapter.notifyDatas(disRankList);
                        distanceListview.onRefreshComplete();

                        // With pageSize 15, a reply of 9 rows means no more pages and only
                        // pull-down stays enabled. A reply of 15 rows keeps pull-up available.
                        if (runRankListParser.getRunRankList().size() <pageSize ) {
                            distanceListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        else {
                            distanceListview.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        // This also fires when a pull-up page comes back empty.
                        if (runRankListParser.getRunRankList().size() == 0) {
                            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                        }

                        // The header becomes visible after the first successful page, whether or
                        // not the personal-rank request has finished.
                        disHeadView.setVisibility(View.VISIBLE);

                        if (isFirst) {
                            failLayout.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            // Clearing the flag here is what stops later requests from showing the
                            // full-screen layouts.
                            isFirst = false;
                        }
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A thrown error follows the same first-load rule as the ErrCallback
                        // above.
                        if (isFirst) {
                            failLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                        }
                        unsubscribe();
                    }
                }));

    }

    //添加点赞
    private void addLike(String custId,String type) {

        // The reply is not used: onNext only unsubscribes, and neither disRankList nor the adapter
        // is updated here.
        rankAPI.setLike(custId, type, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<SuperParser>applyBackgrandErrProcess())
                .compose(rxCompenent.<SuperParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>(){
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);

                        unsubscribe();
                    }
                });
    }

    //取消点赞
    private void cancelLike(String custId,String type) {
        // This mirrors addLike; only the request method differs.
        rankAPI.setRankCancelLike(custId,type,"")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<SuperParser>applyBackgrandErrProcess())
                .compose(rxCompenent.<SuperParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>(){
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);

                        unsubscribe();
                    }
                });
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void getDisItem(InterfaceParser interfaceParser) {

        String type= interfaceParser.getRankType();
        // This local custId belongs to the tapped row and shadows the field holding the current
        // user's id.
        String custId = interfaceParser.getCustId();
        if (TextUtils.equals(interfaceParser.getIsLike(), "0")) {//0 未赞
            //赞
            addLike(custId,type);
        }else {
            //取消赞
            cancelLike(custId,type);
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        distanceListview.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");// 刷新时
        distanceListview.getLoadingLayoutProxy().setPullLabel("正在刷新");// 下拉刷新时
        distanceListview.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");//释放刷新
        // Resetting to 1 makes the success callback replace the list rather than append to it.
        myPageNo = 1;
        getGroupDisRank(disType, myPageNo);
        getDisRank(custId,disType);
        // Stops the spinner after 2000 ms if the request has not already done so. The null check
        // covers the case where the view was unbound before the delay ran.
        distanceListview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (distanceListview != null && distanceListview.isRefreshing()) {
                    distanceListview.onRefreshComplete();
                }
            }
        },2000);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        distanceListview.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");// 刷新时
        distanceListview.getLoadingLayoutProxy().setPullLabel("正在加载");// 上拉加载时
        distanceListview.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");// 释放刷新
        // Asks for the page after the last loaded one; myPageNo advances only when it arrives.
        getGroupDisRank(disType, myPageNo + 1);
        // The same 2000 ms fallback as pull-down. Without it, a request that fails after the first
        // load would leave the spinner running.
        distanceListview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (distanceListview != null && distanceListview.isRefreshing()) {
                    distanceListview.onRefreshComplete();
                }
            }
        },2000);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the user's own avatar opens their detail page, passing the id read from
            // UserCache at that moment.
            case R.id.myImg:
                navigator.putExtra("custId", UserCache.getId());
                navigator.toPerDetailsActivity();
                break;
            case R.id.fail_layout:
                // The fail layout appears only before the first success, so myPageNo is still 1
                // here and this retries page 1 together with the header.
                getGroupDisRank(disType, myPageNo);
                getDisRank(custId,disType);
                break;
            // loading_layout lands here. Its listener exists only to make it clickable, so taps on
            // it are consumed instead of reaching the list below.
            default:
                break;
        }
    }

}
