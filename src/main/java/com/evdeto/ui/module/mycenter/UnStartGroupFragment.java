/*
 * Shows the user's not-yet-started groups in a pull-to-refresh list, loaded page by page. A
 * BehaviorSubject of page numbers is shared with UnStartGroupAdapter, which is also the list's
 * refresh listener. Each number emitted into it becomes a getMyGroupList request with status
 * UNSTART, and each parsed page that passes the success step goes to the adapter. Until the first
 * page succeeds, the request outcome drives the loading and fail overlays; after that they are
 * left alone. onCreateView must inject and bind views before init and setListener run.
 */
package com.evdeto.ui.module.mycenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.api.model.SportParser.MyGroupListParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseFragment;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.mycenter.adapter.UnStartGroupAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class UnStartGroupFragment extends BaseFragment implements View.OnClickListener {

    /**
     * View states for setLoadingLayout; any other value leaves both overlays unchanged.
     */
    public final static int LOADING = 1;
    public final static int COMPLETE = 2;
    public final static int FAIL = 3;

    /**
     * 未开始
     */
    public final static String UNSTART = "1";

    @Inject
    ChallengeAPI challengeAPI;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    Navigator navigator;
    @Inject
    RxErr rxErr;

    @Bind(R.id.refreshListView)
    PullToRefreshListView refreshListView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.fail_layout)
    RelativeLayout failLayout;

    private UnStartGroupAdapter unStartGroupAdapter;

    private View unStartView;
    /**
     * Sent as a string with each request, alongside the page number.
     */
    private int pageSize = 20;
    /**
     * Carries page numbers; each emitted value triggers one request through the chain built in
     * getSportListParser.
     */
    private BehaviorSubject<Integer> subject;
    private Subscription groupSubscription;

    /**
     * Stays true until the first successful page; while true, loading, failure and success toggle
     * the overlays.
     */
    private boolean isFirst = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Injection must precede init, because getSportListParser dereferences rxCompenent when it
        // builds the chain.
        getFragmentGraph().inject(this);
        Fresco.initialize(getContext());
        unStartView = inflater.inflate(R.layout.group_list_fragment, null);
        // Binding must precede init and setListener, which both use refreshListView and the
        // overlays.
        ButterKnife.bind(this, unStartView);
        init();
        setListener();
        return unStartView;
    }

    private void init() {
        subject = BehaviorSubject.create();
        unStartGroupAdapter = new UnStartGroupAdapter(getContext(), subject, refreshListView);
        refreshListView.setAdapter(unStartGroupAdapter);
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // The chain is subscribed before page 1 is pushed, so onNext(1) immediately starts the
        // first request.
        getSportListParser(UNSTART);
        subject.onNext(1);
    }

    private void setListener() {
        refreshListView.setOnRefreshListener(unStartGroupAdapter);
        failLayout.setOnClickListener(this);
        loadingLayout.setOnClickListener(this);
    }

    /**
     * Builds one subscription in which each page number becomes a getMyGroupList call with
     * pageSize 20, then passes through the error and success steps from rxCompenent and reaches
     * the adapter as a MyGroupListParser. Before the first success, either the error callback or a
     * terminal error shows the fail overlay. The subscription is registered with the base
     * fragment's collection.
     */
    private void getSportListParser(String status) {
        if (isFirst) setLoadingLayout(LOADING);
        groupSubscription = subject.asObservable()
                .compose(rxCompenent.applyNetWorkProcess(pageNo ->
                        challengeAPI.getMyGroupList(String.valueOf(pageNo), String.valueOf(pageSize), status, "")))
                .compose(rxCompenent.applyErrProcess(new ErrCallback() {
            @Override
            public void call(SuperParser superParser) {
                if (isFirst)  setLoadingLayout(FAIL);
            }
        })).compose(rxCompenent.applySuccessProcess()).doOnNext(new Action1<MyGroupListParser>() {
            @Override
            public void call(MyGroupListParser myGroupListParser) {
                if (isFirst) {
                    setLoadingLayout(COMPLETE);
                    isFirst = false;
                }
            }
        }).subscribe(unStartGroupAdapter, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A terminal error ends this subscription, which is why onClick checks
                // isUnsubscribed before retrying.
                if (isFirst)  setLoadingLayout(FAIL);
            }
        });
        getSubscriptions().add(groupSubscription);
    }

    /**
     * COMPLETE hides both overlays so the list itself is visible.
     */
    private void setLoadingLayout(int status) {
        if (status == LOADING) {
            failLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else if (status == COMPLETE) {
            failLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
        } else if (status == FAIL) {
            failLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fail_layout:
                // A dead chain is rebuilt; because a BehaviorSubject replays its latest value to a
                // new subscriber, the new chain re-requests the page that was last emitted.
                if (groupSubscription == null || groupSubscription.isUnsubscribed()) {
                    getSportListParser(UNSTART);
                } else {
                    // The chain is still live, so emitting page 1 again simply retries the first
                    // page.
                    setLoadingLayout(LOADING);
                    subject.onNext(1);
                }
                break;
        }
    }
}
