/*
 * Shows a pull-to-refresh list of START groups, loaded page by page from ChallengeAPI. Page
 * numbers pushed into a BehaviorSubject pass through rxCompenent's network, error and success
 * steps and end in the adapter, which is also the refresh listener and holds the same subject. The
 * isFirst flag limits the loading and fail overlays to the first load. Injection and view binding
 * must finish before init builds the chain.
 */
package com.evdeto.ui.module.mycenter;

import android.content.Context;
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
import com.evdeto.ui.module.mycenter.adapter.StartGroupAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class StartGroupFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Rows per page, sent as a string with each request.
     */
    private int pageSize = 20;

    public static final String START = "2";

    @Inject
    ChallengeAPI challengeAPI;

    @Inject
    Navigator navigator;

    @Inject
    RxCompenent rxCompenent;

    @Inject
    RxErr rxErr;

    private BehaviorSubject<Integer> subject;

    private Subscription listSubscription;

    private Context mContext;

    @Bind(R.id.refreshListView)
    PullToRefreshListView refreshListView;

    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;

    @Bind(R.id.fail_layout)
    RelativeLayout failLayout;

    /**
     * True until a page first succeeds; while true, loading and failure show as full overlays.
     */
    private boolean isFirst = true;

    public static final int LOADING = 1;

    public static final int COMPLETE = 2;

    public static final int FAIL = 3;

    private StartGroupAdapter startGroupAdapter;

    private View startView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Injection comes before init, because the request chain reads rxCompenent and
        // challengeAPI.
        getFragmentGraph().inject(this);
        Fresco.initialize(getContext());
        startView = inflater.inflate(R.layout.group_list_fragment, null);
        ButterKnife.bind(this, startView);
        init();
        setListener();
        return startView;
    }

    private void init(){
        subject = BehaviorSubject.create();
        startGroupAdapter = new StartGroupAdapter(getContext(),subject,refreshListView);
        refreshListView.setAdapter(startGroupAdapter);
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // The chain subscribes first, then page 1 sets off the first request.
        getSportListParser(START);
        subject.onNext(1);
    }

    private void setListener(){
        refreshListView.setOnRefreshListener(startGroupAdapter);
        failLayout.setOnClickListener(this );
        loadingLayout.setOnClickListener(this);
    }

    private void getSportListParser(final String groupStatus) {
        // The overlay is set even when the method returns early below, so a retry from the fail
        // layout shows loading again.
        if (isFirst) {
            setLoadingLayout(LOADING);
        }
        // A chain that is still subscribed is kept, so calls never stack a second one; the
        // caller's next page number goes through the existing chain.
        if (listSubscription != null && !listSubscription.isUnsubscribed()) {
            return;
        }

        // Each page number becomes a getMyGroupList call with that page, pageSize and groupStatus;
        // page 2 with size 20 sends "2" and "20". The subscription also joins the base fragment's
        // collection.
        this.getSubscriptions().add(listSubscription =
                subject.asObservable()
                        .compose(rxCompenent.applyNetWorkProcess(
                                pageNo -> challengeAPI.getMyGroupList(String
                                        .valueOf(pageNo), String
                                        .valueOf(pageSize), groupStatus,"")))
                        .compose(rxCompenent.applyErrProcess(new ErrCallback() {
                            @Override
                            public void call(SuperParser superParser) {
                                // A failed response reported by the error step switches to the
                                // fail overlay only during the first load.
                                if (isFirst) {
                                    setLoadingLayout(FAIL);
                                }
                            }
                        }))
                        .compose(rxCompenent.applySuccessProcess())
                        .doOnNext(new Action1<MyGroupListParser>() {
                            @Override
                            public void call(MyGroupListParser myGroupListParser) {
                                // The first success hides both overlays and clears isFirst, so
                                // later results and errors leave them alone.
                                if (isFirst) {
                                    setLoadingLayout(COMPLETE);
                                    isFirst = false;
                                }
                            }
                        })
                        .subscribe(startGroupAdapter, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // RxJava's subscribe unsubscribes after an error, so
                                // listSubscription then reads as unsubscribed and the next
                                // getSportListParser builds a fresh chain.
                                if (isFirst) {
                                    setLoadingLayout(FAIL);
                                }
                            }
                        })
        );
    }

    /**
     * Maps the three status codes to overlay visibility; any other value changes nothing.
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
    public void onClick(View view) {
        // Only a fail-layout click acts: it reuses or rebuilds the chain and asks for page 1
        // again.
        switch (view.getId()) {
            case R.id.fail_layout:
                getSportListParser(START);
                subject.onNext(1);
                break;
        }
    }

}
