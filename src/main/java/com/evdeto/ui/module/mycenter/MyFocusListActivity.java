/*
 * Shows the users followed by the id held in UserCache as a paged pull-to-refresh list. Page
 * numbers pushed into a BehaviorSubject that is shared with the adapter become follow-list
 * requests. Their parsed results go to the adapter, which also handles pull events. The isFirst
 * flag limits the loading and fail overlays to the first load, and a click on the fail overlay
 * retries page 1.
 */
package com.evdeto.ui.module.mycenter;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.model.FollowListParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.mycenter.adapter.MyFocusAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * 我的关注列表
 */
public class MyFocusListActivity extends BaseActivity implements View.OnClickListener {

    @Inject PersonalAPI personalAPI;

    @Bind(R.id.refreshListView) PullToRefreshListView refreshListView;
    @Bind(R.id.loading_layout) RelativeLayout loadingLayout;
    @Bind(R.id.fail_layout) RelativeLayout failLayout;
    @Bind(R.id.none_data_l) RelativeLayout noneDataL;

    @Inject Navigator navigator;
    @Inject RxCompenent rxCompenent;
    @Inject RxErr rxErr;

    private MyFocusAdapter myFocusAdapter;
    private String custId;

    /**
     * Holds the requested page numbers and replays the latest one to each new subscriber.
     */
    private BehaviorSubject<Integer> subject;
    private Subscription focusSubscription;

    public static final int LOADING = 1;
    public static final int COMPLETE = 2;
    public static final int FAIL = 3;

    private int pageSize = 20;
    /**
     * Stays true until a first result passes success processing; only then do the overlay changes
     * stop.
     */
    private boolean isFirst = true;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are injected before init uses them, views are bound after the layout is set, and
        // listeners are set after init creates the adapter.
        getActivityGraph().inject(this);
        setContentView(R.layout.focus_attention);
        ButterKnife.bind(this);
        init();
        setListener();
    }

    private void init() {
        getContentTitle().setText("我的关注");
        custId = UserCache.getId();
        subject = BehaviorSubject.create();

        //PullToRefreshBase.Mode.BOTH--上拉和下拉都有
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        myFocusAdapter = new MyFocusAdapter(MyFocusListActivity.this, subject, refreshListView);

        refreshListView.setAdapter(myFocusAdapter);

        // Subscribing first and pushing page 1 second sends page 1 into a live chain.
        getFocusList(custId);
        subject.onNext(1);
    }

    private void setListener() {
        failLayout.setOnClickListener(this);
        loadingLayout.setOnClickListener(this);

        //上拉下拉加载
        refreshListView.setOnRefreshListener(myFocusAdapter);
    }

    /**
     * Each pushed page number becomes getFollowList(custId, page, "20", ""), where page is the
     * lambda's pageNo. The chain is stored in focusSubscription and added to the subscription set
     * in one expression.
     */
    private void getFocusList(String custId) {

        if (isFirst) {
            setLoadingLayout(LOADING);
        }
        getSubscriptions().add(focusSubscription = subject.asObservable().compose(
                rxCompenent.applyNetWorkProcess(pageNo -> personalAPI.getFollowList(custId, String.valueOf(pageNo),
                        String.valueOf(pageSize), ""))).compose(
                rxCompenent.applyErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        // Error results reaching this callback show the fail overlay only before
                        // the first success.
                        if (isFirst) {
                            setLoadingLayout(FAIL);
                        }
                    }
                })).compose(rxCompenent.applySuccessProcess()).doOnNext(new Action1<FollowListParser>() {
            @Override
            public void call(FollowListParser followListParser) {
                // Unlike the fans screen, this runs after applySuccessProcess, so only a parsed
                // FollowListParser hides the overlays and clears isFirst.
                if (isFirst) {
                    setLoadingLayout(COMPLETE);
                    isFirst = false;
                }
            }
        }).subscribe(myFocusAdapter, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isFirst) {
                            setLoadingLayout(FAIL);
                        }
                    }
                })
                );

    }

    /**
     * Values other than the three constants change nothing.
     */
    private void setLoadingLayout(int loadKind) {
        if (loadKind == LOADING) {
            failLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else if (loadKind == COMPLETE) {
            failLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
        } else if (loadKind == FAIL) {
            failLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the fail overlay is handled; clicks on the loading overlay match no case.
        switch (v.getId()){
            case R.id.fail_layout:
                //重新加载
                if (focusSubscription == null || focusSubscription.isUnsubscribed()) {
                    // A chain ended by an error is subscribed again after page 1 is queued, and
                    // receives page 1 once as the replayed value.
                    subject.onNext(1);
                    // Stores a new chain in focusSubscription; while isFirst holds, the loading
                    // overlay shows again.
                    getFocusList(custId);
                } else {
                    // The chain (and its error listeners) still listens: page 1 is asked for once.
                    setLoadingLayout(LOADING);
                    subject.onNext(1);
                }
                break;

        }
    }

}
