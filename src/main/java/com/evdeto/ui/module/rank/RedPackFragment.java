/*
 * Shows a paged ranking of red-packet amounts, with a list header that holds the current user's
 * own name, rank and amount. On view creation it injects dependencies, binds the layout, builds
 * and attaches the header, and starts two requests: one for the user's entry and one for page 1 of
 * the group list. Results are observed on the main thread and update the views there. Pulling down
 * reloads page 1 and the user's entry, and pulling up asks for the next page. myPageNo,
 * packRankList and isFirst carry state between these calls, and the adapter passes like taps back
 * through getPackItem.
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
import com.evdeto.data.api.model.RankParser.CustEnvlpRankParser;
import com.evdeto.data.api.model.RankParser.EnvlpRankParser;
import com.evdeto.data.api.model.RankParser.GroupEnvlpRankParser;
import com.evdeto.data.api.model.RankParser.InterfaceParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseFragment;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.rank.adapter.RedPackRankAdapter;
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
 * One instance serves as the click listener, the adapter's item callback and the listener for both
 * pull directions.
 */
public class RedPackFragment extends BaseFragment implements View.OnClickListener, RedPackRankAdapter.PackItemInterface, PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * The injected fields are null until getFragmentGraph().inject(this) runs in onCreateView,
     * where RedPackFragment_MembersInjector assigns them.
     */
    @Inject
    RankAPI rankAPI;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    Navigator navigator;
    @Inject
    RxErr rxErr;

    /**
     * Bound views are set by ButterKnife.bind in onCreateView and set back to null by unbind in
     * onDestroyView, so a callback that runs later can find them null.
     */
    @Bind(R.id.pack_listview)
    PullToRefreshListView packListview;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.fail_layout)
    RelativeLayout failLayout;

    /**
     * Read from UserCache in initDatas, then reused by pull-down refresh and by the failure-panel
     * retry.
     */
    private String custId = "";
    private String nickName = "";
    private String headUrl = "";
    /**
     * Passed as is to the adapter constructor, and nothing in this class changes it.
     */
    private String packType = "5";
    /**
     * Page last loaded; starts at 1.
     */
    private int myPageNo = 1;
    /**
     * Rows requested per page. A page shorter than this is taken as the last one: if 15 are
     * requested and 9 come back, pull-up is switched off.
     */
    private int pageSize = 15;
    /**
     * Stays true until the first group page succeeds. While it is true, requests toggle the
     * full-screen loading and failure panels; after that, only the pull indicator shows progress.
     */
    private boolean isFirst = true;

    private TextView myPackRank;
    private TextView myPackName;
    private TextView myPackMessage;
    private SimpleDraweeView myPackImg;

    private View packView, packHeadView;
    private RedPackRankAdapter packAdapter;
    /**
     * The rows shown by the adapter. Page 1 replaces this with the list returned for that page,
     * and later pages are appended to that list.
     */
    private List<EnvlpRankParser> packRankList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Injection has to come before initDatas, because the requests it starts go through
        // rankAPI and rxCompenent.
        getFragmentGraph().inject(this);
        Fresco.initialize(getContext());
        packView = inflater.inflate(R.layout.fragment_redpack_rank, null);
        // Binding has to come before initView and setListener, since both of them use
        // packListview, failLayout and loadingLayout.
        ButterKnife.bind(this, packView);
        initView(inflater);
        initAdapter();
        initDatas();
        setListener();
        return packView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initView(LayoutInflater inflater) {
        packHeadView = inflater.inflate(R.layout.rank_head, null);
        myPackRank = (TextView) packHeadView.findViewById(R.id.myrank);
        myPackName = (TextView) packHeadView.findViewById(R.id.myname);
        myPackMessage = (TextView) packHeadView.findViewById(R.id.mymessage);
        myPackImg = (SimpleDraweeView) packHeadView.findViewById(R.id.myImg);
        // A fully transparent cache hint and selector remove the list's default scroll background
        // and pressed highlight.
        packListview.getRefreshableView().setCacheColorHint(Color.parseColor("#00000000"));
        packListview.getRefreshableView().setSelector(new ColorDrawable(Color.parseColor("#00000000")));
        // initView runs before initAdapter, so the header is added before setAdapter, which older
        // ListView versions require.
        packListview.getRefreshableView().addHeaderView(packHeadView);
        // INVISIBLE keeps the header's space in the list but hides it until the first group page
        // succeeds.
        packHeadView.setVisibility(View.INVISIBLE);
    }

    private void initAdapter() {
        packAdapter = new RedPackRankAdapter(getActivity(), packType, this);
        // Both pull directions are on at the start; a short page later narrows this to pull-down
        // only.
        packListview.setMode(PullToRefreshBase.Mode.BOTH);
        packListview.setAdapter(packAdapter);
        packRankList = new ArrayList<>();
    }

    private void initDatas() {
        custId = UserCache.getId();
        // The two requests run independently and can finish in either order.
        getCustEnvlpRank(custId);
        getGroupEnvlpRank(myPageNo);
    }

    private void setListener() {
        myPackImg.setOnClickListener(this);
        packListview.setOnRefreshListener(this);
        failLayout.setOnClickListener(this);
        // No case in onClick handles the loading panel, so a tap on it is consumed and does
        // nothing else.
        loadingLayout.setOnClickListener(this);
    }

    /**
     * Fills the header from the user's position and envelope amount. The name and avatar come from
     * UserCache, not from the response.
     */
    private void getCustEnvlpRank(String custId) {
        // Released with the view; the subscriber also unsubscribes itself after its single result.
        getViewSubscriptions().add(rankAPI.getCustEnvlpRank(custId, "").subscribeOn(Schedulers.io()).share().observeOn(AndroidSchedulers.mainThread()).compose(rxCompenent.applyErrProcess()).compose(rxCompenent.applySuccessProcess()).subscribe(new RxSubscriber<CustEnvlpRankParser>() {
            @Override
            public void onNext(CustEnvlpRankParser custEnvlpRankParser) {
                super.onNext(custEnvlpRankParser);
                headUrl = UserCache.getAvatar();
                nickName = UserCache.getCustName();
                // envlp + "" gives the float's default string form before formatting; for example,
                // 12.5f becomes "12.5".
                float envlp = custEnvlpRankParser.getEnvelope();
                String rank = custEnvlpRankParser.getPosition();
                // With no cached avatar, the image is left as it is.
                if (!TextUtils.isEmpty(headUrl)) {
                    myPackImg.setImageURI(Uri.parse(headUrl + "!120"));
                }
                myPackName.setText(nickName);
                myPackRank.setText("全国跑友中排名" + rank);
                myPackMessage.setText("跑团红包" + DigistUtils.saveTwoDecimal(envlp + "") + "元");
                unsubscribe();
            }


        }));
    }

    /**
     * Loads one page of the group ranking. pageNo 1 replaces the rows and any other page appends.
     * A failed page leaves myPageNo unchanged, so the next pull-up asks for that same page again.
     */
    private void getGroupEnvlpRank(final int pageNo) {
        // Only the first load shows the full-screen loading panel and hides a failure panel left
        // from an earlier attempt.
        if (isFirst) {
            loadingLayout.setVisibility(View.VISIBLE);
            failLayout.setVisibility(View.GONE);
        }
        // The error callback given here and onError below both switch to the failure panel only
        // during the first load; later failures leave the list as it is.
        getViewSubscriptions().add(rankAPI.getGroupEnvlpRank(String.valueOf(pageNo), String.valueOf(pageSize), "").subscribeOn(Schedulers.io()).share().observeOn(AndroidSchedulers.mainThread()).compose(rxCompenent.applyBackgrandErrProcess(new ErrCallback() {
            @Override
            public void call(SuperParser superParser) {
                if (isFirst) {
                    failLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }

            }
        })).compose(rxCompenent.applySuccessProcess()).subscribe(new RxSubscriber<GroupEnvlpRankParser>() {
            @Override
            public void onNext(GroupEnvlpRankParser groupEnvlpRankParser) {
                super.onNext(groupEnvlpRankParser);
                // For example, pageNo 1 replaces the rows, and pageNo 3 appends up to 15 rows to
                // the 30 already loaded from pages 1 and 2.
                if (pageNo == 1) {
                    packRankList = groupEnvlpRankParser.getEnvlpRankParserList();
                } else {
                    packRankList.addAll(groupEnvlpRankParser.getEnvlpRankParserList());
                }
                myPageNo = pageNo;
                packAdapter.notifyDatas(packRankList);
                packListview.onRefreshComplete();

                // If 15 rows come back, both directions stay on. If 7 come back, pull-up stays off
                // until a pull-down reloads a full page 1.
                if (groupEnvlpRankParser.getEnvlpRankParserList().size() < pageSize) {
                    packListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    packListview.setMode(PullToRefreshBase.Mode.BOTH);
                }
                // An empty page shows a toast; on pages after the first, the rows already loaded
                // stay visible.
                if (groupEnvlpRankParser.getEnvlpRankParserList().size() == 0) {
                    Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                }
                // The header is revealed on the first group success, whether or not the user's own
                // entry has arrived.
                packHeadView.setVisibility(View.VISIBLE);

                // Once this block has run, isFirst is false and the failure panel is no longer
                // used.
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
                unsubscribe();
            }
        }));
    }

    /**
     * Sends a like for the given entry. Nothing here updates packRankList or the adapter.
     */
    private void addLike(String custId, String type) {
        getSubscriptions().add(rankAPI.setLike(custId, type, "").subscribeOn(Schedulers.io()).share().observeOn(AndroidSchedulers.mainThread()).compose(rxCompenent.applyErrProcess()).compose(rxCompenent.applySuccessProcess()).subscribe(new RxSubscriber<SuperParser>() {
            @Override
            public void onNext(SuperParser superParser) {
                super.onNext(superParser);
                Toast.makeText(getContext(), "点赞成功", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void cancelLike(String custId, String type) {
        getSubscriptions().add(rankAPI.setRankCancelLike(custId, type, "").subscribeOn(Schedulers.io()).share().observeOn(AndroidSchedulers.mainThread()).compose(rxCompenent.applyErrProcess()).compose(rxCompenent.applySuccessProcess()).subscribe(new RxSubscriber<SuperParser>() {
            @Override
            public void onNext(SuperParser superParser) {
                super.onNext(superParser);
                Toast.makeText(getContext(), "点赞取消", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void getPackItem(InterfaceParser interfaceParser) {
        String type = interfaceParser.getRankType();
        String custId = interfaceParser.getCustId();
        if (TextUtils.equals(interfaceParser.getIsLike(), "0")) {
            addLike(custId, type);
        } else {
            cancelLike(custId, type);
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        packListview.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        packListview.getLoadingLayoutProxy().setPullLabel("正在刷新");
        packListview.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // Resetting to page 1 makes the group load replace the rows instead of appending to them.
        myPageNo = 1;
        getGroupEnvlpRank(myPageNo);
        getCustEnvlpRank(custId);

        // A fallback ends the pull indicator after 2000 ms if no response has done so; the null
        // check covers the view having been unbound in the meantime.
        packListview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (packListview != null && packListview.isRefreshing()) {
                    packListview.onRefreshComplete();
                }
            }
        }, 2000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        packListview.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        packListview.getLoadingLayoutProxy().setPullLabel("正在加载");
        packListview.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // Asks for the page after the last loaded one; myPageNo advances only when it arrives.
        getGroupEnvlpRank(myPageNo + 1);

        // Same 2000 ms fallback as pull-down, for a next-page request that has not answered.
        packListview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (packListview != null && packListview.isRefreshing()) {
                    packListview.onRefreshComplete();
                }
            }
        }, 2000);
    }

    @Override
    public void onClick(View v) {
        // The failure panel only shows while no page has succeeded, and myPageNo changes only on
        // success or on pull-down, so this retry always asks for page 1.
        switch (v.getId()) {
            case R.id.fail_layout:
                getCustEnvlpRank(custId);
                getGroupEnvlpRank(myPageNo);
                break;
            case R.id.myImg:
                // The extra is put on the navigator before navigating, so the detail screen opens
                // for the current user.
                navigator.putExtra("custId", UserCache.getId());
                navigator.toPerDetailsActivity();
                break;
        }
    }


}
