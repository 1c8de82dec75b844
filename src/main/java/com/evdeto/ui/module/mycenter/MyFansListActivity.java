/*
 * Shows the followers of the user id held in UserCache as a paged pull-to-refresh list, and lets a
 * row follow or unfollow that user. A BehaviorSubject of page numbers is handed to the adapter.
 * Each number pushed into it becomes a follower-list request, and the processed results go to the
 * adapter, which also listens for pull events. The isFirst flag limits the loading and fail
 * overlays to the first load, and a click on the fail overlay pushes page 1 again or rebuilds the
 * chain if it has ended.
 */
package com.evdeto.ui.module.mycenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.model.FollowerListParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.di.prefs.user.FansNum;
import com.evdeto.di.prefs.user.FocusNum;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.mycenter.adapter.MyFansAdapter;
import com.f2prateek.rx.preferences.Preference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Map;

import javax.inject.Inject;

import retrofit.Result;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * 我的粉丝列表
 */
public class MyFansListActivity extends BaseActivity
        implements MyFansAdapter.FansInterface, View.OnClickListener {

    @Inject PersonalAPI personalAPI;
    @FansNum @Inject Preference<Integer> pref_fansNum;
    @FocusNum @Inject Preference<Integer> pref_focusNum;

    @Bind(R.id.refreshListView) PullToRefreshListView refreshListView;
    @Bind(R.id.loading_layout) RelativeLayout loadingLayout;
    @Bind(R.id.fail_layout) RelativeLayout failLayout;
    @Bind(R.id.none_data_l) RelativeLayout noneDataL;

    @Inject Navigator navigator;
    @Inject RxCompenent rxCompenent;
    @Inject RxErr rxErr;

    private MyFansAdapter myFansAdapter;
    private String custId;

    /**
     * Overlay states for setLoadingLayout; any other value leaves both overlays as they are.
     */
    public static final int LOADING = 1;
    public static final int COMPLETE = 2;
    public static final int FAIL = 3;

    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Carries the requested page numbers; as a BehaviorSubject it replays its latest value to each
     * new subscriber.
     */
    private BehaviorSubject<Integer> subject;
    private Subscription fansSubscription;
    /**
     * Stays true until the first result reaches doOnNext; while it holds, the request chain drives
     * the loading and fail overlays.
     */
    private boolean isFirst = true;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before init, which uses rxCompenent and personalAPI; binding comes after
        // setContentView so the ids resolve; setListener runs after init because it needs the
        // adapter that init creates.
        getActivityGraph().inject(this);
        Fresco.initialize(this);
        setContentView(R.layout.focus_attention);
        ButterKnife.bind(this);
        init();
        setListener();
    }

    private void init() {
        getContentTitle().setText("我的粉丝");

        custId = UserCache.getId();

        subject = BehaviorSubject.create();

        //PullToRefreshBase.Mode.BOTH--上拉和下拉都有
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // The adapter receives the subject and the list view, and this activity as its
        // FansInterface, whose getFansItem handles row actions.
        myFansAdapter = new MyFansAdapter(MyFansListActivity.this, subject, refreshListView,this);

        refreshListView.setAdapter(myFansAdapter);

        // The chain subscribes before page 1 is pushed, so page 1 reaches a live subscription; the
        // subject would also replay it to a later subscriber.
        getFansList(custId);

        subject.onNext(1);
    }

    private void setListener() {
        failLayout.setOnClickListener(this);
        loadingLayout.setOnClickListener(this);

        //上拉下拉加载
        refreshListView.setOnRefreshListener(myFansAdapter);
    }

    /**
     * Follows the given user: the request runs on the io scheduler, its result arrives on the main
     * thread and passes the shared error and success processing, and a toast confirms. The
     * subscription joins the activity's set from getSubscriptions().
     */
    private void addFocus(String atCustId) {
       getSubscriptions().add(personalAPI.addFocus(atCustId,"")
                                              .subscribeOn(Schedulers.io())
                                              .share()
                                              .observeOn(AndroidSchedulers.mainThread())
                                              .compose(rxCompenent.applyErrProcess())
                                              .compose(rxCompenent.applySuccessProcess())
                                              .subscribe(new RxSubscriber<SuperParser>() {
                                                    @Override
                                                    public void onNext(SuperParser superParser) {
                                                        super.onNext(superParser);
                                                            Toast.makeText(MyFansListActivity.this, "添加关注了", Toast.LENGTH_SHORT).show();
                                                    }
                                                })
       );

    }

    /**
     * Mirror of addFocus that calls deleteFocus and shows its own toast.
     */
    private void cancelFocus(String atCustId) {
        getSubscriptions().add(personalAPI.deleteFocus(atCustId,"")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyErrProcess())
                .compose(rxCompenent.applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        Toast.makeText(MyFansListActivity.this, "取消关注了", Toast.LENGTH_SHORT).show();
                    }
                })
        );

    }

    /**
     * Builds the long-lived request chain: each page number from the subject becomes
     * getFollowerList(custId, page, "20", ""). The lambda's pageNo is that pushed value, not the
     * field.
     */
    private void getFansList(String custId) {

        if (isFirst) {
            setLoadingLayout(LOADING);
        }
         fansSubscription = subject.asObservable().compose(
                 rxCompenent.applyNetWorkProcess(pageNo -> personalAPI.getFollowerList(custId, String.valueOf(pageNo),
                         String.valueOf(pageSize), ""))).compose(
                 rxCompenent.applyErrProcess(new ErrCallback() {
                     @Override
                     public void call(SuperParser superParser) {
                         // Error results handed to this callback show the fail overlay only before
                         // any result has been seen.
                         if (isFirst) {
                             setLoadingLayout(FAIL);
                         }
                     }
                 })).doOnNext(new Action1<Result<FollowerListParser>>() {
             @Override
             public void call(Result<FollowerListParser> followerListParserResult) {
                     // Sees each raw Result after error processing but before applySuccessProcess,
                     // so the first Result to get this far hides both overlays and clears isFirst
                     // for all later pages.
                     if (isFirst) {
                         setLoadingLayout(COMPLETE);
                         isFirst = false;
                     }
             }
         }).compose(rxCompenent.applySuccessProcess())
                 .subscribe(myFansAdapter,
                         new Action1<Throwable>() {
                             @Override
                             public void call(Throwable throwable) {
                                 if (isFirst) {
                                     setLoadingLayout(FAIL);
                                 }
                             }
                         }
                 );
        // Kept in the activity's subscription set and also in fansSubscription, which onClick
        // checks.
        getSubscriptions().add(fansSubscription);

    }

    @Override
    public void getFansItem(Map<String, String> map) {
        // Example: isMutual "0" follows the row's custId; "1", any other value or a missing key
        // unfollows it.
        String atCustId = map.get("custId");
        if (TextUtils.equals(map.get("isMutual"),"0")){
            addFocus(atCustId);
        }else {
            cancelFocus(atCustId);
        }
    }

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
        // Only the fail overlay is handled; clicks on the loading overlay are also routed here but
        // match no case, so they do nothing.
        switch (v.getId()){
            case R.id.fail_layout:
                //重新加载
                if (fansSubscription == null || fansSubscription.isUnsubscribed()) {
                    // A chain ended by an error is built again after page 1 is pushed, so it gets
                    // page 1 once by replay; the loading layout shows again while isFirst holds.
                    subject.onNext(1);
                    // Replaces fansSubscription with the new chain and adds that chain to the
                    // subscription set.
                    getFansList(custId);
                } else {
                    // The chain (and its error listeners) still listens: page 1 is asked for once.
                    setLoadingLayout(LOADING);
                    subject.onNext(1);
                }
                break;

        }
    }

}
