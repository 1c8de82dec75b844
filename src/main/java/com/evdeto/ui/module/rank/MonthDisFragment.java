/*
 * Shows a monthly distance ranking: a header with the current user's avatar, name, distance and
 * position, above a paged list of other runners that the user can like or unlike. onCreateView
 * injects dependencies, binds views, builds the header and adapter, then sends two requests:
 * getCustMonth fills the header and getMonthRank loads page 1 of the list. Pulling down reloads
 * page 1 and the header, and pulling up asks for the next page, which is appended to disRankList.
 * The isFirst flag limits the loading and failure overlays to the time before the first list page
 * arrives, and a click on the failure overlay repeats both requests.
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
import com.evdeto.ui.module.rank.adapter.MonthAdapter;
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

public class MonthDisFragment extends BaseFragment implements View.OnClickListener, MonthAdapter.DisItemInterface, PullToRefreshBase.OnRefreshListener2<ListView> {
    @Bind(R.id.month_listview)
    PullToRefreshListView monthListview;
    private View containerView;
    private View monthView;
    private SimpleDraweeView monthImg;
    private TextView monthName;
    private TextView monthMiles;
    private TextView monthRank;
    @Inject
    Navigator navigator;
    @Inject
    RankAPI rankAPI;
    @Inject
    RxCompenent rxCompenent;
    private MonthAdapter monthAdapter;
    private List<RunRankParser> disRankList;
    /**
     * Rank type sent with every request and handed to the adapter; nothing in this fragment
     * changes it.
     */
    private String monthType = "3";
    private String custId = "";
    /**
     * Number of the last list page that arrived; only a successful reply or a pull-down changes
     * it, so it stays 1 until page 1 loads.
     */
    private int myPageNo = 1;
    /**
     * Page size asked of the server; a reply shorter than this is treated as the last page.
     */
    private int pageSize = 15;
    @Inject
    RxErr rxErr;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.fail_layout)
    RelativeLayout failLayout;
    /**
     * True until the first list page arrives; while true, the list request drives the loading and
     * failure overlays.
     */
    private boolean isFirst = true;
    private String headUrl;
    private String nickName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Injection has to come before initDatas, which calls rankAPI and rxCompenent.
        getFragmentGraph().inject(this);

        Fresco.initialize(getContext());
        containerView = inflater.inflate(R.layout.fragment_month_dis, null);
        // Binding must precede initHeadView, which adds the header to the bound monthListview.
        ButterKnife.bind(this, containerView);

        initHeadView(inflater);
        initAdater();
        initDatas();
        // Listeners are set last because monthImg only exists once initHeadView has run.
        setListener();

        return containerView;
    }

    /**
     * 我的排名头部
     */
    private void initHeadView(LayoutInflater inflater) {
        monthView = inflater.inflate(R.layout.rank_head, null);
        monthImg = (SimpleDraweeView) monthView.findViewById(R.id.myImg);
        monthName = (TextView) monthView.findViewById(R.id.myname);
        monthMiles = (TextView) monthView.findViewById(R.id.mymessage);
        monthRank = (TextView) monthView.findViewById(R.id.myrank);
        // Both the cache color hint and the selector are fully transparent, so no color is drawn
        // behind rows while scrolling or when a row is pressed.
        monthListview.getRefreshableView().setCacheColorHint(Color.parseColor("#00000000"));
        monthListview.getRefreshableView().setSelector(new ColorDrawable(Color.parseColor("#00000000")));
        monthListview.getRefreshableView().addHeaderView(monthView);

        // The header stays hidden until the first list reply in getMonthRank shows it, even if
        // getCustMonth answers earlier.
        monthView.setVisibility(View.INVISIBLE);

    }

    private void initAdater() {
        monthAdapter = new MonthAdapter(getActivity(), monthType, this);
        // BOTH allows pull-down to reload and pull-up to load more; getMonthRank narrows this
        // after a short page.
        monthListview.setMode(PullToRefreshBase.Mode.BOTH);
        monthListview.setAdapter(monthAdapter);
        disRankList = new ArrayList<>();
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        // custId is kept in a field so the failure overlay and pull-down can repeat the header
        // request.
        custId = UserCache.getId();
        getCustMonth(custId, monthType);
        getMonthRank(monthType, myPageNo);

    }

    private void setListener() {
        monthImg.setOnClickListener(this);
        monthListview.setOnRefreshListener(this);

        failLayout.setOnClickListener(this);
        loadingLayout.setOnClickListener(this);
    }

    /**
     * 获取用户月里程排名
     */
    private void getCustMonth(final String custId, final String rankType) {
        // The request runs on an IO thread and its result is delivered on the main thread, since
        // onNext writes to views; the subscription is registered with the fragment's view
        // subscriptions.
        getViewSubscriptions().add(rankAPI.getCustDisRank(custId, rankType, "").subscribeOn(Schedulers.io())
                .share().observeOn(AndroidSchedulers.mainThread()).compose(rxCompenent.<DisRankParser>applyErrProcess())
                .compose(rxCompenent.<DisRankParser>applySuccessProcess())
                .subscribe(new RxSubscriber<DisRankParser>() {
                    @Override
                    public void onNext(DisRankParser disRankParser) {
                        super.onNext(disRankParser);
                        headUrl = UserCache.getAvatar();
                        nickName = UserCache.getCustName();
                        float dis = disRankParser.getDistance();
                        String posi = disRankParser.getPosition();
                        // Avatar and name come from the user cache, not the reply, and each view
                        // is only updated when its value is non-empty, so an empty value leaves
                        // what the view already shows.
                        if (!TextUtils.isEmpty(headUrl)) {
                            monthImg.setImageURI(Uri.parse(headUrl + "!120"));
                        }
                        if (!TextUtils.isEmpty(nickName)) {
                            monthName.setText(nickName);
                        }

                        // The reply distance is divided by 1000 before being shown with the km
                        // label; for example 12345 becomes the string "12.345" handed to
                        // saveTwoDecimal.
                        monthMiles.setText("本月公里数" + DigistUtils.saveTwoDecimal(dis / 1000 + "") + "km");
                        monthRank.setText("全国跑友中排名" + posi);
                        // Ending the subscription after the first value means each call handles
                        // one reply.
                        unsubscribe();
                    }
                }));
    }

    /**
     * 请求月里程排名列表
     *
     * @param rankType 排名类型
     * @param pageNo   页码
     */
    private void getMonthRank(final String rankType, final int pageNo) {
        // Before the first success, each request shows the loading overlay and hides any failure
        // overlay left from an earlier attempt.
        if (isFirst) {
            loadingLayout.setVisibility(View.VISIBLE);
            failLayout.setVisibility(View.GONE);
        }
        getViewSubscriptions().add(rankAPI.getGroupDisRank(pageNo + "", String.valueOf(pageSize), rankType, "")
                .subscribeOn(Schedulers.io())
                .share().observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyBackgrandErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        if (isFirst) {
                            failLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }
                }))
                .compose(rxCompenent.<RunRankListParser>applySuccessProcess())
                .subscribe(new RxSubscriber<RunRankListParser>() {
                    @Override
                    public void onNext(RunRankListParser runRankListParser) {
                        super.onNext(runRankListParser);
                        // Page 1 replaces the whole list, so a pull-down drops pages loaded
                        // earlier; any other page is appended to the list held in disRankList.
                        if (pageNo == 1) {
                            disRankList = runRankListParser.getRunRankList();
                        } else {
                            disRankList.addAll(runRankListParser.getRunRankList());
                        }
                        // myPageNo advances only here, so a failed pull-up is retried with the
                        // same page number.
                        myPageNo = pageNo;
                        monthAdapter.notifyDatas(disRankList);
                        monthListview.onRefreshComplete();
                        // A page with fewer than pageSize rows ends pull-up loading: with 15 per
                        // page, a reply of 7 leaves only pull-down, while a full reply of 15
                        // enables both directions again.
                        if (runRankListParser.getRunRankList().size() < pageSize) {
                            monthListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            monthListview.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        // An empty page also shows a no-data toast; since 0 is below pageSize,
                        // pull-up has already been switched off above.
                        if (runRankListParser.getRunRankList().size() == 0) {
                            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        monthView.setVisibility(View.VISIBLE);
                        // The first success hides both overlays and clears isFirst, so later
                        // requests no longer touch them.
                        if (isFirst) {
                            failLayout.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            isFirst = false;
                        }
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isFirst) {
                            failLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    /**
     * 添加点赞
     */
    private void addLike(String custId, String type) {
        // On success it shows a confirmation toast and ends its subscription; errors go through
        // rxCompenent's background error handling with no callback here.
        rankAPI.setLike(custId, type, "").subscribeOn(Schedulers.io())
                .share().observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyBackgrandErrProcess())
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
     */
    private void cancelLike(String custId, String type) {
        rankAPI.setRankCancelLike(custId, type, "")
                .subscribeOn(Schedulers.io()).share().observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyBackgrandErrProcess())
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
        ButterKnife.unbind(this);
    }


    @Override
    public void getDisItem(InterfaceParser interfaceParser) {
        // The target runner's id and rank type come from the tapped item, not from this fragment's
        // fields.
        final String type = interfaceParser.getRankType();
        final String custId = interfaceParser.getCustId();
        final String isLike = interfaceParser.getIsLike();
        // Only an isLike of exactly "0" adds a like; any other value, null included, cancels one.
        if (TextUtils.equals(isLike, "0")) {
            addLike(custId, type);
        } else {
            cancelLike(custId, type);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fail_layout:
                // Until page 1 arrives myPageNo is still 1, so this retry asks again for the first
                // page along with the header.
                getCustMonth(custId, monthType);
                getMonthRank(monthType, myPageNo);
                break;
            // The avatar opens the detail screen for the current user, whose id is read from the
            // user cache at click time.
            case R.id.myImg:
                navigator.putExtra("custId", UserCache.getId());
                navigator.toPerDetailsActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        monthListview.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        monthListview.getLoadingLayoutProxy().setPullLabel("正在刷新");
        monthListview.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");

        // Resetting to page 1 makes getMonthRank replace the list instead of appending to it.
        myPageNo = 1;
        getMonthRank(monthType, myPageNo);
        getCustMonth(custId, monthType);
        // After 2000 ms the indicator is ended if it is still spinning, so it does not hang when
        // no reply has ended it; the null check covers a view already unbound in onDestroyView.
        monthListview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (monthListview != null && monthListview.isRefreshing()) {
                    monthListview.onRefreshComplete();
                }
            }
        }, 2000);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        monthListview.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        monthListview.getLoadingLayoutProxy().setPullLabel("正在加载");
        monthListview.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // Asks for the page after the last loaded one; myPageNo advances only when it arrives.
        getMonthRank(monthType, myPageNo + 1);
        // Same two-second fallback as the pull-down handler.
        monthListview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (monthListview != null && monthListview.isRefreshing()) {
                    monthListview.onRefreshComplete();
                }
            }
        }, 2000);
    }


}
