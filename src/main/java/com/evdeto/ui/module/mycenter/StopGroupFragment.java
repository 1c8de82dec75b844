/*
 * Shows a pull-to-refresh list of STOP groups, loaded page by page from ChallengeAPI. Page numbers
 * pushed into a BehaviorSubject pass through rxCompenent's network, error and success steps into
 * the adapter, which is also the refresh listener and holds the subject. An error on a page after
 * the first makes the fragment resubscribe, so later page numbers still load. isFirst limits the
 * loading and fail overlays to the first load.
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
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.api.model.SportParser.MyGroupListParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseFragment;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.mycenter.adapter.StopGroupAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class StopGroupFragment extends BaseFragment implements View.OnClickListener {

    private int pageSize = 20;

    /**
     * Group status sent with every request from this fragment.
     */
    public static final String  STOP = "3";

    @Inject
    ChallengeAPI challengeAPI;

    @Inject
    SportsAPI sportsAPI;

    @Inject
    Navigator navigator;

    @Inject
    RxCompenent rxCompenent;

    @Inject
    RxErr rxErr;

    private Context mContext;

    private BehaviorSubject<Integer> subject;

    private Subscription groupSubscription;

    @Bind(R.id.refreshListView)
    PullToRefreshListView refreshListView;

    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;

    @Bind(R.id.fail_layout)
    RelativeLayout failLayout;

    /**
     * Stays true until a page first succeeds. It decides whether an error shows the fail overlay
     * or rebuilds the chain at once.
     */
    private boolean isFirst = true;

    public static final int LOADING = 1;

    public static final int COMPLETE = 2;

    public static final int FAIL = 3;

    private StopGroupAdapter stopGroupAdapter;

    private View stopView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        getFragmentGraph().inject(this);
        Fresco.initialize(getContext());
        stopView = inflater.inflate(R.layout.group_list_fragment, null);
        ButterKnife.bind(this, stopView);
        init();
        setListener();
        return stopView;
    }

    private void init(){
        subject = BehaviorSubject.create();
        stopGroupAdapter = new StopGroupAdapter(getContext(),subject,refreshListView);
        refreshListView.setAdapter(stopGroupAdapter);
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        getSportListParser(STOP);
        // Order matters here. The chain subscribes while the subject is still empty, so nothing is
        // skipped, and page 1 then starts the first request. If the order were reversed, the skip
        // below would drop this 1 and no request would go out.
        subject.onNext(1);
    }

    private void setListener(){
        refreshListView.setOnRefreshListener(stopGroupAdapter);
        failLayout.setOnClickListener(this );
        loadingLayout.setOnClickListener(this );
    }

    private void getSportListParser(final String groupStatus) {
        if (isFirst) {
            setLoadingLayout(LOADING);
        }

        // Any earlier chain is dropped before a new one is built, so only one chain listens to the
        // subject at a time.
        if (groupSubscription != null) {
            groupSubscription.unsubscribe();
        }

        // A BehaviorSubject replays its latest page number to a new subscriber. Skipping it when a
        // value exists means only numbers pushed after this point send requests. For example,
        // after page 3 fails, the rebuilt chain ignores the cached 3 and waits for the next
        // number.
        this.getSubscriptions().add(groupSubscription =
                subject.asObservable().skip(subject.hasValue() ? 1 : 0)
                        .compose(rxCompenent.applyNetWorkProcess(
                                pageNo -> challengeAPI.getMyGroupList(String
                                        .valueOf(pageNo), String
                                        .valueOf(pageSize), groupStatus,"")))
                        .compose(rxCompenent.applyErrProcess(new ErrCallback() {
                            @Override
                            public void call(SuperParser superParser) {
                                // A failed response reported by the error step shows the fail
                                // overlay only during the first load.
                                if (isFirst) {
                                    setLoadingLayout(FAIL);
                                }
                            }
                        }))
                        .compose(rxCompenent.applySuccessProcess())
                        .doOnNext(new Action1<MyGroupListParser>() {
                            @Override
                            public void call(MyGroupListParser myGroupListParser) {
                                // The first success hides both overlays and ends the first-load
                                // phase.
                                if (isFirst) {
                                    setLoadingLayout(COMPLETE);
                                    isFirst = false;
                                }
                            }
                        })
                        .subscribe(stopGroupAdapter, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // On the first load the fail overlay waits for a tap. After that,
                                // the chain is rebuilt at once with the cached page skipped, so
                                // the list keeps answering pulls.
                                if (isFirst) {
                                    setLoadingLayout(FAIL);
                                } else {
                                    getSportListParser(groupStatus);
                                }
                            }
                        })
        );

    }

    /**
     * Any status other than the three constants leaves both overlays as they are.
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
        // Nulls the bound views through the view binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fail_layout:
                // Retries from page 1; isFirst is still true, so the loading overlay returns. A
                // chain that still listens is reused, so page 1 is asked for once.
                if (groupSubscription == null || groupSubscription.isUnsubscribed()) {
                    getSportListParser(STOP);
                } else {
                    setLoadingLayout(LOADING);
                }
                subject.onNext(1);
                break;
        }
    }

}
