/*
 * Shows a weekly distance ranking: a header row with the signed-in user's own weekly distance and
 * position, above a paged pull-to-refresh list of runners. onCreateView injects dependencies,
 * binds views, adds the header, then starts two independent requests: getCustWeek fills the header
 * and getWeekRank loads a list page. Pull-down reloads page 1 and the header, pull-up asks for the
 * next page, and each reply either replaces or extends disRankList before it goes to WeekAdapter.
 * isFirst limits the full-screen loading and failure overlays to the time before the first list
 * page arrives. Like and unlike taps from the adapter's rows come back through getDisItem.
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
import com.evdeto.ui.module.rank.adapter.WeekAdapter;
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

public class WeekDisFragment extends BaseFragment implements View.OnClickListener, WeekAdapter.DisItemInterface, PullToRefreshBase.OnRefreshListener2<ListView> {

    private View containerView;
    @Bind(R.id.week_listview)
    PullToRefreshListView weekListview;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.fail_layout)
    RelativeLayout failLayout;
    @Inject
    RankAPI rankAPI;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    RxErr rxErr;
    @Inject
    Navigator navigator;
    /**
     * Rank type sent with every request and given to the adapter; nothing in this class changes
     * it.
     */
    private String weekType = "2";
    private SimpleDraweeView weekImg;
    private TextView weekName, weekMiles, weekRank;
    private WeekAdapter weekAdapter;
    /**
     * Signed-in user's id, read from UserCache in initDatas and used for the header request and
     * its retries.
     */
    private String custId = "";
    /**
     * Rows currently shown: a page-1 reply replaces it and any later page is appended to it.
     */
    private List<RunRankParser> disRankList;
    private View weekView;
    private String headUrl, nickName;
    /**
     * Last page that loaded successfully. It starts at 1 and is set only in getWeekRank's onNext,
     * so a failed pull-up leaves it unchanged.
     */
    private int myPageNo = 1;
    /**
     * Rows asked for per page; a reply shorter than this is taken as the last page.
     */
    private int pageSize = 15;
    /**
     * True until the first list page arrives; only then are the loading and failure overlays
     * hidden for good.
     */
    private boolean isFirst = true;

    /**
     * Order matters: injection must come before initDatas uses rankAPI, ButterKnife.bind before
     * initHeadView touches weekListview, and initHeadView before setListener uses weekImg.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        getFragmentGraph().inject(this);
        // Fresco has to be initialized before rank_head, which holds a SimpleDraweeView, is
        // inflated in initHeadView.
        Fresco.initialize(getContext());
        containerView = inflater.inflate(R.layout.fragment_week_dis, null);
        ButterKnife.bind(this, containerView);
        initHeadView(inflater);
        initAdater();
        initDatas();
        setListener();
        return containerView;
    }

    /**
     * Builds the header row and attaches it to the inner ListView. It stays INVISIBLE until the
     * first list page loads.
     */
    private void initHeadView(LayoutInflater inflater) {
        weekView = inflater.inflate(R.layout.rank_head, null);
        weekImg = (SimpleDraweeView) weekView.findViewById(R.id.myImg);
        weekName = (TextView) weekView.findViewById(R.id.myname);
        weekMiles = (TextView) weekView.findViewById(R.id.mymessage);
        weekRank = (TextView) weekView.findViewById(R.id.myrank);
        // A transparent cache hint and selector stop the list from drawing a coloured background
        // while scrolling or when a row is tapped.
        weekListview.getRefreshableView().setCacheColorHint(Color.parseColor("#00000000"));
        weekListview.getRefreshableView().setSelector(new ColorDrawable(Color.parseColor("#00000000")));
        // The header is added before initAdater sets the adapter; ListView on older Android
        // versions rejects headers added after setAdapter.
        weekListview.getRefreshableView().addHeaderView(weekView);
        weekView.setVisibility(View.INVISIBLE);
    }

    private void initAdater() {
        weekAdapter = new WeekAdapter(getActivity(), weekType, this);
        // BOTH enables pull-down and pull-up; getWeekRank narrows it to pull-down only when a page
        // comes back short.
        weekListview.setMode(PullToRefreshBase.Mode.BOTH);
        weekListview.setAdapter(weekAdapter);
        disRankList = new ArrayList<>();
    }

    private void initDatas() {
        // The header request and the first list page are sent back to back; neither waits for the
        // other.
        custId = UserCache.getId();
        getCustWeek(custId, weekType);
        getWeekRank(weekType, myPageNo);
    }

    private void setListener() {
        weekListview.setOnRefreshListener(this);
        weekImg.setOnClickListener(this);
        failLayout.setOnClickListener(this);
        // Registering the loading overlay makes it consume taps so they don't reach the list
        // beneath; onClick does nothing for it.
        loadingLayout.setOnClickListener(this);
    }


    /**
     * 获取当前用户周距离排行信息
     *
     * @param custId   用户id
     * @param rankType 排行榜类型
     */
    private void getCustWeek(String custId, String rankType) {
        // Runs the call on the io scheduler and delivers on the main thread so onNext can touch
        // views; the rxCompenent steps handle error and success replies before onNext sees the
        // parser.
        getViewSubscriptions().add(rankAPI.getCustDisRank(custId, rankType, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<DisRankParser>applyErrProcess())
                .compose(rxCompenent.<DisRankParser>applySuccessProcess())
                .subscribe(new RxSubscriber<DisRankParser>() {
                    @Override
                    public void onNext(DisRankParser disRankParser) {
                        super.onNext(disRankParser);
                        // The avatar and name come from UserCache; only the distance and position
                        // come from this response.
                        headUrl = UserCache.getAvatar();
                        nickName = UserCache.getCustName();
                        float dis = disRankParser.getDistance();
                        String posi = disRankParser.getPosition();
                        if (!TextUtils.isEmpty(headUrl)) {
                            weekImg.setImageURI(Uri.parse(headUrl + "!120"));
                        }
                        if (!TextUtils.isEmpty(nickName)) {
                            weekName.setText(nickName);
                        }
                        // The distance is divided by 1000 before formatting, so 12345 becomes the
                        // string "12.345", which saveTwoDecimal formats before the km suffix is
                        // added.
                        weekMiles.setText("本周公里数" + DigistUtils.saveTwoDecimal(dis / 1000 + "") + "km");
                        weekRank.setText("全国跑友中排名" + posi);
                        // One result is enough, so the subscriber detaches after handling it.
                        unsubscribe();
                    }
                }));
    }

    /**
     * 获取周距离排行榜列表
     *
     * @param rankType 排行榜类型
     * @param pageNo   页码
     */
    private void getWeekRank(String rankType, final int pageNo) {
        // Overlays are switched only before the first successful load; later loads show progress
        // through the pull-to-refresh indicator alone.
        if (isFirst) {
            loadingLayout.setVisibility(View.VISIBLE);
            failLayout.setVisibility(View.GONE);
        }
        getViewSubscriptions().add(rankAPI.getGroupDisRank(String.valueOf(pageNo), String.valueOf(pageSize), rankType, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<RunRankListParser>applyBackgrandErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        if (isFirst) {
                            loadingLayout.setVisibility(View.GONE);
                            failLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }))
                .compose(rxCompenent.<RunRankListParser>applySuccessProcess())
                .subscribe(new RxSubscriber<RunRankListParser>() {
                    @Override
                    public void onNext(RunRankListParser runRankListParser) {
                        super.onNext(runRankListParser);
                        // Page 1 takes the reply's list object itself; later pages are appended,
                        // so pages 1 and 2 of 15 rows each leave 30 rows.
                        if (pageNo == 1) {
                            disRankList = runRankListParser.getRunRankList();
                        } else {
                            disRankList.addAll(runRankListParser.getRunRankList());
                        }
                        // The page counter advances only here, after data has arrived.
                        myPageNo = pageNo;
                        weekAdapter.notifyDatas(disRankList);
                        weekListview.onRefreshComplete();
                        // With pageSize 15, a reply of 15 rows keeps BOTH and one of 9 switches to
                        // PULL_FROM_START. A full last page leaves pull-up on; the next pull-up
                        // returns 0 rows, shows the toast below and then turns pull-up off.
                        if (runRankListParser.getRunRankList().size() < pageSize) {//上拉刷新，如果数据不足15条，去掉上拉，只留下拉
                            weekListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            weekListview.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        if (runRankListParser.getRunRankList().size() == 0) {
                            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        // The header is shown once the list loads, whether or not the header
                        // request has answered yet.
                        weekView.setVisibility(View.VISIBLE);
                        if (isFirst) {
                            loadingLayout.setVisibility(View.GONE);
                            failLayout.setVisibility(View.GONE);
                            isFirst = false;
                        }
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures raised as stream errors reach here rather than the ErrCallback,
                        // so the overlays are switched here as well.
                        super.onError(e);
                        if (isFirst) {
                            loadingLayout.setVisibility(View.GONE);
                            failLayout.setVisibility(View.VISIBLE);
                        }
                        unsubscribe();
                    }
                }));
    }

    /**
     * 点赞
     *
     * @param custId   用户id
     * @param rankType 排行榜类型
     */
    private void addLike(String custId, String rankType) {
        // Unlike the two loads, this subscription is not added to getViewSubscriptions. The result
        // is shown only by a toast; nothing in this class changes the row or reloads the list.
        rankAPI.setLike(custId, rankType, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<SuperParser>applyBackgrandErrProcess())
                .compose(rxCompenent.<SuperParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        Toast.makeText(getContext(), "点赞成功", Toast.LENGTH_SHORT).show();
                        unsubscribe();
                    }
                });
    }

    /**
     * 取消点赞
     *
     * @param custId   用户id
     * @param rankType 排行榜类型
     */
    private void cancelLike(String custId, String rankType) {
        // Mirrors addLike, calling the cancel endpoint and showing a toast on success.
        rankAPI.setRankCancelLike(custId, rankType, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<SuperParser>applyBackgrandErrProcess())
                .compose(rxCompenent.<SuperParser>applySuccessProcess())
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
        // Unbinding nulls the bound views, which is why the delayed runnables below check
        // weekListview for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fail_layout:
                // Retries both requests. myPageNo is still 1 here because the failure overlay
                // shows only before any list page has loaded.
                getCustWeek(custId, weekType);
                getWeekRank(weekType, myPageNo);
                break;
            case R.id.myImg:
                // Opens the signed-in user's own detail screen, using the id from UserCache.
                navigator.putExtra("custId", UserCache.getId());
                navigator.toPerDetailsActivity();
                break;
            case R.id.loading_layout:
                break;
        }
    }

    @Override
    public void getDisItem(InterfaceParser interfaceParser) {
        String type = interfaceParser.getRankType();
        // This local custId shadows the field: it is the row's user, not the signed-in user.
        String custId = interfaceParser.getCustId();
        // Only "0" counts as not yet liked and sends a like; any other value, null included since
        // TextUtils.equals accepts null, sends a cancel.
        if (TextUtils.equals(interfaceParser.getIsLike(), "0")) {
            addLike(custId, type);
        } else {
            cancelLike(custId, type);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        weekListview.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        weekListview.getLoadingLayoutProxy().setPullLabel("正在刷新");
        weekListview.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // Pull-down starts over from page 1 and also refreshes the header.
        myPageNo = 1;
        getWeekRank(weekType, myPageNo);
        getCustWeek(custId, weekType);
        // Stops the refresh animation after 2 seconds if no reply has ended it, and skips this if
        // the views were unbound meanwhile.
        weekListview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (weekListview != null && weekListview.isRefreshing()) {
                    weekListview.onRefreshComplete();
                }
            }
        }, 2000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        weekListview.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        weekListview.getLoadingLayoutProxy().setPullLabel("正在加载");
        weekListview.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // Asks for the page after the last loaded one; myPageNo advances only when it arrives.
        getWeekRank(weekType, myPageNo + 1);
        // Same 2-second fallback as pull-down, so a slow or failed page load does not leave the
        // spinner running.
        weekListview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (weekListview != null && weekListview.isRefreshing()) {
                    weekListview.onRefreshComplete();
                }
            }
        }, 2000);
    }

}
